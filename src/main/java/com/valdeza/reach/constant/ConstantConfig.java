package com.valdeza.reach.constant;

/**
 * 常量字符串
 */
public interface ConstantConfig {

    /*数据标识*/
    long PASS = 1l;//通过
    /**
     * Interface fields are implicitly static and final, and literal ones are inlined into callers,
     * so a changed value reaches only recompiled code. PASS and SHOW are both 1, so a stored 1
     * alone does not say which meaning applies.
     */
    long REFUSE = -1l;//拒绝
    long SHOW = 1l;//显示
    long UNSHOW = 0l;//不显示
    long ISEND = 1l;//发生地址
    long ADUITING = 0l;//待审核
    long PUBLISHED = 2l;//已发布
    long THUMB_UP = 1013101;//赞
    long THUMB_DOWN = 1013102;//踩
    long VIEW_NUM = 1013103;//浏览数

    /*用户类型*/
    long USER_TYPE_DOC = 2;  //医生
    long USER_TYPE_CAP = 1;  //用户
    long USER_TYPE_CUSTOM = 100; //客服
    long USER_TYPE_NUR = 3;  //护士

    /*收藏(关注)*/
    long COLLECT = 1014101;            //收藏
    long FOCUS = 1014102;             //关注
    /*消息类型*/
    long NEW_FRIEND = 4;    //申请好友
    /**
     * ADD_FRIEND has the same value 4 as NEW_FRIEND, so this value alone cannot tell a friend
     * request from an accepted one.
     */
    long ADD_FRIEND = 4;    //通过好友

    /*医生显示状态*/
    long CONFIRM_AND_SERVING = 6;//接单确认与服务中的状态
    /**
     * The int fields here can be switch case labels and the long ones cannot. FREE_DOC is 6, the
     * same as CONFIRM_AND_SERVING.
     */
    int ALL_DOC = 0;//全部医生
    int BOOK_MOST = 3;//预约最多
    int FREE_DOC = 6;//浏览订单
    int NEWLY_JOIN = 4;//新入驻，假设应该显示的4（排序的字段）
    int HOME_RECOMMEND = 5;//首页推荐


    /*账号类型*/
    long ACCOUNT_TYPE_PHONE = 1010102;//手机账号
    long ACCOUNT_TYPE_EMAIL = 1010103;//邮箱账号

    /*审核字段状态(根据字段)*/
    long REGIST_ALL = 0;//全部
    long REGIST_CONFIRM = 1;//通过
    long REGIST_CANCELED = 2;//待通过
    long REGIST_EXAMINE_FAIL = 3;//未通过(身份认证未通过)
    long REGIST_EXAMINE_FAIL1 = 4;//未通过(注册未通过)
/**
 * 是否工作状态(不分工作或者假期)
 */
    long NO_OFFICE_TYPE = 1026101100;//工作/假期   –取消服务

    /*头部状态标识*/
    int SIGN_STATUS_COMPLETE = 4; //已完成
    /**
     * These header statuses number differently from the SIGN_* group below: complete is 4 here but
     * SIGN_COMPLETE is 5.
     */
    int SIGN_STATUS_PAY = 1;      //待付款
    int SIGN_STATUS_EXAMINE = 2;  //待审核
    int SIGN_STATUS_SERVING = 3;  //服务中
    int SIGN_STATUS_DEAL = 5;  //成交
    int SIGN_STATUS_COMMIT = 6;   //预约提交


    /*--------------------------------------------------------------------------------------------*/
    int RECHARGE = 8102000;            //充值
    int CONSUMPTION = 8102001;                //消费
    int REFUND = 8102002;              //退款
    int DOTHDRAW = 8102003;            //提现
    long PAY_TYPE_MONEY = 8103100; //支付
    int PAY_TYPE_USER = 1; //用户支付

    /*充值支付方式*/
    int RECHARGE_ALIPAY = 8101101;  //支付宝
    int RECHARGE_WXPAY = 8101102;   //微信
    int RECHARGE_WALLET = 8101103;  //钱包

