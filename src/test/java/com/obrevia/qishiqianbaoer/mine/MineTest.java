/*
 * Exercises the mine screens end to end against TestBackend: settings and logout, real-name
 * checks, bank cards, the Alipay account, the mailing address, balance, withdrawal and bills. Each
 * test logs in a phone of its own through login() and arranges server data directly on MineApi's
 * account record, which later asserts read again to see what the screens sent. Screens are built
 * with Robolectric, asynchronous loads are awaited with TestBackend.await, and click() pairs each
 * tap with a pause and a reset of ClickDelayedUtil so consecutive taps are not refused as repeats.
 * After each test the main looper is drained and the user is logged out.
 */
package com.obrevia.qishiqianbaoer.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.obrevia.qishiqianbaoer.mine.alipay.AddAlipayAccountActivity;
import com.obrevia.qishiqianbaoer.mine.adapter.BankCardEditAdapter;
import com.obrevia.qishiqianbaoer.mine.ui.AddMailAddressActivity;
import com.obrevia.qishiqianbaoer.mine.ui.BankCardEditActivity;
import com.obrevia.qishiqianbaoer.mine.ui.PersonalCenterActivity;
import com.obrevia.qishiqianbaoer.mine.ui.SettingActivity;
import com.obrevia.qishiqianbaoer.main.ui.VerifiedActivity;
import com.obrevia.qishiqianbaoer.myaccount.ui.MyAccountActivity;
import com.obrevia.qishiqianbaoer.myaccount.ui.MyBalanceActivity;
import com.obrevia.qishiqianbaoer.myaccount.ui.MyBillActivity;
import com.obrevia.qishiqianbaoer.myaccount.ui.MyBillDetailActivity;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BankInfoRes;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.MineApi;

