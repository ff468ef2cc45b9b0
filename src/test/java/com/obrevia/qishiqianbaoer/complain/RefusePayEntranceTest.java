/*
 * Drives the refuse-pay zone screen under Robolectric against TestBackend, first as a non-member
 * and then as a member, after the same phone's member flag is flipped on the server. Each screen
 * is opened through its ARouter route so it receives the route's extras, and started() hands the
 * resulting intent to Robolectric. data() queries the backend directly with the user's token, so
 * the test can pick rows by the server's own product list and can refresh the client's user
 * record. After each test the main looper is drained and TestBackend.logout() is called.
 */
package com.obrevia.qishiqianbaoer.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.obrevia.qishiqianbaoer.complain.refuse.ApplyRefusePayActivity;
import com.obrevia.qishiqianbaoer.complain.refuse.RefusePayEntranceActivity;
import com.obrevia.qishiqianbaoer.main.ui.VerifiedActivity;
import com.telnolio.ui.webview.WebComActivity;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.time.Duration;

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

/** Q21: the refuse-pay zone shows products, price and labels, and gates applying on membership. */
@RunWith(RobolectricTestRunner.class)
public class RefusePayEntranceTest {

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @After
    public void logout() {
        // Drains work still queued on the main looper before TestBackend.logout() runs.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.logout();
    }

    /** Products, price and labels; a non-member gets the open-member dialog on a members-only product and the next membership step (real name first) on apply; a member gets the lender and the claim form. */
    @Test
    public void zoneGatesApplyOnMembership() {
        String phone = "13911170004";
        // The backend's login returns a token, and the client uses it so every request the screen
        // makes is for this phone.
        UserInfo.getInstance().setToken(TestBackend.server().state.login(phone));
        RefusePayEntranceActivity zone = open();
        // The screen fills in asynchronously, so the price and products are awaited rather than
        // asserted straight after setup.
        TestBackend.await("the price", () -> "99.0".equals(text(zone.findViewById(R.id.tv_price))));
        TestBackend.await("the products", () -> zone.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount() > 0);
        RecyclerView labels = zone.findViewById(R.id.rv_label);
        assertEquals(3, labels.getAdapter().getItemCount());
        assertEquals("被拒必赔", text(labels.getChildAt(0)));
        // As a non-member the order entry is hidden and the frameLayout block is shown; the member
        // half below expects the reverse.
        assertEquals(View.GONE, zone.findViewById(R.id.tv_order_refuse_pay).getVisibility());
        assertEquals(View.VISIBLE, zone.findViewById(R.id.frameLayout).getVisibility());
        View memberOnly = memberOnlyProduct(zone);
        memberOnly.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Tapping the members-only product as a non-member only opens the dialog; no activity is
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(zone.findViewById(R.id.btn_applay));
        assertEquals(VerifiedActivity.class.getName(), started("the next step").getComponent().getClassName());

        // Flips the flag on the backend's own record, then refetches api/user/info so the client's
        // UserInfo carries the new membership before the screen is reopened.
        TestBackend.server().state.users.get(phone).member = true;
        UserInfo.getInstance().setInstance(new Gson().fromJson(data("api/user/info"), UserInfo.class));
        RefusePayEntranceActivity member = open();
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_order_refuse_pay).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.frameLayout).getVisibility());
        // Waits for laid-out rows, not just adapter items, because the product row is then clicked
        // by child index.
        TestBackend.await("the products", () -> member.<RecyclerView>findViewById(R.id.recyclerView).getChildCount() > 0);
        memberOnlyProduct(member).performClick();
        assertEquals(WebComActivity.class.getName(), started("the lender page").getComponent().getClassName());
        click(member.findViewById(R.id.btn_applay));
        Intent apply = started("the claim form");
        assertEquals(ApplyRefusePayActivity.class.getName(), apply.getComponent().getClassName());
        // The btnDesc extra set in open() is passed on to the claim form.
        assertEquals("返回首页", apply.getStringExtra("btnDesc"));
    }

    /** The row of the first product the server marks members-only (memStatus 1). */
    private static View memberOnlyProduct(RefusePayEntranceActivity zone) {
        // Index i in the server's list is taken to be child i in the RecyclerView, so the first
        // entry with memStatus 1 decides which row is returned.
        JsonArray products = data("api/product/commonList").getAsJsonArray();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getAsJsonObject().get("memStatus").getAsInt() == 1) {
                return zone.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(i);
            }
        }
        // Fails the test when the backend lists no members-only product.
        throw new AssertionError("no members-only product");
    }

    /** The data of a GET as the logged-in user. */
    private static JsonElement data(String path) {
        try {
            // Sends a GET with the current token as the Authorization header and returns only the
            // data member of the JSON reply; an IOException becomes an AssertionError so the test
            // fails at that point.
            return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(TestBackend.server().url() + "/" + path)
                    .header("Authorization", UserInfo.getInstance().getToken()).build()).execute().body().string())
                    .getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static RefusePayEntranceActivity open() {
        // Navigating the route produces the launch intent carrying btnDesc; started() takes that
        // intent from the shadow application, and Robolectric builds and sets up the activity from
        // it.
        ARouter.getInstance().build("/complain/refusePayEntrance").withString("btnDesc", "返回首页").navigation();
        return Robolectric.buildActivity(RefusePayEntranceActivity.class, started("the zone")).setup().get();
    }

    /** A user's tap, then a pause past ButterKnife's one-tap-per-frame guard; the app's double-tap guard is reset. */
    private static void click(View v) {
        // Zeroing the app's last-click time before the tap keeps ClickDelayedUtil from refusing a
        // tap that closely follows an earlier one.
        ClickDelayedUtil.lastClickTime = 0L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(v.performClick());
    }

    private static Intent started(String what) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // consumes each intent, so successive calls return successive launches in order.
        TestBackend.await(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