    /*订单标识*/
    long ORDER_ACCEPT_CANCEL = 2;           //接单后取消
    long ORDER_NOT_ACCEPT_CANCEL = 1;       //接单前取消
    /**
     * USER_CANCEL, ORDER_NOT_ACCEPT_CANCEL and GROUP_USER all share 1.
     */
    long USER_CANCEL = 1;                   //用户取消
    long GROUP_USER = 1;       //用户
    long GROUP_DOC = 2;       //医生
    long GROUP_DOC_PATIENT = 3;   //医生-患者
    /**
     * Comma-joined codes NEWS_TEXT through NEWS_THREE_IMAGE (1012101 to 1012104). NEWS_ALL_IMAGE
     * and NEWS_VIDEO are not included, and the list must be edited by hand if those codes change.
     */
    String NEWS_ARTICLE = "1012101,1012102,1012103,1012104";//图文+音频+视频

    /*新闻展示类型*/
    int NEWS_TEXT = 1012101;                //纯文字
    int NEWS_SINGLE_SMALL_IMAGE = 1012102;  //单张小图
    int NEWS_SINGLE_LARGE_IMAGE = 1012103;  //单张大图
    int NEWS_THREE_IMAGE = 1012104;         //三张图
    int NEWS_ALL_IMAGE = 1012105;           //图集
    int NEWS_VIDEO = 1012106;               //视频

    long DICT_COMPLAINT = 2003;//投诉字典
    long DICT_EVA = 2002;//评论字典
    long DICT_CONSULTYPE = 1023;          //病历分类
    long DICT_NATION = 4003;          //民族
    long DICT_DEPARTMENT = 1005;          //科室
    long DICT_JOB_TITLE = 1006;          //职称
    long DICT_ORG_TYPE = 1009;          //机构类型
    /**
     * 2008101 is also the leading seven digits of the ORDER_TIME_* strings, e.g. "2008101101".
     */
    long DICT_ORDER_TIME = 2008101;          //订单时间
    int DICT_UNIT_MEDICATION = 1019101;          //用药单位

    /*********************************
     *   登录
     *********************************/
    long TYPE_REGISTER = 1000100100;//注册
    long TYPE_FIND_PWD = 1000100101;//找回密码
    long TYPE_PHONE_LOGIN = 1000100102;//手机登录
    long TYPE_UPDATE_PHONE = 1000100112;//换手机
    long TYPE_UPDATE_PWD = 1000100113;//改密码
    long TYPE_AUTH = 1000100114;//实名认证

    /**
     * 流程类
     */
    long LEV_0 = 0;//未进行
    long LEV_1 = 1;//待审核
    long LEV_2 = 2;//已完成
    long LEV_3 = 3;//未通过
    long NOT_PASS = -1;     //未通过

    /**
     * 市民卡
     */
    long HEALTH_NUMBER_ID = 3;//3-我的
    /**
     * 系统消息类型（类型细化唯一值）
     */
    long SYS_TYPE_USER = 1003104;//用户消息
    long SYS_TYPE_DOC = 1003105;//医生消息
    long OS_TYPE = 1008100;//android
    /*********************************
     *  自定义标签类型
     *********************************/
    long TYPE_VISIT_TEL = 1028102;  //电话

    /**
     * 推送消息
     */
    int GROUP_FRIEND_MINUS = 2;//群减人
    int GROUP_FRIEND_ADD = 1;//群添加人
    int GROUP_TYPE_NAME = 1;//群名称
    int GROUP_TYPE_NOTICE = 2;//群公告
    /**
     * 标签类型
     */
    long MIND_TYPE_ONE = 4004101;//倾诉者标签
    long MIND_TYPE_TWO = 4004102;//医病者标签
    long MIND_TYPE_THREE = 4004103;//情绪事件标签
    long MIND_TYPE_FOUR = 4004104;//情绪体验标签
    long MIND_TYPE_FIVE = 4004105;//应对方式标签
    /**
     * 身份证上传
     */
    long REC_TYPE_IDCARD = 1004100110;//身份证
    long REC_TYPE_IDCARD_ZM = 1004100111;//身份证正面
    long REC_TYPE_IDCARD_FM = 1004100112;//身份证反面
    long REC_TYPE_LICENSEA = 1004100118;//营业执照
    long REC_TYPE_LICENSEB = 1004100119;//非营业执照

    /**
     * 字典类型
     */
    long DICT_PERSON = 1024;//拼团成员
    long DICT_DRAW = 1020101;//提现类型

    /**
     * 评论交互
     */
    long COMMENT_VOTE = 1000100111;//点赞投票
    long COLLECT_NEWS = 1000100106;//新闻收藏
    long COLLECT_COMMENT = 1000100107;//评论收藏