/** Q7–Q16: settings, logout, personal info, real name, bank cards, Alipay, address, balance, withdrawal and bills. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * ID number that the real-name form accepts; the bank card and withdrawal tests also write it
     * into the account as already verified.
     */
    private static final String ID = "11010519491231002X";
    /**
     * Shared counter behind login(); it starts at 10, so the first login gets the suffix 111.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(10);

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @After
    public void logout() {
        // Lets ButterKnife's shared click debounce re-enable before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.logout();
    }

    /** Logs a fresh user in (a phone of its own per test) and returns the phone. */
    private static String login() {
        // For example, the first call yields 13600060111 and the next 13600060112, so no two tests
        // share an account on the backend.
        String phone = "13600060" + (100 + PHONES.incrementAndGet());
        UserInfo.getInstance().setToken(TestBackend.server().state.login(phone));
        UserInfo.getInstance().setUsername(phone);
        return phone;
    }

    private static MineApi.Account account(String phone) {
        // Returns the backend's account record for the phone; fields set on it are what the app
        // then loads, and fields read from it show what the app saved.
        return MineApi.of(TestBackend.server().state).account(phone);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A user's tap, then a pause past every double-click guard (ClickDelayedUtil reads the wall clock). */
    private static void click(View v) {
        // The tap must be handled; then 1.5 s of looper time passes and the last-click time is
        // cleared, so the next tap is never taken as a repeat.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ClickDelayedUtil.lastClickTime = 0L;
    }

    /** Taps draw and waits for a new SMS code dialog. */
    private static Dialog askCode(Activity withdraw) {
        // Remembering the current dialog lets the wait skip an earlier code dialog and accept only
        // a new one that holds a verifyCode field.
        Dialog before = ShadowDialog.getLatestDialog();
        click(withdraw.findViewById(R.id.btn_draw_cash));
        TestBackend.await("the code dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.verifyCode) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Whether a toast with this text was shown, plain or in ToastUtils' own view. */
    private static boolean toasted(String msg) {
        // ShadowToast.showedToast matches only plain-text toasts; toasts with a custom view are
        // matched by the text of their tv_msg.
        return ShadowToast.showedToast(msg) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && t.getView().findViewById(R.id.tv_msg) != null && msg.equals(text(t.getView(), R.id.tv_msg)));
    }

    private static Intent next() {
        // Each call consumes one started intent, or returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsShowAlipayOpenRowsAndLogOut() {
        String phone = login();
        // The stored account 13812345678 should appear as 138****5678, keeping the first three and
        // last four digits.
        account(phone).alipay = "13812345678";
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestBackend.await("the Alipay account", () -> text(settings, R.id.tv_alipay_add_account).equals("138****5678"));
        assertEquals("v1.0.0", text(settings, R.id.tv_version_no));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_complain_entrance).getVisibility());
        click(settings.findViewById(R.id.tv_add_mail_address));
        assertEquals(AddMailAddressActivity.class.getName(), next().getComponent().getClassName());

        // Q8: a second tap within 500 ms is refused; confirming logs out and closes the screen.
        settings.findViewById(R.id.btn_logout).performClick();
        // Only queued work runs between the two taps, so the second one follows at once, falls
        // inside the refusal window and yields the refusal toast, while the first tap's confirm
        // dialog stays the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(toasted("请不要连续点击"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗?", text(dialog.findViewById(android.R.id.content), R.id.tv_content));
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(UserInfo.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void realNameIsCheckedThenShownMasked() {
        String phone = login();
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        // The back key asks first, and choosing to stay keeps the screen.
        verified.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        verified.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(verified.isFinishing());
        EditText name = verified.findViewById(R.id.et_name), id = verified.findViewById(R.id.et_id_no);
        View next = verified.findViewById(R.id.btn_next);
        // Each tap stops at the first failing check, in order: empty name, then ID number, then
        // the unchecked agreement; 110105194912310021 differs from ID only in its last character
        // and is refused.
        click(next);
        assertTrue(toasted("姓名不能为空"));
        name.setText("张三");
        id.setText("110105194912310021");
        click(next);
        assertTrue(toasted("请填写正确的身份证号"));
        id.setText(ID);
        click(next);
        assertTrue(toasted("请选择信息授权服务协议"));
        verified.<android.widget.CheckBox>findViewById(R.id.checkBox).setChecked(true);
        click(next);
        // Success is read from the backend record, and a following GET /api/checkApply request
        // shows the app moved on to its next step.
        TestBackend.await("the verification", () -> "张三".equals(account(phone).realName));
        TestBackend.await("the next step", () -> TestBackend.server().requests().stream().anyMatch(r -> r.startsWith("GET /api/checkApply")));

        // Q9: the personal page masks what the server keeps.
        PersonalCenterActivity personal = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TestBackend.await("the masked info", () -> text(personal, R.id.tv_name).equals("张**"));
        // The ID keeps its first six and last four characters with eight stars between; the phone
        // keeps the first three digits and everything from the eighth on, so 13600060111 becomes
        // 136****0111.
        assertEquals("110105********002X", text(personal, R.id.tv_id_no));
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(personal, R.id.tv_phone));
    }

    @Test
    public void bankCardsListAndDefault() {
        String phone = login();
        MineApi mine = MineApi.of(TestBackend.server().state);
        // bindCard returns null when the backend refuses the card, here because the account has no
        // verified name yet.
        assertNull("a card needs a verified name", mine.bindCard(phone, "工商银行", "6222020200112233446"));
        account(phone).realName = "张三";
        account(phone).idCard = ID;
        // This number differs from the one accepted next only in its last digit.
        assertNull("a number failing the Luhn check is refused", mine.bindCard(phone, "工商银行", "6222020200112233445"));
        Map<String, Object> first = mine.bindCard(phone, "工商银行", "6222020200112233446");
        Map<String, Object> second = mine.bindCard(phone, "建设银行", "6217000000000000004");
        ActivityController<BankCardEditActivity> screen = Robolectric.buildActivity(BankCardEditActivity.class).setup();
        BankCardEditActivity cards = screen.get();
        RecyclerView rv = cards.findViewById(R.id.rv);
        // Waits for both adapter items and laid-out rows, since rows are then addressed by child
        // index.
        TestBackend.await("the cards", () -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        // Card numbers are shown in groups of four, with only the last four digits visible.
        assertEquals("6217 **** **** **** 0004", text(rv.getChildAt(1), R.id.tv_bank_card_no));
        assertFalse("a closed card covers its action", rv.getChildAt(1).findViewById(R.id.rl_default_set).isShown());
        // performClick reaches the action even while it is covered; the map bindCard returned then
        // shows the second card as default, so it reflects later server changes.
        click(rv.getChildAt(1).findViewById(R.id.rl_default_set));
        TestBackend.await("the default card", () -> toasted("设置默认卡成功"));
        assertEquals(1, second.get("defaultState"));
        // Marked once more after the list reloads (back on the screen), the old default loses its mark.
        List<BankInfoRes> shown = ((BankCardEditAdapter) rv.getAdapter()).getList();
        // Pausing and resuming reloads the list; the wait compares list references, so it ends
        // only once a new list has replaced the old one.
        screen.pause().resume();
        TestBackend.await("the reloaded cards", () -> ((BankCardEditAdapter) rv.getAdapter()).getList() != shown);
        click(rv.getChildAt(0).findViewById(R.id.rl_default_set));
        TestBackend.await("the new default", () -> Integer.valueOf(1).equals(first.get("defaultState")));
        // Once the first card is default, the second row's default badge is gone.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_default_card).getVisibility());
        click(cards.findViewById(R.id.tv_edit));
        assertEquals("完成", text(cards, R.id.tv_edit));
        assertTrue("editing reveals the action", rv.getChildAt(1).findViewById(R.id.rl_default_set).isShown());
    }

    @Test
    public void alipayAccountIsCheckedAndSaved() {
        String phone = login();
        AddAlipayAccountActivity alipay = Robolectric.buildActivity(AddAlipayAccountActivity.class).setup().get();
        EditText input = alipay.findViewById(R.id.et_input_alipay);
        View save = alipay.findViewById(R.id.btn_save);
        // With empty input the save button is disabled, yet a tap still brings up the prompt to
        // enter an account.
        assertFalse(save.isEnabled());
        click(save);
        assertTrue(toasted("请输入您要修改的支付宝账号"));
        input.setText("not-an-account");
        // Any text enables saving; the account format is judged only after the tap, so its refusal
        // is awaited.
        assertTrue(save.isEnabled());
        click(save);
        TestBackend.await("the refusal", () -> toasted("请输入正确的支付宝账号（手机号或邮箱）"));
        input.setText("pay@example.com");
        click(save);
        TestBackend.await("the save", () -> alipay.isFinishing());
        assertTrue(toasted("提交成功"));
        assertEquals("pay@example.com", account(phone).alipay);
    }

    @Test
    public void mailingAddressNeedsEveryField() {
        String phone = login();
        AddMailAddressActivity address = Robolectric.buildActivity(AddMailAddressActivity.class).setup().get();
        View save = address.findViewById(R.id.btn_save_address);
        address.<EditText>findViewById(R.id.et_name).setText("李四");
        // Saving with only the name filled stops at the missing-contact toast.
        click(save);
        assertTrue(toasted("联系方式不能为空"));
        address.<EditText>findViewById(R.id.et_phone).setText("13700001111");
        address.<EditText>findViewById(R.id.et_mail_address).setText("北京市朝阳区建国路1号");
        click(save);
        TestBackend.await("the save", () -> address.isFinishing());
        // The backend keeps addresses as a list of maps, and the new one is its first entry.
        assertEquals("北京市朝阳区建国路1号", account(phone).addresses.get(0).get("mailAddress"));

        // Settings hands the saved address on, and saving it again edits it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent[] edit = new Intent[1];
        // Settings may not have loaded the address yet when first tapped, so the tap is repeated
        // inside the wait until the started intent's Address extra contains the name;
        // String.valueOf turns a missing extra into the text null instead of throwing.
        TestBackend.await("the saved address", () -> {
            click(settings.findViewById(R.id.tv_add_mail_address));
            return String.valueOf((edit[0] = next()).getStringExtra("Address")).contains("李四");
        });
        // Building the editor from that intent pre-fills the saved fields.
        AddMailAddressActivity again = Robolectric.buildActivity(AddMailAddressActivity.class, edit[0]).setup().get();
        assertEquals("13700001111", text(again, R.id.et_phone));
        again.<EditText>findViewById(R.id.et_mail_address).setText("上海市浦东新区世纪大道2号");
        click(again.findViewById(R.id.btn_save_address));
        TestBackend.await("the edit", () -> again.isFinishing());
        // Saving the edited address replaces the stored one instead of adding a second.
        assertEquals(1, account(phone).addresses.size());
        assertEquals("上海市浦东新区世纪大道2号", account(phone).addresses.get(0).get("mailAddress"));
    }

    @Test
    public void balanceWithdrawalAndBills() {
        String phone = login();
        MineApi mine = MineApi.of(TestBackend.server().state);
        account(phone).realName = "张三";
        account(phone).idCard = ID;
        mine.bindCard(phone, "工商银行", "6222020200112233446");
        // Credits 25.5 with a description that reappears on the bill detail; the account keeps it
        // as 2550 cents.
        mine.credit(phone, 25.5, "投诉赔付");

        // Q14: the balance, and the draw button only tells the minimum.
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        TestBackend.await("the balance", () -> text(balance, R.id.tv_balance).equals("25.50"));
        // mixQuota is a private field read by reflection; it is awaited above zero so the minimum
        // has loaded before the draw button is tapped.
        TestBackend.await("the minimum", () -> ReflectionHelpers.<Double>getField(balance, "mixQuota") > 0);
        click(balance.findViewById(R.id.btn_draw_cash));
        // The dialog text carries the loaded minimum, 10.0, and its button closes the balance
        // screen.
        assertEquals("最低可提现金额为10.0元，继续努力吧！", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.amount));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        assertTrue(balance.isFinishing());

        // Q15: below the minimum the button stays off; a wrong code is refused, the right one pays out.
        MyAccountActivity withdraw = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The payee label is the bank name plus the last four card digits, 3446 from the card
        // bound above.
        TestBackend.await("the payee", () -> text(withdraw, R.id.iv_bank_name).equals("工商银行(3446)"));
        TestBackend.await("its minimum", () -> ReflectionHelpers.<Double>getField(withdraw, "mixQuota") > 0);
        EditText amount = withdraw.findViewById(R.id.tv_amount);
        // 9.99 is under the 10.0 minimum and leaves drawing disabled; 20 enables it.
        amount.setText("9.99");
        assertFalse(withdraw.findViewById(R.id.btn_draw_cash).isEnabled());
        amount.setText("20");
        assertTrue(withdraw.findViewById(R.id.btn_draw_cash).isEnabled());
        Dialog code = askCode(withdraw);
        // The dialog shows 19.8 for the 20 requested, while the payout below takes the full 20
        // from the balance, 2550 down to 550 cents.
        assertEquals("19.8", text(code.findViewById(android.R.id.content), R.id.tv_money));
        String right = mine.withdrawCode(phone);
        // The wrong code is picked to differ from whatever code the backend holds; entering it
        // alone submits, and the refusal dialog has text2 but no iv_logo.
        code.<EditText>findViewById(R.id.verifyCode).setText(right.equals("000000") ? "111111" : "000000");
        TestBackend.await("the refusal", () -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_logo) == null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text2) != null);
        assertEquals("验证码错误", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text2));
        assertEquals(2550, account(phone).balanceCents);
        // A fresh code dialog is requested and the backend's current code is entered, after which
        // the payout is awaited on the balance.
        askCode(withdraw).<EditText>findViewById(R.id.verifyCode).setText(mine.withdrawCode(phone));
        TestBackend.await("the payout", () -> account(phone).balanceCents == 550);
        TestBackend.await("the success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_logo) != null);

        // Q16: bills, newest first, and a bill's detail.
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        RecyclerView rv = bills.findViewById(R.id.rv);
        // Two bills exist: the withdrawal, being newest, comes first as -20.0, and the credit
        // second as +25.5.
        TestBackend.await("the bills", () -> rv.getChildCount() == 2);
        assertEquals("-20.0", text(rv.getChildAt(0), R.id.tv_amount));
        assertEquals("+25.5", text(rv.getChildAt(1), R.id.tv_amount));
        // Tapping a bill starts MyBillDetailActivity, which is then built from that intent.
        click(rv.getChildAt(1));
        Intent detail = next();
        assertEquals(MyBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        MyBillDetailActivity info = Robolectric.buildActivity(MyBillDetailActivity.class, detail).setup().get();
        TestBackend.await("the detail", () -> text(info, R.id.tv_amount).equals("+25.5"));
        assertEquals("收入", text(info, R.id.tv_type));
        // The income icon is identified by the resource the left compound drawable was created
        // from.
        assertEquals(R.drawable.ic_detail_bill_income, shadowOf(info.<TextView>findViewById(R.id.tv_type).getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("投诉赔付", text(info, R.id.tv_deal_desc));
    }
}
