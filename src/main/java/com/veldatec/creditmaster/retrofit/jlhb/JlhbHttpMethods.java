/*
 * Gives the app one shared entry point for its backend HTTP API. A lazily created singleton builds
 * an OkHttp client and a Retrofit proxy of JlhbService once. Every public request method asks that
 * proxy for an Observable and passes it, with the caller's Observer, to toSubscribe. The request
 * is sent only when toSubscribe subscribes; it runs on the RxJava IO scheduler, and its result or
 * error reaches the observer on the Android main thread. The request methods return nothing, so
 * the observer is the only way to get data or cancel, and the client, timeout, interceptors and
 * base URL are fixed when the instance is first built.
 */
package com.veldatec.creditmaster.retrofit.jlhb;

import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.model.Config;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.Interceptor.ErrorHandlerInterceptor;
import com.veldatec.creditmaster.retrofit.Interceptor.HeaderInterceptor;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.AgainRedPacketOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.AgainRefundReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.JPushReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.LoginReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.OrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RedPacketOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RefundReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RobOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.SMSReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.SaveRefundReq;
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
import com.veldatec.creditmaster.retrofit.jlhb.service.JlhbService;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求方法
 */
public class JlhbHttpMethods {
    //超时时间
    private static final int DEFAULT_TIMEOUT = 5;

    /**
     * Built once in the constructor, with the base URL that Env.getDomain() returned at that
     * moment. Nothing in this class rebuilds it, so a later change to the domain does not reach
     * requests made through this instance.
     */
    private Retrofit retrofit;
    /**
     * Retrofit's generated implementation of JlhbService, shared by every wrapper below. Each call
     * on it only builds a new Observable, and no network traffic happens until toSubscribe
     * subscribes to it.
     */
    private JlhbService baseService;

    //单例模式
    private static volatile JlhbHttpMethods instance;

