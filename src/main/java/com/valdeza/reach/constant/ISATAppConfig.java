package com.valdeza.reach.constant;

import android.os.Environment;

/**
 * APP相关常量参数配置
 */
public interface ISATAppConfig {

    String APP = "app";

    int MAX_COL = 4;//图片最大一行显示数

    /*----------------------拍照相关------------------------*/
    int CAMERA_REQUEST_CODE = 908;//拍照requestcode
    int IMAGE_REQUEST_CODE = 909;//拍照requestcode
    int MAX_IMAGE_NUM = 9;//最大图片数
    /**
     * Computed once when the interface is first initialized, so it is not inlined like the literal
     * fields. The derived paths each end in "/" so a file name can be appended directly.
     */
    String SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();//手机SD卡路径
    String APP_SDCARD_BASE_PATH = SDCARD_PATH + "/ehealth/";//APP资源根路径

    String APP_IMAGE_FILE = APP_SDCARD_BASE_PATH + "image/";//图片文件路径
    String APP_IMAGE_FILE_CACHE = APP_IMAGE_FILE + "cache/";//图片文件缓存路径
    String APP_AUDIO_FILE = APP_SDCARD_BASE_PATH + "audio/";//音频文件路径
    String APP_SHARE_RESOURCE_PATH = APP_SDCARD_BASE_PATH + "share/";//分享文件路径



    int PAGE_SIZE = 10;//分页---XListView的分页
    int PAGE_SIZE_TWO = 2;//分页---私家医生的分页

    int LOAD_FAIL = 1001;//加载失败
    int LOAD_SUCCESS = 1000;//加载完成
    int REFRESH = 1002;//刷新
    int LOADMORE = 1003;//加载更多
    int SHOW_PROGRESS = 1004;//加载pro


    int SDK_APPID = 0;              //腾讯云接口ID

    int ACCOUNT_TYPE = 0;                //腾讯云账号类型ID

    String CODE_KEY = "codeKey";             //code

    String MESSAGE_SYMBOL = "g";             //符号

    int CAN_SORT=1;                     //是否可以排序的面

    String sickFileName = "sick.json"; //二级标签

    int NO_MENU = -1;                   //没有带图标的结构：如新闻首页二级标签

    int POSITION_NONE = -1;             //position默认值

    int MALE = 1;     //男

    int FEMALE = 0;   //女

    int CODE_OK = 1; //电子病历意外保存成功

    int TYPE_PLAN = 1;//方法1
    int TYPE_RECORD = 2;//方法2

    /**
     * 3600 × 1000 × 8 = 28,800,000 ms (8 h). The product is formed in int and then widened. A
     * larger factor would overflow unless one operand is made long.
     */
    long DIVER_TIME = 3600 * 1000 * 8; //中国时差

    String DOCUMENT_DETAIL_URL="http://vip.clinic.example:9901/documentDetail?";//文档详情页面(分享，即将公开)

    String DOCTOR_SHARE="http://smanager.clinic.example/m/doc_code.aspx?docid=";//名医分享

    String PACKAGE_NAME = "com.yongrun.rongyidaapp";//包名

}