    /**
     * 意见反馈
     */
    long FEEDBACK_PRODUCT = 1000109101101L;//产品功能
    long FEEDBACK_COMMENT = 1000107102;//评论意见
    long FEEDBACK_BUG = 1000109101102L;//bug反馈
    /**
     * 医院科室
     */
    long SPECIAL_DEPT = 1030101;//专科医院
    /**
     * 动态分类（消息细化）
     */
    int DYNAMIC_REPORT = 1000111;//审核通过
    int DYNAMIC_ORDER = 1000106;//订单提醒
    int DYNAMIC_NEWS = 1000107;//系统通知
    /**
     * 家庭签约
     */
    long PACK_PERSON = 2009101;//个人签约
    long PACK_TEAM = 2009102;//团队签约
    long PACK_ORG = 2009103;//机构签约
    long PACK_DEPT = 2009104;//床位签约

    /**
     * 专家问诊+开方
     */
    long EXPERT_INQUIRY = 1;//专家问诊
    long HOME_SERVICE = 2;//家庭医生


    int TYPE_ORG = 1011;//zj
    /*-------------------------------------------------------------------------------------*/
    int TYPE_HOT = 1001;//信息热度
    int TYPE_HY = 1012;//互动热度
    int DICT_FOLLOW_UP_TYPE = 1028;//随访记录


    /*-----------------------------------------------------------------------------------*/

    //发布者类别
    long TAB_CATEGORY_DOC_ID = 10001;
    //分享
    long SHARE_COLLECT = 1;//分享类别为收藏、关注

    // 血压测量、心跳检测
    int HEALTH_BLOOD_PRESSURE = 1;
    int HEALTH_BLOOD_SUGAR = 2;
    int HEALTH_WEIGHT = 3;
    int HEALTH_MOTION = 4;
    int HEALTH_FOOD = 5;
    int HEALTH_SPORT = 6;

    /**
     * 前后状态类型
     */
    long BLOOD_SUGAR_DAWN = 1025101;
    long BLOOD_SUGAR_BREAKFAST_BEFORE = 1025102;
    long BLOOD_SUGAR_BREAKFAST_AFTER = 1025103;
    long BLOOD_SUGAR_LUNCH_BEFORE = 1025104;
    long BLOOD_SUGAR_LUNCH_AFTER = 1025105;
    long BLOOD_SUGAR_DINNER_BEFORE = 1025106;
    long BLOOD_SUGAR_DINNER_AFTER = 1025107;

    /*饮食类型*/
    int FOOD_TYPE_BREAKFAST = 3002101;  //早餐
    int FOOD_TYPE_LUNCH = 3002102;      //中餐
    int FOOD_TYPE_DINNER = 3002103;     //晚餐
    int FOOD_TYPE_ADD_MEAL = 3002104;   //加餐


    /*体育类型*/
    int SPORT_TYPE_FOOT = 3001101;    //散步
    int SPORT_TYPE_RUN = 3001102;     //跑步
    int SPORT_TYPE_SWIM = 3001103;   //游泳
    int SPORT_TYPE_RIDE = 3001104;   //骑行

    String ORDER_ALL = "0";

    //    获取血压
    int BLOOD_PRESSURE_REPORT = 1;
    //    获取血糖
    int BLOOD_SUGAR_REPORT = 2;
    /*排序类型*/
//    1默认排序
    int DEFAULT_SORT = 1;
    int BUSI_DIALY = 1000105101;    //日常
    int BUSI_REPORT = 1000105102;    //报告
    long BUSI_ADD = 1;
    long BUSI_PLUS = 0;

    /**
     * 分页标签
     */
    String ORDER_TIME_PAY = "2008101101";                 //待支付
    String ORDER_TIME_ACCEPT = "2008101102";              //待确认
    String ORDER_TIME_SERVER = "2008101103";              //待服务
    String ORDER_TIME_COMMENT = "2008101104";             //待点评

