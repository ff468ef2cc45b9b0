/*
 * Shows the verification hub screen: it fetches, for a logged-in user, a list of three module
 * completion flags, swaps each module's start button for a finished label, and lets the user open
 * each module's screen. The list is held in mStatusResList; submit reads it to decide whether to
 * block with a message or send the application. It is fetched on create and again on every resume,
 * so returning from a module screen refreshes the labels. The agreement checkbox must be ticked
 * before submit calls apply; if it is not, a tips dialog is shown whose confirm button ticks it.
 * Back and the return icon both go to the home route and close this screen.
 */
package com.melvolin.auth;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melvolin.auth.widget.AuthSmsDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.StatusRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * ARouter opens this activity by this path, the same way this screen opens others below.
 */
@Route(path = "/auth/info")
public class AuthInfoActivity extends AppCompatActivity {
  /**
   * These fields are filled by AuthInfoActivity_ViewBinding when ButterKnife.bind runs and stay
   * null before that.
   */
  @BindView(R2.id.status_bar)
  View statusBar;
  @BindView(R2.id.btn_id_info_auth)
  Button btnIdInfoAuth;
  @BindView(R2.id.tv_id_info_finished)
  TextView tvIdInfoFinished;
  @BindView(R2.id.btn_base_info_auth)
  Button btnBaseInfoAuth;
  @BindView(R2.id.tv_base_info_finished)
  TextView tvBaseInfoFinished;
  @BindView(R2.id.btn_profession_auth)
  Button btnProfessionAuth;
  @BindView(R2.id.tv_profession_finished)
  TextView tvProfessionFinished;
  /**
   * Agreement checkbox read by auth; showDialog's confirm button ticks it.
   */
  @BindView(R2.id.checkBox)
  CheckBox checkBox;
  @BindView(R2.id.btn_submit)
  Button btnSubmit;
  private Unbinder unbinder;

