/*
 * Hosts the membership web page in an AgentWeb view inside a pull-to-refresh layout and bridges it
 * to native screens. onCreateView binds the views, writes the login token cookies, and then builds
 * the web view and loads the page. The page calls back through the Java object named Android,
 * whose methods route tags to app screens, start a payment, show a membership dialog and restyle
 * the title bar. Lifecycle callbacks are forwarded to AgentWeb. When the fragment reappears with a
 * different login token, the cookies are rewritten and the page is reloaded.
 */
package com.obrevia.qishiqianbaoer.main.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.utils.AliPayUtil;
import com.alipay.utils.PayStateCallback;
import com.google.gson.Gson;
import com.obrevia.qishiqianbaoer.R;
import com.sydedex.kefu.HuanUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.telnolio.member.router.LoanMemberRouterKt;
import com.telnolio.member.webview.H5CallNativeMethod;
import com.telnolio.member.webview.TitleBarBean;
import com.telnolio.member.webview.TitleBarUtils;
import com.telnolio.ui.comm.view.dialog.CommonDialogKt;
import com.telnolio.ui.comm.viewmodels.AppViewModel;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.veldatec.creditmaster.webview.UIController;
import com.veldatec.creditmaster.webview.WebSettingWithDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

public class MemberFragment extends Fragment {
    private Unbinder unbinder;

