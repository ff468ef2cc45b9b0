/*
 * Declares the app's backend HTTP endpoints for Retrofit, grouped by screen: login, app config,
 * home page, account, red packets, Taobao products, loans, payouts and member rights. Each method
 * returns an RxJava Observable, so its request runs only when something subscribes, and the
 * converted result or error arrives through that stream. Most replies are read into an envelope
 * class such as BaseResponse, BaseResponse1 for paged lists, BaseResponse2 or BaseResponse4. A few
 * return a raw ResponseBody, which the caller must read, or a bare result type with no envelope.
 * Parameters travel as query maps, form fields, converter-serialized bodies or multipart parts, as
 * each annotation sets.
 */
package com.veldatec.creditmaster.retrofit.jlhb.service;

import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.AgainRedPacketOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.AgainRefundReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.JPushReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.LoginReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.OrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RedPacketOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RefundReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RobOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.SMSReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.Address;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.AlipayAccountRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BalSmsRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BalanceConfigRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BankInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BannerRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BasicInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.Equity;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.HomeBanner;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IdentityRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IndexExtPopRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IndexRollRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IndexTipsRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.LianDenRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundRes2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyTradeBillInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyTradeBillRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OccupRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OrderByIdRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OrderPopHomeRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OrderRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.PayAccountsRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.PayMoneyRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.ProductRecordRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.ProductRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketDrawRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketHomeListRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketListRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketOrderParams;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketPopupRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RefundDetailRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.ReportRecordRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.ScreenInfoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.StatusRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TBProductDetail;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TBProductDetail2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TBProductList;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TaobaoRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TodayProduct;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.UserAndBankInfo;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.UserExtendDataRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.WalletRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse1;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse4;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface JlhbService {

    /* ---------- 登录 & 注册 ---------- */

    /**
     * 登录或注册
     */
    @GET("api/user/login")
    Observable<BaseResponse<String>> login(@QueryMap Map<String, Object> map);

    /**
     * 根据ID获取用户信息
     */
    @GET("api/App/GetAppUserInfoById?format=json")
    Observable<ResponseBody> getUserInfo(@QueryMap Map<String, Object> map);

    /**
     * 登录发送验证码
     */
    @POST("api/App/SendMsgCodeApp?format=json")
    Observable<BaseResponse> send(@Body SMSReq sms);

    /**
     * 登录
     */
    @POST("api/App/APPUserLogin?format=json")
    Observable<BaseResponse> login(@Body LoginReq loginReq);

    /**
     * 图片验证码
     */
    @GET("api/user/checkImgCode")
    @Streaming
    Observable<ResponseBody> checkImgCode(@QueryMap Map<String, Object> map);

    /**
     * 短信验证码
     */
    @FormUrlEncoded
    @POST("api/user/loginImgSms")
    Observable<BaseResponse> loginImgSms(@FieldMap Map<String, Object> map);

    /* ---------- 系统基本配置 ---------- */

    /**
     * 启动APP配置
     */
    @GET("api/appSkin")
    Observable<BaseResponse<ServiceConfig.AppSkin>> appSkin();

    /**
     * 获取屏幕信息
     */
    @GET("api/appScreenInfo")
    Observable<BaseResponse<ScreenInfoRes>> appScreenInfo();

    /**
     * 获取其它配置信息
     */
    @GET("api/appConfigInfo")
    Observable<ResponseBody> getConfigInfo(@Query("keys") String keys);

    /* ---------- 首页 ---------- */

    /**
     * 首页广告/活动图
     */
    @GET("api/bannar")
    Observable<BaseResponse<List<BannerRes>>> bannar(@Query("type") int type);

    /**
     * 首页新广告图
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @GET("api/bannerList")
    Observable<BaseResponse<List<HomeBanner>>> bannerList(@Query("type") String type);

    /**
     * 跑马灯
     */
    @GET("/api/indexRollList")
    Observable<BaseResponse2<List<IndexRollRes>>> IndexRollList();

    /**
     * 轮播文字提醒
     */
    @GET("api/indexTips")
    Observable<BaseResponse<IndexTipsRes>> indexTips();

    /**
     * 首页客服按钮显示
     */
    @GET("api/user/kefuBtn")
    Observable<BaseResponse<Boolean>> kefuBtn();

    /**
     * 客服描述
     */
    @GET("api/user/kefuDesc")
    Observable<BaseResponse<String>> kefuDesc();

    /**
     * 今日爆款推荐
     */
    @POST("api/product/popRecomList")
    Observable<BaseResponse<List<TodayProduct>>> todayProduct();

    /**
     * 首页弹窗广告
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @GET("api/indexExtPop")
    Observable<BaseResponse<IndexExtPopRes>> indexExtPop();

    /**
     * 抢单弹窗 - 首页
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @GET("api/member/orderPopByIndex")
    Observable<BaseResponse<OrderPopHomeRes>> orderPopByIndex();

    /**
     * 支付金额
     */
    @GET("api/user/payMoney")
    Observable<BaseResponse<PayMoneyRes>> payMoney();

    /* ---------- 我的 ---------- */

    /**
     * 商品访问记录
     */
    @POST("api/productRrecord/info")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResponse1<List<ProductRecordRes>>> getProductRrecord(@QueryMap Map<String, Integer> pageInfo);

    /**
     * 加载钱包信息
     */
    @GET("api/user/wallet")
    Observable<BaseResponse<WalletRes>> wallet();

    /**
     * 交易账单列表
     */
    @GET("api/user/myTradeBills")
    Observable<BaseResponse1<List<MyTradeBillRes>>> getMyTradeBills(@QueryMap Map<String, String> params);

    /**
     * 交易账单详情
     */
    @GET("api/user/myTradeBillInfo")
    Observable<BaseResponse<MyTradeBillInfoRes>> getMyTradeBillInfo(@Query("tradeId") int tradeId);

    /**
     * 协议内容
     */
    @GET("api/agreements")
    Observable<BaseResponse<String>> agreements(@QueryMap Map<String, String> map);

    /**
     * 增加商品访问记录
     */
    @GET("api/productRrecord/increa")
    Observable<BaseResponse> increase(@Query("productId") int productId);

    /**
     * 增加商品访问记录
     */
    @GET("api/productRrecord/increa")
    Observable<BaseResponse> increa(@QueryMap Map<String, String> map);

    /**
     * 我的投诉
     */
    @Deprecated
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/memberRefundOrder/myRefundList")
    Observable<BaseResponse1<List<MyRefundRes>>> getMyRefundList(@QueryMap Map<String, Integer> pageInfo);

    /**
     * 我的投诉
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/memberRefundOrder/myRefundList")
    Observable<BaseResponse1<List<MyRefundRes2>>> getMyRefundList2(@QueryMap Map<String, Integer> pageInfo);

    /**
     * 确认投诉提交
     */
    @POST("/api/member/submitRefundFils")
    Observable<BaseResponse<Integer>> submitRefundFils(@Body RefundReq refundReq);

    /**
     * 提交红包订单
     */
    @POST("api/member/submitRedPacketOrder")
    Observable<BaseResponse<Integer>> submitRedPacketOrder(@Body RedPacketOrderReq redPacketOrderReq);

    /**
     * 重新提交投诉订单
     */
    @POST("/api/member/againSubmitComplaintOrder")
    Observable<BaseResponse<Integer>> againSubmitComplaintOrder(@Body AgainRefundReq againRefundReq);

    /**
     * 重新提交红包订单
     */
    @POST("/api/member/againSubmitRedPacketOrder")
    Observable<BaseResponse<Integer>> againSubmitRedPacketOrder(@Body AgainRedPacketOrderReq againRedPacketOrderReq);

    /**
     * 获取支付订单金额
     */
    @GET("api/member/getPayOrderMoney")
    Observable<BaseResponse<String>> getPayOrderMoney();


    /**
     * 我的投诉进度 -- 投诉记录
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/memberRefundOrder/getHbRefundLlist")
    Observable<BaseResponse1<List<ReportRecordRes>>> getHbRefundLlist(@QueryMap Map<String, Integer> pageInfo);

    /**
     * 投诉详情 --> 订单弹窗
     */
    @GET("api/member/refundDetails")
    Observable<BaseResponse<RefundDetailRes>> getRefundDetails();

    /**
     * 投诉详情 --> 加载数据
     */
    @Deprecated
    @GET("api/memberRefundOrder/refundInfo")
    Observable<BaseResponse<MyRefundInfoRes>> getRefundInfo(@Query("refundId") int refundId);

    /**
     * 投诉详情 --> 加载数据
     */
    @GET("api/memberRefundOrder/refundInfo")
    Observable<BaseResponse<MyRefundInfoRes2>> getRefundInfo2(@Query("refundId") int refundId);

    /* ---------- 红包 ---------- */

    /**
     * 常用商品列表
     */
    @GET("api/product/commonList")
    Observable<BaseResponse<List<ProductRes>>> commonList();

    /**
     * 领取红包
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/member/receiveRedPacket")
    Observable<BaseResponse> receiveRedPacket(@QueryMap Map<String, Integer> productId);

    /**
     * 抢红包记录
     */
    @GET("api/redPacket/recordList")
    Observable<BaseResponse1<List<RedPacketListRes>>> recordList(@QueryMap Map<String, String> pageInfo);

    /**
     * 首页红包弹窗
     */
    @GET("api/indexRedPacketPopup")
    Observable<BaseResponse<RedPacketPopupRes>> indexRedPacketPopup();

    /**
     * 红包加载 --> 商品信息弹窗
     */
    @GET("api/redPacket/draw")
    Observable<BaseResponse<RedPacketDrawRes>> draw(@QueryMap Map<String, String> params);

    /**
     * 淘宝客红包首页
     */
    @GET("api/redPacket/homeList")
    Observable<BaseResponse<RedPacketHomeListRes>> homeList();

    /**
     * 获取订单信息 --> 领取红包
     */
    @GET("api/member/getRedPacketOrderParams")
    Observable<BaseResponse<RedPacketOrderParams>> getRedPacketOrderParams();

    /**
     * 跳转淘宝
     */
    @GET("/api/product/lianDen")
    Observable<BaseResponse<LianDenRes>> lianDen(@QueryMap Map<String, String> params);

    /* ---------- 淘宝商品 ---------- */

    /**
     * 淘宝客用户信息
     */
    @GET("/api/item/retailerUserInfo/?type=taobao")
    Observable<BaseResponse<TaobaoRes>> retailerUserInfo();

    /**
     * 淘宝客授权
     */
    @GET("/api/item/saveRetailerUser")
    Observable<BaseResponse> saveRetailerUser(@QueryMap Map<String, String> params);

    /* ---------- 淘宝客商品 ---------- */

    /**
     * 商品信息--淘宝客--分类信息
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @GET("api/item/list")
    Observable<BaseResponse1<List<TBProductList>>> list(@QueryMap Map<String, String> params);

    /**
     * 商品信息--淘宝客--商品详情信息
     */
    @POST("api/item/detail")
    @FormUrlEncoded
    Observable<BaseResponse<TBProductDetail>> detail(@FieldMap Map<String, String> params);

    @GET
    Observable<TBProductDetail2> getTBProductDetail2(@Url String url);

    /* ---------- 历史接口 ---------- */

    /**
     * 提交申请订单
     */
    @POST("api/App/CreateAPPUserOrder?format=json")
    Observable<BaseResponse> submit(@Body OrderReq orderReq);

    /**
     * 获取订单列表
     */
    @GET("api/App/GetAppUserOrderList?format=json")
    Observable<OrderRes> geOrderList(@QueryMap Map<String, Object> params);

    /**
     * 获取订单状态
     */
    @GET("api/App/GetAppUserOrderById?format=json")
    Observable<OrderByIdRes> getOrderById(@QueryMap Map<String, Object> params);

    /**
     * 更新用户推送信息
     */
    @POST("api/user/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Body JPushReq jPushReq);

    /**
     * 抢单
     */
    @POST("api/App/ADDRobUserOrderLog?format=json")
    Observable<BaseResponse> robOrder(@Body RobOrderReq robOrderReq);

    /* ---------- 贷款 ---------- */

    /**
     * 贷款 --> 流程状态
     */
    @GET("api/material/applyStatus")
    Observable<BaseResponse4<OrderRes>> applyStatus();

    /**
     * 获取贷款信息状态
     */
    @GET("api/material/finishStatus")
    Observable<BaseResponse<List<StatusRes>>> finishStatus();

    /**
     * 贷款申请 -- 身份信息
     */
    @GET("api/material/identity")
    Observable<BaseResponse<IdentityRes>> identity();

    /**
     * 贷款申请 -- 基础信息
     */
    @GET("api/material/basic")
    Observable<BaseResponse<BasicInfoRes>> getBasicInfo();

    /**
     * 贷款申请 -- 基础信息提交
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/material/saveBasic")
    Observable<BaseResponse> saveBasic(@QueryMap Map<String, Object> params);

    /**
     * 贷款申请 -- 职业信息
     */
    @GET("api/material/occup")
    Observable<BaseResponse<OccupRes>> getOccupInfo();

    /**
     * 贷款申请 -- 职业信息提交
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/material/saveOccup")
    Observable<BaseResponse> saveOccup(@QueryMap Map<String, Object> params);

    /**
     * 贷款申请 -- 检查是否已在审核中
     */
    @GET("api/checkApply")
    Observable<BaseResponse<String>> checkApply();

    /**
     * 贷款申请 -- 申请信息提交
     */
    @GET("api/material/apply")
    Observable<BaseResponse> apply();

    /* ---------- 支付宝 ---------- */

    /**
     * 我的支付宝账户
     */
    @GET("api/user/myAlipayAccount")
    Observable<BaseResponse<AlipayAccountRes>> getAlipayAccount();

    /**
     * 保存提现账号信息
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/saveAlipay")
    Observable<BaseResponse> saveAlipay(@QueryMap Map<String, String> params);

    /**
     * 我的地址
     */
    @GET("api/user/address")
    Observable<BaseResponse<List<Address>>> getAddressList();

    /**
     * 保存收货地址
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/saveAddress")
    Observable<BaseResponse> saveAddress(@QueryMap Map<String, String> params);

    /**
     * (收款)个人信息
     */
    @GET("api/user/myPayeeAccounts")
    Observable<BaseResponse<PayAccountsRes>> getPayAccounts();

    /**
     * 实名和银行卡信息
     */
    @GET("/api/user/realAndBankInfo")
    Observable<BaseResponse<UserAndBankInfo>> getUserAndBankInfo();

    /**
     * 修改默认的银行卡
     */
    @FormUrlEncoded
    @POST("/api/user/setMyDefalutBank")
    Observable<BaseResponse> setMyDefalutBank(@Field("bankId") int bankId);

    /**
     * 我的银行卡列表
     */
    @GET("/api/user/myBanks")
    Observable<BaseResponse<List<BankInfoRes>>> getBanks();

    /**
     * 保存商品申诉相关资料
     */
    @FormUrlEncoded
    @POST("api/member/saveRefundMaterial")
    Observable<BaseResponse> saveRefundMaterial(@Field("oneImg") String oneImg,
                                                @Field("twoImg") String twoImg,
                                                @Field("threeImg") String threeImg,
                                                @Field("fourImg") String fourImg,
                                                @Field("bankFrontPhoto") String bankFrontPhoto,
                                                @Field("bankNegativePhoto") String bankNegativePhoto,
                                                @Field("idcardFrontPhoto") String idcardFrontPhoto,
                                                @Field("idcardNegativePhoto") String idcardNegativePhoto,
                                                @Field("idcardHandFrontPhoto") String idcardHandFrontPhoto);

    /**
     * 双元素实名认证
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/api/member/twoElementsRealInfo")
    Observable<BaseResponse> twoElementsRealInfo(@QueryMap Map<String, String> params);

    /**
     * 提现信息配置
     */
    @GET("api/user/extractBalConfig")
    Observable<BaseResponse<BalanceConfigRes>> extractBalConfig();

    /**
     * 提现验证码获取
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/extractBalSms")
    Observable<BaseResponse<BalSmsRes>> extractBalSms(@QueryMap Map<String, String> params);

    /**
     * 提现
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/extractBal")
    Observable<BaseResponse> extractBal(@QueryMap Map<String, String> params);

    /**
     * faceid - ocr识别身份证
     */
    @Multipart
    @POST("api/faceid/ocridcard")
    Observable<ResponseBody> ocrIdCard(@Part MultipartBody.Part file);

    /**
     * faceid - 获取bizToken
     */
    @Multipart
    @POST("api/faceid/getBizToken")
    Observable<BaseResponse<String>> getBizToken(@Part MultipartBody.Part file);

    /**
     * faceid - 人脸识别
     */
    @Multipart
    @POST("api/faceid/verify")
    Observable<BaseResponse> verify(@Part("bizToken") RequestBody text,
                                    @Part MultipartBody.Part file);

    /**
     * 获取用户信息
     */
    @GET("api/user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * 获取用户信息
     */
    @GET("api/user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo2();

    /**
     * 用户扩展数据
     */
    @GET("api/user/userExtendData")
    Observable<BaseResponse<UserExtendDataRes>> userExtendData();

    /**
     * 更新用户信息
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("api/user/updateInfo")
    Observable<BaseResponse> updateInfo(@QueryMap Map<String, String> params);

    /* ---------- 会员权益 ---------- */

    /**
     * 会员 -- 会员权益列表
     */
    @GET("api/equity/myEquityList")
    Observable<BaseResponse<List<Equity>>> getEquityList();

    /**
     * 会员权益：记录页面访问
     */
    @GET("api/equity/addPageRecord")
    Observable<BaseResponse> addPageRecord(@QueryMap Map<String, String> params);
}
