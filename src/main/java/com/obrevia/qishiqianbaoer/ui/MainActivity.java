/*
 * Runs the main screen, where four tab fragments (home, loan, member, personal) share one
 * container and a RadioGroup swaps between them. Selecting the loan, member or personal tab while
 * logged out opens the login route and checks home again. onCreate binds the views and registers
 * with EventBus. It then builds or restores the fragments and observes an AppViewModel, whose user
 * info toggles the loan and member tabs and whose config may offer an update. EventBus events
 * switch tabs, show a dialog or close the screen after a user-status change. saveIndex holds the
 * selected tab and is put into the saved state, so the matching fragment is shown after
 * recreation; onDestroy undoes the binding and registration made in onCreate.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.dialog.UpdateDialog;
import com.obrevia.qishiqianbaoer.main.ui.MemberFragment;
import com.obrevia.qishiqianbaoer.utils.APKDownloadManager;
import com.obrevia.qishiqianbaoer.utils.ActivityUtils;
import com.obrevia.qishiqianbaoer.utils.NotificationsUtils;
import com.obrevia.qishiqianbaoer.utils.UpdateUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;
import com.sydedex.kefu.HuanUtils;
import com.telnolio.ui.comm.view.dialog.CommonDialogKt;
import com.telnolio.ui.comm.viewmodels.AppViewModel;
import com.telnolio.ui.home.views.HomeFragment;
import com.telnolio.ui.loan.LoanFragment;
import com.telnolio.ui.personal.PersonalFragment;
import com.veldatec.creditmaster.framework.event.EventNavChange;
import com.veldatec.creditmaster.framework.event.EventPopDialog;
import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.utils.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页架构代码
 */

@Route(path = "/main/home")
public class MainActivity extends AppCompatActivity {
    /**
     * Runs the hide/show fragment transactions; its checkedFragment is read in onKeyDown to find
     * the visible tab.
     */
    private ActivityUtils activityUtils = new ActivityUtils();

    /**
     * Set from ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_member)
    RadioButton memberRB;
    @BindView(R.id.rb_home)
    RadioButton homeRB;
    @BindView(R.id.rb_loan)
    RadioButton loanRB;
    @BindView(R.id.rb_mine)
    RadioButton mineRB;
    //双击退出
    private Long lastTimeStamp = 0L;
    /**
     * Radio button id of the selected tab, defaulting to home; the checked-change listener writes
     * it and onSaveInstanceState stores it.
     */
    private int saveIndex = R.id.rb_home;

    private HomeFragment mHomeFragment;
    private MemberFragment mMemberFragment;
    private LoanFragment mLoanFragment;//借款
    private PersonalFragment mPersonalFragment; //个人中心
    /**
     * Built on the first pop event and reused afterwards.
     */
    private Dialog h5Dialog;
    /**
     * Refers to the last notification prompt so that a new one is not stacked while it is still
     * showing.
     */
    private Dialog pushDialog;

    AppViewModel appVM;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Registered before any view setup; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Drops a leftover SupportRequestBarManagerFragment from the fragment manager before
        // ImmersionBar is initialised.
        removeImSupportFragment();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Needs rg to be bound, so it must follow ButterKnife.bind.
        initView(savedInstanceState);