  /**
   * Completion flags by index: 0 id info, 1 base info, 2 profession info; null until the first
   * successful response, and replaced on each later one.
   */
  private List<StatusRes> mStatusResList;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.auth_info_activity);
    // Binding must come right after setContentView, since ImmersionBar below needs statusBar
    // already set.
    this.unbinder = ButterKnife.bind(this);

    ARouter.getInstance().inject(this);

    // Dark status-bar icons, with statusBar used as the view that takes the status bar's height.
    ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(statusBar)
                .init();

    initView();

    initData();
  }

  private void initView() {

  }

  private void initData() {
    finishStatus();
  }

  /**
   * 各模块完成认证情况
   */
  private void finishStatus() {
    // When not logged in no request is made, so mStatusResList keeps its last value and stays null
    // if never loaded, which makes submit do nothing.
    if (!UserInfo.getInstance().isLogin()) {
      return;
    }
    JlhbHttpMethods.getInstance()
        .finishStatus(
            new ProgressObserver<>(
            (ObserverOnNextListener<BaseResponse<List<StatusRes>>>) baseResponse -> {
              // Any code other than 200 is ignored and leaves the visibility and the stored list
              // unchanged.
              if (baseResponse.getCode() == 200) {
                mStatusResList = baseResponse.getData();
                // The list is stored before this size check, so a short list also makes auth
                // reject submit without a message.
                if (null == mStatusResList || mStatusResList.size() < 3) {
                  return;
                }
                // Example: flags [true, false, true] hide the id and profession buttons and show
                // their finished labels, while the base-info button stays visible with its label
                // hidden.
                if (mStatusResList.get(0).isFinishStatus()) {
                  btnIdInfoAuth.setVisibility(View.INVISIBLE);
                  tvIdInfoFinished.setVisibility(View.VISIBLE);
                } else {
                  btnIdInfoAuth.setVisibility(View.VISIBLE);
                  tvIdInfoFinished.setVisibility(View.INVISIBLE);
                }
                if (mStatusResList.get(1).isFinishStatus()) {
                  btnBaseInfoAuth.setVisibility(View.INVISIBLE);
                  tvBaseInfoFinished.setVisibility(View.VISIBLE);
                } else {
                  btnBaseInfoAuth.setVisibility(View.VISIBLE);
                  tvBaseInfoFinished.setVisibility(View.INVISIBLE);
                }
                if (mStatusResList.get(2).isFinishStatus()) {
                  btnProfessionAuth.setVisibility(View.INVISIBLE);
                  tvProfessionFinished.setVisibility(View.VISIBLE);
                } else {
                  btnProfessionAuth.setVisibility(View.VISIBLE);
                  tvProfessionFinished.setVisibility(View.INVISIBLE);
                }
              }

            }, this, true));
  }

  /**
   * Resume also follows onCreate, and it re-queries the flags whenever the user comes back from a
   * module screen.
   */
  @Override protected void onResume() {
    super.onResume();
    finishStatus();
  }

  @Override
  protected void onDestroy() {
    // unbinder is null only if onCreate did not reach the bind call.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  @OnClick({R2.id.iv_return, R2.id.rl_base_info_auth, R2.id.rl_id_info_auth, R2.id.rl_profession_auth,
      R2.id.tv_info_authorize_service_url, R2.id.btn_submit})
  public void onViewClicked(View v) {
    // The return icon opens the home route and closes this screen, matching the back key in
    // onKeyDown.
    if (v.getId() == R.id.iv_return) {
      ARouter.getInstance()
             .build("/main/home")
             .navigation();
      finish();
    } else if (v.getId() == R.id.rl_id_info_auth) {
      // Each module row navigates only when ClickDelayedUtil.noDoubleClick lets this click
      // through, and passes this activity as the navigation context.
      if (ClickDelayedUtil.noDoubleClick(v)) {
        ARouter.getInstance().build("/auth/id/info").navigation(this);
      }
    } else if (v.getId() == R.id.rl_base_info_auth) {
      if (ClickDelayedUtil.noDoubleClick(v)) {
        ARouter.getInstance().build("/auth/base/info").navigation(this);
      }
    } else if (v.getId() == R.id.rl_profession_auth) {
      if (ClickDelayedUtil.noDoubleClick(v)) {
        ARouter.getInstance().build("/auth/profession/info").navigation(this);
      }
    } else if (v.getId() == R.id.tv_info_authorize_service_url) {
      // Opens the common web route with a fragment path as its url extra, which that route loads.
      ARouter.getInstance()
             .build("/web/common")
             .withString("url",
                 "#/baseInfoUseAuth")
             .navigation();
    } else if (v.getId() == R.id.btn_submit) {
      // apply is only reached when auth confirms all three modules done and the checkbox ticked.
      if (auth()) {
        apply();
      }
    }
  }

  private void showSmsDialog() {
    AuthSmsDialog dialog = new AuthSmsDialog(this);
    dialog.showDialog(new AuthSmsDialog.OnClickListener() {
      @Override public void onVerCodeChanged(@NotNull CharSequence s, int start, int before,
                                             int count) {
      }

      @Override public void onInputCompleted(@NotNull CharSequence s) {
        Toast.makeText(AuthInfoActivity.this,"跳轉H5頁面",Toast.LENGTH_SHORT).show();
      }

      @Override public void onClick(View v) {
        Toast.makeText(AuthInfoActivity.this,"重新獲取驗證碼接口",Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * 提交
   */
  private void apply() {
    JlhbHttpMethods.getInstance()
        .apply(
            new ProgressObserver<>(
            (ObserverOnNextListener<BaseResponse>) baseResponse -> {
              // On code 200 the review web page is opened and this screen finishes; the server
              // message is toasted whether or not the code was 200.
              if (baseResponse.getCode() == 200) {
                ARouter.getInstance()
                    .build("/web/common")
                    .withString("url",
                        "#/infoReview")
                    .navigation();
                finish();
              }
              Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }, this, true));
  }

  /**
   * 各模块是否完成验证
   */
  private boolean auth() {
    // A missing or short list returns false with no message, so submit is silent until a full
    // status list has loaded.
    if (null == mStatusResList || mStatusResList.size() < 3) {
      return false;
    }
    // Modules are checked in order and only the first incomplete one is reported, e.g. flags
    // [false, false, true] yield only the identity prompt.
    if (!mStatusResList.get(0).isFinishStatus()) {
      Toast.makeText(this, "请验证身份信息", Toast.LENGTH_SHORT).show();
      return false;
    } else if (!mStatusResList.get(1).isFinishStatus()) {
      Toast.makeText(this, "请填写基本信息", Toast.LENGTH_SHORT).show();
      return false;
    } else if (!mStatusResList.get(2).isFinishStatus()) {
      Toast.makeText(this, "请填写职业信息", Toast.LENGTH_SHORT).show();
      return false;
    }
    // The agreement dialog is checked last, so it appears only once all three modules are
    // finished.
    if (!checkBox.isChecked()) {
      showDialog();
      return false;
    }
    return true;
  }

  /**
   * 弹出Dialog
   */
  private void showDialog() {
    final AlertDialog.Builder builder =
        new AlertDialog.Builder(this, R.style.com_apply_dialog);
    LayoutInflater inflater = LayoutInflater.from(this);
    // With attachToRoot true, inflate returns the new RelativeLayout rather than the layout's own
    // root, and the button lookups below search inside it.
    View v = inflater.inflate(R.layout.auth_tips_dialog,
        new RelativeLayout(this), true);
    builder.setView(v);
    Button btnConfirm = v.findViewById(R.id.btn_confirm);
    ImageView close = v.findViewById(R.id.iv_close);

    // Cancelable, so back or tapping outside closes it without ticking the checkbox.
    final Dialog dialog = builder.setCancelable(true).create();
    btnConfirm.setOnClickListener(v1 -> {
      if (dialog != null) {
        dialog.dismiss();
      }
      // Confirm only ticks the checkbox; the user must press submit again to reach apply.
      checkBox.setChecked(true);
    });
    close.setOnClickListener(v12 -> dialog.dismiss());
    dialog.show();
    // Set after show so the window is widened to full width while its height follows the content.
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Handled on key down: go home and finish, then the event still goes to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      ARouter.getInstance()
             .build("/main/home")
             .navigation();
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }
}
