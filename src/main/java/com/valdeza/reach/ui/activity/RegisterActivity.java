/*
 * Shows a registration form with a phone field, two code fields that must match, a tappable image
 * code, and an agreement checkbox whose label links to two document screens. onCreate binds the
 * views through ButterKnife, draws the image code and builds the link text, then opens a writable
 * database from the shared helper. A tap on the submit button runs the checks in order and stops
 * at the first one that fails, with a toast. If all pass, it writes one row through that database
 * handle and closes the screen.
 */
package com.valdeza.reach.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.valdeza.reach.ui.widget.StateButton;
import com.valdeza.reach.util.CodeUtils;
import com.valdeza.reach.util.PhoneUtils;
import com.yongrun.rongyidaapp.R;

public class RegisterActivity extends BaseApCompatActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.et_verification_code1)
    EditText et_verification_code1;

    @BindView(R.id.iv_verification_code)
    ImageView iv_verification_code;

    @BindView(R.id.tv_sercet_message)
    TextView tv_sercet_message;

    @BindView(R.id.btn_login)
    StateButton btn_login;

    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Latest image from CodeUtils. It is replaced together with code on every tap of the image, so
     * the two always describe the same drawing.
     */
    Bitmap bitmap;

    /**
     * Text of the code drawn in bitmap. It is read from CodeUtils right after createBitmap.
     */
    String code;

    /**
     * Shared helper from DbOpenHelper.getInstance. db is opened writable from it once in onCreate,
     * and OnClick writes through that handle.
     */
    DbOpenHelper dbOpenHelper;

    SQLiteDatabase db;

    private int highlightBgNormalColor;
    private int highlightBgPressedColor;

    private int highlightTextNormalColor;
    private int highlightTextPressedColor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the annotated fields can find their views, and precede
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
        dbOpenHelper = DbOpenHelper.getInstance(this);
        db = dbOpenHelper.getWritableDatabase();
    }

    private void initView() {
        initvercode();
        initsercet();
    }

    /**
     * Draws a first image, keeps its code, and then makes the image its own refresh control.
     * getCode is always read after createBitmap, so code matches the image on screen.
     */
    private void initvercode() {
        bitmap = CodeUtils.getInstance().createBitmap();
        code = CodeUtils.getInstance().getCode();
        iv_verification_code.setImageBitmap(bitmap);
        iv_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bitmap = CodeUtils.getInstance().createBitmap();
                code = CodeUtils.getInstance().getCode();
                iv_verification_code.setImageBitmap(bitmap);
            }
        });
    }

    private void initsercet() {
        highlightTextNormalColor = ContextCompat.getColor(this, com.melvolin.auth.R.color.colorPrimary);
        highlightTextPressedColor = ContextCompat.getColor(this, com.melvolin.auth.R.color.colorPrimary);

        // 设置文字的点击事件
        tv_sercet_message.setMovementMethod(LinkMovementMethod.getInstance());
        // generateSp scans this string resource for the two link phrases. If neither phrase
        // appears, the text is shown with no links.
        tv_sercet_message.setText(generateSp(getString(R.string.tv_sercet_message)));
        // 设置高亮色 如果不设置会有一个默认的高亮色
        tv_sercet_message.setHighlightColor(Color.TRANSPARENT);
    }
    /**
     * 生成高亮文本
     *
     * @param content string
     * @return SpannableString
     */
    private SpannableString generateSp(String content) {

        // Each listener starts one document screen, using the application context for the Intent.
        View.OnClickListener regulationsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),UserRegisterActivity.class));
            }
        };
        View.OnClickListener contractListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),SercetActivity.class));
            }
        };
        SpannableString sp = new SpannableString(content);
        ForegroundColorSpan highlightSpan1 = new ForegroundColorSpan(getResources().getColor(com.melvolin.auth.R.color.colorPrimary));
        ForegroundColorSpan highlightSpan2 = new ForegroundColorSpan(getResources().getColor(com.melvolin.auth.R.color.colorPrimary));

        // Finds every occurrence, not only the first. Each span covers 9 characters, the length of
        // the search string, and the next search starts right after it. For example, a match at
        // index 4 gets the span 4 to 13 and the scan resumes at 13. Once indexOf returns -1, the
        // loop ends.
        int start = 0;
        while (true) {
            int index = content.indexOf("\u300a\u878d\u5b9c\u8fbe\u6ce8\u518c\u534f\u8bae\u300b", start);
            if (index > -1) {
                sp.setSpan(new Clickable(regulationsListener), index, index + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                start = index + 9;
            } else {
                break;
            }
        }
        // Reset so the second phrase is searched from the start of the text. Its matches get the
        // same 9-character spans, wired to the other listener.
        start = 0;
        while (true) {
            int index = content.indexOf("\u300a\u878d\u5b9c\u8fbe\u9690\u79c1\u653f\u7b56\u300b", start);
            if (index > -1) {
                sp.setSpan(new Clickable(contractListener), index, index + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                start = index + 9;
            } else {
                break;
            }
        }

        return sp;
    }

    /**
     * 内部类，用于截获点击富文本后的事件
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
            //给文字着色
            ds.setColor(Color.parseColor("#FFB60A"));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * Bound to two views, but only the submit button's id leads to any action. A tap on the other
     * view returns without effect.
     */
    @OnClick({R.id.btn_login,R.id.tv_register})
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_login) {
            // The checks run in this order: agreement box, phone format through
            // PhoneUtils.isMobile, empty first code field, then equality of both code fields. The
            // first failure shows its own toast and returns.
            if (!cb.isChecked()) {
                Toast.makeText(getApplicationContext(), "请勾选说明", Toast.LENGTH_LONG).show();
                return;
            }
            if (!PhoneUtils.isMobile(et_phone.getText().toString())) {
                Toast.makeText(getApplicationContext(), "输入的手机不对", Toast.LENGTH_LONG).show();
                return;
            }
            if (et_verification_code.getText().toString() == null || et_verification_code.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_LONG).show();
                return;
            }

            if (!et_verification_code.getText().toString().equals(et_verification_code1.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入相同的密码", Toast.LENGTH_LONG).show();
                return;
            }
            if (db.isOpen()) {
                // db.replace inserts the row, or first removes an existing row whose keys clash
                // with it. The row holds the phone as username, a fixed userid of 1, and the first
                // code field's text as nick.
                ContentValues values = new ContentValues();//定义键值对组成的键值对对象
                values.put("username", et_phone.getText().toString());
                values.put("userid", "1");
                values.put("nick", et_verification_code.getText().toString());
                db.replace("uers", null, values);
            }
            // Reached once the checks pass, whether or not the write block ran. finish then closes
            // this screen.
            Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
