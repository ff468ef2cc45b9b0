/*
 * Signs a user in by checking the typed phone and code against a fixed demo pair or against rows
 * of the local uers table. On success it stores the phone in MMKV and opens MainActivity. onCreate
 * skips the form when a phone is already stored. The login button requires the agreement checkbox
 * and a valid mobile number. It then checks credentials directly, or, while the isfrist flag is
 * unset, first shows a welcome dialog whose accept button sets the flag. The screen also shows a
 * tappable image code from CodeUtils and a notice text whose agreement titles open the register
 * and privacy screens.
 */
package com.valdeza.reach.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.dialog.LoginDialog;
import com.valdeza.reach.ui.widget.StateButton;
import com.valdeza.reach.util.CodeUtils;
import com.valdeza.reach.util.PhoneUtils;
import com.tencent.mmkv.MMKV;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseApCompatActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.iv_verification_code)
    ImageView iv_verification_code;
    @BindView(R.id.tv_sercet_message)
    TextView tv_sercet_message;
    @BindView(R.id.btn_login)
    StateButton btn_login;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_register)
    TextView tv_register;
    /**
     * Writable database opened in onCreate from the shared DbOpenHelper instance; the login check
     * opens its own readable handle.
     */
    SQLiteDatabase db;
    DbOpenHelper dbOpenHelper;
    Bitmap bitmap;


    private int highlightBgNormalColor;
    private int highlightTextNormalColor;
    private int highlightBgPressedColor;
    private int highlightTextPressedColor;
    /**
     * Text of the image code currently shown; it is refreshed together with bitmap each time the
     * image is tapped.
     */
    String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        dbOpenHelper = DbOpenHelper.getInstance(this);
        db = dbOpenHelper.getWritableDatabase();
        String phone=MMKV.defaultMMKV().decodeString("phone");

        // A non-empty stored phone means an earlier login succeeded, since both success paths in
        // init write it, so the user goes straight to MainActivity.
        if(phone!=null&&!phone.equals("")) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        initView();
    }

    private void initView() {
        initvercode();
        initsercet();
    }

    private void initsercet() {
        highlightTextNormalColor = ContextCompat.getColor(this, com.melvolin.auth.R.color.colorPrimary);
        // 富文本点击的时按下的颜色
        highlightTextPressedColor = ContextCompat.getColor(this, com.melvolin.auth.R.color.colorPrimary);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans set in
        // generateSp. The transparent highlight keeps a tapped span from getting a background.
        tv_sercet_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_sercet_message.setText(generateSp(getString(R.string.tv_sercet_message)));
        tv_sercet_message.setHighlightColor(Color.TRANSPARENT);

    }

    private void initvercode() {
        bitmap = CodeUtils.getInstance().createBitmap();
        code = CodeUtils.getInstance().getCode();
        iv_verification_code.setImageBitmap(bitmap);
        iv_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bitmap = CodeUtils.getInstance().createBitmap();
                code = CodeUtils.getInstance().getCode();
                iv_verification_code.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Makes every occurrence of the two bracketed agreement titles in the text clickable: one
     * opens UserRegisterActivity and the other opens SercetActivity.
     */
    private SpannableString generateSp(String text) {
        View.OnClickListener onClickRegister = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), UserRegisterActivity.class));
            }
        };
        View.OnClickListener onClickSercet = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SercetActivity.class));
            }
        };
        SpannableString sp = new SpannableString(text);
        ForegroundColorSpan noAgreeFcs = new ForegroundColorSpan(getResources().getColor(com.melvolin.auth.R.color.colorPrimary));
        ForegroundColorSpan logoutFcs = new ForegroundColorSpan(getResources().getColor(com.melvolin.auth.R.color.colorPrimary));
        int start = 0;
        // Each title is 9 characters including the brackets, so a match at index 12 gets a span
        // over 12 to 21 and the search resumes at 21. indexOf returning -1 ends the loop, and with
        // no match the text stays plain.
        while ((start = text.indexOf("《融宜达注册协议》", start)) > -1) {
            sp.setSpan(new Clickable(onClickRegister), start, start + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start += 9;
        }

        start = 0;
        while ((start = text.indexOf("《融宜达隐私政策》", start)) > -1) {
            sp.setSpan(new Clickable(onClickSercet), start, start + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start += 9;
        }

        return sp;
    }

    /**
     * Handles both bound buttons; the binding class calls it on each click.
     */
    @OnClick({R.id.btn_login, R.id.tv_register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The checks run in order, and each failure shows a toast and returns before any
                // credential lookup.
                if (!cb.isChecked()) {
                    Toast.makeText(getApplicationContext(), "请勾选说明", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!PhoneUtils.isMobile(et_phone.getText().toString())){
                    Toast.makeText(getApplicationContext(), "输入的手机不对", Toast.LENGTH_LONG).show();
                    return;
                }
                // isfrist is set true in this class only by accepting the welcome dialog, so the
                // dialog appears on every login attempt until it has been accepted once.
                if (MMKV.defaultMMKV().decodeBool("isfrist")) {
                    init();
                }else {
                    initlogin();
                }


                break;
            case R.id.tv_register:
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
                break;
        }
    }

    private void initlogin() {
        LoginDialog customDialog = new LoginDialog(this);
        customDialog.show();
        customDialog.setMessage("欢迎使用融易达App", null);
        customDialog.setLeftButton("确定",ContextCompat.getColor(this, com.just.agentweb.R.color.white), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // The flag is stored before init runs, so later logins skip this dialog even if
                // this attempt fails.
                MMKV.defaultMMKV().encode("isfrist", true);
                init();

            }
        });
        // Declining only dismisses the dialog; the user stays on the login screen with the flag
        // unset.
        customDialog.setRightButton("不同意退出", ContextCompat.getColor(this, R.color.clr_666 ) ,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });


    }


    private void init1() {
        SQLiteDatabase db1 = dbOpenHelper.getReadableDatabase();
        if (db1.isOpen()) {
            Cursor cursor = db1.rawQuery("select * from uers", null);
            while (cursor.moveToNext()) {
                String account = cursor.getString(cursor.getColumnIndex("username"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String userId = cursor.getString(cursor.getColumnIndex("userid"));
                if (account != null && nick != null && userId != null && userId.equals("1")) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
            cursor.close();
        } else {
            Toast.makeText(getApplicationContext(), "该账号没有注册", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * There are two ways in: the fixed demo pair, or a uers row whose username equals the phone
     * and whose nick equals the code field. Either success stores the phone, which onCreate checks
     * later, and finishes.
     */
    private void init() {
        // Demo account bypasses the local user table
        if (et_phone.getText().toString().equals("13800000000")&&et_verification_code.getText().toString().equals("1234")){
            MMKV.defaultMMKV().encode("phone",et_phone.getText().toString());
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }else {
        SQLiteDatabase db1 = dbOpenHelper.getReadableDatabase();
        List<String> list = new ArrayList<>();
            boolean isOpen = false;
            if (db1.isOpen()) {
                Cursor cursor = db1.rawQuery("select * from uers", null);
                // An empty table shows the not-registered toast. With no rows to loop over, the
                // wrong-credentials toast below also follows.
                if(cursor.getCount()==0){
                    Toast.makeText(getApplicationContext(), "该账号没有注册", Toast.LENGTH_SHORT).show();
                }
                while (cursor.moveToNext()) {
                    String account = cursor.getString(cursor.getColumnIndex("username"));
                    String nick = cursor.getString(cursor.getColumnIndex("nick"));

                    // Rows missing a username or nick are reported but skipped, and the loop keeps
                    // scanning for a match.
                    if (account == null || nick == null) {
                        Toast.makeText(getApplicationContext(), "该账号没有注册", Toast.LENGTH_SHORT).show();
                    } else {
                        if (account.equals(et_phone.getText().toString()) && nick.equals(et_verification_code.getText().toString())) {
                            // Marks that some row matched, so the failure toast after the loop is
                            // not shown.
                            isOpen = true;
                            MMKV.defaultMMKV().encode("phone",et_phone.getText().toString());
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            finish();
                        }
                    }
                }
                cursor.close();
                if (!isOpen) {
                    Toast.makeText(getApplicationContext(), "未注册或用户名密码错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Turns a span into a tap target by forwarding ClickableSpan.onClick, whose signature matches
     * View.OnClickListener, to the wrapped listener. The View passed in is the TextView holding
     * the span.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Each span is drawn in this fixed color with the link underline turned off.
            ds.setColor(Color.parseColor("#FFB60A"));
            ds.setUnderlineText(false);

        }
    }
}