    @BindView(R.id.fl_web)
    public FrameLayout webFL;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.fl_status_bar)
    public FrameLayout statusBarFL;
    @BindView(R.id.iv_return)
    public ImageView returnIV;
    @BindView(R.id.tv_title)
    public TextView titleTV;
    @BindView(R.id.tv_title_right)
    public TextView titleRightTV;
    public AgentWeb mAgentWeb;
    /**
     * Token seen when the fragment was created or last reloaded; onHiddenChanged compares the
     * current token against it to decide whether the page must be reloaded.
     */
    private String token = UserInfo.getInstance().getToken();

    private AppViewModel appVM;

    /**
     * Created on first use by showVipTipDialog and reused afterwards.
     */
    private Dialog vipTipDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        appVM = new ViewModelProvider(this).get(AppViewModel.class);
        // Cookies are synced before initView, because initWeb starts loading the page and the
        // first request should already carry them.
        setCookie();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        srl.setOnRefreshListener(refreshLayout -> {
            mAgentWeb.getWebCreator().getWebView().reload();
            // Closes the refresh header after a 1000 ms delay; it does not wait for the reload to
            // finish.
            srl.finishRefresh(1000);
        });
        srl.setEnableLoadMore(false);
        srl.setDisableContentWhenRefresh(false);
        srl.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Pull-to-refresh is allowed only when the web page is scrolled to its top, so a
                // downward drag inside a scrolled page scrolls the page instead of refreshing it.
                return mAgentWeb.getWebCreator().getWebView().getScrollY() <= 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });
        initWeb();
    }

    private void initWeb() {
        // The web view fills webFL (-1 is MATCH_PARENT) and shows no progress indicator, and the
        // first page loaded is the vipServe route of the H5 domain.
        mAgentWeb = AgentWeb.with(requireActivity())
                .setAgentWebParent(webFL, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setAgentWebWebSettings(WebSettingWithDialog.getSettings(requireActivity()))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setAgentWebUIController(new UIController(requireActivity()))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(Env.DOMAIN_H5_URL + "#/vipServe");
        // Exposes this fragment's @JavascriptInterface methods to page scripts as window.Android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Android", this);
    }

    private void setCookie() {
        // Both cookies use the token as it is at call time, so calling setCookie again after a
        // login replaces them with the new value.
        String token = "token=" + UserInfo.getInstance().getToken();
        String authorization = "Authorization=" + UserInfo.getInstance().getToken();
        AgentWebConfig.syncCookie(Env.DOMAIN_H5_URL + "#/vipServe", token);
        AgentWebConfig.syncCookie(Env.DOMAIN_H5_URL, authorization);
        AgentWebConfig.syncCookie(Env.DOMAIN_H5_URL, "rootSource=vip");
        AgentWebConfig.syncCookie(Env.DOMAIN_H5_URL + "#/vipServe", "version=1.0.0");
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null) {
                titleTV.setText(title);
            }
        }
    };

    @JavascriptInterface
    public void averageUserIntercept(String result) {
        // JavaScript bridge methods run off the main thread, so the dialog is shown through
        // runOnUiThread.
        requireActivity().runOnUiThread(() -> showVipTipDialog());
    }

    public void showVipTipDialog() {
        // Built once and reused, so repeated calls from the page reopen the same dialog instead of
        // creating new ones.
        if (vipTipDialog == null) {
            vipTipDialog = CommonDialogKt.createDialogOpenMemberOnLoanClick(requireContext());
        }
        vipTipDialog.show();
    }


    @JavascriptInterface
    public void jumpAliPay(String data) {
        // The page's payment string is passed on unchanged. Success and failure each show a short
        // toast with the matching string resource, and the waiting state shows nothing.
        AliPayUtil aliPayUtil = AliPayUtil.getInstance(requireActivity(), new PayStateCallback() {
            @Override
            public void onPaySuccess(String msg) {
                Message message = new Message();
                message.what = 1;
                message.obj = getString(R.string.pay_success);
                ToastUtils.getInstance().show(requireActivity(), (CharSequence) message.obj, Toast.LENGTH_SHORT);
            }

            @Override
            public void onPayFailed(String msg) {
                Message message = new Message();
                message.what = 2;
                message.obj = getString(R.string.pay_fail);
                ToastUtils.getInstance().show(requireActivity(), (CharSequence) message.obj, Toast.LENGTH_SHORT);
            }

            @Override
            public void onPayWatting(String msg) {

            }
        });
        aliPayUtil.startPay(data);
    }

    /*拦截跳转*/
    @JavascriptInterface
    public void jumpNative(String tag) {
        // Each tag is matched exactly and handled by at most one branch; tags not listed here are
        // ignored.
        if ("goServer".equals(tag)) {
            kefuDesc();
            return;
        }
        if ("noGetRedPack".equals(tag)) {
            //跳转到领取红包页
            ARouter.getInstance()
                    .build("/main/packet")
                    .navigation(requireContext());
            return;
        }
        if ("toBalance".equals(tag)) {
            //跳转到余额页
            ARouter.getInstance().build("/mine/myaccount").navigation(requireContext());
            return;
        }
        // All six tags, including both tureName and trueName, go to the same apply check with
        // source vip, and the tag is passed through.
        if ("goStep".equals(tag) || "tureName".equals(tag) || "bindIDCard".equals(tag)
                || "joinMember".equals(tag) || "trueName".equals(tag) || "goBindCard".equals(tag)) {
            LoanMemberRouterKt.checkApply("vip", null, tag);
            return;
        }
        if ("faceRecognition".equals(tag)) {
            ARouter.getInstance().build("/auth/info").navigation();
            return;
        }
        // The two loan-list tags open the same route and differ only in the type extra, 1 or 2.
        if ("loanList_1".equals(tag)) {
            ARouter.getInstance().build("/main/loan").withInt("type", 1).navigation();
            return;
        }
        if ("loanList_2".equals(tag)) {
            ARouter.getInstance().build("/main/loan").withInt("type", 2).navigation();
        }
    }

    /*跳转到webview页面*/
    @JavascriptInterface
    public void jumpNativeWeb(String res) {
        // The raw string from the page is handed over unparsed; H5CallNativeMethod does the
        // parsing and navigation.
        H5CallNativeMethod.Companion.jumpNativeWeb(res);
    }

    /*设置会员页title*/
    @JavascriptInterface
    public void setNavBar(String res) {
        // The JSON is parsed on the bridge thread, and only the view update runs on the UI thread;
        // malformed JSON makes Gson throw here before any view changes.
        TitleBarBean bean = new Gson().fromJson(res, TitleBarBean.class);
        requireActivity().runOnUiThread(() -> TitleBarUtils.initTitleBar(requireActivity(), null, bean, statusBarFL, titleTV, titleRightTV, null));
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each finished load, so the return icon tracks whether the web view has
            // history to go back to.
            if (view.canGoBack()) {
                returnIV.setVisibility(View.VISIBLE);
            } else {
                returnIV.setVisibility(View.GONE);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    @OnClick(R.id.iv_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Steps back in the web view's history rather than closing the fragment.
                mAgentWeb.back();
                break;
        }
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        // myReload is called inside try/catch so a page without that function raises no script
        // error; the page is asked to refresh through its own function rather than being reloaded.
        mAgentWeb.getJsAccessEntrace().callJs("javascript:try{myReload()}catch(e){}");
        appVM.refreshUserInfo();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown or hidden within its container; only the shown case does
        // any work.
        if (!hidden) {
            // A full reload happens only when a login token exists and differs from the one the
            // page was loaded with. Example: the fragment is created with token A, the user logs
            // in as B, and the tab is shown again; the cookies are rewritten with B, token becomes
            // B and the page reloads. After a logout the token is empty, so only myReload runs and
            // the old cookies stay.
            if (!TextUtils.isEmpty(UserInfo.getInstance().getToken()) && !TextUtils.equals(token, UserInfo.getInstance().getToken())) {
                setCookie();
                token = UserInfo.getInstance().getToken();
                mAgentWeb.getWebCreator().getWebView().reload();
            } else {
                mAgentWeb.getJsAccessEntrace().callJs("javascript:try{myReload()}catch(e){}");
            }
            appVM.refreshUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Bindings are released before the web view is destroyed; unbinder is null only if
        // onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    //客服
    private void kefuDesc() {
        // A user who is not logged in is sent to the login screen, and no request is made.
        if (UserInfo.getInstance().isLogin()) {
            JlhbHttpMethods.getInstance().kefuDesc(new ProgressObserver<>(new ObserverListener<BaseResponse<String>>() {
                @Override
                public void onNext(BaseResponse<String> baseResponse) {
                    // Only a 200 response stores the data under USER_KEFU_DESC; any other code
                    // still goes on to the registration below.
                    if (baseResponse.getCode() == 200) {
                        String kefuDesc = baseResponse.getData();
                        MMKV mmkv = MMKV.defaultMMKV();
                        mmkv.encode("USER_KEFU_DESC", kefuDesc);
                    }
                    // Registration and the analytics event run on both success and error, so they
                    // happen whether or not the data was fetched; the event name depends on
                    // whether the user is a member.
                    HuanUtils.getInstance().registerService(getContext(), UserInfo.getInstance().getUsername(), null);
                    MobclickAgent.onEvent(getContext(), UserInfo.getInstance().isMemberState() ? "mine_after-sale" : "mine_before-sale");
                }

                @Override
                protected void onError() {
                    HuanUtils.getInstance().registerService(getContext(), UserInfo.getInstance().getUsername(), null);
                    MobclickAgent.onEvent(getContext(), UserInfo.getInstance().isMemberState() ? "mine_after-sale" : "mine_before-sale");
                    super.onError();
                }

                @Override
                public void onComplete() {

                }
            }, requireContext(), false));
        } else {
            ARouter.getInstance().build("/main/login").navigation();
        }
    }

    @JavascriptInterface
    public void threeGoback(String boolean1) {
    }
}
