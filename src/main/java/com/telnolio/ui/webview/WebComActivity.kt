/*
 * Hosts an H5 page in an AgentWeb view under a native title bar, and registers the activity as the
 * JavaScript object "Android" so the page can call its @JavascriptInterface methods. onCreate runs
 * in a fixed order: views, status bar, ARouter injection of the url and isLoan fields, theme
 * title, web view, then cookies. The page drives native behaviour through these calls: opening
 * routes, starting payment, picking and uploading a cropped image whose URL is passed back to the
 * page, and setting the toPopup and navGoBack flags. The back key and the return icon both go
 * through onBack, which reads those flags and the current page URL to choose an intercept dialog,
 * a page load, a history step or finish().
 */
package com.telnolio.ui.webview

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.utils.AliPayUtil
import com.alipay.utils.PayStateCallback
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.sydedex.kefu.HuanUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.telnolio.common_view.loan.createLoanDialog2
import com.telnolio.common_view.redpacket.RedPacketDialog
import com.telnolio.member.router.checkApply
import com.telnolio.member.theme.configThemeTitle
import com.telnolio.member.webview.H5CallNativeMethod
import com.telnolio.member.webview.TitleBarBean
import com.telnolio.member.webview.TitleBarUtils
import com.telnolio.member.webview.gotoLoan
import com.telnolio.retrofit.model.ApiResponse
import com.telnolio.retrofit.model.CommonApi
import com.telnolio.retrofit.model.entity.response.MyCouponInfo
import com.telnolio.ui.comm.adapter.LoanDialogAdapter
import com.telnolio.ui.comm.view.dialog.createDialogOpenMemberOnLoanClick
import com.veldatec.creditmaster.framework.config.Env
import com.veldatec.creditmaster.framework.event.BankCardsChangeEvent
import com.veldatec.creditmaster.framework.event.EventOrigin
import com.veldatec.creditmaster.framework.event.EventPopDialog
import com.veldatec.creditmaster.framework.event.RefreshAccountEvent
import com.veldatec.creditmaster.framework.model.ServiceConfig
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.retrofit.entity.response.base.BaseResponse as UploadBaseResponse
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IndexRollRes
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.TodayProduct
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse
import com.veldatec.creditmaster.retrofit.service.CommonService
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver
import com.veldatec.creditmaster.utils.DialogUtils
import com.veldatec.creditmaster.utils.ToastUtils
import com.veldatec.creditmaster.webview.UIController
import com.veldatec.creditmaster.webview.WebSettingWithDialog
import com.veldatec.creditmaster.webview.entity.RedPacketRes
import com.sunfusheng.marqueeview.MarqueeView
import com.tencent.mmkv.MMKV
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.umeng.analytics.MobclickAgent
import com.yongrun.rongyidaapp.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * H5通用页
 */
@Route(path = "/web/common")
open class WebComActivity : AppCompatActivity() {
    /**
     * Title bar container, used by configThemeTitle and TitleBarUtils; the !! uses elsewhere
     * assume the layout always has fl_title_bar.
     */
    private var titleBarFL: FrameLayout? = null
    private var rightTV: TextView? = null
    private var rightIV: ImageView? = null
    private var returnIV: ImageView? = null
    private var titleRL: RelativeLayout? = null
    private var titleTV: TextView? = null
    private var rightFL: FrameLayout? = null
    /**
     * Assigned only in initAgentWeb; onPause, onResume, onDestroy and onBack all dereference it,
     * so initAgentWeb must have run in onCreate first.
     */
    lateinit var mAgentWeb: AgentWeb
    private var webFL: FrameLayout? = null
    /**
     * Filled from the intent extra "url" by the injector; initAgentWeb prefixes relative values
     * with Env.DOMAIN_H5_URL, and the result is also the key for the cookies in setCookie and the
     * personNum lookup in onBack.
     */
    @Autowired(name = "url")
    @JvmField
    var url = ""

    /**
     * Created on first use by showVipTipDialog and reused after that.
     */
    private var vipTipDialog: Dialog? = null
    /**
     * Set to true by the page through navGoBack(); nothing in this class sets it back to false, so
     * once it is set, back presses with no toPopup pending close the activity instead of stepping
     * through web history.
     */
    var navGoBack = false

