/*
 * Base fragment that gives subclasses a fixed lifecycle. onCreate applies the retain-instance
 * flag, reads hasBack, builds the presenter and registers with EventBus. onCreateView checks the
 * layout id, inflates it, injects views with xUtils and ButterKnife, and then runs initMenu,
 * initTitle and onBindView in that order. onDetach destroys the presenter and drops the progress
 * dialog, and onDestroy unregisters from EventBus. Errors, retries, progress dialogs and the
 * keyboard are handled through shared helpers here.
 */
package com.valdeza.reach.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valdeza.reach.ISATApplication;
import com.valdeza.reach.event.BaseEvent;
import com.valdeza.reach.ui.presenter.ISatPresenter;
import com.valdeza.reach.ui.widget.CustomizedProgressDialog;
import com.valdeza.reach.ui.widget.PageStateLayout;
import com.valdeza.reach.util.UIHelper;
import com.umeng.analytics.MobclickAgent;
import com.yongrun.rongyidaapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.x;

/**
 * fragment基类。<br/>
 * <PRE>定义了:</PRE>
 * <PRE>1.fragment是否持久化</PRE>
 * <PRE>2.fragment的Presenter初始化</PRE>
 * <PRE>3.fragment布局文件</PRE>
 * <PRE>4.fragment头部文字</PRE>
 * <PRE>5.fragment标准头部栏</PRE>
 */

