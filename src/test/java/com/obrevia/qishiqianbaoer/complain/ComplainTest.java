/*
 * These tests drive business complaints and refuse-pay claims end to end against the stub backend,
 * from the form through upload, submit, records, detail and resubmission. Each test first makes a
 * member with its own phone number, because the server keeps its claims across tests. Some claims
 * are seeded straight through post, and ComplainApi.review sets their status to reach the rejected
 * and reviewed cases. click waits a real second before tapping because the app's double-tap guard
 * uses the wall clock. started polls for the next screen and skips the cropper; pick answers that
 * cropper with a small image file. dialogWith finds the newest showing dialog that holds a view.
 * Upload progress follows 39 plus 6 for each photo: one photo shows 45, two show 51, three show
 * 57.
 */
package com.obrevia.qishiqianbaoer.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.obrevia.qishiqianbaoer.complain.refuse.ApplyRefusePayActivity;
import com.obrevia.qishiqianbaoer.complain.refuse.RefusePayDetailActivity;
import com.obrevia.qishiqianbaoer.complain.refuse.RefusePayInfoActivity;
import com.obrevia.qishiqianbaoer.complain.refuse.RefusePayRecordsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ComplainApi;
import stubserver.MineApi;

/** Q19–Q23: business complaints and refuse-pay claims against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    /**
     * Starts the stub backend once, before any test, so the app's config and upload requests find
     * it.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @After
    public void logout() {
        // Waits for a quiet backend before clearing the user, so a late answer cannot log out the
        // next test's member.
        TestBackend.logout();
    }

    /** Q19 + Q20: two product photos and an Alipay account make a complaint that the records and detail show. */
    @Test
    public void fileComplaintThenFollowIt() throws Exception {
        // Makes a member with a phone number no other test uses, since claims stay on the server
        // between tests.
        String phone = member("13800007001");
        BusinessComplainActivity form = complainForm();
        // 99.00 is the refund amount the form loads from the server.
        TestBackend.await("the amount", () -> "99.00".equals(form.tvRefundAmount.getText().toString()));
        RecyclerView cells = form.recyclerView;
        // The form starts with three photo cells.
        assertEquals(3, cells.getAdapter().getItemCount());
        pick(form, cells.getChildAt(0));
        TestBackend.await("the first photo", () -> "45".equals(form.percent.getText().toString()));
        // The three picks end with two photos, 51 = 39 + 2 × 6, so picking the filled first cell
        // again does not add a third.
        pick(form, cells.getChildAt(0));
        pick(form, cells.getChildAt(1));
        TestBackend.await("the second photo", () -> "51".equals(form.percent.getText().toString()));
        // The seek bar's progress mirrors the percent label.
        assertEquals(51, form.sbMain.getProgress());

        submitWithAlipay(form, "pay@example.com");
        // The success page carries the new claim's id in its refundId extra.
        Intent done = started("the success page");
        assertEquals(SubmitSuccessfulActivity.class.getName(), done.getComponent().getClassName());

        ComplainApi.Refund refund = api().refunds.get(done.getIntExtra("refundId", 0));
        assertEquals(phone, refund.phone);
        assertEquals("pay@example.com", refund.alipayAccount);
        assertEquals(2, refund.files.size());
        String photo = (String) refund.files.get(1).get("img");
        // The stored photo URL points into the stub's /files/ and answers 200, so the upload
        // reached the server.
        assertTrue(photo.startsWith(TestBackend.server().url() + "/files/"));
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(photo).build()).execute().code());

        // The success page's button shows the btnDesc the form was routed with.
        SubmitSuccessfulActivity success = Robolectric.buildActivity(SubmitSuccessfulActivity.class, done).setup().get();
        assertEquals("返回我的", ((TextView) success.findViewById(R.id.tv_back)).getText().toString());
        click(form.findViewById(R.id.tv_complain_records));
        BusinessComplainRecordsActivity records = Robolectric.buildActivity(BusinessComplainRecordsActivity.class,
                started("the records")).setup().get();
        // Waits until exactly one row exists and has its order-number view.
        TestBackend.await("the record", () -> records.rv.getChildCount() == 1
                && records.rv.getChildAt(0).findViewById(R.id.tv_order_id) != null);
        View row = records.rv.getChildAt(0);
        assertEquals(refund.refundNo, ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
        // A new claim shows the server's status text for a claim under review.
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_refund_status_desc)).getText().toString());

        row.performClick();
        BusinessComplainDetailActivity detail = Robolectric.buildActivity(BusinessComplainDetailActivity.class,
                started("the detail")).setup().get();
        TestBackend.await("the detail", () -> refund.refundNo.equals(detail.tvRefundOrderNoDesc.getText().toString()));
        // Before a review, the money info shows a dash, and the resubmit button stays hidden.
        assertEquals("—", detail.tvMoneyInfoDesc.getText().toString());
        assertEquals(View.GONE, detail.btnSubmit.getVisibility());
        assertEquals(View.VISIBLE, detail.ivProductPhoto2.getVisibility());
        assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
        click(detail.findViewById(R.id.tv_view_photos));
        BusinessComplainInfoActivity photos = Robolectric.buildActivity(BusinessComplainInfoActivity.class,
                started("the photos")).setup().get();
        // The info screen lists both product photos; the bank section is hidden because none were
        // sent.
        assertEquals(2, list(photos).getAdapter().getItemCount());
        assertEquals(View.GONE, photos.findViewById(R.id.constraintLayout_bank).getVisibility());
    }

    /** Q19 rules: one product photo is refused on the phone; a second complaint while one is open is refused by the server. */
    @Test
    public void tooFewPhotosAndSecondOpenComplaintAreRefused() {
        member("13800007002");
        BusinessComplainActivity form = complainForm();
        pick(form, form.recyclerView.getChildAt(0));
        TestBackend.await("the photo", () -> "45".equals(form.percent.getText().toString()));
        // With only one photo, the submit is refused on the phone and nothing reaches the server.
        click(form.findViewById(R.id.btn_submit2));
        assertEquals("请至少上传2张产品驳回图", ShadowToast.getTextOfLatestToast());
        assertTrue(api().refunds.values().stream().noneMatch(f -> f.phone.equals("13800007002")));

        pick(form, form.recyclerView.getChildAt(1));
        TestBackend.await("the photo", () -> "51".equals(form.percent.getText().toString()));
        // Two photos let the first submission go through.
        submitWithAlipay(form, "pay2@example.com");
        started("the success page");
        // The second submission, while the first claim is open, gets a confirm dialog without the
        // Alipay field, and the server still holds one claim for this phone.
        submitWithAlipay(form, "pay2@example.com");
        TestBackend.await("the open-order dialog", () -> dialogWith(R.id.btn_confirm) != null
                && dialogWith(R.id.btn_confirm).findViewById(R.id.et_input_alipay) == null);
        assertEquals(1, api().refunds.values().stream().filter(f -> f.phone.equals("13800007002")).count());
    }

    /** Q20: a rejected complaint is resubmitted from its detail with its photos restored (39 + 6 each). */
    @Test
    public void resubmitRejectedComplaint() throws Exception {
        String phone = member("13800007003");
        String url = TestBackend.server().url() + "/files/";
        // Seeds a complaint over HTTP with two product images and one bank image; post returns its
        // id.
        int id = post("api/member/submitRefundFils", "{\"alipayAccount\":\"a@b.cn\",\"productImges\":[\"" + url
                + "1.jpg\",\"" + url + "2.jpg\"],\"bankImges\":[\"" + url + "3.jpg\"]}");
        // Status 1 is the rejection used here, with a reason, so the detail offers resubmission.
        api().review(id, 1, "截图不清晰");
        ARouter.getInstance().build("/qishiqianbaoer/reportDetail").withInt("refundId", id).navigation();
        BusinessComplainDetailActivity detail = Robolectric.buildActivity(BusinessComplainDetailActivity.class,
                started("the detail")).setup().get();
        TestBackend.await("the detail", () -> detail.btnSubmit.getVisibility() == View.VISIBLE);
        click(detail.btnSubmit);
        BusinessComplainActivity form = Robolectric.buildActivity(BusinessComplainActivity.class,
                started("the form")).setup().get();
        // The form restores all three photos: 39 + 3 × 6 = 57.
        assertEquals("57", form.percent.getText().toString());
        submitWithAlipay(form, "a@b.cn");
        // Resubmitting keeps the claim's id rather than making a new claim.
        assertEquals(id, started("the success page").getIntExtra("refundId", 0));
        ComplainApi.Refund refund = api().refunds.get(id);
        // The claim is back at status 0, with three records and its three files.
        assertEquals(0, refund.status);
        assertEquals(3, refund.records.size());
        assertEquals(3, refund.files.size());
        assertTrue(form.isFinishing());
        assertEquals(phone, refund.phone);
    }

    /** Q22 + Q23: a refuse-pay claim with platform, reason and a screenshot, then its records and detail. */
    @Test
    public void applyRefusePayThenFollowIt() {
        member("13800007004");
        ARouter.getInstance().build("/qishiqianbaoer/apply/refusepay").withString("btnDesc", "返回首页").navigation();
        ApplyRefusePayActivity apply = Robolectric.buildActivity(ApplyRefusePayActivity.class,
                started("the apply page")).setup().get();
        // The choices arrive from the server, so the platform row is tapped on each poll until the
        // select dialog shows.
        TestBackend.await("the choices", () -> {
            apply.findViewById(R.id.tv_select_platform).performClick();
            return dialogWith(R.id.btn_finished) != null;
        });
        // The probe dialog is closed without a choice, so the submit below still lacks a platform.
        dialogWith(R.id.btn_finished).dismiss();
        click(apply.findViewById(R.id.btn_submit));
        assertEquals("请选择拒绝平台", ShadowToast.getTextOfLatestToast());
        // Chooses platform item 1 and reason item 0; the platform row then shows item 1's name.
        choose(apply, R.id.tv_select_platform, 1);
        choose(apply, R.id.tv_refusal_reason, 0);
        assertEquals("极速贷", ((TextView) apply.findViewById(R.id.tv_select_platform)).getText().toString());
        click(apply.findViewById(R.id.btn_submit));
        assertEquals("请至少上传1张拒绝截图", ShadowToast.getTextOfLatestToast());
        // The screenshot goes into the second refusal slot.
        pick(apply, apply.findViewById(R.id.iv_refusal_two));
        // tap skips the one-second wait; the member has no red packets, so a toast says none are
        // available.
        tap(apply.findViewById(R.id.tv_select_red_envelope));
        assertEquals("暂无可用红包", ShadowToast.getTextOfLatestToast());
        // Waits until the activity's refuseImgs list holds a non-empty URL, meaning the upload has
        // finished.
        TestBackend.await("the screenshot", () -> ReflectionHelpers.<List<String>>getField(apply, "refuseImgs").stream().anyMatch(url -> !url.isEmpty()));
        click(apply.findViewById(R.id.btn_submit));
        Intent done = started("the success page");
        // The success page for a refuse-pay claim carries type 1.
        assertEquals(1, done.getIntExtra("type", 0));
        ComplainApi.Refund refund = api().refunds.get(done.getIntExtra("refundId", 0));
        // The stored reason is reason item 0, and the claim holds the one screenshot.
        assertEquals("综合评分不足", refund.refuseReason);
        assertEquals(1, refund.files.size());

        ARouter.getInstance().build("/qishiqianbaoer/refusepay/records").withString("btnDesc", "返回我的").navigation();
        RefusePayRecordsActivity records = Robolectric.buildActivity(RefusePayRecordsActivity.class,
                started("the records")).setup().get();
        TestBackend.await("the record", () -> list(records).getChildCount() == 1);
        list(records).getChildAt(0).performClick();
        Intent opened = started("the detail");
        // The detail receives the btnDesc that was given to the records route.
        assertEquals("返回我的", opened.getStringExtra("btnDesc"));
        RefusePayDetailActivity detail = Robolectric.buildActivity(RefusePayDetailActivity.class, opened).setup().get();
        assertEquals("拒就赔订单", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        TestBackend.await("the detail", () -> refund.refundNo.equals(((TextView) detail.findViewById(R.id.tv_refund_order_no_desc)).getText().toString()));
        click(detail.findViewById(R.id.tv_view_photos));
        Activity info = Robolectric.buildActivity(RefusePayInfoActivity.class, started("the claim")).setup().get();
        assertEquals("极速贷", ((TextView) info.findViewById(R.id.tv_platform_desc)).getText().toString());
        // No red packet was used, so the claim info shows the unused text.
        assertEquals("未使用", ((TextView) info.findViewById(R.id.tv_red_packet_desc)).getText().toString());
    }

    /** Q22: a rejected refuse-pay claim is resubmitted from its detail with the red packet it used. */
    @Test
    public void resubmitRejectedRefusePayKeepsItsRedPacket() throws Exception {
        String phone = member("13800007006");
        // Packet's constructor is not public, so reflection builds a packet with id 9100, amount
        // 10.0 and the current time.
        Constructor<MineApi.Packet> packet = MineApi.Packet.class.getDeclaredConstructor(int.class, double.class, LocalDateTime.class);
        packet.setAccessible(true);
        MineApi.of(TestBackend.server().state).account(phone).packets.add(packet.newInstance(9100, 10.0, LocalDateTime.now()));
        // Seeds a refuse-pay claim that uses packet 9100.
        int id = post("api/member/submitRedPacketOrder", "{\"productName\":\"极速贷\",\"refuseReason\":\"额度已用完\",\"refuseImgs\":[\""
                + TestBackend.server().url() + "/files/1.jpg\"],\"redPacketId\":9100}");
        api().review(id, 1, "截图不清晰");
        ARouter.getInstance().build("/qishiqianbaoer/refusepay/detail").withInt("refundId", id).navigation();
        RefusePayDetailActivity detail = Robolectric.buildActivity(RefusePayDetailActivity.class, started("the detail")).setup().get();
        TestBackend.await("the detail", () -> detail.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btn_submit));
        ApplyRefusePayActivity form = Robolectric.buildActivity(ApplyRefusePayActivity.class, started("the form")).setup().get();
        // The resubmit form restores the packet, its 10.0 amount shown as "10元红包".
        assertEquals("10元红包", ((TextView) form.findViewById(R.id.tv_select_red_envelope)).getText().toString());
        click(form.findViewById(R.id.btn_submit));
        assertEquals(id, started("the success page").getIntExtra("refundId", 0));
        assertEquals(0, api().refunds.get(id).status);
        // The resubmitted claim keeps the packet in its redPacketInfo.
        assertEquals("10元红包", api().refunds.get(id).redPacketInfo);
    }

    /** Paging: ten records fill page one; loading more brings the eleventh and ends loading with "已经到底了哦~". */
    @Test
    public void recordsPageToTheEnd() throws Exception {
        member("13800007005");
        String url = TestBackend.server().url() + "/files/";
        // Each seeded complaint is reviewed with status 2 before the next post; the second test
        // shows the server refusing a complaint while another is open.
        for (int i = 0; i < 11; i++) {
            api().review(post("api/member/submitRefundFils", "{\"alipayAccount\":\"a@b.cn\",\"productImges\":[\""
                    + url + "1.jpg\",\"" + url + "2.jpg\"]}"), 2, "通过");
        }
        ARouter.getInstance().build("/qishiqianbaoer/reportRecords").navigation();
        BusinessComplainRecordsActivity records = Robolectric.buildActivity(BusinessComplainRecordsActivity.class,
                started("the records")).setup().get();
        // Page one holds ten of the eleven claims.
        TestBackend.await("page one", () -> records.rv.getAdapter().getItemCount() == 10);
        // Reads SmartRefreshLayout's private loadMoreListener and calls it, standing in for a
        // pull-up gesture.
        Field listener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(records.srl)).onLoadMore(null);
        TestBackend.await("page two", () -> records.rv.getAdapter().getItemCount() == 11);
        assertEquals("已经到底了哦~", ShadowToast.getTextOfLatestToast());
        // After the eleventh row, loading more is switched off.
        Field enabled = SmartRefreshLayout.class.getDeclaredField("enableLoadMore");
        enabled.setAccessible(true);
        assertFalse((Boolean) enabled.get(records.srl));
    }

    private static String member(String phone) {
        // Logs in on the server and makes the user a member without the UI.
        String token = TestBackend.server().state.login(phone);
        TestBackend.server().state.users.get(phone).member = true;
        UserInfo.getInstance().setToken(token);
        // Waits for the config's upload settings, which the photo slots use.
        TestBackend.await("the config", () -> ServiceConfig.Companion.getInstance().getUploadConfig() != null);
        return phone;
    }

    /** A tap once the app's one-second double-tap guard (wall clock) and ButterKnife's one-tap-per-frame guard have passed. */
    private static void click(View view) {
        try {
            // Sleeps a real second, since the double-tap guard compares wall-clock times.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(view);
    }

    private static void tap(View view) {
        // Idles first so work posted by the last tap has run before the next one.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Submits the form, typing the Alipay account and confirming the submit dialog. */
    private static void submitWithAlipay(BusinessComplainActivity form, String account) {
        // Submit opens the Alipay dialog; confirming it leads to a further dialog whose tv_refund
        // view finishes the submission.
        click(form.findViewById(R.id.btn_submit2));
        TestBackend.await("the Alipay dialog", () -> dialogWith(R.id.et_input_alipay) != null);
        Dialog input = dialogWith(R.id.et_input_alipay);
        ((TextView) input.findViewById(R.id.et_input_alipay)).setText(account);
        input.findViewById(R.id.btn_confirm).performClick();
        dialogWith(R.id.tv_refund).findViewById(R.id.tv_refund).performClick();
    }

    /** The next screen started, skipping the cropper that photo slots open. */
    private static Intent started(String what) {
        Intent[] next = new Intent[1];
        TestBackend.await(what, () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Photo slots start the cropper first; skipping it returns the next real screen.
            return next[0] != null && !next[0].getComponent().getClassName().endsWith("CropImageActivity");
        });
        return next[0];
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static ComplainApi api() {
        // ComplainApi holds the stub's claims, which the asserts read directly.
        return ComplainApi.of(TestBackend.server());
    }

    private static BusinessComplainActivity complainForm() {
        // Routes to the form with a btnDesc that the success page later shows.
        ARouter.getInstance().build("/qishiqianbaoer/businessComplain").withString("btnDesc", "返回我的").navigation();
        return Robolectric.buildActivity(BusinessComplainActivity.class, started("the form")).setup().get();
    }

    /** Taps a photo slot and answers the cropper with a picked image file. */
    private static void pick(Activity activity, View slot) {
        tap(slot);
        // The slot started the cropper for a result; the test answers that request itself.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        try {
            File image = File.createTempFile("evidence", ".png");
            // Writes a small file of fixed bytes with a .png name as the picked image.
            Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
            shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                    new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(image))));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a picker row and chooses an item from the bottom select dialog. */
    private static void choose(Activity activity, int row, int item) {
        tap(activity.findViewById(row));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = dialogWith(R.id.btn_finished);
        RecyclerView list = dialog.findViewById(R.id.rv);
        // Measuring and laying out the list at 1000 by 1000 creates its rows, so getChildAt can
        // find the item.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(item).performClick();
        dialog.findViewById(R.id.btn_finished).performClick();
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, so the latest showing dialog with the view wins over older ones.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    /** Posts a JSON body as the logged-in user, returns the data of a 200 answer. */
    private static int post(String path, String json) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(TestBackend.server().url() + "/" + path)
                .header("Authorization", UserInfo.getInstance().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute();
        String body = response.body().string();
        // Fails with the whole body as the message unless the answer has code 200.
        assertTrue(body, body.contains("\"code\":200"));
        // The regex keeps the digits after "data": and drops the rest, so {"code":200,"data":17}
        // gives 17.
        return Integer.parseInt(body.replaceAll(".*\"data\":(\\d+).*", "$1"));
    }
}