    /**
     * When true and the user is a member, the next back press shows the today-products dialog;
     * todayProduct clears it before its request, so this happens at most once per true value.
     */
    @Autowired(name = "isLoan")
    @JvmField
    var isLoan = false
    /**
     * Built on the first todayProduct response and reused; loanDialogAdapter holds its list.
     */
    var todayLoanDialog: Dialog? = null
    var loanDialogAdapter: LoanDialogAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_common)
        initView()
        initImmersionBar()
        // Must run before initAgentWeb, because that method reads url and the injector is what
        // fills it.
        ARouter.getInstance().inject(this)
        configThemeTitle(titleBarFL!!)

        initAgentWeb()
        setCookie()
    }

    protected open fun initView() {
        titleBarFL = findViewById(R.id.fl_title_bar)
        titleRL = findViewById(R.id.rl_title)
        returnIV = findViewById(R.id.iv_return)
        titleTV = findViewById(R.id.tv_title)
        rightFL = findViewById(R.id.fl_right)
        rightIV = findViewById(R.id.iv_right)
        rightTV = findViewById(R.id.tv_right)
        webFL = findViewById(R.id.fl_web)

        // The image for the back-intercept dialogs; if appSkin or its field is null, Kotlin's
        // toString gives the text "null".
        interceptPopImg = ServiceConfig.instance.appSkin?.interceptPopImg.toString()
    }

    protected fun initImmersionBar() {
        // Dark status-bar icons, content not fitted to system windows, and a soft keyboard that
        // pans the view and starts hidden.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).init()
    }

    /**
     * latestUrl and isFirstPopup let onBack show an intercept only on the first back press on a
     * given page URL.
     */
    private var latestUrl: String? = null//当前路径
    private var isFirstPopup = true//首次弹出标识，默认首次弹出

    protected open fun initAgentWeb() {
        // A value such as "#/members" becomes Env.DOMAIN_H5_URL + "#/members"; anything starting
        // with "http", including "https", is left as is.
        if (!url.startsWith("http")) {
            url = Env.DOMAIN_H5_URL + url
        }
        // Shown by AgentWeb when the main frame fails to load; its back button finishes the
        // activity and its reload button reloads the page.
        val errorView: View = View.inflate(this, R.layout.custom_agentweb_error_page, null)
        val btn_back: Button = errorView.findViewById(R.id.btn_back)
        val btn_reload: Button = errorView.findViewById(R.id.btn_reload)
        btn_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        btn_reload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The reload is posted to the main looper so it runs on the UI thread.
                val handler: Handler = Handler(getMainLooper())
                handler.post(object : Runnable {
                    override fun run() {
                        mAgentWeb.getUrlLoader().reload(); //刷新
                    }
                })
            }
        })

        // Strict security checks, no opening of other pages, unknown URL schemes intercepted, and
        // the chrome and view clients defined below for title and payment-URL handling.
        mAgentWeb = AgentWeb.with(this) //传入Activity or Fragment
                .setAgentWebParent(webFL!!, LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setAgentWebWebSettings(WebSettingWithDialog.getSettings(this))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setAgentWebUIController(UIController(this))
                .setMainFrameErrorView(errorView)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url)
        // Exposes this activity to page script as window.Android; only methods marked
        // @JavascriptInterface can be called, and they run off the UI thread, which is why several
        // of them post view work to the main thread.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Android", this)
    }

    protected fun setCookie() {
        // The token goes out twice: as "token" for the page URL and as "Authorization" for the H5
        // domain; rootSource and version are set for the page URL.
        AgentWebConfig.syncCookie(this.url, "token=" + UserInfo.getInstance().token)
        AgentWebConfig.syncCookie(Env.DOMAIN_H5_URL, "Authorization=" + UserInfo.getInstance().token)
        AgentWebConfig.syncCookie(this.url, "rootSource=" + EventOrigin.getOrigin())
        AgentWebConfig.syncCookie(this.url, "version=4.1.3")
    }

    /**
     * Sends the return icon through the same onBack logic as the system back key.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_return -> onBack()
        }
    }

    //系统返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of the back key is consumed; returning true stops the default
        // finish, so onBack alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onBack() {
        // Uses the web view's current URL rather than the url field, because hash navigation
        // inside the page changes it.
        val webView: WebView = mAgentWeb.getWebCreator().getWebView()
        val title: String? = webView.getTitle()
        title?.trim()
        var url: String? = webView.getUrl()
        //同一页面首次返回时弹出拦截，再次按返回按钮则直接关闭
        if (TextUtils.isEmpty(latestUrl)) {
            isFirstPopup = true
            latestUrl = url
        } else {
            if (latestUrl == url) {
                isFirstPopup = false
            } else {
                isFirstPopup = true
                latestUrl = url
            }
        }
        // The URL checks below run in order and the first match returns, so moving a block changes
        // which rule wins for a URL.
        if (!TextUtils.isEmpty(url)) {
            // On the first press a back dialog shows: confirm only logs an event and stays, cancel
            // logs and finishes, and the VIP view opens "#/viewInfo" in a new instance of this
            // route.
            if (url!!.endsWith("#/addContacts")) {
                if (!isFirstPopup) {
                    finish()
                    return
                }
                DialogUtils.showBackDialog(this, object : DialogUtils.OnDialogClickListener {
                    override fun onClick(view: View?) {
                        when (view!!.id) {
                            R.id.btn_confirm -> {
                                MobclickAgent.onEvent(this@WebComActivity, "Useprivilege")
                            }
                            R.id.btn_cancel -> {
                                MobclickAgent.onEvent(this@WebComActivity, "Cruelrefusal")
                                finish()
                            }
                            R.id.v_vip -> {
                                ARouter.getInstance().build("/web/common").withString("url", "#/viewInfo").navigation()
                                MobclickAgent.onEvent(this@WebComActivity, "Learnmoreaboutbenefits")
                            }
                        }
                    }
                }, interceptPopImg)
                return
            }
        }

        if (!TextUtils.isEmpty(url)) {
            if (url!!.endsWith("#/addBankCard")) {
                // The dialog shows only on the first press when loanState is not 1; in every other
                // case the page is closed at once.
                if (isFirstPopup && UserInfo.getInstance().loanState != 1) {
                    DialogUtils.showBackDialog(this, object : DialogUtils.OnDialogClickListener {
                        override fun onClick(view: View?) {
                            when (view!!.id) {
                                R.id.btn_confirm -> {
                                    MobclickAgent.onEvent(this@WebComActivity, "Useprivilege")
                                }
                                R.id.btn_cancel -> {
                                    MobclickAgent.onEvent(this@WebComActivity, "Cruelrefusal")
                                    finish()
                                }
                                R.id.v_vip -> {
                                    ARouter.getInstance().build("/web/common").withString("url", "#/viewInfo").navigation()
                                    MobclickAgent.onEvent(this@WebComActivity, "Learnmoreaboutbenefits")
                                }
                            }
                        }
                    }, interceptPopImg)
                    return
                } else {
                    finish()
                    return
                }
            }
        }

        if (!TextUtils.isEmpty(url)) {
            if (url!!.endsWith("#/estimateIndex")) {
                if (!isFirstPopup) {
                    finish()
                    return
                }
                // Reads the cookies for the starting URL; with "a=1; personNum=35" the item "
                // personNum=35" matches after trim, and the text after '=' gives "35"; if no item
                // matches, "0" is kept.
                val cookie: String = AgentWebConfig.getCookiesByUrl(this.url)
                var personNum = "0"
                for (item in cookie.split(";")) {
                    if (item.trim().startsWith("personNum")) {
                        val start: Int = item.indexOf("=") + 1
                        val end: Int = item.length
                        personNum = item.substring(start, end)
                        break
                    }
                }
                showEstimateIndexInterceptDialog(this, personNum)
                return
            }
        }

        if (!TextUtils.isEmpty(url)) {
            // On the members page the back key closes the activity with no history step.
            if (url!!.endsWith("#/members")) {
                finish()
                return
            }
        }

        if (!TextUtils.isEmpty(url)) {
            if (url!!.endsWith("#/payba")) {
                // On the payba page, back loads the members page in place instead of leaving.
                mAgentWeb.getUrlLoader().loadUrl(Env.DOMAIN_H5_URL + "#/members") //刷新
                return
            }
        }

        // Checked after the fragment rules above and before the middlePage rule; todayProduct
        // clears isLoan, so the following back press falls through to the later rules.
        if (isLoan && UserInfo.getInstance().isMemberState) {
            todayProduct()
            return
        }

        if (!TextUtils.isEmpty(url)) {
            // Uses contains, not endsWith, so any URL with "#/middlePage" in it matches;
            // EventPopDialog(1) is posted before the activity closes.
            if (url!!.contains("#/middlePage")) {
                EventBus.getDefault().post(EventPopDialog(1))
                finish()
                return
            }
        }

        // toPopup comes from threeGoback: 1 shows the loan return dialog, whose cancel steps back
        // in web history or finishes when there is none, and 0 loads the members page; both reset
        // it to -1, so a flag covers a single back press.
        if (toPopup == 1) {
            DialogUtils.showLoanReturnDialog(this@WebComActivity) { view ->
                when (view.id) {
                    R.id.btn_cancel -> {
                        if (!mAgentWeb.back()) {
                            finish()
                        }
                    }
                }
            }
            toPopup = -1
        } else if (toPopup == 0) {
            mAgentWeb.getUrlLoader().loadUrl(Env.DOMAIN_H5_URL + "#/members")
            toPopup = -1
        } else if (navGoBack) {
            finish()
        } else {
            // AgentWeb's back() returns false when the web view has no history left, and only then
            // does the activity close.
            if (!mAgentWeb.back()) {
                finish()
            }
        }
    }

    /**
     * 今日特贷
     */
    private fun todayProduct() {
        // For logged-out users nothing happens, and isLoan stays as it is.
        if (!UserInfo.getInstance().isLogin) return //未登录不处理
        if (!isLoan) return

        // Cleared before the request so repeated back presses during loading do not start more
        // requests.
        isLoan = false
        JlhbHttpMethods.getInstance().todayProduct(ProgressObserver<BaseResponse<List<TodayProduct>>>(object : ObserverOnNextListener<BaseResponse<List<TodayProduct>>> {
            override fun onNext(response: BaseResponse<List<TodayProduct>>) {
                // The click handler opens the chosen product through gotoLoan and then dismisses
                // the dialog.
                if (todayLoanDialog == null) {
                    loanDialogAdapter = LoanDialogAdapter(this@WebComActivity)
                    todayLoanDialog = createLoanDialog2(this@WebComActivity, loanDialogAdapter!!)
                    loanDialogAdapter?.setOnItemClick(object : LoanDialogAdapter.OnItemClickCallback {
                        override fun onClick(v: View, link: String?, productId: Int?) {
                            gotoLoan(this@WebComActivity, productId, true)
                            todayLoanDialog?.dismiss()
                        }
                    })
                }
                val productList: List<TodayProduct>? = response.getData()
                // A null or empty list shows nothing; isLoan is already false, so that back press
                // has no visible effect.
                if (productList == null || productList.isEmpty()) {
                    return
                }
                loanDialogAdapter?.setList(productList)
                todayLoanDialog!!.show()
            }
        }, this@WebComActivity, false))
    }

    override fun onPause() {
        // The web view lifecycle follows the activity: paused before super.onPause, resumed before
        // super.onResume, destroyed before super.onDestroy.
        mAgentWeb.getWebLifeCycle().onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.getWebLifeCycle().onResume()
        // Calls the page's myReload() each time the activity resumes; the try/catch inside the
        // script ignores pages that do not define it.
        mAgentWeb.getJsAccessEntrace().callJs("javascript:try{myReload()}catch(e){}")
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy()
        super.onDestroy()
    }

    /**
     * Assigned in initView and passed to both back-intercept dialogs.
     */
    private var interceptPopImg = ""
    protected val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) { //标题拦截
            super.onReceivedTitle(view, title)
            // The page title is shown unless it is empty or appears inside the page URL, as when
            // the web view reports the URL in place of a missing title; in those cases the title
            // is cleared.
            if (!TextUtils.isEmpty(title) && !view.url.contains(title)) {
                titleTV!!.text = title
            } else {
                titleTV!!.text = ""
            }
        }
    }
    protected val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        // Only the WebResourceRequest overload is handled; the two payment URL prefixes are sent
        // to an external app through ACTION_VIEW.
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url: String = request.url.toString()
            if (url.startsWith("weixin://wap/pay?")) {
                val intent: Intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    this@WebComActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
            if (url.startsWith("alipays://platformapi/startApp?")) {
                val intent: Intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    this@WebComActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
            // Every other URL gets AgentWeb's default handling, including its interception of
            // unknown schemes.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * For a logged-in user, fetches a customer-service description, stores it in MMKV under
     * "USER_KEFU_DESC" only when the code is 200, then registers the service and logs a member or
     * non-member event; on error it does the same without storing anything; logged-out users are
     * sent to login.
     */
    private fun kefuDesc() {
        if (UserInfo.getInstance().isLogin) {
            JlhbHttpMethods.getInstance().kefuDesc(ProgressObserver(object : ObserverListener<BaseResponse<String?>?>() {
                override fun onNext(baseResponse: BaseResponse<String?>?) {
                    if (baseResponse != null && baseResponse.code == 200) {
                        val userKefuDesc: String? = baseResponse.data
                        MMKV.defaultMMKV().encode("USER_KEFU_DESC", userKefuDesc)
                    }
                    HuanUtils.getInstance().registerService(this@WebComActivity, UserInfo.getInstance().username, null)
                    MobclickAgent.onEvent(this@WebComActivity, if (UserInfo.getInstance().isMemberState) "mine_after-sale" else "mine_before-sale")
                }

                override fun onComplete() {}
                override fun onError() {
                    HuanUtils.getInstance().registerService(this@WebComActivity, UserInfo.getInstance().username, null)
                    MobclickAgent.onEvent(this@WebComActivity, if (UserInfo.getInstance().isMemberState) "mine_after-sale" else "mine_before-sale")
                    super.onError()
                }
            }, this@WebComActivity, false))
        } else {
            ARouter.getInstance().build("/main/login").navigation()
        }
    }

    /**
     * H5调用支付宝支付
     *
     * @param orderInfo 支付所需信息
     */
    @JavascriptInterface
    fun jumpAliPay(orderInfo: String?) {
        // Starts payment with the order string the page passes; success and failure each show a
        // toast, and the waiting state is ignored. The Message objects only carry the toast text.
        AliPayUtil
                .getInstance(this, object : PayStateCallback {
                    override fun onPaySuccess(describe: String) {
                        val msg: Message = Message()
                        msg.what = 1
                        msg.obj = getString(R.string.pay_success)
                        ToastUtils.getInstance().show(this@WebComActivity, msg.obj as CharSequence, Toast.LENGTH_SHORT)
                    }

                    override fun onPayWatting(describe: String) {
                    }

                    override fun onPayFailed(describe: String) {
                        val msg: Message = Message()
                        msg.what = 2
                        msg.obj = getString(R.string.pay_fail)
                        ToastUtils.getInstance().show(this@WebComActivity, msg.obj as CharSequence, Toast.LENGTH_SHORT)
                    }
                })
                .startPay(orderInfo)
    }

    /**
     * Back-press mode set by threeGoback: -1 none, 0 for "gotoAudit", 1 for "threeGoback"; onBack
     * reads it and resets it to -1.
     */
    private var toPopup = -1

    /**
     * h5调用原生的功能
     */
    @JavascriptInterface
    fun jumpNative(router: String) {
        // Dispatches on the route name the page passes, and names not listed are ignored;
        // "assetsSelect" opens a square crop screen requesting an 800x800 image, whose result
        // comes back in onActivityResult.
        when (router) {
            "bindIDCard", "tureName", "trueName", "goStep", "joinMember", "goBindCard" -> {
                checkApply(null, null, router)
            }
            "toBankList" -> {
                // Posts the bank-card change event with code 311 and closes the page, the same as
                // the toBankList method below.
                EventBus.getDefault().post(BankCardsChangeEvent(311))
                finish()
            }
            "goServer" -> kefuDesc()
            "noGetRedPack" -> ARouter.getInstance().build("/main/packet").navigation()
            "toBalance" -> ARouter.getInstance().build("/mine/myaccount").navigation()
            "goBack" -> finish()
            "faceRecognition" -> ARouter.getInstance().build("/auth/info").navigation()
            "loanList_1" -> ARouter.getInstance().build("/main/loan").withInt("type", 1).navigation()
            "loanList_2" -> ARouter.getInstance().build("/main/loan").withInt("type", 2).navigation()
            "updateTabbar_member" -> {
                // The load is posted to the main looper because this method is called on the
                // JavaScript thread, and the web view has to be used from the UI thread.
                val handler1: Handler = Handler(getMainLooper())
                handler1.post(object : Runnable {
                    override fun run() {
                        mAgentWeb.getUrlLoader().loadUrl(Env.DOMAIN_H5_URL + "/#/estimateIndex") //刷新
                    }
                })
            }
            "assetsSelect" ->                 //调用相机相册
                CropImage.activity().setGuidelines(CropImageView.Guidelines.OFF)
                        .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                        .setRequestedSize(800, 800)
                        .start(this)
            "goComplain" -> {
                // Opens the complaint route with a button label, then closes this page.
                ARouter.getInstance().build("/qishiqianbaoer/businessComplain")
                        .withString("btnDesc", "返回首页")
                        .navigation(this)
                finish()
            }
            "goMain" -> {
                // Reads the web view's URL on the UI thread; on a middlePage URL it posts a sticky
                // EventPopDialog(1), so a subscriber registered later still receives it, and
                // closes; otherwise it opens home and closes.
                val handler: Handler = Handler(getMainLooper())
                handler.post(object : Runnable {
                    override fun run() {
                        val webView: WebView = mAgentWeb.getWebCreator().getWebView()
                        val url: String? = webView.getUrl()
                        if (!TextUtils.isEmpty(url)) {
                            if (url!!.contains("#/middlePage")) {
                                EventBus.getDefault().postSticky(EventPopDialog(1))
                                finish()
                                return
                            }
                        }
                        ARouter.getInstance().build("/main/home").navigation()
                        finish()
                    }
                })
            }
        }
    }

    /**
     * 设置返回时的拦截方式
     */
    @JavascriptInterface
    fun threeGoback(method: String) {
        // Any other method name leaves toPopup as it is.
        if (method == "gotoAudit") {
            toPopup = 0
        } else if (method == "threeGoback") {
            toPopup = 1
        }
    }

    /**
     * 更新是否可以返回
     */
    @JavascriptInterface
    fun navGoBack(method: String) {
        // The method argument is ignored; calling this at all sets the flag.
        navGoBack = true
    }

    /**
     * 去银行卡列表
     */
    @JavascriptInterface
    fun toBankList(method: String?) {
        EventBus.getDefault().post(BankCardsChangeEvent(311))
        finish()
    }

    //刷新账户并关闭页面
    @JavascriptInterface
    fun close() {
        // Asks listeners to refresh the account before the page closes.
        EventBus.getDefault().post(RefreshAccountEvent())
        finish()
    }

    /**
     * 弹出VIP拦截
     */
    @JavascriptInterface
    fun averageUserIntercept(s: String?) {
        // Dialogs have to be shown on the UI thread, and this call arrives on the JavaScript
        // thread.
        runOnUiThread(object : Runnable {
            override fun run() {
                showVipTipDialog()
            }
        })
    }

    /**
     * h5调用通用跳转页面方法
     */
    @JavascriptInterface
    fun jumpNativeWeb(router: String?) {
        // Route handling is delegated to H5CallNativeMethod with the string passed through
        // unchanged.
        H5CallNativeMethod.jumpNativeWeb(router)
    }

    /**
     * h5调用 原生titleBar的通用方法
     */
    @JavascriptInterface
    fun setNavBar(json: String?) {
        // The JSON is parsed on the calling thread; the title bar views are updated on the UI
        // thread.
        val titleBar = Gson().fromJson(json, TitleBarBean::class.java)
        runOnUiThread(object : Runnable {
            override fun run() {
                TitleBarUtils.initTitleBar(this@WebComActivity, returnIV, titleBar, titleBarFL, titleTV, rightTV, rightIV)
            }
        })
    }

    @JavascriptInterface
    fun redPacketDrawResultsFunc(json: String?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                // Status 1 shows the success dialog, with the amount passed for both arguments; 2
                // shows the received dialog; 3 shows the tomorrow dialog when nextShelfTime is
                // empty and the late dialog with that time otherwise; other statuses show nothing.
                val res: RedPacketRes = Gson().fromJson(json, RedPacketRes::class.java)
                when (res.status) {
                    1 -> {
                        RedPacketDialog.getInstance().createSuccess(this@WebComActivity, res.amount, res.amount).show()
                    }
                    2 -> {
                        RedPacketDialog.getInstance().createReceived(this@WebComActivity, res.amount).show()
                    }
                    3 -> {
                        if (TextUtils.isEmpty(res.nextShelfTime)) {
                            RedPacketDialog.getInstance().createTomorrow(this@WebComActivity, res.amount).show()
                        } else {
                            RedPacketDialog.getInstance().createLate(this@WebComActivity, res.amount, res.nextShelfTime).show()
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only crop results are handled here: success uploads the image, the crop error code shows
        // a toast, and cancellation does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri: Uri = result.uri
                upload(resultUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ToastUtils.getInstance().show(this, getString(R.string.mine_add_pic_failed), Toast.LENGTH_SHORT)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 上传图片
     *
     * @param resultUri 图片资源
     */
    private fun upload(resultUri: Uri) {
        // When no upload server is configured, the config is fetched, stored, and upload is called
        // again only if a server is then present, so a config with no server stops after one
        // fetch.
        val uploadConfig = ServiceConfig.instance.uploadConfig!!
        if (TextUtils.isEmpty(uploadConfig.uploadServer)) {
            JlhbHttpMethods.getInstance().getConfigInfo(ProgressObserver<ResponseBody>(object : ObserverOnNextListener<ResponseBody> {
                override fun onNext(o: ResponseBody?) {
                    if (o != null) {
                        try {
                            ServiceConfig.instance.setInstance(o.string())
                            if (!TextUtils.isEmpty(ServiceConfig.instance.uploadConfig?.uploadServer)) {
                                upload(resultUri)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }, this@WebComActivity, false))
            return
        }
        // A fresh client with a 5-second connect timeout is built for each upload; the configured
        // server is passed to commonService.upload as its first argument.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(5, TimeUnit.SECONDS)
        val server = uploadConfig.uploadServer
        val retrofit: Retrofit = Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://www.app-server.example/")
                .build()
        val commonService: CommonService = retrofit.create(CommonService::class.java)
        val file: File = File(resultUri.path)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // A multipart form field named "file" that carries the file's own name.
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.getName(), requestBody)
        val observable: Observable<UploadBaseResponse<List<String>>> = commonService.upload(server, part)
        val observer = ProgressObserver<UploadBaseResponse<List<String>>>(object : ObserverOnNextListener<UploadBaseResponse<List<String>>> {
            override fun onNext(baseResponse: UploadBaseResponse<List<String>>) {
                // On "SUCCESS", the first entry of data is taken as the stored object name and
                // sent back to the page; any other code shows the server message.
                if (baseResponse.codeEnum == "SUCCESS") {
                    val objectName = baseResponse.data.get(0)
                    assetsSelectResults(objectName)
                } else {
                    ToastUtils.getInstance().show(this@WebComActivity, baseResponse.msg, Toast.LENGTH_SHORT)
                }
            }
        }, this@WebComActivity, true, false)
        // The request runs on the IO scheduler and the result is handled on the main thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    private fun assetsSelectResults(imageUrl: String) {
        // The image URL is the configured domain joined directly to the object name: domain "D/"
        // and name "x.jpg" give "D/x.jpg", which is passed to the page's assetsSelectResults
        // function.
        val curSrc: String = ServiceConfig.instance.uploadConfig!!.domain + imageUrl
        mAgentWeb.getJsAccessEntrace().quickCallJs("assetsSelectResults", curSrc)
    }

    /**
     * Builds the estimateIndex intercept dialog: fixed rate text, the person count, a marquee of
     * recent users from indexRollList, and a countdown from myCouponInfo; both LiveData sources
     * are observed with the activity's lifecycle.
     */
    fun showEstimateIndexInterceptDialog(context: AppCompatActivity, num: String) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.com_apply_dialog)
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.estimateindex_intercept_dialog, RelativeLayout(context), true)
        dialogBuilder.setView(rootView)
        val dialog: Dialog = dialogBuilder
                .setCancelable(true)
                .create()
        // The window is centred, full width, wrap-content height, and has no decor padding.
        val window: Window = dialog.getWindow()!!
        val lp: WindowManager.LayoutParams = window.getAttributes()
        window.getDecorView().setPadding(0, 0, 0, 0)
        window.setGravity(Gravity.CENTER)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        val ll_marqueeView: LinearLayout = rootView.findViewById(R.id.ll_marqueeView)
        val marqueeView: MarqueeView = rootView.findViewById(R.id.marqueeView)
        val tv_rate: TextView = rootView.findViewById(R.id.tv_rate)
        val tv_hours: TextView = rootView.findViewById(R.id.tv_hours)
        val tv_hours_separate: TextView = rootView.findViewById(R.id.tv_hours_separate)
        val tv_minute: TextView = rootView.findViewById(R.id.tv_minute)
        val tv_minute_separate: TextView = rootView.findViewById(R.id.tv_minute_separate)
        val tv_second: TextView = rootView.findViewById(R.id.tv_second)
        val tv_number: TextView = rootView.findViewById(R.id.tv_number)
        val ll_open: LinearLayout = rootView.findViewById(R.id.ll_open)
        val tv_rate_des: String = "借款成功率提升68.2%"
        val spannableString: SpannableString = SpannableString(tv_rate_des)
        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#F95D64"))
        // "借款成功率提升" has 7 characters, so the span from 7 to the end colours only "68.2%".
        spannableString.setSpan(colorSpan, 7, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_rate.setText(spannableString)
        val number_des: String = "" + num + "名用户使用特权后成功下款"
        val spannableString1: SpannableString = SpannableString(number_des)
        val colorSpan1: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#F95D64"))
        // The span runs from 0 to the first "名", so with num "35" only "35" is coloured.
        spannableString1.setSpan(colorSpan1, 0, number_des.indexOf("名"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_number.setText(spannableString1)
        val api = CommonApi.get()
        val rollList: LiveData<ApiResponse<List<IndexRollRes>>> = api.indexRollList()
        val rollObserver: Observer<ApiResponse<List<IndexRollRes>>> = object : Observer<ApiResponse<List<IndexRollRes>>> {
            override fun onChanged(response: ApiResponse<List<IndexRollRes>>?) {
                if (response != null && response.code == 200) {
                    val infoList: MutableList<CharSequence> = ArrayList()
                    // A 200 response with null data leaves the marquee empty.
                    if (response.data == null) {
                        return
                    }
                    response.data!!.forEach { res ->
                        val s: String = "VIP用户" + res.name + "成功下款"
                        val spanStr: SpannableString = SpannableString(s)
                        // Characters 0 to 5 are "VIP用户", the prefix that gets coloured.
                        spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#ECC688")),
                                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        infoList.add(spanStr)
//                        ForegroundColorSpan色值（字符串char序列，char序列的开始位置，char序列的结束位置）
                    }
                    marqueeView.startWithList(infoList, R.anim.anim_top_in, R.anim.anim_bottom_out)
                }
            }
        }
        rollList.observe(context, rollObserver)
        // One timer per dialog; the dismiss listener cancels it.
        val timer: Timer = Timer()
        val value: LiveData<ApiResponse<MyCouponInfo>> = api.myCouponInfo()
        val valueObserver: Observer<ApiResponse<MyCouponInfo>> = object : Observer<ApiResponse<MyCouponInfo>> {
            override fun onChanged(apiResponse: ApiResponse<MyCouponInfo>?) {
                // With no coupon data, or an amount of 0 or less, the countdown fields are hidden
                // and no timer task is scheduled.
                if (apiResponse == null || apiResponse.data == null || apiResponse.data!!.amount!! <= 0) {
                    tv_hours.setVisibility(View.GONE)
                    tv_minute.setVisibility(View.GONE)
                    tv_second.setVisibility(View.GONE)
                    tv_hours_separate.setVisibility(View.GONE)
                    tv_minute_separate.setVisibility(View.GONE)
                } else {
                    // Runs every 100 ms on the timer thread. Example: 3,723,500 ms left gives 1
                    // hour, leaving 123,500; then 2 minutes, leaving 3,500; then 3 seconds, shown
                    // as 01:02:03. When the time is up, or endTime does not parse (0), the last
                    // values stay on screen.
                    val timerTask: TimerTask = object : TimerTask() {
                        override fun run() {
                            if (!TextUtils.isEmpty(apiResponse.data!!.endTime)) {
                                val time: Long = System.currentTimeMillis()
                                val endTime: Long = getTimeMillis(apiResponse.data!!.endTime)
                                var millis: Long = endTime - time
                                if (millis > 0) {
                                    val hours: Long = millis / 60 / 60 / 1000
                                    millis -= hours * 60 * 60 * 1000
                                    val minute: Long = millis / 60 / 1000
                                    millis -= minute * 60 * 1000
                                    val second: Long = millis / 1000
                                    runOnUiThread {
                                        tv_hours.setText(String.format("%02d", hours))
                                        tv_minute.setText(String.format("%02d", minute))
                                        tv_second.setText(String.format("%02d", second))
                                    }
                                }
                            }
                        }
                    }
                    try {
                        // Timer.schedule throws IllegalStateException if the timer was already
                        // cancelled, as happens when the dialog is dismissed before the coupon
                        // response arrives.
                        timer.schedule(timerTask, 0, 100)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        value.observe(context, valueObserver)
        // The open button only dismisses the dialog.
        ll_open.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        // Dismissal, whether by button or by cancel, since the dialog is cancelable, stops the
        // countdown thread.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            public override fun onDismiss(dialog: DialogInterface?) {
                timer.cancel()
                timer.purge()
            }
        })
        dialog.show()
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone; text that does not parse
     * gives 0.
     */
    fun getTimeMillis(strTime: String?): Long {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var ms: Long = 0
        try {
            val dt: Date = sdf.parse(strTime)
            ms = dt.getTime()
        } catch (e: ParseException) {
        }
        return ms
    }

    fun showVipTipDialog() {
        // The dialog is created on the first call and the same instance is shown every time after.
        if (vipTipDialog == null) {
            vipTipDialog = createDialogOpenMemberOnLoanClick(this)
        }
        vipTipDialog!!.show()
    }
}