public abstract class ISatFragment<P extends ISatPresenter> extends Fragment implements
    Toolbar.OnMenuItemClickListener {

    /**
     * Fragment.instantiate creates the fragment reflectively from the class name and attaches
     * args, so the named class needs a public no-argument constructor.
     */
    public static Fragment newInstance(String className, Bundle args) {
        //使用 Fragment instantiate
        Fragment fragment = Fragment.instantiate(ISATApplication.getInstance(), className, args);
        return fragment;
    }

    /**
     * Overwritten in onCreate from hasBack(), and read later in initMenu, which runs after
     * onCreate.
     */
    boolean hasBack = true;

    /**
     * May be null when initPresenter returns null, so onDetach checks it before use.
     */
    public P presenter;
    public View rootView;

    //顶部工具栏
    public Toolbar toolbar;
    public View status_bar;
    public TextView tv_center_title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default true, onCreate and onDestroy are skipped across configuration changes,
        // so the presenter and the EventBus registration persist across rotation.
        setRetainInstance(retainInstance());
        hasBack = hasBack();
        presenter = initPresenter();
        // EventBus throws when an object registers twice, so registration is checked first; the
        // onEvent(String) subscriber below means every subclass has at least one subscriber
        // method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Subclasses must return a positive layout id; zero or negative ids stop view creation
        // with an exception.
        if (getLayoutId() <= 0) {
            throw new IllegalArgumentException("布局id不正确");
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        x.view()
                .inject(this,rootView);
        // ButterKnife fills @BindView fields here, so those fields are usable from onBindView
        // onward.
        ButterKnife.bind(this,rootView);
        // initMenu must come before initTitle because it looks up tv_center_title, and onBindView
        // runs last so that all lookups are done.
        initMenu();
        initTitle();
        onBindView();
        return rootView;
    }

    /**
     * 构建顶部工具栏
     */
    public void initMenu() {
        //绑定顶部工具栏
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        status_bar = rootView.findViewById(com.hyphenate.helpdesk.R.id.status_bar);
        tv_center_title = (TextView) rootView.findViewById(R.id.tv_center_title);
        // Navigation, status-bar styling and menu setup run only when the layout has a toolbar;
        // the title view is still looked up either way.
        if (toolbar != null) {
            if (hasBack) {
                toolbar.setNavigationIcon(R.mipmap.ic_back_black);
            }
            //设置返回按钮
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
            // Sets a dark status-bar font and uses status_bar as the view that fills the
            // status-bar area.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarView(status_bar)
                    .init();
            inflateMenu();
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    /**
     * 初始化顶部工具栏上的项目
     */
    public void inflateMenu() {
        toolbar.getMenu()
                .clear();
        // -1 means no menu; clearing first keeps repeated calls from stacking duplicate items.
        if (getMenuId() != -1) {
            toolbar.inflateMenu(getMenuId());
        }
    }


    /**
     * 绑定布局，搜索注解，初始化View。<br/>
     * 有注解的可以随意重写这个方法
     */
    public void onBindView() {
        initData();
    }

    public void initData() {

    }

    /**
     * 初始化标题
     */
    public void initTitle() {

        // A null title is skipped by setCenterTitle, leaving whatever text the layout set.
        setCenterTitle(getTitleString());
    }

    /**
     * 请求页面失败并进行了重试后重新请求数据
     */
    public void requestAgain() {
        // Runs initData again; againClick below calls it.
        initData();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract String getTitleString();

    public abstract P initPresenter();


    /**
     * 设置标题
     */
    public void setCenterTitle(String title) {
        if (tv_center_title != null && title != null) {
            tv_center_title.setText(title);
        }
    }

    /**
     * 加载菜单id
     */
    public int getMenuId() {
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getContext());
    }

    public void commit() {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The home item finishes the activity and action_commit calls commit(); the method returns
        // false in every case.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_commit:
                commit();
                break;
        }
        return false;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The dialog is dismissed and dropped, so the next showProgressDialog builds a new one for
        // the current activity.
        if (presenter != null) {
            presenter.onDestroy();
        }
        closeProgressDialog();
        progressDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /*** EVENT 事件处理 ****************************/
    @Subscribe
    public void onEvent(String event) {
    }

    public void onError(BaseEvent event) {
        onError(event, false);
    }

    /**
     * Closes any dialog and resolves the message first. Nothing is shown when mLayout is null. On
     * a loaded page the error goes to pageError only when showPageError is true; otherwise mLayout
     * shows it.
     */
    public void onError(BaseEvent event, boolean showPageError) {
        closeProgressDialog();
        String errorMsg = UIHelper.getErrorMsg(ISATApplication.getInstance(), event);
        if(mLayout!=null){
            if(mLayout.isLoaded())
            {
                if(showPageError)pageError(errorMsg);
            }else{
                mLayout.onError(errorMsg);
            }
        }
    }
    /**页面状态布局*/
    public PageStateLayout mLayout;
    /**
     * Does nothing here; subclasses override it to show errors on a page that has already loaded.
     */
    public void pageError(String title){

    }
    public boolean retainInstance() {
        return true;
    }

    public boolean hasBack() {
        return true;
    }

    public void back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * Calls requestAgain, which by default reruns initData.
     */
    View.OnClickListener againClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ISatFragment.this.requestAgain();
        }
    };

    ProgressDialog progressDialog;

    public void showProgressDialog() {

        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable) {
        // The dialog is created lazily, and cancelable takes effect only on creation; later calls
        // reuse the existing dialog with its first setting.
        if (progressDialog == null) {
            progressDialog = new CustomizedProgressDialog(getActivity());
            progressDialog.setCancelable(cancelable);
        }

        progressDialog.show();
    }


    public void showProgressDialog(boolean cancelable, String msg) {
        // As above, the message and cancelable flag apply only when the dialog is first created.
        if (progressDialog == null) {
            progressDialog = new CustomizedProgressDialog(getActivity());
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage(msg);
        }

        progressDialog.show();
    }

    public void closeProgressDialog() {
        // Dismisses only a dialog that is showing, so calling this with no dialog does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void closeKeyBoard() {
        // Check if no view has focus:
        View view = getActivity().getCurrentFocus();
        // If no view has focus, or the focused view has no window token, no keyboard hide is
        // requested; HIDE_NOT_ALWAYS leaves a keyboard that was shown by force.
        if (view != null) {
            IBinder binder = view.getWindowToken();

            if (binder != null) {
                InputMethodManager inputManager =
                        (InputMethodManager) getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE
                        );
                inputManager.hideSoftInputFromWindow(
                        binder,
                        InputMethodManager.HIDE_NOT_ALWAYS
                );
            }
        }
    }
}
