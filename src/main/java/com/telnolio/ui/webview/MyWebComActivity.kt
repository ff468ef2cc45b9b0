/*
 * Hosts a web page inside an AgentWeb view and connects it to native screens, payments, uploads
 * and dialogs. Routing injects the page address and a loan flag, and the address is made absolute
 * before loading; login and origin cookies are synced after that. The page calls back through the
 * methods registered under the name "Android", and several of them only set state that the back
 * handling reads later. Every back press, whether from the key or the return icon, goes through
 * one chain of checks on the current page address. Depending on that address, the chain may show a
 * dialog that keeps the user on the page, load another page, or close the activity.
 */
package com.telnolio.ui.webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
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
import com.veldatec.creditmaster.framework.event.RefreshAccountEvent
import com.veldatec.creditmaster.framework.model.ServiceConfig
import com.veldatec.creditmaster.framework.model.UserInfo
import com.veldatec.creditmaster.retrofit.entity.response.base.BaseResponse as UploadBaseResponse
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods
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

@Route(path = "/web/common/my")
class MyWebComActivity : AppCompatActivity() {

    /**
     * Page address given by the router. A value that does not start with "http" is treated as
     * relative to the H5 domain before loading.
     */
    @Autowired(name = "url")
    @JvmField
    var url = ""
    private var returnIV: ImageView? = null
    private var titleTV: TextView? = null
    private var titleRL: RelativeLayout? = null
    private var titleBarFL: FrameLayout? = null
    private var rightFL: FrameLayout? = null
    private var rightTV: TextView? = null
    private var rightIV: ImageView? = null
    /**
     * Assigned in initAgentWeb. The lifecycle overrides and onBack read it, so they need onCreate
     * to have run first.
     */
    lateinit var mAgentWeb: AgentWeb
    private var webFL: FrameLayout? = null
    private var rlTitle: RelativeLayout? = null
    /**
     * Routed flag. When it is true and the user is a member, the back press shows the daily
     * product dialog once, because todayProduct clears the flag.
     */
    @Autowired(name = "isLoan")
    @JvmField
    var isLoan = false
    var loanDialogAdapter: LoanDialogAdapter? = null
    var todayLoanDialog: Dialog? = null
    /**
     * Set by the page's navGoBack call. It makes the fallback back press close the activity
     * instead of going back in web history.
     */
    var navGoBack: Boolean = false
    private var vipTipDialog: Dialog? = null
    /**
     * A non-empty title that does not appear within the current URL is shown in the bar. Any other
     * title, including one that is part of the URL, clears the bar text.
     */
    protected val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title)) {
                val url = view.url
                if (!url.contains(title)) {
                    titleTV!!.text = title
                    return
                }
            }
            titleTV!!.text = ""
        }
    }
    /**
     * Address at the previous back press. onBack compares against it so that the intercept dialog
     * shows only once per page.
     */
    private var latestUrl: String? = null
    /**
     * Set from the page through threeGoback. A value of 1 means show the loan return dialog, 0
     * means load the members page, and -1 means nothing is pending. onBack resets it to -1 after
     * use.
     */
    private var toPopup: Int = -1
    /**
     * Image for the intercept back dialogs, taken from the app skin config in initView.
     */
    private var interceptPopImg: String = ""
    /**
     * True when the current back press is the first one on this address. onBack recomputes it on
     * every press.
     */
    private var isFirstPopup: Boolean = true
    protected val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        // WeChat and Alipay payment schemes cannot load in the WebView, so they go to an external
        // app as a view intent. True is returned even when no app can handle the intent, so the
        // WebView never tries to load the scheme.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            if (url.startsWith("weixin://wap/pay?")) {
                val ie = Intent()
                ie.action = Intent.ACTION_VIEW
                ie.data = Uri.parse(url)
                ie.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(ie)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
            if (url.startsWith("alipays://platformapi/startApp?")) {
                val ie = Intent()
                ie.action = Intent.ACTION_VIEW
                ie.data = Uri.parse(url)
                ie.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(ie)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * The order of these steps matters. The router injection must run before initAgentWeb reads
     * url and isLoan. configThemeTitle needs the title bar found by initView. setCookie runs last,
     * so it uses url after the domain prefix has been added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_common)
        initView()
        initImmersionBar()
        ARouter.getInstance().inject(this)
        configThemeTitle(titleBarFL as View)
        initAgentWeb()
        setCookie()
    }

    /**
     * rl_title is looked up twice, into titleRL and rlTitle, and it is hidden here. The page can
     * later shape the title bar through setNavBar.
     */
    protected fun initView() {
        titleBarFL = findViewById(R.id.fl_title_bar)
        titleRL = findViewById(R.id.rl_title)
        returnIV = findViewById(R.id.iv_return)
        titleTV = findViewById(R.id.tv_title)
        rightFL = findViewById(R.id.fl_right)
        rightIV = findViewById(R.id.iv_right)
        rightTV = findViewById(R.id.tv_right)
        webFL = findViewById(R.id.fl_web)
        rlTitle = findViewById(R.id.rl_title)
        rlTitle?.visibility = View.GONE
        interceptPopImg = ServiceConfig.instance.appSkin?.interceptPopImg.toString()
    }

    /**
     * Sets dark status bar icons without fitting system windows. The soft keyboard pans the window
     * and starts hidden.
     */
    protected fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            .init()
    }

    protected fun initAgentWeb() {
        // Relative addresses get the H5 domain prefixed. For example, "#/members" becomes
        // Env.DOMAIN_H5_URL + "#/members".
        if (!url.startsWith("http")) {
            url = Env.DOMAIN_H5_URL + url
        }

        // Custom error page for main frame failures. Back closes the activity, and reload is
        // posted to the main looper because WebView calls must run on the UI thread.
        val view = View.inflate(this, R.layout.custom_agentweb_error_page, null)
        val btnBack = view.findViewById<Button>(R.id.btn_back)
        val btnReload = view.findViewById<Button>(R.id.btn_reload)
        btnBack.setOnClickListener { finish() }
        btnReload.setOnClickListener {
            Handler(mainLooper).post { mAgentWeb.urlLoader.reload() }
        }

        // Builds the web view to fill webFL, since -1 is MATCH_PARENT. Opening other pages is
        // disallowed and unknown URLs are intercepted. The two clients above handle titles and
        // payment schemes, and loading of url starts right away.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(webFL!!, LinearLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setAgentWebWebSettings(WebSettingWithDialog.getSettings(this))
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setAgentWebUIController(UIController(this))
            .setMainFrameErrorView(view)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)
        // Registers this activity as the page's "Android" object, so the page can call its
        // @JavascriptInterface methods.
        mAgentWeb.jsInterfaceHolder.addJavaObject("Android", this)
    }

    protected fun setCookie() {
        // The user token goes to the page address as "token" and to the H5 domain as
        // "Authorization". The origin and a fixed version are also sent as cookies for the page
        // address.
        AgentWebConfig.syncCookie(url, "token=${UserInfo.getInstance().token}")
        AgentWebConfig.syncCookie(Env.DOMAIN_H5_URL, "Authorization=${UserInfo.getInstance().token}")
        AgentWebConfig.syncCookie(url, "rootSource=${EventOrigin.getOrigin()}")
        AgentWebConfig.syncCookie(url, "version=4.1.3")
    }

    /**
     * Only the return icon is handled, and it shares onBack with the hardware back key.
     */
    fun onViewClicked(view: View) {
        if (view.id == R.id.iv_return) {
            onBack()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back key press is always consumed here, so the system default never runs and onBack
        // decides everything.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /***
     * 返回前根据当前地址判断是否显示拦截弹窗
     */
    private fun onBack() {
        // The title is trimmed but not used after this point. The checks below run in order and
        // the first match wins: addContacts, addBankCard, estimateIndex, members, payba, the loan
        // product dialog, the pending toPopup action, navGoBack, and finally web history back, or
        // finish when there is no history.
        var title = mAgentWeb.webCreator.webView.title
        title = title?.trim { it <= ' ' }

        val url = mAgentWeb.webCreator.webView.url
        //同一地址再次返回时不再弹出拦截框
        if (TextUtils.isEmpty(latestUrl))
            // true.also sets isFirstPopup to true and records url as a side effect. For example,
            // pressing back twice on page A gives true and then false, and pressing back on page B
            // next gives true again.
            isFirstPopup = true.also { latestUrl = url }
        else if (latestUrl == url)
            isFirstPopup = false
        else
            isFirstPopup = true.also { latestUrl = url }

        if (!TextUtils.isEmpty(url)) {
            //是否拦截地址
            if (url.endsWith("#/addContacts")) {
                // A repeated back press on the contacts page closes the activity. The first press
                // shows the intercept dialog instead.
                if (!isFirstPopup) {
                    finish()
                    return
                }

                // Confirm only logs an event. Cancel logs an event and closes the activity. The
                // VIP area opens the benefits page on the common web route.
                DialogUtils.showBackDialog(this, object : DialogUtils.OnDialogClickListener {
                    override fun onClick(v: View) {
                        when (v.id) {
                            R.id.btn_confirm -> MobclickAgent.onEvent(
                                this@MyWebComActivity,
                                "Useprivilege"
                            )//使用特权
                            R.id.btn_cancel -> {
                                MobclickAgent.onEvent(
                                    this@MyWebComActivity,
                                    "Cruelrefusal"
                                )//狠心拒绝
                                finish()
                            }
                            R.id.v_vip -> {
                                ARouter.getInstance()
                                    .build("/web/common")
                                    .withString("url", "#/viewInfo")
                                    .navigation()
                                MobclickAgent.onEvent(this@MyWebComActivity, "Learnmoreaboutbenefits")
                            }
                        }
                    }
                }, interceptPopImg)
                return

            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith("#/addBankCard") ) {
                // The bank card dialog shows only on the first press and only when loanState is
                // not equal to 1. Any other press on this page closes the activity.
                if(isFirstPopup&&!UserInfo.getInstance().loanState.equals(1) ){
                    DialogUtils.showBackDialog(this, object : DialogUtils.OnDialogClickListener {
                        override fun onClick(v: View) {
                            when (v.id) {
                                R.id.btn_confirm -> MobclickAgent.onEvent(this@MyWebComActivity, "Useprivilege")//使用特权
                                R.id.btn_cancel -> {
                                    MobclickAgent.onEvent(this@MyWebComActivity, "Cruelrefusal")//狠心拒绝
                                    finish()
                                }
                                R.id.v_vip -> {
                                    ARouter.getInstance()
                                            .build("/web/common")
                                            .withString("url", "#/viewInfo")
                                            .navigation()
                                    MobclickAgent.onEvent(this@MyWebComActivity, "Learnmoreaboutbenefits")
                                }
                            }
                        }
                    }, interceptPopImg)
                    return
                }
                finish()
                return
            }
        }
     if (!TextUtils.isEmpty(url)){
         if(url.endsWith("#/estimateIndex")){
             if(!isFirstPopup){
                 finish()
                 return
             }
             // The count shown in the dialog comes from the personNum cookie of the page address
             // and defaults to "0". For example, "a=1; personNum=35" splits into " personNum=35",
             // which passes the trimmed prefix check and yields "35" from after the "=".
             var persoonSum = "0"
             val cookies = AgentWebConfig.getCookiesByUrl(this.url)
             for (cookie in cookies.split(";")) {
                 if(cookie.trim().startsWith("personNum")){
                     persoonSum = cookie.substring(cookie.indexOf("=")+1,cookie.length)
                     break
                 }
             }
             showEstimateIndexInterceptDialog(this,persoonSum)
             return
         }
     }

        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith("#/members")) {
                finish()
                return
            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith("#/payba")) {
                // Backing out of the payba page returns to the members page instead of leaving.
                mAgentWeb.urlLoader.loadUrl(Env.DOMAIN_H5_URL + "#/members")
                return
            }
        }

        // This branch runs at most once, because todayProduct clears isLoan before its request. A
        // later back press falls through to the checks below.
        if (isLoan && UserInfo.getInstance().isMemberState) {
            todayProduct()
            return
        }

        //弹出三组件对话框
        if (toPopup == 1) {
            // Confirm does nothing, so the user stays on the page. Cancel goes back in web
            // history, or closes the activity when there is no history.
            DialogUtils.showLoanReturnDialog(this,
                    object : DialogUtils.OnDialogClickListener {
                        override fun onClick(v: View) {
                            when (v.id) {
                                R.id.btn_confirm -> {
                                }
                                R.id.btn_cancel -> if (!mAgentWeb.back()) {
                                    finish()
                                }
                            }
                        }
                    })
            toPopup = -1
        } else if (toPopup == 0) {
            mAgentWeb.urlLoader.loadUrl(Env.DOMAIN_H5_URL + "#/members")
            toPopup = -1
        } else if (navGoBack)
            finish()
        else {
            if (!mAgentWeb.back()) {
                finish()
            }
        }
    }

    /**
     * 今日特殊产品
     */
    private fun todayProduct() {
        // Returns early when the user is not logged in or isLoan is already false. isLoan is
        // cleared before the request, so a second call during loading does nothing.
        if (!UserInfo.getInstance().isLogin) {
            return
        }
        if (!isLoan) {
            return
        }
        isLoan = false
        JlhbHttpMethods.getInstance().todayProduct(ProgressObserver(object : ObserverOnNextListener<BaseResponse<List<TodayProduct>>> {
            override fun onNext(listBaseResponse: BaseResponse<List<TodayProduct>>) {
                // The dialog and its adapter are built on the first response and reused
                // afterwards. Tapping an item opens the loan for that product id and dismisses the
                // dialog.
                if (todayLoanDialog == null) {
                    loanDialogAdapter = LoanDialogAdapter(this@MyWebComActivity)
                    todayLoanDialog = createLoanDialog2(this@MyWebComActivity, loanDialogAdapter!!)
                    loanDialogAdapter?.setOnItemClick(object : LoanDialogAdapter.OnItemClickCallback {
                        override fun onClick(v: View, link: String?, productId: Int?) {
                            gotoLoan(this@MyWebComActivity, productId, true)
                            todayLoanDialog?.dismiss()
                        }
                    })
                }
                // A null or empty list leaves the dialog hidden. The dialog is still built by
                // then.
                if (listBaseResponse.data == null || listBaseResponse.data!!.isEmpty()) {
                    return
                }
                loanDialogAdapter?.setList(listBaseResponse.data)
                todayLoanDialog!!.show()
            }
        }, this, false))
    }

    override fun onPause() {
        // Forwards activity lifecycle events to the web view.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        // Calls the page's myReload on every resume. The try/catch inside the script keeps pages
        // without that function from raising an error.
        mAgentWeb.jsAccessEntrace.callJs("javascript:try{myReload()}catch(e){}")
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    /**
     * 客服聊天
     */
    private fun kefuDesc() {
        // When logged in, the fetched text is cached in MMKV under "USER_KEFU_DESC" only on code
        // 200. The service registration and the analytics event run on both success and error.
        // When not logged in, the login screen opens instead.
        if (UserInfo.getInstance().isLogin) {
            JlhbHttpMethods.getInstance().kefuDesc(ProgressObserver(object : ObserverListener<BaseResponse<String>?>() {
                override fun onNext(response: BaseResponse<String>?) {
                    if (response != null && response.code == 200) {
                        val data = response.data
                        MMKV.defaultMMKV().encode("USER_KEFU_DESC", data)
                    }
                    HuanUtils.getInstance().registerService(this@MyWebComActivity, UserInfo.getInstance().username, null)

                    MobclickAgent.onEvent(this@MyWebComActivity, if (UserInfo.getInstance().isMemberState) "mine_after-sale" else "mine_before-sale")
                }

                override fun onError() {
                    HuanUtils.getInstance().registerService(this@MyWebComActivity, UserInfo.getInstance().username, null)
                    MobclickAgent.onEvent(this@MyWebComActivity, if (UserInfo.getInstance().isMemberState) "mine_after-sale" else "mine_before-sale")
                    super.onError()
                }

                override fun onComplete() {}
            }, this, false))
        } else {
            ARouter.getInstance().build("/main/login").navigation()
        }
    }

    /**
     * Called by the page with an order string to start an Alipay payment. Success and failure each
     * show a short toast with their message. The waiting state is ignored.
     */
    @JavascriptInterface
    fun jumpAliPay(orderInfo: String?) {
        AliPayUtil.getInstance(this, object : PayStateCallback {
            override fun onPaySuccess(describe: String) {
                val msg = Message()
                msg.what = 1
                msg.obj = getString(R.string.pay_success)
                ToastUtils.getInstance().show(this@MyWebComActivity, msg.obj as CharSequence, Toast.LENGTH_SHORT)
            }

            override fun onPayFailed(describe: String) {
                val msg = Message()
                msg.what = 2
                msg.obj = getString(R.string.pay_fail)
                ToastUtils.getInstance().show(this@MyWebComActivity, msg.obj as CharSequence, Toast.LENGTH_SHORT)
            }

            override fun onPayWatting(describe: String) {}
        }).startPay(orderInfo)
    }

    @JavascriptInterface
    fun jumpNative(router: String) {
        if (router == "goComplain") {
            ARouter.getInstance()
                    .build("/qishiqianbaoer/businessComplain")
                    .withString("btnDesc", "返回首页")
                    .navigation(this)
            finish()
        } else if (router == "goMain") {
            ARouter.getInstance()
                    .build("/main/home")
                    .navigation()
            finish()
        } else if (router == "toBankList") {
            // Posts a bank card change event so other screens can refresh, then leaves.
            EventBus.getDefault().post(BankCardsChangeEvent(311))
            finish()
        } else if (router == "goStep" || router == "tureName" || router == "bindIDCard" || router == "joinMember"
                || router == "trueName" || router == "goBindCard") {
            checkApply(null, null, router)
        } else if (router == "goServer") {
            kefuDesc()
        } else if (router == "noGetRedPack") {
            ARouter.getInstance().build("/main/packet").navigation()
        } else if (router == "toBalance") {
            ARouter.getInstance().build("/mine/myaccount").navigation()
        } else if ("goBack" == router) {
            finish()
        } else if ("faceRecognition" == router) {
            ARouter.getInstance().build("/auth/info").navigation()
        } else if ("loanList_1" == router) {
            ARouter.getInstance().build("/main/loan").withInt("type", 1).navigation()
        } else if ("loanList_2" == router) {
            ARouter.getInstance().build("/main/loan").withInt("type", 2).navigation()
        } else if ("updateTabbar_member" == router){
            // Posted to the main looper because this method runs off the UI thread and WebView
            // loads must run on the UI thread.
            Handler(mainLooper).post { mAgentWeb.urlLoader.loadUrl(Env.DOMAIN_H5_URL + "/#/estimateIndex") }
        } else if ("assetsSelect" == router) {
            // start picker to get image for cropping and then use the image in cropping activity
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                    .setRequestedSize(800, 800)
                    .start(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only crop results are handled. A success uploads the cropped image, an error shows a
        // toast, and any other result code, such as cancel, is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                // Get the cropped image
                val resultUri: Uri = result.uri
                upload(resultUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ToastUtils.getInstance().show(this, getString(R.string.mine_add_pic_failed), Toast.LENGTH_SHORT)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun upload(resultUri: Uri) {
        // When no upload server is configured, the config is fetched and stored first. The upload
        // is retried only if the server is set afterwards, so a missing server stops after one
        // fetch.
        if (TextUtils.isEmpty(ServiceConfig.instance.uploadConfig!!.uploadServer)) {
            JlhbHttpMethods.getInstance().getConfigInfo(ProgressObserver(object : ObserverOnNextListener<ResponseBody> {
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
            }, this, false))
            return
        }

        // Builds a client for this upload alone with a 5 second connect timeout. The call gets the
        // configured upload server along with the file part.
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
        client.connectTimeout(5, TimeUnit.SECONDS)
        val uploadServer: String = ServiceConfig.instance.uploadConfig!!.uploadServer!!
        val common = Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://upload.example/")
                .build()
                .create(CommonService::class.java)
        // Reads the cropped image from the URI path and sends it as the multipart part named
        // "file".
        val file: File = File(resultUri.path)
        // 创建 RequestBody，把上传的文件放入表单里
        val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // MultipartBody.Part，这里的partName是用file
        val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", file.name, requestFile)
        val observable: Observable<UploadBaseResponse<List<String>>> =
                common.upload(uploadServer, body)
        val observer: ProgressObserver<UploadBaseResponse<List<String>>> = ProgressObserver(object : ObserverOnNextListener<UploadBaseResponse<List<String>>> {
            override fun onNext(baseResponse: UploadBaseResponse<List<String>>) {
                // On "SUCCESS", the first entry of the returned list is handed back to the page.
                // Any other code shows the server's message.
                if (baseResponse.codeEnum == "SUCCESS") {
                    val imageUrl = baseResponse.data[0]
                    assetsSelectResults(imageUrl)
                } else {
                    ToastUtils.getInstance().show(this@MyWebComActivity, baseResponse.msg, Toast.LENGTH_SHORT)
                }
            }
        }, this, true, false)
        // The request runs on the IO scheduler and delivers its result on the main thread, where
        // the page callback and toasts run.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    private fun assetsSelectResults(imageUrl: String) {
        val uploadConfig = ServiceConfig.instance.uploadConfig!!
        // Joins the upload domain with the returned path. For example, domain "D/" and path
        // "img/1.jpg" give "D/img/1.jpg", which is passed to the page's assetsSelectResults
        // function.
        val fullUrl = uploadConfig.domain + imageUrl
        mAgentWeb.getJsAccessEntrace().quickCallJs("assetsSelectResults", fullUrl)
    }

    @JavascriptInterface
    fun averageUserIntercept(s:String?){
        // The argument is ignored. The dialog is shown on the UI thread because page calls arrive
        // on another thread.
        runOnUiThread { showVipTipDialog() }
    }

    /**
     * 展示开通会员弹出框
     */
    fun showVipTipDialog(){
        // The dialog is created on the first call and the same instance is shown again afterwards.
        if(vipTipDialog==null){
            vipTipDialog = createDialogOpenMemberOnLoanClick(this)
        }
        vipTipDialog!!.show()
    }

    @JavascriptInterface
    fun jumpNativeWeb(router: String?){
        // Passes the router name straight to the shared handler for native web routes.
        H5CallNativeMethod.jumpNativeWeb(router)
    }
    @JavascriptInterface
    fun setNavBar(json: String?) {

        val gson = Gson()
        // The JSON is parsed on the calling thread. Only the view changes are posted to the UI
        // thread.
        val titleBarBean = gson.fromJson(json, TitleBarBean::class.java)

        runOnUiThread { TitleBarUtils.initTitleBar(this@MyWebComActivity, returnIV, titleBarBean, titleBarFL, titleTV, rightTV, rightIV) }
    }

    @JavascriptInterface
    fun threeGoback(method: String) {
        // Only records what the next back press should do. Any other method name leaves toPopup
        // unchanged.
        if ("gotoAudit" == method) {
            toPopup = 0
        } else if ("threeGoback" == method) {
            toPopup = 1
        }
    }

    @JavascriptInterface
    fun redPacketDrawResultsFunc(json: String?) {
        // Status 1 shows the success dialog and 2 shows the already-received dialog. Status 3
        // shows the tomorrow dialog when no next shelf time is given, and the late dialog with
        // that time otherwise. Any other status shows nothing.
        runOnUiThread {
            val gson = Gson()
            val rp = gson.fromJson(json, RedPacketRes::class.java)

            when (rp.status) {
                1 ->                 //领取红包成功
                    RedPacketDialog.getInstance()
                            .createSuccess(this@MyWebComActivity, rp.amount, rp.amount)
                            .show()
                2 ->                 //已经领取过了
                    RedPacketDialog.getInstance()
                            .createReceived(this@MyWebComActivity, rp.amount)
                            .show()
                3 ->                 //来晚啦或者明天再来
                    if (TextUtils.isEmpty(rp.nextShelfTime)) {
                        RedPacketDialog.getInstance()
                                .createTomorrow(this@MyWebComActivity, rp.amount)
                                .show()
                    } else {
                        RedPacketDialog.getInstance()
                                .createLate(this@MyWebComActivity, rp.amount, rp.nextShelfTime)
                                .show()
                    }
            }
        }
    }

    @JavascriptInterface
    fun close() {
        // Asks other screens to refresh account data before this activity closes.
        EventBus.getDefault().post(RefreshAccountEvent())
        finish()
    }

    @JavascriptInterface
    fun navGoBack(method: String) {
        // The argument is ignored. The flag only takes effect when none of the earlier onBack
        // checks match.
        navGoBack = true
    }

    @JavascriptInterface
    fun toBankList(method: String?) {
        // Same effect as the toBankList route of jumpNative.
        EventBus.getDefault().post(BankCardsChangeEvent(311))
        finish()
    }

    /***
     * 申请人数 弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showEstimateIndexInterceptDialog(context: AppCompatActivity, num: String) {
        // Builds a full width dialog with no padding, centered on screen. It shows the applicant
        // count, a scrolling list of recent users and, when a coupon exists, a countdown to the
        // coupon's end time.
        val b =
            AlertDialog.Builder(context, R.style.com_apply_dialog)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.estimateindex_intercept_dialog, RelativeLayout(context), true)
        b.setView(contentView)

        val dialog = b.setCancelable(true)
            .create()

        val window = dialog.window!!
        val params = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)
        window.setGravity(Gravity.CENTER)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val marqueeLayout = contentView.findViewById<LinearLayout>(R.id.ll_marqueeView)
        val marqueeView = contentView.findViewById<MarqueeView>(R.id.marqueeView)
        val tv_rate = contentView.findViewById<TextView>(R.id.tv_rate)
        val tv_hours = contentView.findViewById<TextView>(R.id.tv_hours)
        val tv_minute = contentView.findViewById<TextView>(R.id.tv_minute)
        val tv_second = contentView.findViewById<TextView>(R.id.tv_second)
        val tv_number = contentView.findViewById<TextView>(R.id.tv_number)
        val iv_close = contentView.findViewById<ImageView>(R.id.iv_close)
        val ll_open = contentView.findViewById<LinearLayout>(R.id.ll_open)
        val tv_hours_separate = contentView.findViewById<TextView>(R.id.tv_hours_separate)
        val tv_minute_separate = contentView.findViewById<TextView>(R.id.tv_minute_separate)

        val spannableString = SpannableString("借款成功率提升68.2%")
        // Colors from index 7 to the end, which covers the trailing percentage.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F95D64")), 7, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_rate.text = spannableString

        val content = "${num}名用户使用特权后成功下款"

        val spannableStringTv = SpannableString("${content}")
        // Colors the count before "名". For example, num "35" gives indexOf 2, so characters 0 and
        // 1 are colored.
        spannableStringTv.setSpan(ForegroundColorSpan(Color.parseColor("#F95D64")), 0, content.indexOf("名"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_number.text = spannableStringTv
        val api = CommonApi.get()
        // Observed with the activity's lifecycle. A non-200 code or null data leaves the marquee
        // empty.
        api.indexRollList().observe(context, Observer{ res->
            if (res!=null && res.code == 200) {
                val dataList = ArrayList<SpannableString>()
                if (res.data == null) {
                    return@Observer
                }
                res.data?.forEach(){
                    val spannableStr = SpannableString("VIP用户${it.name}成功下款")
                    // Colors the first five characters, which are the "VIP用户" prefix.
                    spannableStr.setSpan(ForegroundColorSpan(Color.parseColor("#ECC688")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    dataList.add(spannableStr)
                }
                marqueeView.startWithList(
                    dataList,
                    R.anim.anim_top_in,
                    R.anim.anim_bottom_out
                )
            }
        })
        val toolbarDrawableTimer = Timer()
        api.myCouponInfo().observe(context, Observer<ApiResponse<MyCouponInfo>?> {
            val myCouponInfoApiResponse = it
            val couponInfo = myCouponInfoApiResponse?.data
            // A missing coupon counts as amount 0. That hides the countdown and both separators.
            val amount = if (couponInfo != null) couponInfo.amount!! else 0
            // Once the dialog is dismissed its timer is cancelled and can take no task.
            if (amount > 0 && dialog.isShowing) {
                // Ticks every 100 ms, starting right away. The tick runs on the timer's own
                // thread, so the text changes are posted to the UI thread.
                toolbarDrawableTimer.schedule(object : TimerTask() {
                    //倒计时刷新
                    override fun run() {
                        val bean = myCouponInfoApiResponse!!.data!!
                        if (!TextUtils.isEmpty(bean.endTime)) {
                            val endTimeMillis = getTimeMillis(bean.endTime)
                            val timeMillis = System.currentTimeMillis()
                            // Remaining time is split into hours, minutes and seconds. For
                            // example, 3,725,500 ms gives 1 hour, 2 minutes and 5 seconds, shown
                            // as 01:02:05. When no time remains, including when parsing fails and
                            // gives 0, the labels are left as they are.
                            var lastMillis = endTimeMillis - timeMillis

                            if (lastMillis > 0) {
                                val oneHour = 3600 * 1000L
                                val hour = lastMillis / oneHour
                                lastMillis -= hour * oneHour
                                val oneMin = 60 * 1000L
                                val minute = lastMillis / oneMin
                                lastMillis -= minute * oneMin
                                val oneSec = 1000L
                                val second = lastMillis / oneSec
                                runOnUiThread {
                                    tv_hours.text = java.lang.String.format("%02d", hour)
                                    tv_minute.text = java.lang.String.format("%02d", minute)
                                    tv_second.text = java.lang.String.format("%02d", second)
                                }
                            }
                        }
                    }
                }, 0, 100)
            } else{
                tv_hours.visibility = (View.GONE)
                tv_minute.visibility = (View.GONE)
                tv_second.visibility = (View.GONE)
                tv_hours_separate.visibility = (View.GONE)
                tv_minute_separate.visibility = (View.GONE)
            }
        })

        // The open area only closes the dialog. The close icon also closes the activity.
        ll_open.setOnClickListener {
            dialog.dismiss()
        }

        iv_close.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // Dismissing the dialog by any means stops the countdown timer.
        dialog.setOnDismissListener{
            toolbarDrawableTimer.cancel()
            toolbarDrawableTimer.purge()
        }
        dialog.show()
    }

    fun getTimeMillis(strTime: String?): Long {
        // Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. Text that does not match gives 0
        // instead of throwing.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var dateTime = 0L
        try {
            val txDate = format.parse(strTime)
            dateTime = txDate!!.time
        } catch (e: ParseException) { }
        return dateTime
    }
}
