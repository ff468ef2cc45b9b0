/*
 * Robolectric tests drive the red-packet list screen and Home's red-packet card against the stub
 * backend, which is started once for the class. Each test logs a phone number in through the
 * backend's state and seeds or reads that account through MineApi. It then checks what the UI
 * shows, and also the requests the server logged. Helpers fetch JSON from the backend with the
 * session token, build a Home card from the session the server lists, and read text from the
 * newest showing dialog.
 */
package com.obrevia.qishiqianbaoer.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.obrevia.qishiqianbaoer.complain.refuse.ApplyRefusePayActivity;
import com.obrevia.qishiqianbaoer.redpacket.ui.RedPacketListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telnolio.ui.home.adapter.HomeRedPacketAdapter;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketHomeListRes;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MineApi;

/** Q17–Q18: my red packets by status, and claiming the session's red packet on Home. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @After
    public void logout() {
        // Runs queued main-thread work before the session is cleared, so callbacks posted during
        // the test run while the token is still set.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.logout();
    }

    /** Q17: eleven unused packets page 10 + 1; an unused one opens the refuse-pay form; the used and expired tabs. */
    @Test
    public void myRedPacketsByStatus() throws Exception {
        String phone = login("13911170001", true);
        MineApi.Account account = mine().account(phone);
        // getDeclaredConstructor with setAccessible reaches the packet constructor whatever its
        // visibility.
        Constructor<MineApi.Packet> packet = MineApi.Packet.class.getDeclaredConstructor(int.class, double.class, LocalDateTime.class);
        packet.setAccessible(true);
        // Truncated to whole seconds so the seeded times carry no fractional part.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        // Seeds 13 packets with ids 9000 to 9012, each worth 5.0. Only 9000 is dated eight days
        // back. After 9001 is used below, 13 − 1 expired − 1 used leaves the eleven unused ones
        // the list pages through.
        for (int i = 0; i < 13; i++) account.packets.add(packet.newInstance(9000 + i, 5.0, now.minusDays(i == 0 ? 8 : 0)));
        assertTrue(mine().useRedPacket(phone, 9001));

        ARouter.getInstance().build("/main/packet").navigation();
        // next() picks up the intent the ARouter navigation just started, so the activity is built
        // as the router would launch it.
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, next()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        TestBackend.await("page one", () -> rv.getAdapter().getItemCount() == 10);
        // The load-more listener is read from SmartRefreshLayout by reflection, so paging is
        // triggered directly without a scroll gesture.
        Field listener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(list.findViewById(R.id.srl))).onLoadMore(null);
        TestBackend.await("page two", () -> rv.getAdapter().getItemCount() == 11);
        // Counts the recordList GETs made so far. With 11 items and pages of 10, the second page
        // was short, so one more load-more must not add a request.
        long asked = TestBackend.server().requests().stream().filter(r -> r.startsWith("GET /api/redPacket/recordList")).count();
        ((OnLoadMoreListener) listener.get(list.findViewById(R.id.srl))).onLoadMore(null);
        // Lets any request the listener would post actually go out before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the last page asks no more", asked, TestBackend.server().requests().stream().filter(r -> r.startsWith("GET /api/redPacket/recordList")).count());
        // The seeded amount 5.0 shows as "5".
        assertEquals("5", text(rv.getChildAt(0), R.id.tv_price));
        assertEquals("去\n使\n用", text(rv.getChildAt(0), R.id.tv_use));
        rv.getChildAt(0).performClick();
        Intent apply = next();
        assertEquals(ApplyRefusePayActivity.class.getName(), apply.getComponent().getClassName());

        list.findViewById(R.id.rb_used).performClick();
        TestBackend.await("the used tab", () -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1
                && "已\n使\n用".equals(text(rv.getChildAt(0), R.id.tv_use)));
        list.findViewById(R.id.rb_useless).performClick();
        TestBackend.await("the expired tab", () -> rv.getChildCount() == 1 && "已\n失\n效".equals(text(rv.getChildAt(0), R.id.tv_use)));
        // Expired packets have no action: tapping the row starts no activity.
        rv.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Q18: a member's first tap claims the packet, the second is told it was claimed, a stale card is late; a non-member's tap gets nothing. */
    @Test
    public void claimOnHomeOncePerSession() {
        String phone = login("13911170002", true);
        // Offset 0 keeps the shelf time the server gave, so this card is the current session's.
        View card = homeCard(0);
        card.performClick();
        TestBackend.await("the success dialog", () -> dialogText(R.id.tv_content) != null);
        assertEquals("5元特权红包领取成功", dialogText(R.id.tv_content));
        assertEquals("已领取5元", dialogText(R.id.tv_progress));
        assertEquals(1, mine().account(phone).packets.size());
        ShadowDialog.getLatestDialog().dismiss();
        // The same card tapped again gets the already-received dialog, and the account still holds
        // one packet.
        card.performClick();
        TestBackend.await("the received dialog", () -> "你今天已领过哦 请明天再来".equals(dialogText(R.id.tv_content)));
        assertEquals(1, mine().account(phone).packets.size());
        ShadowDialog.getLatestDialog().dismiss();

        // A card left on screen from the previous session: that round is over, the next one is named (or tomorrow).
        homeCard(-4).performClick();
        // Moving the shelf time back 4 hours gives the card an earlier slot id. The server answers
        // that the packet is gone, and the sure button names either tomorrow or the next session's
        // time on the hour.
        TestBackend.await("the late dialog", () -> "当前红包已被领完".equals(dialogText(R.id.tv_content)));
        assertTrue(dialogText(R.id.tv_sure), dialogText(R.id.tv_sure).matches("明天再来领取|别气馁 下一期红包时间\\d{4}-\\d\\d-\\d\\d \\d\\d:00:00"));
        assertEquals(1, mine().account(phone).packets.size());
        ShadowDialog.getLatestDialog().dismiss();

        // The second half uses a non-member account, so the member's session is dropped first.
        TestBackend.logout();
        String other = login("13911170003", false);
        // The number of draw requests before the tap; a rise shows the tap reached the server even
        // though no dialog appears.
        long draws = draws();
        homeCard(0).performClick();
        TestBackend.await("the refusal", () -> draws() > draws);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogText(R.id.tv_content));
        assertTrue(mine().account(other).packets.isEmpty());
    }

    /** Home's red-packet row, bound from the session the server lists, its shelf time moved by some hours. */
    private static View homeCard(int hours) {
        // homeList's data object is parsed as JSON so the first card's fields can be edited before
        // Gson binds them.
        JsonObject data = JsonParser.parseString(get("api/redPacket/homeList")).getAsJsonObject().getAsJsonObject("data");
        JsonObject card = data.getAsJsonArray("redPacket").get(0).getAsJsonObject();
        // The server's "yyyy-MM-dd HH:mm:ss" form becomes ISO by swapping the space for 'T'.
        LocalDateTime shelf = LocalDateTime.parse(card.get("shelfTime").getAsString().replace(' ', 'T')).plusHours(hours);
        // LocalDateTime.toString drops the seconds when they are zero, giving "HH:mm", so ":00"
        // restores the server's format.
        card.addProperty("shelfTime", shelf.toString().replace('T', ' ') + ":00");
        // The id is rebuilt from the moved time: the date's eight digits yyyyMMdd times 10, plus
        // the hour divided by 4. A 16:00 shelf ends in 4 and a 12:00 one in 3.
        card.addProperty("id", Integer.parseInt(shelf.toLocalDate().toString().replace("-", "")) * 10 + shelf.getHour() / 4);
        List<RedPacketHomeListRes.RedPacketBean> beans = new Gson().fromJson(data, RedPacketHomeListRes.class).getRedPacket();
        // A bare activity hosts the adapter in a horizontal RecyclerView, with none of the Home
        // screen around it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(home);
        rv.setLayoutManager(new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false));
        HomeRedPacketAdapter adapter = new HomeRedPacketAdapter();
        rv.setAdapter(adapter);
        home.setContentView(rv);
        adapter.setList(beans);
        // Measuring and laying out makes the RecyclerView create its child views; without this
        // getChildAt(0) has nothing to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv.getChildAt(0).findViewById(R.id.cl);
    }

    private static String login(String phone, boolean member) {
        // The membership flag is set on the server user right after login, before the profile is
        // fetched, so the fetched info reflects it.
        String token = TestBackend.server().state.login(phone);
        TestBackend.server().state.users.get(phone).member = member;
        // The token must be stored before get() runs, because get() sends it as the Authorization
        // header.
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setInstance(new Gson().fromJson(JsonParser.parseString(get("api/user/info"))
                .getAsJsonObject().get("data"), UserInfo.class));
        return phone;
    }

    /** The body of a GET as the logged-in user. */
    private static String get(String path) {
        try {
            // A synchronous OkHttp call; an IOException becomes an AssertionError so callers need
            // not declare it.
            return new OkHttpClient().newCall(new Request.Builder().url(TestBackend.server().url() + "/" + path)
                    .header("Authorization", UserInfo.getInstance().getToken()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static long draws() {
        return TestBackend.server().requests().stream().filter(r -> r.startsWith("GET /api/redPacket/draw")).count();
    }

    private static String dialogText(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back. Dismissed dialogs are skipped by the isShowing
        // check, and null means no showing dialog holds the view.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return ((TextView) dialogs.get(i).findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static MineApi mine() {
        return MineApi.of(TestBackend.server().state);
    }
}