    /**
     * The string concatenates single-digit statuses, 4 and 5 (STATUS_COMPLETE_UNCOMMENT,
     * STATUS_COMPLETE_COMMENT). ORDER_SERVING_COMPLETE "2345" likewise lists 2, 3, 4 and 5. This
     * holds only while every status is one digit.
     */
    String ORDER_COMPLETE = "45";                         //已完成
    String ORDER_UNPAID = "1";                            //待支付
    String ORDER_UNCONFIRM = "2";                         //待确认
    String ORDER_ADVICING = "3";                          //待服务
    String ORDER_SERVING_COMPLETE = "2345";                 //待服务,待开单,已开单,已完成
    String ORDER_COMPLETE_COMMENT = "5";                    //已完成（已点评）
    String ORDER_COMPLETE_UNCOMMENT = "4";                 //已完成（未点评）
    int STATUS_PAYED = 2;                                  //已支付
    int STATUS_RECEIVED = 3;                               //已接单
    /**
     * STATUS_SERVING is a long 4 and equals the int STATUS_COMPLETE_UNCOMMENT, so the two cannot
     * be told apart by value.
     */
    long STATUS_SERVING = 4;                               //服务中
    int STATUS_COMPLETE_UNCOMMENT = 4;                     //已完成（未点评）
    int STATUS_COMPLETE_COMMENT = 5;                       //已完成（已点评）
    int TIP = 200;                                            //提示
    int NOTICE = 201;                                         //通知
    int ORDER_ACCEPT_OPEN_TIP = 300;                          //订单接单提醒
    int ORDER_TIMES_CLOSE_TIP = 301;                          //订单提醒次数到达关闭
    int DOC_TIMES_CLOSE_TIP = 302;                            //医生提醒次数到达关闭
    long HEALTH_DATA_PRIVATE = 0;//仅自己可见
    /**
     * Seconds as strings: 7200 = 2 × 3600, 14400 = 4 × 3600, 43200 = 12 × 3600.
     */
    String DEFAULT_COMMENT_TIME = "7200";//两小时
    String DEFAULT_ACCEPT_TIME = "14400";//四小时
    String DEFAULT_SERVICE_TIME = "43200";//超时服务 12小时
    int EVA_HIGH = 2;//高分段
    int LOGIN_TYPE_ACCOUNT = 1;//普通用户登录
    int LOGIN_TYPE_MSG = 2;//手机验证登录
    int LOGIN_TYPE_AUTO = 3;//自动登录

    /**
     * 服务类型
     */
    long SERVICE_PHONE = 2000101;           //电话服务
    long SERVICE_IMAGE_TEXT = 2000102 ;     //图文服务
    long SERVICE_HOME_DOCTOR = 2000103;     //上门服务
    long SERVICE_ONLINE = 2000104;          //在线用药

    int SHARE_NONE = 0;//不分享
    int SHARE_CLIENT = 2;//分享面对患者
    int SHARE_NEWS = 100;//分享新闻
    int SHARE_CARD = 101;//分享名片
    int SHARE_ORG = 102;//分享机构
    int SHARE_HEALTH_PLAN = 103;//分享健康计划
    int SHARE_VISIT = 104;//分享随访
    int SHARE_PACKET = 105;//分享签约家庭
    int SHARE_TEAMWORK = 106;//共同护理
    int SHARE_PUSH = 107;//分享师社圈


    long ORDER_EVALUATE = 1000106105;       //订单评价
    long ORDER_DRAW = 1000106;              //订单申请
    long ORDER_COMPLAINT = 1000106106;        //订单投诉
    /**
     * 2006101100 is still under the int maximum 2,147,483,647. These four codes sit close to that
     * limit.
     */
    long ORDER_CANCEL_TYPE = 2006101100;      //取消服务(接单后)
    long ACCEPT_NO_REASON = 2006102100;       //接单------无原因
    long STOP_SERVICE_NO_REASON = 2006103100;//家庭医生------暂停服务（无原因）
    int  CASHIER_SERVICE=8106105;//收银台------服务费
    int  CASHIER_HOME_DOC=8106103;//收银台------上门服务费
    int  CASHIER_TEL=8106102;//收银台------电话
    int  CASHIER_SIGN=8106104;//收银台------签约服务费
    int  CASHIER_ONLINE_SERVICE=8106108;//收银台------在线跟踪服务费
    int  CASHIER_IMAGE_TEXT=8106101;//收银台------图文
    /**
     * Unlike the seven-digit 81061xx cashier codes, CASHIER_INQUIRY and CASHIER_GIFT are small
     * values, 2 and 4, which also appear in unrelated groups.
     */
    int  CASHIER_INQUIRY=2;//收银台------专家问诊费
    int  CASHIER_GIFT=4;//收银台------赠品

