/*
 * Robolectric tests that open the loan-info screens through router paths and drive them against
 * the stub backend. They check the toast for each missing field, what the backend stores and what
 * a reopened screen shows. Each test logs in with its own phone and sets fields of that account's
 * AuthApi.Material as if steps had been done elsewhere. Every tap goes through click, which clears
 * the shared double-tap timestamp and runs the main looper; route and resume wait until no
 * LoadingDialog shows.
 */
package com.melvolin.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.megvii.idcard.activity.IDCardDetectActivity;
import com.melvolin.auth.widget.MPickerViewHelper;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.dialog.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

/** A1–A4: the loan-info steps, reached from /auth/info, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * Body of every card photo that postCardPhoto uploads; the check there reads only the idcard
     * field of the reply.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F'};
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        // Touches the stub server once before any test, so it is up before the first screen sends
        // a request.
        TestBackend.server();
    }

    @After
    public void logOut() {
        TestBackend.logout();
    }

    @Test
    public void a1SubmitNeedsTheThreeStepsThenApplies() {
        // Logged out, no step status comes; submit then does nothing.
        Activity guest = route("/auth/info", AuthInfoActivity.class);
        click(guest, R.id.btn_submit);
        assertFalse(guest.isFinishing());

        // The returned material belongs to this phone's account; changing its fields changes what
        // the backend reports for the steps.
        AuthApi.Material m = login("13800008001");
        Activity info = route("/auth/info", AuthInfoActivity.class);
        click(info, R.id.btn_submit);
        assertEquals("请验证身份信息", ShadowToast.getTextOfLatestToast());

        // Filling all three image fields counts as a finished identity step; resume makes the
        // screen fetch the status again.
        m.idcardSideU = m.idcardSideD = m.imageBest = "http://127.0.0.1:9/x.jpg";
        resume(info);
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_id_info_finished).getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.btn_id_info_auth).getVisibility());
        click(info, R.id.btn_submit);
        // The submit check goes through the steps in order: identity, then basic info, then
        // occupation, each with its own toast.
        assertEquals("请填写基本信息", ShadowToast.getTextOfLatestToast());

        m.basic = Map.of("id", 1);
        resume(info);
        click(info, R.id.btn_submit);
        assertEquals("请填写职业信息", ShadowToast.getTextOfLatestToast());

        m.occup = Map.of("id", 2);
        resume(info);
        // With every step done, the first submit opens the agreement dialog instead of applying;
        // its confirm button ticks the checkbox.
        click(info, R.id.btn_submit);
        assertFalse(m.applied);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(((CheckBox) info.findViewById(R.id.checkBox)).isChecked());
        click(info, R.id.btn_submit);
        // The apply answer comes back off the main thread, so the toast is polled for rather than
        // read at once.
        awaitToast("提交成功，请等待审核");
        assertTrue(m.applied);
        assertTrue(info.isFinishing());

        // A second application while the first is under review is refused and the screen stays.
        Activity again = route("/auth/info", AuthInfoActivity.class);
        ((CheckBox) again.findViewById(R.id.checkBox)).setChecked(true);
        // The checkbox was ticked by hand above, so this tap goes straight to the apply request
        // without the agreement dialog.
        click(again, R.id.btn_submit);
        awaitToast("您的申请正在审核中，请勿重复提交");
        assertFalse(again.isFinishing());
    }

    @Test
    public void a2IdentityChecksStepsPrefillsAndStopsAtTheRefusedLicences() throws Exception {
        AuthApi.Material m = login("13800008002");
        Activity id = route("/auth/id/info", AuthIdInfoActivity.class);
        // Back photo, face check and submit each need the front photo first, so all three give the
        // same toast; reset keeps an older toast from passing.
        for (int view : new int[]{R.id.iv_id_card_back, R.id.iv_face, R.id.btn_submit}) {
            ShadowToast.reset();
            click(id, view);
            assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        }
        // The scan needs the SDK licence: the licence server refuses, so no scan screen opens.
        click(id, R.id.iv_id_card_front);
        // Gives the licence request time to fail on its worker thread before idle runs what it
        // posted to the main thread.
        Thread.sleep(300);
        idle();
        // Every activity started since then is drained and checked, so a scan screen anywhere in
        // the queue fails the test.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(IDCardDetectActivity.class.getName(),
                    started.getComponent() == null ? null : started.getComponent().getClassName());
        }

        // The verified identity is known and both card photos are in, as the refused scan would have sent them.
        m.realName = "张三丰";
        m.idCard = "110101199003071234";
        postCardPhoto();
        postCardPhoto();
        Activity prefilled = route("/auth/id/info", AuthIdInfoActivity.class);
        // The screen masks the identity: only the first character of the name and the first six
        // and last four characters of the ID number stay visible.
        assertEquals("张**", text(prefilled, R.id.tv_name));
        assertEquals("110101********1234", text(prefilled, R.id.tv_id_no));
        click(prefilled, R.id.btn_submit);
        assertEquals("请进行人脸识别", ShadowToast.getTextOfLatestToast());
        assertFalse(prefilled.isFinishing());

        // The face check gets a bizToken for the downloaded front photo; the liveness SDK's licence is refused.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so the assertNull below shows the face flow raised no toast.
        ShadowToast.reset();
        // The tap is retried until the backend's request log shows the bizToken call.
        TestBackend.await("the bizToken request", () -> {
            click(prefilled, R.id.iv_face);
            return TestBackend.server().requests().contains("POST /api/faceid/getBizToken");
        });
        Thread.sleep(300);
        idle();
        // With the liveness licence refused, the flow stops quietly: no verify call, the face step
        // stays unstarted and no best image is stored.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(TestBackend.server().requests().contains("POST /api/faceid/verify"));
        assertEquals(View.VISIBLE, prefilled.findViewById(R.id.tv_face_auth_start).getVisibility());
        assertEquals(View.GONE, prefilled.findViewById(R.id.tv_face_auth_success).getVisibility());
        assertNull(m.imageBest);
    }

    /** Sends an ID-card photo to the OCR endpoint as the identity screen does after a scan. */
    private static void postCardPhoto() throws IOException {
        // The photo goes in a form part named file, under the token that login stored in UserInfo.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), JPEG);
        Request ocr = new Request.Builder().url(TestBackend.server().url() + "/api/faceid/ocridcard")
                .header("Authorization", UserInfo.getInstance().getToken())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "file.jpg", photo).build()).build();
        // Sent directly with a new OkHttpClient and waited for, outside any screen;
        // try-with-resources closes the response.
        try (Response answer = new OkHttpClient().newCall(ocr).execute()) {
            assertTrue(answer.body().string().contains("\"idcard\":\"110101199003071234\""));
        }
    }

    @Test
    public void a3BasicInfoChecksEveryFieldSavesAndShowsItAgain() {
        AuthApi.Material m = login("13800008003");
        Activity basic = route("/auth/base/info", AuthBaseInfoActivity.class);
        // Each submit shows only the first missing field's toast, so fields are filled in the
        // order the screen checks them.
        submitExpecting(basic, "请选择最高学历");
        pick(basic, R.id.tv_education_select, 1);
        submitExpecting(basic, "请选择婚姻状况");
        pick(basic, R.id.tv_marriage_select, 1);
        submitExpecting(basic, "请选择居住情况");
        pick(basic, R.id.tv_residence_select, 2);
        submitExpecting(basic, "请选择家庭住址");
        // Province, city and district rows 4, 0 and 1 give the address that is checked after
        // saving.
        pick(basic, R.id.tv_address_select, 4, 0, 1);
        submitExpecting(basic, "请填写详细地址");
        type(basic, R.id.et_address_detail, "文三路90号");
        submitExpecting(basic, "请填写联系人姓名");
        type(basic, R.id.et_name, "李四");
        submitExpecting(basic, "请填写联系人手机号");
        type(basic, R.id.et_phone, "13800008003");
        submitExpecting(basic, "请选择与本人关系");
        pick(basic, R.id.tv_relationship_select, 2);
        submitExpecting(basic, "请填写联系人姓名");
        type(basic, R.id.et_name2, "王五");
        submitExpecting(basic, "请填写联系人手机号");
        type(basic, R.id.et_phone2, "13900001234");
        submitExpecting(basic, "请选择与本人关系");
        pick(basic, R.id.tv_relationship_select2, 3);
        click(basic, R.id.btn_submit);
        // The first complete submit opens a confirm dialog, which must be pressed before the next
        // submit sends the form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        // The server refuses the user's own phone as a contact; the form stays for another try.
        click(basic, R.id.btn_submit);
        // This account's own phone was typed as the first contact, so the backend refuses and
        // stores nothing.
        awaitToast("联系人手机号不能是本人手机号");
        assertNull(m.basic);
        type(basic, R.id.et_phone, "13700005678");
        click(basic, R.id.btn_submit);
        awaitToast("保存成功");
        assertTrue(basic.isFinishing());
        assertEquals("浙江省杭州市西湖区", m.basic.get("address"));
        // Stored values are codes, not rows: education row 1 is saved as 20 and second
        // relationship row 3 as 4.
        assertEquals(20, m.basic.get("educate"));
        assertEquals(4, m.basic.get("linkType2"));

        Activity shown = route("/auth/base/info", AuthBaseInfoActivity.class);
        // The reopened screen loads the saved form afterwards, so the test waits until the
        // education label is filled.
        TestBackend.await("the saved info", () -> !text(shown, R.id.tv_education_select).isEmpty());
        assertEquals("大学本科", text(shown, R.id.tv_education_select));
        assertEquals("已婚", text(shown, R.id.tv_marriage_select));
        assertEquals("租赁", text(shown, R.id.tv_residence_select));
        assertEquals("浙江省杭州市西湖区", text(shown, R.id.tv_address_select));
        assertEquals("母亲", text(shown, R.id.tv_relationship_select));
        assertEquals("工作伙伴", text(shown, R.id.tv_relationship_select2));
        assertEquals("13700005678", text(shown, R.id.et_phone));
    }

    @Test
    public void a4JobInfoChecksEveryFieldSavesAndShowsItAgain() {
        AuthApi.Material m = login("13800008004");
        Activity job = route("/auth/profession/info", AuthProfessionInfoActivity.class);
        submitExpecting(job, "请输入单位名称");
        type(job, R.id.et_company_name, "杭州示范科技有限公司");
        submitExpecting(job, "请输入单位电话");
        type(job, R.id.et_company_phone, "0571-88880000");
        submitExpecting(job, "请选择入职时间");
        // A start date in next year passes the screen's own check, so the future date reaches the
        // backend.
        pickDate(job, LocalDate.now().getYear() + 1, 3, 15);
        submitExpecting(job, "请选择单位地址");
        // Rows 0, 0 and 3 give the address whose saved text is checked below.
        pick(job, R.id.tv_address_select, 0, 0, 3);
        submitExpecting(job, "请输入详细地址");
        type(job, R.id.et_address_detail, "中关村大街1号");
        submitExpecting(job, "请选择发薪日");
        // Payday row 4 is stored as 5 and shown again as the fifth of each month.
        pick(job, R.id.tv_payday_select, 4);
        click(job, R.id.btn_submit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        // A start date in the future is refused by the server.
        click(job, R.id.btn_submit);
        awaitToast("入职时间不能晚于今天");
        assertNull(m.occup);
        pickDate(job, 2020, 3, 15);
        click(job, R.id.btn_submit);
        awaitToast("保存成功");
        assertTrue(job.isFinishing());
        assertEquals("北京市海淀区", m.occup.get("occupAddress"));
        assertEquals(5, m.occup.get("payDay"));

        Activity shown = route("/auth/profession/info", AuthProfessionInfoActivity.class);
        TestBackend.await("the saved info", () -> !text(shown, R.id.tv_payday_select).isEmpty());
        assertEquals("每月05号", text(shown, R.id.tv_payday_select));
        assertEquals("2020-03-15", text(shown, R.id.tv_years_select));
        assertEquals("0571-88880000", text(shown, R.id.et_company_phone));
        assertEquals("中关村大街1号", text(shown, R.id.et_address_detail));
    }

    /** A download of the ID-card front that breaks off gives no portrait, rather than an empty one. */
    @Test
    public void brokenReadGivesNoBytes() {
        // An IOException from the stream makes readInputStream return null instead of a partial or
        // empty array.
        assertNull(FileStreamUtilKt.readInputStream(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        }));
    }

    @Test
    public void regionPickerJoinsNamesAsTheRegionKindNeeds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView shown = new TextView(host);
        MPickerViewHelper helper = new MPickerViewHelper(host, shown, "地址");
        // Municipality: province then district; Macao: province then its area; a city without districts ends there.
        assertEquals("北京市海淀区", confirm(helper, "北京市", "北京市", "海淀区", shown));
        assertEquals("澳门氹仔", confirm(helper, "澳门", "氹仔", null, shown));
        assertEquals("广东省东莞市", confirm(helper, "广东省", "东莞市", null, shown));
        assertEquals("江苏省苏州市吴中区", confirm(helper, "江苏省", "苏州市", "吴中区", shown));
        // Names that are not in the data select only the levels above them, or nothing.
        assertEquals("江苏省南京市玄武区", confirm(helper, "江苏省", "无锡市", "梁溪区", shown));
        assertEquals("江苏省南京市玄武区", confirm(helper, "台湾省", "台北市", null, shown));
    }

    private static String confirm(MPickerViewHelper helper, String province, String city, String district,
                                  TextView shown) {
        // setSelectOptions picks wheel rows by name, and returnData acts as the confirm button,
        // writing the joined names into shown.
        helper.setSelectOptions(province, city, district);
        helper.getPickerView().returnData();
        return shown.getText().toString();
    }

    private AuthApi.Material login(String phone) {
        // The stub logs this phone in and returns a token; UserInfo holds it so the app's requests
        // go out as this user.
        UserInfo.getInstance().setToken(TestBackend.server().state.login(phone));
        return AuthApi.material(TestBackend.server(), phone);
    }

    /** Opens a path as the app does and runs the screen it starts until its requests are answered. */
    private <T extends Activity> T route(String path, Class<T> type) {
        // Emptied first, so the intent read after navigation is the one this path started and not
        // one left from earlier.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens opened before
        }
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        answered();
        return activity;
    }

    private static void resume(Activity activity) {
        // Pause then resume re-runs the screen's resume work, which a1 relies on to see changed
        // material.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        answered();
    }

    /** Waits until no loading dialog of a request is showing. */
    private static void answered() {
        // A showing LoadingDialog marks a request still in flight; the wait ends once none is
        // showing.
        TestBackend.await("the answers", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    private static void submitExpecting(Activity activity, String toast) {
        ShadowToast.reset();
        click(activity, R.id.btn_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the picker of a label, turns its wheels to the rows and confirms. */
    private static void pick(Activity activity, int label, int... rows) {
        click(activity, label);
        // The picker's root view is found through its first wheel, since the wheels and the finish
        // button share it.
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.options1).getRootView();
        int[] wheels = {R.id.options1, R.id.options2, R.id.options3};
        // Only as many wheels are turned as rows are given; a one-row pick leaves the other wheels
        // alone.
        for (int i = 0; i < rows.length; i++) {
            turn(picker.findViewById(wheels[i]), rows[i]);
        }
        click(picker.findViewById(R.id.tv_finish));
    }

    private static void pickDate(Activity activity, int year, int month, int day) {
        click(activity, R.id.tv_years_select);
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.year).getRootView();
        // Year, month and day wheels take real values, not row indexes, e.g. 2020, 3 and 15.
        turn(picker.findViewById(R.id.year), year);
        turn(picker.findViewById(R.id.month), month);
        turn(picker.findViewById(R.id.day), day);
        click(picker.findViewById(R.id.tv_finish));
    }

    /** Turns a wheel as a user's swipe does: the value changes and the wheel's listener hears of it. */
    private static void turn(WheelView wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap a second after the last one, so no double-tap guard drops it. */
    private static void click(View view) {
        // ClickDelayedUtil accepts a tap only when now minus lastClickTime is at least 1000 ms;
        // with 0 that always holds, so quick test taps are never dropped.
        ClickDelayedUtil.lastClickTime = 0;
        view.performClick();
        // Runs what the tap posted to the main thread before the caller asserts.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) {
        // Polled because these toasts follow a network answer that comes off the main thread.
        TestBackend.await(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