    /**
     * Lazily creates the one instance on first use, which defers client setup until some code
     * needs the network. If the constructor throws, for example on a base URL that Retrofit
     * rejects, the exception leaves this method, the field stays null and the next call tries
     * again.
     */
    public static JlhbHttpMethods getInstance() {
        // Lock-free path once the instance is published. Because the field is volatile, a thread
        // that reads a non-null reference also sees the retrofit and baseService fields that the
        // constructor assigned.
        if (instance == null) {
            synchronized (JlhbHttpMethods.class) {
                // Checked again under the lock because two threads can both pass the first check.
                // Without it, the second thread would build another client and replace the first.
                if (instance == null) {
                    instance = new JlhbHttpMethods();
                }
            }
        }
        return instance;
    }
    /**
     * 构造默认方法
     */
    private JlhbHttpMethods() {
        //构建okhttp的client
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Only the connect phase is bounded by DEFAULT_TIMEOUT seconds (5). Read and write
        // timeouts keep OkHttp's defaults, so a server that accepts the connection but answers
        // slowly can take longer than five seconds to fail.
        client.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//连接超时
        // OkHttp runs application interceptors in the order they are added. This one handles each
        // outgoing request first and each response last, after ErrorHandlerInterceptor has seen
        // it.
        client.addInterceptor(new HeaderInterceptor());
        // Added second, so it receives requests as HeaderInterceptor passed them on and gets
        // responses before HeaderInterceptor does. Swapping these two lines reverses both orders.
        client.addInterceptor(new ErrorHandlerInterceptor());
        // Gson turns each response body into the type the service declares, except where
        // ResponseBody is requested, which is handed over undecoded. The RxJava2 adapter lets the
        // service return Observable. Env.getDomain() is read once here, and Retrofit throws if it
        // is not a valid HTTP URL or has a path not ending in a slash.
        retrofit = new Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Env.getDomain())
                .build();
        // create returns a dynamic proxy. By default Retrofit parses each service method's
        // annotations the first time that method is called, so a mistake there surfaces at that
        // call, not here.
        baseService = retrofit.create(JlhbService.class);
    }

    /**
     * 登录
     */
    public void login(Observer<BaseResponse> observer, LoginReq loginReq) {
        //发送请求
        Observable<BaseResponse> observable = baseService.login(loginReq);
        // Overloaded with the Map-based login further down; Java picks this one when the second
        // argument is a LoginReq. BaseResponse is used raw here, so the observer gets the wrapper
        // without a typed payload.
        toSubscribe(observable, observer);
    }

    /**
     * 登录发送短信
     */
    public void send(Observer<BaseResponse> observer, SMSReq smsReq) {
        //发送请求
        Observable<BaseResponse> observable = baseService.send(smsReq);
        // The request object goes to the service unchanged; how its fields are encoded is set by
        // the service method, not by this class.
        toSubscribe(observable, observer);
    }

    /**
     * 提交订单
     */
    public void submit(Observer<BaseResponse> observer, OrderReq orderReq) {
        //发送请求
        Observable<BaseResponse> observable = baseService.submit(orderReq);
        // No retry operator is applied. If the request fails, onError runs once on the main thread
        // and any resubmission is the caller's choice; calling submit twice sends two requests,
        // since each call subscribes anew.
        toSubscribe(observable, observer);
    }

    /**
     * 获取订单列表
     */
    public void geOrderList(Observer<OrderRes> observer, Map<String, Object> map) {
        //发送请求
        Observable<OrderRes> observable = baseService.geOrderList(map);
        // The map entries are forwarded as given. OrderRes is decoded as the whole body, without
        // one of the BaseResponse wrappers that most other calls use.
        toSubscribe(observable, observer);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Observer<ResponseBody> observer, Map<String, Object> map) {
        //发送请求
        Observable<ResponseBody> observable = baseService.getUserInfo(map);
        // This overload yields the raw ResponseBody, so the observer parses it itself. The
        // no-argument getUserInfo returns a Gson-decoded BaseResponse<UserInfo> from a different
        // service method.
        toSubscribe(observable, observer);
    }

    /**
     * 获取订单信息
     *
     * @param observer
     * @param map
     */
    public void getOrderById(Observer<OrderByIdRes> observer, Map<String, Object> map) {
        Observable<OrderByIdRes> observable = baseService.getOrderById(map);
        // OrderByIdRes is decoded as the whole body with no wrapper, the same pattern as
        // geOrderList.
        toSubscribe(observable, observer);
    }

    /**
     * 抢单
     *
     * @param observer
     * @param robOrderReq
     */
    public void robOrder(Observer<BaseResponse> observer, RobOrderReq robOrderReq) {
        //发送请求
        Observable<BaseResponse> observable = baseService.robOrder(robOrderReq);
        // Callbacks arrive on the main thread, so the observer may touch views directly. It keeps
        // receiving them even after its screen is gone unless it disposes the Disposable handed to
        // onSubscribe.
        toSubscribe(observable, observer);
    }

    /**
     * 启动页
     *
     * @param observer
     */
    public void appScreenInfo(Observer<BaseResponse<ScreenInfoRes>> observer) {
        Observable<BaseResponse<ScreenInfoRes>> observable = baseService.appScreenInfo();
        // Takes no input; the request is sent with whatever the service method and the client's
        // interceptors put into it.
        toSubscribe(observable, observer);
    }

    /**
     * 验证码校验
     */
    public void checkImgCode(Observer<ResponseBody> observer, Map<String, Object> map) {
        // Returns the undecoded body, like the Map-based getUserInfo, so reading the check result
        // is left to the observer.
        Observable<ResponseBody> observable = baseService.checkImgCode(map);
        toSubscribe(observable, observer);
    }

    /**
     * 登录图形验证码校验发送短信
     */
    public void loginImgSms(Observer<BaseResponse> observer, Map<String, Object> param) {
        //发送请求
        Observable<BaseResponse> observable = baseService.loginImgSms(param);
        toSubscribe(observable, observer);
    }

    /**
     * 验证码登录
     *
     * @param observer
     * @param map
     */
    public void login(Observer<BaseResponse<String>> observer, Map<String, Object> map) {
        //发送请求
        Observable<BaseResponse<String>> observable = baseService.login(map);
        // Chosen over the LoginReq overload when the second argument is a Map. Its observer must
        // expect BaseResponse<String> rather than a raw BaseResponse, so one observer cannot serve
        // both overloads.
        toSubscribe(observable, observer);
    }

    /**
     * 首页轮播
     *
     * @param observer
     * @param type
     */
    public void bannar(Observer<BaseResponse<List<BannerRes>>> observer, int type) {
        //发送请求
        Observable<BaseResponse<List<BannerRes>>> observable = baseService.bannar(type);
        // type is sent as an int. bannerList takes its type as a String and calls a different
        // service method with a different element type, HomeBanner.
        toSubscribe(observable, observer);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(Observer<BaseResponse<UserInfo>> observer) {
        Observable<BaseResponse<UserInfo>> observable = baseService.getUserInfo();
        toSubscribe(observable, observer);
    }

    /**
     * 获取个人和银行卡信息
     */
    public void getUserAndBankInfo(Observer<BaseResponse<UserAndBankInfo>> observer) {
        Observable<BaseResponse<UserAndBankInfo>> observable = baseService.getUserAndBankInfo();
        toSubscribe(observable, observer);
    }

    /**
     * 获取个人拓展
     */
    public void userExtendDataRes(Observer<BaseResponse<UserExtendDataRes>> observer) {
        // The wrapper's name ends in Res, but it calls baseService.userExtendData; look for the
        // service method under that name.
        Observable<BaseResponse<UserExtendDataRes>> observable = baseService.userExtendData();
        toSubscribe(observable, observer);
    }

    /**
     * 获取产品购买记录
     */
    public void getProductRrecord(Observer<BaseResponse1<List<ProductRecordRes>>> observer, Map<String, Integer> map) {
        // The map is typed Map<String, Integer>, so every parameter value for this request must be
        // an integer.
        Observable<BaseResponse1<List<ProductRecordRes>>> observable = baseService.getProductRrecord(map);
        toSubscribe(observable, observer);
    }

    /**
     * 我的平摊理赔
     *
     * @param observer
     * @param map
     */
    public void getHbRefundLlist(Observer<BaseResponse1<List<ReportRecordRes>>> observer, Map<String, Integer> map) {
        // Same integer-only map and BaseResponse1 list wrapper as getProductRrecord, but a
        // different service method and item type, ReportRecordRes.
        Observable<BaseResponse1<List<ReportRecordRes>>> observable = baseService.getHbRefundLlist(map);
        toSubscribe(observable, observer);
    }

    /**
     * 判断能不能提交
     */
    public void checkApply(Observer<BaseResponse<String>> observer) {
        Observable<BaseResponse<String>> observable = baseService.checkApply();
        toSubscribe(observable, observer);
    }

    /**
     * 实名认证
     */
    public void twoElementsRealInfo(Observer<BaseResponse> observer, Map<String, String> map) {
        // Here the map is Map<String, String>, so the caller must convert any numeric values to
        // strings before the call.
        Observable<BaseResponse> observable = baseService.twoElementsRealInfo(map);
        toSubscribe(observable, observer);
    }

    /**
     * 获取后台配置
     */
    public void getConfigInfo(Observer<ResponseBody> observer) {
        // Collects every Config value into one comma-separated string so that all settings are
        // requested in a single call; the result arrives as an undecoded ResponseBody.
        StringBuilder params = new StringBuilder();
        // values() returns a fresh array of the constants in declaration order, so reordering the
        // Config enum reorders the keys in the request.
        Config[] values = Config.values();
        //拼接配置项
        for (int i = 0, len = values.length; i < len; i++)
            params.append(values[i].getValue()).append(",");
        //去掉最后一个","
        String tmp = params.substring(0, params.length() - 1);
        // Worked example: with two constants whose values are a and b, the loop builds "a,b," and
        // substring drops the last character, giving "a,b", which is passed as one string. Config
        // needs at least one constant; with none the builder is empty and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        Observable<ResponseBody> observable = baseService.getConfigInfo(tmp);
        toSubscribe(observable, observer);
    }

    /**
     * 获取皮肤
     */
    public void appSkin(Observer<BaseResponse<ServiceConfig.AppSkin>> observer) {
        Observable<BaseResponse<ServiceConfig.AppSkin>> observable = baseService.appSkin();
        toSubscribe(observable, observer);
    }

    /**
     * 更新头像、昵称、生日、性别
     */
    public void updateInfo(Observer<BaseResponse> observer, Map<String, String> map) {
        Observable<BaseResponse> observable = baseService.updateInfo(map);
        toSubscribe(observable, observer);
    }

    /**
     * 保存申请单
     */
    public void saveRefundMaterial(Observer<BaseResponse> observer, SaveRefundReq saveRefundReq) {
        // The nine photos are passed positionally, so their order must match the service method's
        // parameter order. Swapping two getters still compiles when the types agree but sends each
        // photo in the other's place. A null saveRefundReq throws NullPointerException here on the
        // caller's thread, before any request exists.
        Observable<BaseResponse> observable = baseService.saveRefundMaterial(
                saveRefundReq.getOneImg(),
                saveRefundReq.getTwoImg(),
                saveRefundReq.getThreeImg(),
                saveRefundReq.getFourImg(),
                saveRefundReq.getBankFrontPhoto(),
                saveRefundReq.getBankNegativePhoto(),
                saveRefundReq.getIdcardFrontPhoto(),
                saveRefundReq.getIdcardNegativePhoto(),
                saveRefundReq.getIdcardHandFrontPhoto());
        toSubscribe(observable, observer);
    }

    /**
     * 获取平摊理赔客服信息
     */
    public void kefuDesc(Observer<BaseResponse<String>> observer) {
        Observable<BaseResponse<String>> observable = baseService.kefuDesc();
        toSubscribe(observable, observer);
    }

    /**
     * Uses BaseResponse2 instead of BaseResponse. The generic T of toSubscribe makes the compiler
     * reject an observer typed to a different wrapper.
     */
    public void IndexRollList(Observer<BaseResponse2<List<IndexRollRes>>> observer) {
        Observable<BaseResponse2<List<IndexRollRes>>> observable = baseService.IndexRollList();
        toSubscribe(observable, observer);
    }

    public void getBanks(Observer<BaseResponse<List<BankInfoRes>>> observer) {
        Observable<BaseResponse<List<BankInfoRes>>> observable = baseService.getBanks();
        toSubscribe(observable, observer);
    }

    /**
     * bankId is forwarded as is; nothing here checks it against the list that getBanks returns.
     */
    public void setMyDefalutBank(Observer<BaseResponse> observer, int bankId) {
        Observable<BaseResponse> observable = baseService.setMyDefalutBank(bankId);
        toSubscribe(observable, observer);
    }

    /**
     * 产品提交(平摊理赔)
     */
    public void submitRefundFils(Observer<BaseResponse<Integer>> observer, RefundReq refundReq) {
        // The observer receives a BaseResponse<Integer>. The same wrapper type is used by the red
        // packet order submit and by both resubmission calls below.
        Observable<BaseResponse<Integer>> observable = baseService.submitRefundFils(refundReq);
        toSubscribe(observable, observer);
    }

    public void submitRedPacketOrder(Observer<BaseResponse<Integer>> observer, RedPacketOrderReq redPacketOrderReq) {
        Observable<BaseResponse<Integer>> observable = baseService.submitRedPacketOrder(redPacketOrderReq);
        toSubscribe(observable, observer);
    }

    /**
     * 再次发起平摊理赔申请
     */
    public void againSubmitComplaintOrder(Observer<BaseResponse<Integer>> observer, AgainRefundReq againRefundReq) {
        Observable<BaseResponse<Integer>> observable = baseService.againSubmitComplaintOrder(againRefundReq);
        toSubscribe(observable, observer);
    }

    /**
     * 再次发起红包订单
     */
    public void againSubmitRedPacketOrder(Observer<BaseResponse<Integer>> observer, AgainRedPacketOrderReq againRedPacketOrderReq) {
        Observable<BaseResponse<Integer>> observable = baseService.againSubmitRedPacketOrder(againRedPacketOrderReq);
        toSubscribe(observable, observer);
    }

    /**
     * 我的平摊理赔列表
     *
     * @param observer
     * @param map
     */
    @Deprecated
    public void getMyRefundList(Observer<BaseResponse1<List<MyRefundRes>>> observer, Map<String, Integer> map) {
        // Still callable despite @Deprecated. getMyRefundList2 calls its own service method and
        // yields MyRefundRes2 items, so moving a caller over also means retyping its observer.
        Observable<BaseResponse1<List<MyRefundRes>>> observable = baseService.getMyRefundList(map);
        toSubscribe(observable, observer);
    }

    /**
     * 平摊理赔列表新
     *
     * @param observer
     * @param map
     */
    public void getMyRefundList2(Observer<BaseResponse1<List<MyRefundRes2>>> observer, Map<String, Integer> map) {
        Observable<BaseResponse1<List<MyRefundRes2>>> observable = baseService.getMyRefundList2(map);
        toSubscribe(observable, observer);
    }

    /**
     * 我的平摊理赔详情
     *
     * @param observer
     * @param refundId
     */
    @Deprecated
    public void getRefundInfo(Observer<BaseResponse<MyRefundInfoRes>> observer, int refundId) {
        // Also @Deprecated. getRefundInfo2 takes the same int refundId but decodes
        // MyRefundInfoRes2, so a caller switching over must retype its observer.
        Observable<BaseResponse<MyRefundInfoRes>> observable = baseService.getRefundInfo(refundId);
        toSubscribe(observable, observer);
    }

    /**
     * 新增的平摊理赔详情
     *
     * @param observer
     * @param refundId
     */
    public void getRefundInfo2(Observer<BaseResponse<MyRefundInfoRes2>> observer, int refundId) {
        Observable<BaseResponse<MyRefundInfoRes2>> observable = baseService.getRefundInfo2(refundId);
        toSubscribe(observable, observer);
    }

    /**
     * 首页客服按钮
     *
     * @param observer
     */
    public void kefuBtn(Observer<BaseResponse<Boolean>> observer) {
        Observable<BaseResponse<Boolean>> observable = baseService.kefuBtn();
        toSubscribe(observable, observer);
    }

    /**
     * 首页提醒框
     *
     * @param observer
     */
    public void indexTips(Observer<BaseResponse<IndexTipsRes>> observer) {
        Observable<BaseResponse<IndexTipsRes>> observable = baseService.indexTips();
        toSubscribe(observable, observer);
    }

    /**
     * 红包首页红包
     *
     * @param observer
     */
    public void homeList(Observer<BaseResponse<RedPacketHomeListRes>> observer) {
        Observable<BaseResponse<RedPacketHomeListRes>> observable = baseService.homeList();
        toSubscribe(observable, observer);
    }

    /**
     * 首页红包弹框数据
     *
     * @param observer
     */
    public void indexRedPacketPopup(Observer<BaseResponse<RedPacketPopupRes>> observer) {
        Observable<BaseResponse<RedPacketPopupRes>> observable = baseService.indexRedPacketPopup();
        toSubscribe(observable, observer);
    }

    /**
     * 首页红包记录红包
     *
     * @param observer
     * @param map
     */
    public void recordList(Observer<BaseResponse1<List<RedPacketListRes>>> observer, Map<String, String> map) {
        // Takes Map<String, String>, unlike getProductRrecord and getMyRefundList2, which take
        // Map<String, Integer>; numeric values must be passed here as strings.
        Observable<BaseResponse1<List<RedPacketListRes>>> observable = baseService.recordList(map);
        toSubscribe(observable, observer);
    }

    /**
     * 红包抽奖
     *
     * @param observer
     * @param map
     */
    public void draw(Observer<BaseResponse<RedPacketDrawRes>> observer, Map<String, String> map) {
        Observable<BaseResponse<RedPacketDrawRes>> observable = baseService.draw(map);
        toSubscribe(observable, observer);
    }

    /**
     * 获取红包订单上面的参数
     *
     * @param observer
     */
    public void getRedPacketOrderParams(Observer<BaseResponse<RedPacketOrderParams>> observer) {
        Observable<BaseResponse<RedPacketOrderParams>> observable = baseService.getRedPacketOrderParams();
        toSubscribe(observable, observer);
    }

    /**
     * 协议
     *
     * @param observer
     * @param map
     */
    public void agreements(Observer<BaseResponse<String>> observer, Map<String, String> map) {
        Observable<BaseResponse<String>> observable = baseService.agreements(map);
        toSubscribe(observable, observer);
    }

    /**
     * 获取收款账户
     *
     * @param observer
     */
    public void getPayAccounts(Observer<BaseResponse<PayAccountsRes>> observer) {
        Observable<BaseResponse<PayAccountsRes>> observable = baseService.getPayAccounts();
        toSubscribe(observable, observer);
    }

    /**
     * 提现配置
     *
     * @param observer
     */
    public void extractBalConfig(Observer<BaseResponse<BalanceConfigRes>> observer) {
        Observable<BaseResponse<BalanceConfigRes>> observable = baseService.extractBalConfig();
        toSubscribe(observable, observer);
    }

    /**
     * 我的钱包
     *
     * @param observer
     */
    public void wallet(ProgressObserver<BaseResponse<WalletRes>> observer) {
        // Accepts only a ProgressObserver, not any Observer. toSubscribe still takes it because a
        // ProgressObserver is an Observer of the same response type, and the other
        // ProgressObserver methods below follow the same rule.
        Observable<BaseResponse<WalletRes>> observable = baseService.wallet();
        toSubscribe(observable, observer);
    }

    /**
     * 我的钱包提现发送短信
     *
     * @param observer
     * @param map
     */
    public void extractBalSms(ProgressObserver<BaseResponse<BalSmsRes>> observer, Map<String, String> map) {
        Observable<BaseResponse<BalSmsRes>> observable = baseService.extractBalSms(map);
        toSubscribe(observable, observer);
    }

    /**
     * 我的钱包提现
     *
     * @param observer
     * @param map
     */
    public void extractBal(ProgressObserver<BaseResponse> observer, Map<String, String> map) {
        // Raw BaseResponse again, so no typed payload reaches the observer.
        Observable<BaseResponse> observable = baseService.extractBal(map);
        toSubscribe(observable, observer);
    }

    /**
     * 交易账单列表
     *
     * @param observer
     * @param map
     */
    public void getMyTradeBills(Observer<BaseResponse1<List<MyTradeBillRes>>> observer, Map<String, String> map) {
        Observable<BaseResponse1<List<MyTradeBillRes>>> observable = baseService.getMyTradeBills(map);
        toSubscribe(observable, observer);
    }

    /**
     * 交易账单详情
     *
     * @param observer
     * @param id
     */
    public void getMyTradeBillInfo(ProgressObserver<BaseResponse<MyTradeBillInfoRes>> observer, int id) {
        // The id is an int, unlike the Map-based getMyTradeBills list call, and the observer must
        // be a ProgressObserver.
        Observable<BaseResponse<MyTradeBillInfoRes>> observable = baseService.getMyTradeBillInfo(id);
        toSubscribe(observable, observer);
    }

    /**
     * 单笔代还信息
     *
     * @param observer
     */
    public void getPayOrderMoney(Observer<BaseResponse<String>> observer) {
        Observable<BaseResponse<String>> observable = baseService.getPayOrderMoney();
        toSubscribe(observable, observer);
    }

    /**
     * 领红包
     *
     * @param observer
     */
    public void receiveRedPacket(Observer<BaseResponse> observer, Map<String, Integer> map) {
        // The map here is Map<String, Integer>, unlike saveAddress and the other Map<String,
        // String> calls.
        Observable<BaseResponse> observable = baseService.receiveRedPacket(map);
        toSubscribe(observable, observer);
    }

    /**
     * index红包弹框
     *
     * @param observer
     */
    public void orderPopByIndex(Observer<BaseResponse<OrderPopHomeRes>> observer) {
        Observable<BaseResponse<OrderPopHomeRes>> observable = baseService.orderPopByIndex();
        toSubscribe(observable, observer);
    }

    /**
     * 上幅弹框
     *
     * @param observer
     */
    public void indexExtPop(Observer<BaseResponse<IndexExtPopRes>> observer) {
        Observable<BaseResponse<IndexExtPopRes>> observable = baseService.indexExtPop();
        toSubscribe(observable, observer);
    }

    /**
     * 获取用户信息
     *
     * @param observer
     */
    public void getUserInfo2(Observer<BaseResponse<UserInfo>> observer) {
        // Same response type as the no-argument getUserInfo, but routed to the separate service
        // method getUserInfo2.
        Observable<BaseResponse<UserInfo>> observable = baseService.getUserInfo2();
        toSubscribe(observable, observer);
    }

    /**
     * 首页轮播列表
     *
     * @param observer
     */
    public void bannerList(Observer<BaseResponse<List<HomeBanner>>> observer, String type) {
        Observable<BaseResponse<List<HomeBanner>>> observable = baseService.bannerList(type);
        toSubscribe(observable, observer);
    }

    /**
     * 淘宝商品信息
     *
     * @param observer
     */
    public void list(Observer<BaseResponse1<List<TBProductList>>> observer, Map<String, String> map) {
        // Items come wrapped in BaseResponse1, the same list wrapper used by getMyTradeBills and
        // recordList.
        Observable<BaseResponse1<List<TBProductList>>> observable = baseService.list(map);
        toSubscribe(observable, observer);
    }

    /**
     * 查询权益列表
     *
     * @param observer
     */
    public void getEquityList(Observer<BaseResponse<List<Equity>>> observer) {
        Observable<BaseResponse<List<Equity>>> observable = baseService.getEquityList();
        toSubscribe(observable, observer);
    }

    /**
     * 保存收货地址
     *
     * @param observer
     */
    public void saveAddress(Observer<BaseResponse> observer, Map<String, String> map) {
        Observable<BaseResponse> observable = baseService.saveAddress(map);
        toSubscribe(observable, observer);
    }

    /**
     * 查询收货地址列表
     *
     * @param observer
     */
    public void getAddressList(Observer<BaseResponse<List<Address>>> observer) {
        Observable<BaseResponse<List<Address>>> observable = baseService.getAddressList();
        toSubscribe(observable, observer);
    }

    /**
     * 查询详情
     *
     * @param observer
     */
    public void detail(Observer<BaseResponse<TBProductDetail>> observer, Map<String, String> map) {
        Observable<BaseResponse<TBProductDetail>> observable = baseService.detail(map);
        toSubscribe(observable, observer);
    }

    /**
     * 查询详情 直接通过URL获取
     *
     * @param observer
     * @param url
     */
    public void getTBProductDetail2(Observer<TBProductDetail2> observer, String url) {
        // TBProductDetail2 is the whole body with no wrapper. url is handed to the service method
        // unchanged, and whether it replaces or joins the base URL is decided by that method's
        // annotations.
        Observable<TBProductDetail2> observable = baseService.getTBProductDetail2(url);
        toSubscribe(observable, observer);
    }

    /**
     * 检测是否展示理赔详情按钮
     *
     * @param observer
     */
    public void getRefundDetails(Observer<BaseResponse<RefundDetailRes>> observer) {
        Observable<BaseResponse<RefundDetailRes>> observable = baseService.getRefundDetails();
        toSubscribe(observable, observer);
    }

    /**
     * 获取淘宝账号信息
     *
     * @param observer
     */
    public void retailerUserInfo(Observer<BaseResponse<TaobaoRes>> observer) {
        Observable<BaseResponse<TaobaoRes>> observable = baseService.retailerUserInfo();
        toSubscribe(observable, observer);
    }

    /**
     * 保存淘宝信息
     *
     * @param observer
     * @param map
     */
    public void saveRetailerUser(Observer<BaseResponse> observer, Map<String, String> map) {
        Observable<BaseResponse> observable = baseService.saveRetailerUser(map);
        toSubscribe(observable, observer);
    }

    /**
     * 上传JPushId
     * @param observer
     * @param jPushReq
     */
    public void updateUserInfo(Observer<BaseResponse> observer, JPushReq jPushReq) {
        // Calls the service's updateUserInfo with a JPushReq. This is a different endpoint from
        // updateInfo, which sends a Map of profile fields.
        Observable<BaseResponse> observable = baseService.updateUserInfo(jPushReq);
        toSubscribe(observable, observer);
    }

    /**
     * 今日上新列表
     * @param observer
     */
    public void todayProduct(Observer<BaseResponse<List<TodayProduct>>> observer) {
        Observable<BaseResponse<List<TodayProduct>>> observable = baseService.todayProduct();
        toSubscribe(observable, observer);
    }

    /**
     * 查看订单的最新处理状态
     *
     * @param observer
     */
    public void finishStatus(Observer<BaseResponse<List<StatusRes>>> observer) {
        Observable<BaseResponse<List<StatusRes>>> observable = baseService.finishStatus();
        toSubscribe(observable, observer);
    }

    /**
     * 换笔订单提交
     *
     * @param observer
     */
    public void apply(Observer<BaseResponse> observer) {
        // apply takes no input at all; whatever identifies the order must come from the service
        // method or the interceptors.
        Observable<BaseResponse> observable = baseService.apply();
        toSubscribe(observable, observer);
    }

    /**
     * 基本信息获取
     *
     * @param observer
     */
    public void getBasicInfo(Observer<BaseResponse<BasicInfoRes>> observer) {
        Observable<BaseResponse<BasicInfoRes>> observable = baseService.getBasicInfo();
        toSubscribe(observable, observer);
    }

    /**
     * 基本信息保存
     *
     * @param observer
     * @param map
     */
    public void saveBasic(ProgressObserver<BaseResponse> observer, Map<String, Object> map) {
        // Map<String, Object> lets mixed value types through. How each value is written is up to
        // the service method's annotations and the converter.
        Observable<BaseResponse> observable = baseService.saveBasic(map);
        toSubscribe(observable, observer);
    }

    /**
     * 获取职业信息
     *
     * @param observer
     */
    public void getOccupInfo(Observer<BaseResponse<OccupRes>> observer) {
        Observable<BaseResponse<OccupRes>> observable = baseService.getOccupInfo();
        toSubscribe(observable, observer);
    }

    /**
     * 保存职业信息
     *
     * @param observer
     * @param map
     */
    public void saveOccup(ProgressObserver<BaseResponse> observer, Map<String, Object> map) {
        Observable<BaseResponse> observable = baseService.saveOccup(map);
        toSubscribe(observable, observer);
    }

    /**
     * 上传身份证照片后 识别返回用户身份信息
     *
     * @param observer
     */
    public void identity(Observer<BaseResponse<IdentityRes>> observer) {
        Observable<BaseResponse<IdentityRes>> observable = baseService.identity();
        toSubscribe(observable, observer);
    }

    /**
     * 换笔页内申请订单状态
     */
    public void applyStatus(Observer<BaseResponse4<OrderRes>> observer) {
        // Wraps OrderRes in BaseResponse4, whereas geOrderList decodes OrderRes as the whole body,
        // so the two calls cannot share one observer type.
        Observable<BaseResponse4<OrderRes>> observable = baseService.applyStatus();
        toSubscribe(observable, observer);
    }

    /**
     * 获取支付宝账号信息
     *
     * @param observer
     */
    public void getAlipayAccount(Observer<BaseResponse<AlipayAccountRes>> observer) {
        Observable<BaseResponse<AlipayAccountRes>> observable = baseService.getAlipayAccount();
        toSubscribe(observable, observer);
    }

    /**
     * 保存支付宝账号信息
     *
     * @param observer
     */
    public void saveAlipay(Observer<BaseResponse> observer, Map<String, String> map) {
        Observable<BaseResponse> observable = baseService.saveAlipay(map);
        toSubscribe(observable, observer);
    }

    /**
     * 公共页面商品数据
     *
     * @param observer 观察者
     */
    public void commonList(Observer<BaseResponse<List<ProductRes>>> observer) {
        Observable<BaseResponse<List<ProductRes>>> observable = baseService.commonList();
        toSubscribe(observable, observer);
    }

    /**
     * 提交代付款订单
     *
     * @param observer
     */
    public void payMoney(Observer<BaseResponse<PayMoneyRes>> observer) {
        Observable<BaseResponse<PayMoneyRes>> observable = baseService.payMoney();
        toSubscribe(observable, observer);
    }
    /**
     * 增加流量
     *
     * @param observer
     * @param params
     */
    public void increa(Observer<BaseResponse> observer,
                            Map<String, String> params) {
        //发送请求
        Observable<BaseResponse> observable = baseService.increa(params);
        toSubscribe(observable, observer);
    }

    /**
     * 新增浏览页面记录
     *
     * @param observer
     */
    public void addPageRecord(Observer<BaseResponse> observer, Map<String, String> map) {
        Observable<BaseResponse> observable = baseService.addPageRecord(map);
        toSubscribe(observable, observer);
    }

    /**
     * 获取连连绑卡数据
     *
     * @param observer
     */
    public void lianDen(Observer<BaseResponse<LianDenRes>> observer, Map<String, String> map) {
        // Like every wrapper here, this returns without waiting for the request, and the result
        // comes later through the observer.
        Observable<BaseResponse<LianDenRes>> observable = baseService.lianDen(map);
        toSubscribe(observable, observer);
    }

    /**
     * 组装线程
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        // subscribeOn(Schedulers.io()) moves the blocking call made by the synchronous RxJava2
        // call adapter onto an IO thread. unsubscribeOn(Schedulers.io()) makes disposal, which
        // cancels the underlying call, run there too, and observeOn(mainThread) posts onNext,
        // onError and onComplete to the Android main looper. onSubscribe is not moved: it runs on
        // the calling thread during subscribe, and the Disposable it passes is the only handle for
        // cancelling. A null observer makes subscribe throw NullPointerException on the caller's
        // thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
