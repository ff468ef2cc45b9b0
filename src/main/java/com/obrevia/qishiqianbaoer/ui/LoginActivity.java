/*
 * Runs a phone-number and SMS-code login screen. A valid phone number enables the SMS button;
 * tapping it either opens an image-code dialog, when the stored ServiceConfig asks for one, or
 * requests the SMS directly, and a successful request starts a 60-second countdown on the button.
 * Login checks the inputs, stores the phone in the UserInfo singleton, shows a tips dialog, and on
 * confirm sends phone and code, saves the returned token, reports the push registration id, loads
 * the user info, posts a status event and opens the home route. Touching outside the focused field
 * hides the keyboard.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.router.MainRouterKt;
import com.obrevia.qishiqianbaoer.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.JPushReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.veldatec.creditmaster.utils.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/login")
public class LoginActivity extends AppCompatActivity {

  private Unbinder unbinder;

  @BindView(R.id.iv_login_logo)
  ImageView loginLogoIV;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.btn_sms)
  Button btnSms;
  @BindView(R.id.et_sms)
  EditText etSms;
  @BindView(R.id.checkBox)
  CheckBox checkBox;
  @BindView(R.id.tv_agreement_url)
  TextView agreementUrlTV;
  @BindView(R.id.btn_login)
  Button btnLogin;
  @BindView(R.id.constraintLayout1)
  ConstraintLayout constraintLayout;

  /**
   * Created on the first successful SMS request and reused afterwards; start restarts the same
   * 60-second countdown.
   */
  private TimeCount mTimeCount;

  /**
   * Passed unchanged to DialogUtils.showTipsDialog; nothing in this class assigns it.
   */
  String color = "";

  /**
   * The EditText that last had focus when a touch began, recorded by isShouldHideInput so
   * dispatchTouchEvent can clear its focus.
   */
  EditText editText = null;

  /**
   * Called only after the server accepts the SMS request, so a failed request leaves the button
   * usable.
   */
  private void countTime() {

    if (mTimeCount == null) {
      mTimeCount = new TimeCount(60000, 1000);
    }
    mTimeCount.start();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_activity);
    unbinder = ButterKnife.bind(this);
    ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();
    initView();
  }

  /**
   * One drawable shared by the phone and SMS fields as their clear icon.
   */
  private Drawable icDelete;

  private void initView() {
    icDelete = ContextCompat.getDrawable(this, R.drawable.ic_delete);
    initPhoneET();
    initSmsET();
  }

  private void initPhoneET() {
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon sits at the right of the field only while it holds text.
        if (TextUtils.isEmpty(s.toString())) {
          etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
          etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, icDelete, null);
        }
        // Runs on every edit, so the SMS button follows the current phone text.
        validateBtnSms();
      }
    });
    etPhone.setOnTouchListener((view, motionEvent) -> {
      clean(etPhone, motionEvent.getAction(), motionEvent);
      // Returning false lets the EditText still handle the touch for focus and cursor placement.
      return false;
    });
    etPhone.setOnFocusChangeListener((v, hasFocus) -> hasFocusEdit(hasFocus, etPhone));
  }

  /**
   * Shows the clear icon only when the field is focused and non-empty; losing focus always hides
   * it.
   */
  private void hasFocusEdit(Boolean hasFocus, EditText etPhone) {
    if (etPhone == null)
      return;
    if (hasFocus
        && etPhone.getText().length() > 0) {
      etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, icDelete, null);
    } else {
      etPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }

  /**
   * On finger lift, clears the text when the touch x falls in the right-hand strip where the icon
   * is drawn. Example: width 600, total right padding 80 and plain right padding 20 make 520 < x <
   * 580 clear the field.
   */
  private void clean(EditText etPhone, int action, MotionEvent event) {

    if (etPhone.getText().length() > 0) {
      if (action == MotionEvent.ACTION_UP) {
        boolean isClean = (event.getX() > etPhone.getWidth() - etPhone.getTotalPaddingRight())
            && (event.getX() < ((etPhone.getWidth() - etPhone.getPaddingRight())));
        if (isClean)
          etPhone.setText("");
      }
    }
  }

  private void validateBtnSms() {
    String phone = etPhone.getText().toString();
    // An invalid number disables the button and pulls focus back to the phone field.
    if (TextUtils.isEmpty(phone) || !ValidateUtil.isPhone(phone)) {
      btnSms.setEnabled(false);
      etPhone.requestFocus();
    } else {
      btnSms.setEnabled(true);
    }
  }

  private void initSmsET() {
    etSms.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
          etSms.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
          etSms.setCompoundDrawablesWithIntrinsicBounds(null, null, icDelete, null);
        }
      }
    });
    etSms.setOnTouchListener((view, motionEvent) -> {
      clean(etSms, motionEvent.getAction(), motionEvent);
      return false;
    });
    etSms.setOnFocusChangeListener((v, hasFocus) -> hasFocusEdit(hasFocus, etSms));
  }

  @Override
  protected void onDestroy() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (mTimeCount != null) {
      mTimeCount.cancel();
    }
    super.onDestroy();
  }

  @OnClick({
      R.id.btn_sms,
      R.id.tv_agreement_url,
      R.id.btn_login,
      R.id.iv_back
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_sms:
        // The image check is used only when the config has an imgApp entry whose value is exactly
        // "1"; otherwise the SMS is requested with an empty code, which loginImgSms leaves out of
        // the request.
        if (ServiceConfig.Companion.getInstance().getImgApp() != null
            && "1".equals(ServiceConfig.Companion.getInstance().getImgApp().getConfValue())) {
          showVerify(LoginActivity.this, etPhone.getText().toString());
        } else {
          loginImgSms("");
        }
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_agreement_url:
        MainRouterKt.h5Router("#/userAgreement", view);
        break;
      case R.id.btn_login:
        // noDoubleClick filters repeated taps so one tap sends at most one login.
        if (ClickDelayedUtil.noDoubleClick(view))
          login();
        break;
    }
  }

  /**
   * Sends the phone and, if given, the image code as imgCode; a 200 reply starts the countdown and
   * closes the image dialog if one was built, any other code shows the server message.
   */
  private void loginImgSms(String verifyCode) {
    String phone = etPhone.getText().toString();
    Map<String, Object> maps = new HashMap();
    maps.put("phone", phone);
    if (!TextUtils.isEmpty(verifyCode)) {
      maps.put("imgCode", verifyCode);
    }
    JlhbHttpMethods.getInstance().loginImgSms(new ProgressObserver<>((BaseResponse bs) -> {
      if (bs.getCode() == 200) {
        countTime();
        if (verifyDialog != null) {
          verifyDialog.dismiss();
        }
      } else {
        Toast.makeText(LoginActivity.this, bs.getMsg(), Toast.LENGTH_SHORT).show();
      }
    }, this, true, false), maps);
  }

  /**
   * Shows a toast for the first failed check in this order: empty phone, invalid phone, empty
   * code, unchecked agreement box; only when all pass does it continue.
   */
  private void login() {
    String phone = etPhone.getText().toString();
    String verifyCode = etSms.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.getInstance().show(this, "请输入您的手机号码", Toast.LENGTH_SHORT);
    } else if (!ValidateUtil.isPhone(phone)) {
      ToastUtils.getInstance().show(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
    } else if (TextUtils.isEmpty(verifyCode)) {
      ToastUtils.getInstance().show(this, "请输入验证码", Toast.LENGTH_SHORT);
    } else if (!checkBox.isChecked()) {
      ToastUtils.getInstance().show(this, "请同意用户协议", Toast.LENGTH_SHORT);
    } else {
      // Stored as soon as the checks pass, before the dialog is confirmed or the server replies.
      UserInfo.getInstance().setPhone(phone);
      UserInfo.getInstance().setUsername(phone);
      // One click handler serves the whole tips dialog: confirm sends the login, the two link ids
      // open the user and privacy agreement pages, and other ids do nothing.
      DialogUtils.showTipsDialog(this, v -> {
        switch (v.getId()) {
          case R.id.btn_confirm:
            Map<String, Object> maps = new HashMap<>();
            maps.put("phone", phone);
            maps.put("verifyCode", verifyCode);
            JlhbHttpMethods.getInstance()
                .login(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<String>>) bs -> {
                  if (bs.getCode() == 200) {
                    // The token is saved before the push-id update and the user-info request are
                    // sent.
                    String token = bs.getData();
                    UserInfo.getInstance().setToken(token);
                    updateUserInfo();
                    JlhbHttpMethods.getInstance().getUserInfo(new ProgressObserver<>((BaseResponse<UserInfo> bs1) -> {
                      if (bs1.getCode() == 200) {
                        // Only after the user info loads with code 200 is the status event posted
                        // and the screen replaced by home.
                        UserInfo.getInstance().setInstance(bs1.getData());
                        EventBus.getDefault().post(new UserStatusChangeEvent(1));
                        ARouter.getInstance().build("/main/home").navigation();
                        finish();
                      }
                    }, this));
                  }
                  // Runs for every reply, including success, so the server message is always
                  // shown.
                  Toast.makeText(this, bs.getMsg(), Toast.LENGTH_SHORT).show();
                }, this, false), maps);
            break;
          case R.id.tv_register_agreement_url:
            MainRouterKt.h5Router("#/userAgreement", v);
            break;
          case R.id.tv_privacy_agreement_url:
            MainRouterKt.h5Router("#/privacyAgreement", v);
            break;
          default:
            break;
        }
      }, color);
    }
  }

  /**
   * Sends the JPush registration id for the logged-in user; the reply is only logged on 200, and
   * other codes are ignored.
   */
  private void updateUserInfo() {
    String jpush = JPushInterface.getRegistrationID(this);
    JPushReq jPushReq = new JPushReq();
    jPushReq.setJpush(jpush);
    JlhbHttpMethods.getInstance().updateUserInfo(new ProgressObserver<>((BaseResponse bs) -> {
      if (bs.getCode() == 200) {
        Log.d("LoginActivity", bs.getMsg());
      }
    }, this, false), jPushReq);
  }

  /**
   * On a touch-down outside the focused field, the keyboard is hidden and that field loses focus
   * before normal dispatch; other actions go to the window first and then to onTouchEvent, the
   * route the default dispatch takes.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideInput(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          hideInput();
          //清除焦点
          if (editText != null) {
            editText.clearFocus();
          }
        }
      }
      return super.dispatchTouchEvent(ev);
    }
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  /**
   * Returns true when focus is on an EditText and the touch lies outside its rectangle in window
   * coordinates; edges count as outside. Example: a field at left 40, top 300, 500 wide and 100
   * high keeps (300, 350) inside, while (600, 350) returns true.
   */
  public boolean isShouldHideInput(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {
      EditText tempEditText = (EditText) v;
      editText = tempEditText;
      int[] leftTop = {0, 0};
      // 获取输入框当前的 location 位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      return !(event.getX() > left) || !(event.getX() < right)
          || !(event.getY() > top) || !(event.getY() < bottom);
    }
    // No focused view, or a focused view that is not an EditText, never hides the keyboard.
    return false;
  }

  /**
   * 隐藏输入法
   */
  private void hideInput() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive()) {
      // Any view's window token serves here; the root layout's is used.
      imm.hideSoftInputFromWindow(constraintLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Drives the SMS button during the 60-second wait, ticking once per second.
   */
  private class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // (millis + 999 - 1000) / 1000 equals (millis - 1) / 1000, so 59990 ms shows 59 and 1000 ms
      // shows 0.
      btnSms.setText("重发(" + (millisUntilFinished + 999 - 1000) / 1000 + "s)");
      btnSms.setClickable(false);
      btnSms.setEnabled(false);
    }

    @Override
    public void onFinish() {
      // Restores the label and re-enables the button when the countdown ends.
      btnSms.setText("获取验证码");
      btnSms.setClickable(true);
      btnSms.setEnabled(true);
    }
  }


  /**
   * Built once on the first showVerify and reused; verifyPhone is updated on each call so an image
   * refresh uses the latest phone.
   */
  Dialog verifyDialog;
  View dialogView;
  String verifyPhone;

  public void showVerify(@NonNull Context context, String phone) {
    Map<String, Object> maps = new HashMap();
    maps.put("phone", phone);
    verifyPhone = phone;
    if (verifyDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.com_apply_dialog);
      dialogView = LayoutInflater.from(context).inflate(R.layout.login_verify_dialog, new RelativeLayout(context), true);
      builder.setView(dialogView);
      // Not cancelable, so only the close icon or a successful SMS request dismisses it.
      verifyDialog = builder.setCancelable(false).create();
      verifyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

      ImageView iv_close = dialogView.findViewById(R.id.iv_close);
      ImageView imageView = dialogView.findViewById((R.id.iv_pic));
      // This local is the image-code input, not the editText field used for keyboard handling.
      EditText editText = dialogView.findViewById(R.id.et_verify);
      TextView ensureBtn = dialogView.findViewById(R.id.tv_submit);

      // Tapping the image fetches a new one for verifyPhone as read at tap time.
      imageView.setOnClickListener(v -> {
        Map<String, Object> refreshMaps = new HashMap<>();
        refreshMaps.put("phone", verifyPhone);
        JlhbHttpMethods.getInstance().checkImgCode(new ProgressObserver<>((ObserverOnNextListener<ResponseBody>) bs -> {
          // The reply body is decoded straight into a bitmap.
          Bitmap mBitmap = BitmapFactory.decodeStream(bs.byteStream());
          imageView.setImageBitmap(mBitmap);
        }, context, false), refreshMaps);
      });

      iv_close.setOnClickListener((view) -> {
        verifyDialog.dismiss();
      });
      ensureBtn.setOnClickListener((view) -> {
        String verifyCode = editText.getText().toString();
        // An empty code is ignored; otherwise the SMS request is sent with it, and a 200 reply
        // dismisses this dialog.
        if (TextUtils.isEmpty(verifyCode)) {
          return;
        }
        loginImgSms(editText.getText().toString());
      });
    }

    // Every call fetches a fresh image, whether the dialog was just built or reused, and the
    // bitmap is set whenever the reply arrives, which may be after show.
    JlhbHttpMethods.getInstance().checkImgCode(new ProgressObserver<>((ObserverOnNextListener<ResponseBody>) bs -> {
      Bitmap mBitmap = BitmapFactory.decodeStream(bs.byteStream());
      ImageView iv_pic = dialogView.findViewById((R.id.iv_pic));
      iv_pic.setImageBitmap(mBitmap);
    }, context, false), maps);
    verifyDialog.show();
  }
}
