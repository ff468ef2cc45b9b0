/*
 * Drives the home grab-order list, an order's detail screen, grabbing with the call prompts, the
 * 我的订单 tab, the "Mine" page with today's orders, and MainActivity's start extras, all through
 * ReachTest's helpers. Each test first writes a session phone to the default MMKV, then opens
 * MainActivity, finds rows by the name they show, clicks, and opens whatever screen the app asked
 * for with follow(). The MMKV store and the local database carry state from one step to the next,
 * so certify() has to run before a grab is expected to go through. A later open of MainActivity
 * then shows that earlier grab.
 */
package com.valdeza.reach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.valdeza.reach.ui.activity.ISatCommonActivity;
import com.valdeza.reach.ui.activity.MainActivity;
import com.valdeza.reach.ui.activity.LoginActivity;
import com.valdeza.reach.ui.fragment.MyOderFragment;
import com.valdeza.reach.ui.fragment.TodayOrderFragment;
import com.yongrun.rongyidaapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** R5–R11: the grab-order list, an order's detail, grabbing and calling, my orders, today's orders, "Mine". */
public class OrderTest extends ReachTest {

    /** The grab button of a customer's row. */
    private static TextView grab(View list, String name) {
        // row() lays the list out and throws AssertionError if no row shows this name, so a
        // missing customer fails here rather than returning null.
        return row(list, R.id.tv_name, name).findViewById(R.id.btn_order);
    }

    @Test
    public void homeListsCustomersAndOpensTheOpenOnes() throws Exception {
        session("13912345678");
        Activity main = open(MainActivity.class);
        View list = main.findViewById(R.id.recyclerview);
        // The test expects exactly 16 customers in the home list's adapter.
        assertEquals(16, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals("已抢光", grab(list, "周女士").getText().toString());
        // Pressing a "已抢光" button must start no screen, so next() finds nothing queued.
        click(grab(list, "周女士"));
        assertNull(next());
        assertEquals("立即联系", grab(list, "李先生").getText().toString());
        assertEquals("立即抢单", grab(list, "王先生").getText().toString());
        click(grab(list, "王先生"));
        // Only the "立即抢单" row leads anywhere; follow() opens the detail activity named in the
        // intent the click queued.
        Activity order = follow();
        assertEquals("13800000001", text(order, R.id.tv_phone));
        assertEquals("工程师", text(order, R.id.tv_work));
        // Before a grab, the detail screen offers the grab button and keeps the phone row hidden.
        assertEquals(View.VISIBLE, order.findViewById(R.id.btn_order).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.rl_phone).getVisibility());
        // A 立即联系 row recycled for 王先生 while scrolling: its text must not stay the button's colour.
        RecyclerView.ViewHolder recycled = ((RecyclerView) list).getChildViewHolder(row(list, R.id.tv_name, "李先生"));
        ((RecyclerView) list).getAdapter().bindViewHolder(recycled, 0);
        // Position 0 is bound into the holder that last showed 李先生, and its button text must come
        // back as clr_333, resolved through the application's resources.
        assertEquals(app.getColor(R.color.clr_333), ((TextView) recycled.itemView.findViewById(R.id.btn_order)).getCurrentTextColor());
    }

    @Test
    public void grabbingNeedsCertification() throws Exception {
        // The session phone is set but nothing is certified yet, so the grab is refused.
        session("13912345678");
        Activity main = open(MainActivity.class);
        click(grab(main.findViewById(R.id.recyclerview), "王先生"));
        Activity order = follow();
        click(order, R.id.btn_order);
        // toast() reads the tv_msg of ToastUtils' own view when there is one, otherwise the plain
        // toast text.
        assertEquals("请实名认证", toast());
        // A company row with the ID card emptied at logout is not certified either.
        certify("13912345678");
        // certify() has just saved the company row and an ID card; blanking only the ID card
        // checks that the company row alone is not enough.
        MMKV.defaultMMKV().encode("EASE_ID_CARD_INFO", "");
        click(order, R.id.btn_order);
        // No dialog at all may appear, so the grab stops before any confirmation.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grabbedOrderIsCalledAndListedUnderMyAndTodaysOrders() throws Exception {
        session("13912345678");
        certify("13912345678");
        MainActivity main = open(MainActivity.class);
        click(grab(main.findViewById(R.id.recyclerview), "王先生"));
        Activity order = follow();
        click(order, R.id.btn_order);
        // Once certified, the grab button makes the phone row visible on the same screen.
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_phone).getVisibility());
        // Two presses of the latest dialog's right button, the second on whichever dialog is
        // latest by then, end in a dial intent for the order's phone.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        // Later presses of the phone row ask once and dial the same tel: URI again.
        click(order, R.id.rl_phone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertEquals("tel:13800000001", next().getDataString());
        // The grab-order list reloads on the event the order screen posted.
        assertEquals("立即联系", grab(main.findViewById(R.id.recyclerview), "王先生").getText().toString());

        // The grab stays through later starts of the app, which build 我的 again.
        open(MainActivity.class);
        // The second open is the one kept, so the grab has to come from stored state rather than
        // from the first instance.
        main = open(MainActivity.class);
        // The 我的订单 list lives in a fragment found by its class-name tag, so its recyclerview is
        // looked up inside that fragment's view.
        click(main, R.id.rb_order);
        View myOrders = main.getSupportFragmentManager().findFragmentByTag(MyOderFragment.class.getName()).getView().findViewById(R.id.recyclerview);
        assertEquals("立即联系", grab(myOrders, "王先生").getText().toString());

        click(main, R.id.rb_mine);
        // One grab in this session gives a today count of "1".
        assertEquals("1", text(main, R.id.tv_today_order));
        // The phone shows masked: "13912345678" becomes "Hi:" plus its first four digits and four
        // asterisks, "Hi:1391****".
        assertEquals("Hi:1391****", text(main, R.id.tv_phone));
        click(main, R.id.ll_today_order);
        Intent today = next();
        // The click names the fragment to host through the "type" extra, so that intent alone is
        // enough to open the screen.
        assertEquals(TodayOrderFragment.class.getName(), today.getStringExtra("type"));
        Activity todays = open(ISatCommonActivity.class, today);
        // With the grabbed order listed, iv_picture stays hidden.
        assertEquals(View.GONE, todays.findViewById(R.id.iv_picture).getVisibility());
        assertEquals("立即联系", grab(todays.findViewById(R.id.recyclerview), "王先生").getText().toString());

        // Under another phone, which grabbed nothing here, the same screen shows iv_picture.
        session("13800000000");
        assertEquals(View.VISIBLE, open(ISatCommonActivity.class, today).findViewById(R.id.iv_picture).getVisibility());
    }

    @Test
    public void mainPicksTheAskedTabAndEndsTheSessionOnReLogin() {
        session("13912345678");
        // The "position" extra 3 selects the tab showing tv_name_confirm and hides the marquee.
        Activity main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 3));
        assertTrue(main.findViewById(R.id.tv_name_confirm).isShown());
        assertFalse(main.findViewById(R.id.marqueeView).isShown());
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.fl_content)).getChildCount());

        // The "reLogin" extra finishes MainActivity, queues LoginActivity and clears the stored
        // phone to "".
        Activity again = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("reLogin", true));
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("", MMKV.defaultMMKV().decodeString("phone"));
        // This empties the queue of screens still waiting on the application after the login
        // intent was taken.
        shadowOf(app).clearNextStartedActivities();
    }
}
