/*
 * These tests drive login by SMS code, the checkApply step answers, loan list paging, logout on an
 * unknown token and H5 routing against the shared stub backend. Most cases are set up by changing
 * the server's state directly through LoanApi, MineApi, AuthApi and server.state instead of
 * through the UI. After each test, logout waits for the backend to go quiet and then clears
 * UserInfo, so a late reply cannot affect the next test. The click, tipsConfirm and toast helpers
 * wrap Robolectric to make a tap that passes the app's guards and to read the newest dialog or
 * toast.
 */
package com.obrevia.qishiqianbaoer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.router.MainRouterKt;
import com.obrevia.qishiqianbaoer.ui.LoginActivity;
import com.obrevia.qishiqianbaoer.ui.MainActivity;
import com.telnolio.retrofit.model.entity.response.CommonList;
import com.telnolio.ui.loan.LoanListActivity;
import com.telnolio.ui.loan.viewmodels.LoanListViewModel;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AuthApi;
import stubserver.LoanApi;
import stubserver.MineApi;
import stubserver.StubServer;

/** Q3 login, T2 next application step, T3 loan lists and the rules they rest on, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    /**
     * Starts the stub backend once, before any test, so the first requests the app makes find it
     * listening.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @After
    public void logout() {
        // Shared server state outlives each test, so each test also uses its own phone number.
        TestBackend.logout();
    }

    @Test
    public void loginWithTheSmsCodeTheServerSent() throws Exception {
        StubServer server = TestBackend.server();
        String phone = "13700002222";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText etPhone = login.findViewById(R.id.et_phone);
        EditText etSms = login.findViewById(R.id.et_sms);
        Button btnSms = login.findViewById(R.id.btn_sms);
        Button btnLogin = login.findViewById(R.id.btn_login);

        // With the phone field empty, the login tap stops at a local toast before any request.
        click(btnLogin);
        assertEquals("请输入您的手机号码", toast());
        // Ten digits leave the SMS button disabled; the eleven-digit number below enables it.
        etPhone.setText("1370000222");
        assertFalse(btnSms.isEnabled());
        etPhone.setText(phone);
        assertTrue(btnSms.isEnabled());
        click(btnSms);
        // Waits until the server has issued a code and the countdown has disabled the button
        // again.
        TestBackend.await("the SMS code", () -> LoanApi.smsCode(server, phone) != null && !btnSms.isEnabled());
        assertTrue(btnSms.getText().toString().startsWith("重发("));

        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        String code = LoanApi.smsCode(server, phone);
        // Chooses a code that surely differs from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        etSms.setText(code.equals("000000") ? "111111" : "000000");
        click(btnLogin);
        click(tipsConfirm());
        // The server refuses the wrong code, its message appears as a toast, and the user stays
        // logged out.
        TestBackend.await("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(UserInfo.getInstance().isLogin());

        etSms.setText(code);
        click(btnLogin);
        click(tipsConfirm());
        // The login screen finishes only after the user info has come back.
        TestBackend.await("the user info", login::isFinishing);
        // The token stored in UserInfo belongs to the server user with this phone.
        assertEquals(phone, server.state.user(UserInfo.getInstance().getToken()).phone);
        // The expected nickname ends in 2222, the last four digits of 13700002222.
        assertEquals("用户2222", UserInfo.getInstance().getNickname());
        // Home: the screen already open, as /main/home is single-task.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        // Logging in also posts updateUserInfo to the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/user/updateUserInfo")));
        // A code is good for one login only.
        assertNull(LoanApi.smsCode(server, phone));
    }

    @Test
    public void checkApplyAnswersTheFirstStepNotDone() {
        StubServer server = TestBackend.server();
        String phone = "13700003333";
        // Logs in on the server side only and hands the token to UserInfo, skipping the login
        // screen.
        UserInfo.getInstance().setToken(server.state.login(phone));
        // Each assignment below fills one more server-side fact, and the answer moves one step on:
        // nothing gives realAuth; name and ID card give bindBankCard; a bound card gives
        // openMember; membership gives addLoanInfo; applied material gives showLoanResult.
        assertEquals("realAuth", checkApply());
        MineApi.of(server.state).account(phone).realName = "王五";
        MineApi.of(server.state).account(phone).idCard = "11010519491231002X";
        assertEquals("bindBankCard", checkApply());
        assertNotNull(MineApi.of(server.state).bindCard(phone, "招商银行", "6225880137006814"));
        assertEquals("openMember", checkApply());
        server.state.users.get(phone).member = true;
        assertEquals("addLoanInfo", checkApply());
        AuthApi.material(server, phone).applied = true;
        assertEquals("showLoanResult", checkApply());
    }

    /** /main/loan shows the rows of page 1 below its header, then pages on. */
    @Test
    public void loanListPagesThroughTheCatalog() {
        UserInfo.getInstance().setToken(TestBackend.server().state.login("13700004444"));
        LoanListActivity screen = Robolectric.buildActivity(LoanListActivity.class).setup().get();
        LoanListViewModel vm = screen.getBinding().getVm();
        // Each value the list LiveData emits is one loaded page, so the size of pages counts the
        // loads.
        List<List<CommonList>> pages = new ArrayList<>();
        Observer<List<CommonList>> observer = pages::add;
        // observeForever delivers values without a lifecycle owner.
        vm.getLoanList().observeForever(observer);
        // Waits for the first page and for the RecyclerView to have laid out at least one row.
        TestBackend.await("page 1", () -> pages.size() == 1 && screen.getBinding().rvLoan.getChildCount() > 0);
        assertTrue(screen.getBinding().srl.getHeight() > 0);
        int chosen = screen.getBinding().rb1.getCurrentTextColor(), other = screen.getBinding().rb2.getCurrentTextColor();
        // chosen >>> 24 isolates the alpha byte; 0xFF means the chosen tab's colour is fully
        // opaque.
        assertTrue("the chosen tab is opaque and differs from the other", chosen >>> 24 == 0xFF && chosen != other);
        // Page 1 is full at ten rows and hasMore is true, so loadMore has another page to fetch.
        assertEquals(10, pages.get(0).size());
        assertTrue(vm.getHasMore().getValue());
        int[] inserted = new int[2];
        // Records the start and count of the latest insertion into the adapter.
        screen.getBinding().rvLoan.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        vm.loadMore();
        TestBackend.await("page 2", () -> pages.size() == 2);
        assertEquals(2, pages.get(1).size());
        // Rows 10 and 11 are appended as a range starting at index 10, not redrawn as a new list;
        // twelve rows in all.
        assertArrayEquals("page 2's rows are inserted after page 1's", new int[]{10, 2}, inserted);
        // A short second page of two rows ends paging.
        assertFalse(vm.getHasMore().getValue());
        assertEquals(3, pages.get(1).get(0).getTermMin());
    }

    @Test
    public void unknownTokenLogsOutWithTheServerMessage() {
        // EventBus calls only public @Subscribe methods, which is why Events is a public static
        // class.
        Events subscriber = new Events();
        List<UserStatusChangeEvent> events = subscriber.list;
        EventBus.getDefault().register(subscriber);
        try {
            // The server does not know this token, so checkApply gets an unauthorised answer.
            UserInfo.getInstance().setToken("expired");
            JlhbHttpMethods.getInstance().checkApply(new ProgressObserver<>(r -> { }, RuntimeEnvironment.getApplication(), false));
            TestBackend.await("the logout", () -> !events.isEmpty());
            // The logout event carries code -1 and the server's message as data, and UserInfo is
            // cleared.
            assertEquals(-1, events.get(0).getCode());
            assertEquals("登录已失效，请重新登录", events.get(0).getData());
            assertFalse(UserInfo.getInstance().isLogin());
        } finally {
            // Unregistering in finally keeps the subscriber from collecting events in later tests.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void h5PrefixAndLoginGate() {
        // A relative path gets Env.DOMAIN_H5_URL plus "#/" in front; an http URL passes through
        // with leading space trimmed, and " 12 " comes back trimmed with no prefix.
        assertEquals(Env.DOMAIN_H5_URL + "#/order/list", MainRouterKt.h5Prefix("order/list"));
        assertEquals("http://a.example/x", MainRouterKt.h5Prefix("http://a.example/x"));
        assertEquals("http://a.example/x", MainRouterKt.h5Prefix(" http://a.example/x"));
        assertEquals("12", MainRouterKt.h5Prefix(" 12 "));
        // No user is logged in here, so this call starts LoginActivity instead of the page.
        MainRouterKt.h5Router("#/redpacklist", null, true, true);
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
    }

    /** A tap as a user makes it, a while after the last one (ClickDelayedUtil), then the main looper runs (ButterKnife's debounce). */
    private static void click(View v) {
        // Zeroing lastClickTime makes ClickDelayedUtil treat every tap as long after the previous
        // one.
        ClickDelayedUtil.lastClickTime = 0;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The confirm button of the last agreement tips dialog shown. */
    private static View tipsConfirm() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so the latest showing dialog with a confirm button
        // wins over older ones.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View confirm = shown.get(i).findViewById(R.id.btn_confirm);
            if (confirm != null && shown.get(i).isShowing()) {
                return confirm;
            }
        }
        throw new AssertionError("no tips dialog");
    }

    /** Collects the user status events. */
    public static class Events {
        /**
         * A copy-on-write list lets events be added from whichever thread posts them while the
         * test thread polls the list.
         */
        final List<UserStatusChangeEvent> list = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Subscribe
        public void on(UserStatusChangeEvent e) {
            list.add(e);
        }
    }

    /** The text of the latest toast, also of ToastUtils' own toast view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // ToastUtils puts its text in a custom view's tv_msg; when that view is absent, the
        // shadow's plain toast text is used.
        TextView own = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tv_msg);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String checkApply() {
        // A one-element array lets the lambda store the answer that the wait below polls for.
        String[] step = new String[1];
        JlhbHttpMethods.getInstance().checkApply(new ProgressObserver<>(r -> step[0] = r.getData(), RuntimeEnvironment.getApplication(), false));
        TestBackend.await("checkApply", () -> step[0] != null);
        return step[0];
    }
}