    long PERREGIST_EVALUATE = 1000111101;       //注册订单评价
    /**
     * PERREGIST_DRAW 1000111 equals DYNAMIC_REPORT, and ORDER_DRAW 1000106 equals DYNAMIC_ORDER.
     * They compare equal across int and long.
     */
    long PERREGIST_DRAW = 1000111;              //签约订单申请
    long PER_DRAW = 1000111102;              //家庭签约申请（针对家庭与机构之间的问诊）

    long DOC_DRAW = 1000103102;              //问诊订单申请
    long DOC_DETAIL = 1000103;               //医生资料
    long DOC_CANCEL = 2;                     //医生取消
    long DOCTOR_REPORT = 3;

    long VOTE = 1000100108;               //投票订单申请
    long SPECIAL_SERVICE = 1000112;       //专家服务订单
    long SERVER_EVALUATE = 1000112101;    //专家服务评价

    long SIGN_ALL = 0;                  //全部
    long SIGN_PAY = 1;                  //待支付
    long SIGN_CONFIRM = 2;              //待确认
    long SIGN_CANCEL = 3;               //已取消
    long SIGN_SERVING = 4;              //服务中
    long SIGN_COMPLETE = 5;             //已完成
    /**
     * In this group SIGN_COMMIT is 8 and SIGN_DECEASED is 7, with no 6, so the values are not a
     * contiguous range.
     */
    long SIGN_COMMIT = 8;            //预约提交
    long SIGN_DECEASED = 7;             //已故

    long FOCUS_COMPANY = 1000100103;//关注单位
    long FOCUS_HEALTH_NUMBER = 1000100104;//关注购药-市民卡处方
    long FOCUS_DOCTOR = 1000100105;//关注医生

    long QR_USER = 1004100115;      //个人二维码
    long QR_DOCTOR = 1004100116;     //医生二维码

    /*健康交流*/
    //动态
    int DYNAMIC_MIND = 4004;//动态


    /*----B端----*/

    /*审方*/
    long OP_EXAMINE = 1;//审方
    long OP_REMIND = 3;//提醒
    long OP_ACCEPT = 1;//确认接诊(医护)
    long OP_SERVICE = 2;//服务中(医护)
    long OP_SURRENDER = 2;    //取消服务（医生确认）

    long AGREE = 1;     //同意
    long COMPLETE = 2;  //完成

    /*接单设置*/
    int ACCEPT_ACCESS = 2;  //接受
    int ACCEPT_DENY = 3;    //拒绝
    int ACCEPT_OPEN = 4;    //开启
    int ACCEPT_CLOSE = 5;   //关闭



    /*----健康计划----*/
    long PLAN_ADD = 1;   //加入
    long PLAN_EXIT = 2;   //退出
    long PLAN_ITEM_COMPLETE = 3;   //完成


    /*图片标识*/
    long REC_TYPE_DOC_PHOTO = 1004100101;//医生头象
    long REC_TYPE_USER_PHOTO = 1004100100;//用户头象
    /**
     * "1004100" is the leading seven digits of the ten-digit REC_TYPE_* codes such as 1004100101.
     */
    String REC_TYPE_VIDEO = "1004101";//视频
    String REC_TYPE_AUDIO = "1004102";//音频
    String REC_TYPE_IMAGE = "1004100";//图片


    long SICK = 1000103101;
    long REC_NEWS_LIST_IMAGE = 1004100201;//新闻列表封面
    long REC_NEWS_DETAIL_IMAGE = 1004100202;//新闻详情封面
    long REC_NEWS_GALLERY_IMAGE = 1004100203;//新闻媒体封面


    /*-----医生认证-----*/
    long DICT_RELATION = 4002;              //关系
    /*申请订单标识*/
    long HEALTH_DATA_PUBLIC = 1;       //公开
    /*申请详情标识*/
    long FAMILY_SIGN = 1000110;       //家庭签约


    /*网站参数*/
    long NEWS_SOURCE_HEALTH = 1015101;     //健康中国网
    long NEWS_SOURCE_COMPANY = 1015102;     //诊疗之家
    long NEWS_SOURCE_WEB = 1015103;         //互联网
    long DICT_FAMILY_RELATION=1027;//家庭关系

    /*专家服务中标签类型*/
    long DICT_AUTHOR_AREA = 1017;

    /*可展开列表层级*/
    int EXPAND_GROUP = 0;
    int EXPAND_CHILD = 1;
    int EXPAND_TOP = 2;

}
