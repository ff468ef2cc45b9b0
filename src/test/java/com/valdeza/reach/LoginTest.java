/*
 * Runs the login, registration and agreement screens through helpers inherited from ReachTest,
 * with the MMKV phone value as the record of who logged in. A demo phone and code log in once a
 * welcome dialog is answered. A phone registered with a password logs in with that password alone.
 * A saved session skips the form, and bad input is refused with toasts.
 */
package com.valdeza.reach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.valdeza.reach.ui.activity.LoginActivity;
import com.valdeza.reach.ui.activity.MainActivity;
import com.valdeza.reach.ui.activity.RegisterActivity;
import com.valdeza.reach.ui.activity.SercetActivity;
import com.valdeza.reach.ui.activity.UserRegisterActivity;
import com.yongrun.rongyidaapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** R1–R4: log in, stay logged in, register, read the agreements. */
public class LoginTest extends ReachTest {

    /**
     * The second field takes the code on the login screen and the password on the register screen
     * under the same id; the box must be ticked for the button to act.
     */
    private void fill(Activity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_verification_code, password);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
    }

    @Test
    public void demoAccountLogsInOnceTheWelcomeIsAccepted() {
        Activity login = open(LoginActivity.class);
        fill(login, "13800000000", "1234");
        click(login, R.id.btn_login);
        // The first attempt shows a welcome dialog. Its right button starts nothing, so a second
        // attempt is made and its left button leads to MainActivity.
        Dialog welcome = ShadowDialog.getLatestDialog();
        click(welcome.findViewById(R.id.btn_right));
        assertNull(next());
        click(login, R.id.btn_login);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The logged-in phone is stored under the phone key.
        assertEquals("13800000000", MMKV.defaultMMKV().decodeString("phone"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void untickedBoxAndWrongPhoneAreRefused() {
        Activity login = open(LoginActivity.class);
        // With nothing filled in, the unticked box is reported before the phone is checked.
        click(login, R.id.btn_login);
        assertEquals("请勾选说明", toast());
        // A seven-digit phone is refused and nothing is started.
        fill(login, "1380000", "1234");
        click(login, R.id.btn_login);
        assertEquals("输入的手机不对", toast());
        assertNull(next());
    }

    @Test
    public void registeredAccountLogsInWithItsPasswordOnly() {
        Activity register = open(RegisterActivity.class);
        // Registration is tried with an empty password, then two different ones, then matching
        // ones.
        fill(register, "13912345678", "");
        click(register, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(register, R.id.et_verification_code, "abc123");
        type(register, R.id.et_verification_code1, "abc124");
        click(register, R.id.btn_login);
        assertEquals("请输入相同的密码", toast());
        type(register, R.id.et_verification_code1, "abc123");
        click(register, R.id.btn_login);
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());

        // isfrist is set before this login, and here a correct password goes straight to
        // MainActivity with no welcome dialog.
        MMKV.defaultMMKV().encode("isfrist", true);
        Activity login = open(LoginActivity.class);
        // abc124 was the mismatched second entry during registration, so it must not log in.
        fill(login, "13912345678", "abc124");
        click(login, R.id.btn_login);
        assertEquals("未注册或用户名密码错误", toast());
        assertNull(next());
        type(login, R.id.et_verification_code, "abc123");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("13912345678", MMKV.defaultMMKV().decodeString("phone"));
    }

    @Test
    public void savedSessionGoesStraightToMain() {
        // With a saved session, LoginActivity starts MainActivity and finishes by itself, before
        // any input.
        session("13912345678");
        Activity login = open(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheAgreements() throws Exception {
        Activity login = open(LoginActivity.class);
        Spanned text = (Spanned) ((TextView) login.findViewById(R.id.tv_sercet_message)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text holds exactly two links: the first starts UserRegisterActivity and
        // the second the privacy screen.
        assertEquals(2, links.length);
        links[0].onClick(login.findViewById(R.id.tv_sercet_message));
        assertEquals(UserRegisterActivity.class.getName(), next().getComponent().getClassName());
        links[1].onClick(login.findViewById(R.id.tv_sercet_message));
        // The second link is followed into the screen it opened, whose title is then read.
        Activity policy = follow();
        assertTrue(policy instanceof SercetActivity);
        assertEquals("隐私协议", text(policy, R.id.tv_center_title));
    }
}
