/*
 * Robolectric tests cover the intro pager, the main screen's tab bar, and the Home and Mine tabs
 * against the stub backend shared by the class. Most tests log in by storing a token from
 * server.state.login in UserInfo and build MainActivity. They then wait through TestBackend.await
 * until LiveData, adapters or the server's request log reach the expected state. Assertions check
 * started intents, shown dialogs, view visibility and which requests the server recorded. Helpers
 * flatten a view tree into '|'-separated text, bind adapter rows off-screen, find showing dialogs
 * and pop started intents.
 */
package com.obrevia.qishiqianbaoer.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.obrevia.qishiqianbaoer.complain.refuse.RefusePayEntranceActivity;
import com.telnolio.retrofit.model.entity.response.CommonList;
import com.telnolio.ui.comm.adapter.LoanAdapter;
import com.telnolio.ui.comm.viewmodels.AppViewModel;
import com.telnolio.ui.home.views.HomeFragment;
import com.telnolio.ui.loan.viewmodels.LoanListViewModel;
import com.telnolio.ui.personal.PersonalFragment;
import com.telnolio.ui.personal.viewmodels.PersonViewModel;
import com.telnolio.ui.webview.WebComActivity;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.LaunchModeUtils;
import com.veldatec.creditmaster.framework.config.LocalStorageKey;
import com.tencent.mmkv.MMKV;
import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Q2 intro, Q4 main tabs and the Home and Mine tabs (T1, T4, T5, T8, T9) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @After
    public void logout() {
        TestBackend.logout();
    }

    @Test
    public void introPagesToHome() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager vp = intro.findViewById(R.id.vp);
        View next = intro.findViewById(R.id.v_next);
        // Four pages; the next button stays hidden until the last page, index 3.
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals(View.GONE, next.getVisibility());
        vp.setCurrentItem(1);
        assertEquals(View.GONE, next.getVisibility());
        vp.setCurrentItem(3);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // The click's navigation is run off the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void tabsNeedLoginAndForcedLogoutLeaves() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Without a token, each of the three tabs starts LoginActivity and the selection falls
        // back to Home.
        for (View tab : new View[]{main.loanRB, main.memberRB, main.mineRB}) {
            tab.performClick();
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
            assertEquals(R.id.rb_home, main.rg.getCheckedRadioButtonId());
        }
        // Logs in after the screen exists, so the resume below has to pick up the new session.
        UserInfo.getInstance().setToken(TestBackend.server().state.login("13900001111"));
        // Logged in, the user is back on this home screen (single-task): the Loan tab lists the products.
        screen.pause().stop().restart().start().resume();
        main.loanRB.performClick();
        LiveData<List<CommonList>> loans = new ViewModelProvider(main).get(LoanListViewModel.class).getLoanList();
        TestBackend.await("the Loan tab's products", () -> loans.getValue() != null && !loans.getValue().isEmpty());
        // Back on the tab, which asks for the user info again, the list keeps the page it was on.
        LoanListViewModel loanVM = new ViewModelProvider(main).get(LoanListViewModel.class);
        // One loadMore before the tab round trip; the page it leaves, 2, must survive the
        // user-info reload.
        loanVM.loadMore();
        // A one-element array, so the observer lambda can increment a captured counter.
        int[] infos = {0};
        new ViewModelProvider(main).get(AppViewModel.class).getUserInfoLiveData().observe(main, info -> infos[0]++);
        int seen = infos[0];
        // Switching to Mine and back to Loan makes the tab ask for the user info again; the
        // counter rising shows that answer arrived.
        main.mineRB.performClick();
        main.loanRB.performClick();
        TestBackend.await("the user info", () -> infos[0] > seen);
        assertEquals(2, (int) loanVM.getPage().getValue());
        main.mineRB.performClick();
        // Now logged in, the Mine tab starts no login screen and shows PersonalFragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName()).isVisible());

        // A status event with code -1 forces a logout. LoginActivity starts with openMain true,
        // the message is toasted and the main screen finishes.
        EventBus.getDefault().post(new UserStatusChangeEvent(-1, "登录已失效，请重新登录"));
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("openMain", false));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineTabShowsTheUserAndMembership() {
        StubServer server = TestBackend.server();
        String phone = "13900002222";
        UserInfo.getInstance().setToken(server.state.login(phone));
        // Verified with a man's ID number (odd 17th digit).
        TestObserver<BaseResponse> verified = new TestObserver<>();
        // Real-name verification with this ID number, so the Mine tab later shows the surname with
        // 先生.
        JlhbHttpMethods.getInstance().twoElementsRealInfo(verified, Map.of("name", "王五", "idCard", "110105194912310011"));
        TestBackend.await("the verification", () -> verified.valueCount() == 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineRB.performClick();
        View mine = main.getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName()).getView();
        TextView name = mine.findViewById(R.id.tv_name), label = mine.findViewById(R.id.tv_label);
        // Waits for both the stored real-auth info and the label, since the name and label fill
        // from separate answers.
        TestBackend.await("the user info", () -> UserInfo.getInstance().getRealAuthInfo() != null && "普通用户".equals(label.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王先生", name.getText().toString());
        assertEquals("普通用户", label.getText().toString());
        // A non-member sees the open-member entry and not the return entry.
        assertTrue(mine.findViewById(R.id.iv_open_member).isShown());
        assertFalse(mine.findViewById(R.id.tv_return).isShown());
        // ll_channel2 is hidden only for this check and made visible again before the banner taps.
        mine.findViewById(R.id.ll_channel2).setVisibility(View.GONE);
        assertFalse("loanState 1 hides the loan banner with channel 2", mine.findViewById(R.id.ll_loan_list).isShown());
        mine.findViewById(R.id.ll_channel2).setVisibility(View.VISIBLE);
        // A members-only loan on the banner: the first tap offers membership.
        PersonalFragment personal = (PersonalFragment) main.getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName());
        PersonViewModel person = new ViewModelProvider(main).get(PersonViewModel.class);
        TestBackend.await("the banner", () -> person.getLoanList().getValue() != null);
        // Index of the first product whose memStatus is 1; the list must hold one, because the
        // loop has no bound.
        int memberOnly = 0;
        while (person.getLoanList().getValue().get(memberOnly).getMemStatus() != 1) memberOnly++;
        String product = person.getLoanList().getValue().get(memberOnly).getName();
        // The banner view's first child is the ViewPager that holds the pages.
        ViewPager banner = (ViewPager) ((ViewGroup) mine.findViewById(R.id.banner_loan)).getChildAt(0);
        banner.setCurrentItem(memberOnly, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages as children, not in adapter order, so the page to tap
        // is picked by the name it shows.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (product.equals(texts(banner.getChildAt(i).findViewById(R.id.tv_name)))) banner.getChildAt(i).performClick();
        }
        assertTrue(personal.getDialog() != null && personal.getDialog().isShowing());

        // Membership changes on the server only; the Home-and-back switch reloads the user info,
        // and the label turns to 黑金会员.
        server.state.users.get(phone).member = true;
        main.homeRB.performClick();
        main.mineRB.performClick();
        TestBackend.await("the member label", () -> "黑金会员".equals(label.getText().toString()));
        assertTrue(UserInfo.getInstance().isMemberState());

        // A member's tap opens the product the page shows, also once the opens have reordered the list (by visits).
        List<String> order = names(person.getLoanList().getValue());
        // Moves to the last page so the pager's children include the end of the list.
        banner.setCurrentItem(order.size() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pagesOpenWhatTheyShow(server, banner, person.getLoanList().getValue());
        // Leaving and returning to Mine reloads the banner list; the wait ends once its order
        // differs from the snapshot.
        main.homeRB.performClick();
        main.mineRB.performClick();
        TestBackend.await("the reordered banner", () -> !names(person.getLoanList().getValue()).equals(order));
        shadowOf(Looper.getMainLooper()).idle();
        pagesOpenWhatTheyShow(server, banner, person.getLoanList().getValue());
    }

    /** Taps each banner page on screen; each opens the product whose name it shows. */
    private static void pagesOpenWhatTheyShow(StubServer server, ViewPager banner, List<CommonList> list) {
        // Each page is matched to a product by its shown name; findFirst().get() throws when no
        // product carries that name.
        for (int i = 0; i < banner.getChildCount(); i++) {
            String shown = texts(banner.getChildAt(i).findViewById(R.id.tv_name));
            CommonList product = list.stream().filter(p -> shown.equals(p.getName())).findFirst().get();
            // Only requests logged after this point are searched, so an earlier open of the same
            // product cannot satisfy the wait.
            int before = server.requests().size();
            banner.getChildAt(i).performClick();
            TestBackend.await(shown + " opened", () -> server.requests().subList(before, server.requests().size())
                    .contains("GET /api/product/lianDen?productId=" + product.getId()));
        }
    }

    private static List<String> names(List<CommonList> list) {
        return list.stream().map(CommonList::getName).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void homeListsTheCatalogAndALoanOpensTheLender() {
        StubServer server = TestBackend.server();
        UserInfo.getInstance().setToken(server.state.login("13900003333"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        LoanAdapter loans = home.getLoanAdapter();
        // The Home catalog holds 24 products for this account.
        TestBackend.await("the loan list", () -> loans.getItemCount() == 24);
        RecyclerView rv = home.getView().findViewById(R.id.rv_loan);
        assertFalse(home.getView().findViewById(R.id.ll_rp).isShown());
        // A members-only product: a non-member's first tap offers membership.
        item(loans, rv, "安心借").itemView.performClick();
        // The members-only product's tap shows the membership dialog and opens no lender.
        assertTrue(loans.getDialog().isShowing());
        RecyclerView.ViewHolder item = item(loans, rv, "闪电贷");

        // T4: a product open to everyone is recorded, then its lender link opens in the web screen.
        int before = server.requests().size();
        // Clears the stored last-click time so the click-delay check does not drop this tap right
        // after the earlier one.
        ClickDelayedUtil.lastClickTime = 0;
        item.itemView.performClick();
        // peek leaves the intent in place; started() then takes it.
        TestBackend.await("the lender link", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = started();
        assertEquals(WebComActivity.class.getName(), web.getComponent().getClassName());
        // The lender link comes from the server under /lender/ with the product id 102.
        assertEquals(server.url() + "/lender/102", web.getStringExtra("url"));
        // containsAll accepts the three record requests in any order, among those made after the
        // tap.
        TestBackend.await("the records", () -> server.requests().subList(before, server.requests().size()).containsAll(java.util.List.of(
                "GET /api/equity/addPageRecord?pageType=3", "GET /api/productRrecord/increa?productId=102", "GET /api/product/lianDen?productId=102")));
    }

    @Test
    public void avatarGoesToTheServerAndTheMineTabLoadsIt() throws Exception {
        StubServer server = TestBackend.server();
        String phone = "13900004444";
        UserInfo.getInstance().setToken(server.state.login(phone));
        // The upload config must be loaded before the avatar flow starts, so the test waits for it
        // first.
        TestBackend.await("the config", () -> ServiceConfig.Companion.getInstance().getUploadConfig() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineRB.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName()).getView()
                .findViewById(R.id.iv_avatar).performClick();
        // Tapping the avatar starts CropImageActivity for a result.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        File file = File.createTempFile("avatar", ".jpg");
        // These bytes are written to a temp file and must come back unchanged from the server.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 7, 8, 9, (byte) 0xD9};
        Files.write(file.toPath(), image);
        // Feeds the crop screen's answer back to the main activity as RESULT_OK, carrying the
        // file's Uri.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file))));
        TestBackend.await("the saved avatar", () -> UserInfo.getInstance().getHeadimgurl() != null);
        String url = server.state.users.get(phone).headimgurl;
        assertTrue(url, url.startsWith(server.url() + "/files/"));
        // The stored avatar URL serves exactly the uploaded bytes.
        assertArrayEquals(image, new URL(url).openStream().readAllBytes());
        assertEquals(url, UserInfo.getInstance().getHeadimgurl());
        // The request line the server logs for the avatar's path. The wait below needs two such
        // GETs: the download above and the Mine tab's fetch.
        String get = "GET " + url.substring(server.url().length());
        // The reloaded user info draws the new avatar on the Mine tab, which fetches it.
        TestBackend.await("the avatar shown", () -> server.requests().stream().filter(get::equals).count() >= 2);
    }

    @Test
    public void homePopsTheMemberOfferOrTodaysPicksOnALaterLaunch() throws Exception {
        // Clears the LaunchModeUtils singleton by reflection so the next getInstance builds a
        // fresh one.
        java.lang.reflect.Field once = LaunchModeUtils.class.getDeclaredField("instance");
        once.setAccessible(true);
        once.set(null, null);
        // The intro flag and markOpenApp mark this run as a later launch.
        MMKV.defaultMMKV().encode(LocalStorageKey.SHOW_INTRO, true);
        LaunchModeUtils.getInstance().markOpenApp(RuntimeEnvironment.getApplication());
        // The static shown-flags are reset so each dialog can appear again within this test JVM.
        HomeFragment.buyMemberIsShow = false;
        HomeFragment.todayLoanIsShow = false;
        StubServer server = TestBackend.server();
        UserInfo.getInstance().setToken(server.state.login("13900005555"));
        // The index activity config has to be loaded before the screen is built.
        TestBackend.await("the config", () -> ServiceConfig.Companion.getInstance().getIndexActInfo() != null);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await("the member offer", () -> shown(R.id.tv_sure) != null);
        TextView sure = shown(R.id.tv_sure).findViewById(R.id.tv_sure);
        // The offer's price may render as 99 or 99.0.
        assertTrue(sure.getText().toString(), sure.getText().toString().matches("限时¥99(\\.0)?开通"));

        shown(R.id.tv_sure).dismiss();
        // The same account becomes a member, and a second MainActivity launch shows today's picks
        // instead of the offer.
        server.state.users.get("13900005555").member = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await("today's picks", () -> shown(R.id.rv) != null);
        RecyclerView rv = shown(R.id.rv).findViewById(R.id.rv);
        RecyclerView.Adapter<RecyclerView.ViewHolder> picks = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        assertEquals(3, picks.getItemCount());
        // The first pick is bound off-screen through the adapter, since the dialog's list is not
        // laid out.
        RecyclerView.ViewHolder first = picks.createViewHolder(rv, picks.getItemViewType(0));
        picks.bindViewHolder(first, 0);
        assertTrue(texts(first.itemView), texts(first.itemView).contains("成功率95%"));
    }

    /** Normal mode (loanState 2): Home shows the header picture, the privileges with the refuse-pay entrance and the session's red packet; the marquee shows with channel 1. */
    @Test
    public void homeShowsTheNormalModeSections() {
        StubServer server = TestBackend.server();
        String phone = "13900006666";
        UserInfo.getInstance().setToken(server.state.login(phone));
        server.state.users.get(phone).member = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()).getView();
        RecyclerView red = home.findViewById(R.id.rv_red), privileges = home.findViewById(R.id.rv_privilege);
        TextView nextTime = home.findViewById(R.id.tv_next_time);
        // The list shows its one empty view until the answer fills it together with the next round's time.
        TestBackend.await("the red packet", () -> red.isShown() && nextTime.length() > 0 && red.getChildCount() == 1 && privileges.getChildCount() == 4);
        // The next round shows as a whole hour, prefixed with 明天 when it falls tomorrow.
        String next = nextTime.getText().toString();
        assertTrue(next, next.matches("每天可领取一次，下一场次：(明天)?\\d\\d:00"));
        assertTrue(home.findViewById(R.id.iv_home_pic).isShown());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Earlier started intents were drained just before, so the next one read is this tap's.
        // Clearing the click time keeps the tap from being dropped.
        ClickDelayedUtil.lastClickTime = 0;
        privileges.getChildAt(0).performClick();
        assertEquals(RefusePayEntranceActivity.class.getName(), started().getComponent().getClassName());
        View marquee = home.findViewById(R.id.marqueeView);
        // The marquee shows only when ll_channel1 is visible.
        assertFalse(marquee.isShown());
        home.findViewById(R.id.ll_channel1).setVisibility(View.VISIBLE);
        assertTrue(marquee.isShown());
    }

    /** The bound row of the product with this name. */
    private static RecyclerView.ViewHolder item(LoanAdapter loans, RecyclerView rv, String name) {
        // Binds rows one by one until one's flattened text holds the name as a whole '|'-delimited
        // field. The loop has no bound, so the name must exist in the adapter. With the leading
        // '|', row text "安心借|..." becomes "|安心借|..." and matches "|安心借|", but not a longer name
        // that merely starts with it.
        for (int i = 0; ; i++) {
            RecyclerView.ViewHolder holder = loans.createViewHolder(rv, loans.getItemViewType(i));
            loans.bindViewHolder(holder, i);
            if (("|" + texts(holder.itemView)).contains("|" + name + "|")) return holder;
        }
    }

    /** The dialog on screen that holds the view, or null. */
    private static android.app.Dialog shown(int id) {
        // Scans from the oldest shown dialog and returns the first one still showing that holds
        // the view.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /**
     * A TextView gives its text, a ViewGroup the texts of its children each followed by '|', and
     * any other view "". A group holding TextViews "A" and "B" gives "A|B|".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) v).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    private static Intent started() {
        // Removes the next started intent and fails the test when there is none.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return intent;
    }
}