        // onResume uses appVM, so it has to be assigned here in onCreate.
        appVM = new ViewModelProvider(this).get(AppViewModel.class);
        // The emitted value is ignored; each emission re-reads the loan state through
        // switchChannel.
        appVM.getUserInfoLiveData().observe(this, userInfo -> {
            switchChannel();
        });
        // Once the config is there, a newer version than this build's is offered.
        appVM.getConfigLiveData().observe(this, config -> showUpdate(config.getUpdateConfig()));
        appVM.refreshConfig();
    }

    /**
     * The forced form has no cancel button and downloads and installs the package in the app; the
     * other opens the link.
     */
    private void showUpdate(@Nullable ServiceConfig.AppUpdateConfig update) {
        // A new UpdateUtils is made on each config emission.
        UpdateUtils updateUtils = new UpdateUtils(this);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package info cannot be read, no dialog is shown.
            return;
        }
        // A null update, or one that compareVersion rejects against the installed versionName,
        // shows nothing.
        if (update == null || !updateUtils.compareVersion(update.getNewVersion(), version)) {
            return;
        }
        if (!update.getForceUpdate()) {
            updateUtils.showUpdateDialog(update.getLink(), update.getUpdateDes());
            return;
        }
        // In the forced path the confirm callback opens a progress dialog, whose cancel action
        // calls stopInstall, and then starts the download.
        updateUtils.showUpdateDialog(update.getLink(), update.getUpdateDes(), true, view -> {
            UpdateDialog progress = new UpdateDialog(this);
            progress.showDialog(v -> APKDownloadManager.getDefault().stopInstall(this));
            // Download callbacks are posted to the UI thread because they touch the dialog; each
            // one passes size to notifyChanged, and a startStop of 2 closes the dialog and calls
            // installAPK.
            APKDownloadManager.getDefault().downloadAPK(update.getLink(), (size, startStop) -> runOnUiThread(() -> {
                progress.notifyChanged(size);
                if (startStop == 2) {
                    progress.dismiss();
                    APKDownloadManager.getDefault().installAPK(this);
                }
            }));
        });
    }

    private void switchChannel() {
        // A loan state of 1 hides the loan and member tabs and any other value shows them; only
        // visibility changes, not which tab is checked.
        if (UserInfo.getInstance().getLoanState() == 1) {
            loanRB.setVisibility(View.GONE);
            memberRB.setVisibility(View.GONE);
        } else {
            loanRB.setVisibility(View.VISIBLE);
            memberRB.setVisibility(View.VISIBLE);
        }
    }

    private void showPushDialog() {
        // Returns while an earlier prompt is still showing, so repeated onResume calls do not
        // stack dialogs.
        if (pushDialog != null && pushDialog.isShowing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.notification_dialog, null);
        TextView confirm = layout.findViewById(R.id.tv_confirm);
        final Dialog dialog = new AlertDialog.Builder(this, R.style.common_update_dialog).create();
        pushDialog = dialog;
        // Not cancelable, so back does not close it; only the confirm button dismisses it.
        dialog.setCancelable(false);
        // show() must come first because the window is then sized to full width, given the
        // inflated layout, and narrowed to 300 dp converted to pixels by DensityUtil.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setLayout(
                DensityUtil.dp2px(this, 300),
                WindowManager.LayoutParams.WRAP_CONTENT);
        // If notifications are still off afterwards, the next onResume shows the prompt again.
        confirm.setOnClickListener(view -> {
            NotificationsUtils.openPush(this);
            dialog.dismiss();
        });
    }

    private void initView(@Nullable Bundle savedInstanceState) {
        // The restore path finds fragments by their simple class name, the same tags used when
        // they were added, so restored instances are reused rather than added twice.
        if (savedInstanceState != null) {
            // A missing key gives 0, which matches no case, so no tab is shown explicitly.
            saveIndex = savedInstanceState.getInt("saveIndex", 0);

            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            mLoanFragment = (LoanFragment) getSupportFragmentManager().findFragmentByTag(LoanFragment.class.getSimpleName());
            mMemberFragment = (MemberFragment) getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getSimpleName());
            mPersonalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName());

            switch (saveIndex) {
                case R.id.rb_home:
                    if (mHomeFragment == null) {
                        mHomeFragment = new HomeFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mHomeFragment, HomeFragment.class.getSimpleName());
                    break;
                case R.id.rb_loan:
                    if (mLoanFragment == null) {
                        mLoanFragment = new LoanFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mLoanFragment, LoanFragment.class.getSimpleName());
                    break;
                case R.id.rb_member:
                    if (mMemberFragment == null) {
                        mMemberFragment = new MemberFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mMemberFragment, MemberFragment.class.getSimpleName());
                    // A member tab restored while logged out opens login and falls back to home,
                    // updating saveIndex directly.
                    if (!UserInfo.getInstance().isLogin()) {
                        ARouter.getInstance().build("/main/login").navigation(this);
                        // The checked-change listener is attached further down, so this check
                        // changes only the radio state; home is shown and recorded here directly.
                        rg.check(R.id.rb_home);
                        saveIndex = R.id.rb_home;
                        if (mHomeFragment == null) {
                            mHomeFragment = new HomeFragment();
                        }
                        activityUtils.hideShowFragment(getSupportFragmentManager(), mHomeFragment, HomeFragment.class.getSimpleName());
                    }
                    break;
                case R.id.rb_mine:
                    if (mPersonalFragment == null) {
                        mPersonalFragment = new PersonalFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mPersonalFragment, PersonalFragment.class.getSimpleName());
                    // Same logged-out fallback as the member tab.
                    if (!UserInfo.getInstance().isLogin()) {
                        ARouter.getInstance().build("/main/login").navigation(this);
                        rg.check(R.id.rb_home);
                        saveIndex = R.id.rb_home;
                        if (mHomeFragment == null) {
                            mHomeFragment = new HomeFragment();
                        }
                        activityUtils.hideShowFragment(getSupportFragmentManager(), mHomeFragment, HomeFragment.class.getSimpleName());
                    }
                    break;
            }
        } else {
            // On a fresh start, home is added as the visible fragment, and the other three are
            // then added hidden in one transaction, each tagged with its simple class name for the
            // restore path.
            if (mHomeFragment == null) {
                mHomeFragment = new HomeFragment();
            }
            activityUtils.addFragmentToActivity(getSupportFragmentManager(), mHomeFragment, R.id.fl_container, HomeFragment.class.getSimpleName());

            if (mLoanFragment == null) {
                mLoanFragment = new LoanFragment();
            }
            if (mMemberFragment == null) {
                mMemberFragment = new MemberFragment();
            }
            if (mPersonalFragment == null) {
                mPersonalFragment = new PersonalFragment();
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // The isAdded check keeps the same instance from being added to the container twice.
            if (!mLoanFragment.isAdded() && mLoanFragment != null) {
                fragmentTransaction.add(R.id.fl_container, mLoanFragment, LoanFragment.class.getSimpleName()).hide(mLoanFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
            if (!mMemberFragment.isAdded() && mMemberFragment != null) {
                fragmentTransaction.add(R.id.fl_container, mMemberFragment, MemberFragment.class.getSimpleName()).hide(mMemberFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
            if (!mPersonalFragment.isAdded() && mPersonalFragment != null) {
                fragmentTransaction.add(R.id.fl_container, mPersonalFragment, PersonalFragment.class.getSimpleName()).hide(mPersonalFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
            fragmentTransaction.commit();
        }

        // Attached only after setup, so the earlier rg.check calls do not fire it.
        rg.setOnCheckedChangeListener((radioGroup, index) -> {
            // Records the tab even when it will be redirected; rg.check(home) below fires this
            // listener again and overwrites saveIndex with rb_home.
            saveIndex = index;
            switch (index) {
                case R.id.rb_home:
                    if (mHomeFragment == null) {
                        mHomeFragment = new HomeFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mHomeFragment, HomeFragment.class.getSimpleName());
                    break;
                case R.id.rb_loan:
                    if (mLoanFragment == null) {
                        mLoanFragment = new LoanFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mLoanFragment, LoanFragment.class.getSimpleName());
                    // The tab's fragment is shown first; while logged out, login then opens and
                    // home is checked again, which re-enters this listener.
                    if (!UserInfo.getInstance().isLogin()) {
                        ARouter.getInstance().build("/main/login").navigation();
                        rg.check(R.id.rb_home);
                    }
                    break;
                case R.id.rb_member:
                    if (mMemberFragment == null) {
                        mMemberFragment = new MemberFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mMemberFragment, MemberFragment.class.getSimpleName());
                    if (!UserInfo.getInstance().isLogin()) {
                        ARouter.getInstance().build("/main/login").navigation();
                        rg.check(R.id.rb_home);
                    }
                    break;
                case R.id.rb_mine:
                    if (mPersonalFragment == null) {
                        mPersonalFragment = new PersonalFragment();
                    }
                    activityUtils.hideShowFragment(getSupportFragmentManager(), mPersonalFragment, PersonalFragment.class.getSimpleName());
                    if (!UserInfo.getInstance().isLogin()) {
                        ARouter.getInstance().build("/main/login").navigation();
                        rg.check(R.id.rb_home);
                    }
                    break;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserStatusChangeEvent(UserStatusChangeEvent userStatusChangeEvent) {
        // Code 2 opens login with openMain set to true and closes this screen. Code -1 also toasts
        // the event data and logs out through HuanUtils. Any other code is ignored.
        if (userStatusChangeEvent.getCode() == 2) {
            ARouter.getInstance().build("/main/login").withBoolean("openMain", true).navigation();
            finish();
        } else if (userStatusChangeEvent.getCode() == -1) {
            ARouter.getInstance().build("/main/login").withBoolean("openMain", true).navigation();
            Toast.makeText(this, userStatusChangeEvent.getData(), Toast.LENGTH_SHORT).show();
            HuanUtils.getInstance().logout();//退出环信客服
            finish();
        }
    }

    /**
     * 页面跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NavChange(EventNavChange navChange) {
        // performClick routes the change through the checked-change listener and its login check;
        // a tab that is already checked fires no change, and nav values other than 0 to 2 do
        // nothing.
        int nav = navChange.getNav();
        switch (nav) {
            case 0://首页
                homeRB.performClick();
                break;
            case 1:
                memberRB.performClick();
                break;
            case 2://个人中心
                mineRB.performClick();
                break;
        }
    }

    /**
     * 首页弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PopDialog(EventPopDialog popDialog) {
        // Only a pop value of 1 shows the dialog.
        if (popDialog.getPop() == 1) {
            if (h5Dialog == null) {
                h5Dialog = CommonDialogKt.createDialogFromH5Member(this);
            }
            h5Dialog.show();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the prompt returns for as long as notifications stay disabled.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            showPushDialog();
        }
        // Set on every resume, not only the first.
        appVM.getUserInfoTrigger().setValue(true);
        super.onResume();
    }

    @Override
    //重写该方法，防止activity中fragment销毁后,在返回时fragment重叠问题
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that initView reads back after recreation.
        outState.putInt("saveIndex", saveIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // After unbind the bound view fields, including rg and the radio buttons, are null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the member tab is visible and its web view can go back, the key steps back in
            // the web view and the exit logic is skipped.
            if (activityUtils.checkedFragment != null) {
                Fragment mFragment = activityUtils.checkedFragment;
                //判断是否在主页面并且存在可以返回的H5页面
                if (mFragment == mMemberFragment && mMemberFragment.mAgentWeb.back()) {
                    return true;
                }
            }
            Long nowTimeStamp = System.currentTimeMillis();
            // A press more than 2000 ms after the last recorded one shows the toast and records
            // the time; a closer press falls through. For example, presses at 10,000 and 11,500 ms
            // are 1,500 ms apart, so the second reaches super. Since lastTimeStamp starts at 0,
            // the first press always shows the toast.
            if (nowTimeStamp - lastTimeStamp > 2_000L) {
                Toast.makeText(this, this.getString(R.string.splash_exit) + this.getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                lastTimeStamp = nowTimeStamp;
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes only the first SupportRequestBarManagerFragment found. commitAllowingStateLoss does not
     * throw if state has already been saved.
     */
    public void removeImSupportFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // getFragments is read again on each pass, and the method returns after the first match,
        // so each call removes at most one fragment.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (getSupportFragmentManager().getFragments().get(i) instanceof SupportRequestBarManagerFragment) {
                fragmentManager.beginTransaction()
                        .remove(getSupportFragmentManager().getFragments().get(i))
                        .commitAllowingStateLoss();
                return;
            }
        }
    }

}
