/*
 * Covers the account screens: avatar, the certification hub with its ID card and company forms,
 * help, settings and log out. registered writes a user row to the local table uers and starts a
 * session, and user reads one column of that row back. answer returns a finished screen's result
 * to its caller so the caller's labels can be checked. The ID card is kept as JSON under
 * EASE_ID_CARD_INFO in MMKV. Log out blanks it and the stored phone.
 */
package com.valdeza.reach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.model.IdCardInfo;
import com.valdeza.reach.ui.activity.AboutActivity;
import com.valdeza.reach.ui.activity.ISatCommonActivity;
import com.valdeza.reach.ui.activity.IdCardActivity;
import com.valdeza.reach.ui.activity.LoginActivity;
import com.valdeza.reach.ui.activity.MainActivity;
import com.valdeza.reach.ui.fragment.HelpFragment;
import com.valdeza.reach.ui.fragment.QualificationFragment;
import com.valdeza.reach.ui.fragment.SettingFragment;
import com.yongrun.rongyidaapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** R12–R18: avatar, certification with ID card and company, help, settings, log out. */
public class MineTest extends ReachTest {
    private static final String PHONE = "13912345678";

    private void registered() {
        ContentValues user = new ContentValues();
        user.put("username", PHONE);
        user.put("userid", "1");
        user.put("nick", "abc123");
        // replace is used rather than insert, so a row clashing on a key is overwritten instead of
        // making the call fail.
        DbOpenHelper.getInstance(app).getWritableDatabase().replace("uers", null, user);
        session(PHONE);
    }

    private String user(String column) {
        try (Cursor cursor = DbOpenHelper.getInstance(app).getReadableDatabase()
                .rawQuery("select " + column + " from uers where username = ?", new String[]{PHONE})) {
            // The row is expected to exist, and its first column is returned.
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Hands a finished screen's result to the screen that asked for it. */
    private static void answer(Activity caller, ShadowActivity.IntentForResult request, Activity done) {
        // The finished activity's code and data are read from its shadow and given to the caller.
        // idle then lets posted updates run before the caller's views are checked.
        shadowOf(caller).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    @Test
    public void avatarIsPickedAndKept() {
        registered();
        // The position extra of 3 picks the page holding the avatar and certification rows used
        // below.
        Activity main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 3));
        click(main, R.id.iv_avatar);
        pickImage(main, Uri.parse("content://media/external/images/7"));
        // The picked uri is stored in the avatar column of the user's row.
        assertEquals("content://media/external/images/7", user("avatar"));
    }

    @Test
    public void certificationWithIdCardAndCompanyMarksTheUserCertified() throws Exception {
        session(PHONE);
        Activity main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 3));
        assertEquals("未认证", text(main, R.id.tv_name_confirm));
        click(main, R.id.rl_certification);
        ShadowActivity.IntentForResult hubRequest = shadowOf(main).getNextStartedActivityForResult();
        // The hub is started for a result under request code 209; answer later returns the hub's
        // result under that same request.
        assertEquals(209, hubRequest.requestCode);
        Activity hub = open(ISatCommonActivity.class, hubRequest.intent);
        assertEquals("未完成", text(hub, R.id.tv_card));

        click(hub, R.id.rv_iccard_message);
        ShadowActivity.IntentForResult cardRequest = shadowOf(hub).getNextStartedActivityForResult();
        Activity card = open(IdCardActivity.class, cardRequest.intent);
        type(card, R.id.et_name, "李四");
        type(card, R.id.et_id_no, "330102199202020022");
        click(card, R.id.iv_id_card_front);
        pickImage(card, Uri.parse("content://media/external/images/1"));
        click(card, R.id.iv_id_card_back);
        pickImage(card, Uri.parse("content://media/external/images/2"));
        click(card, R.id.btn_login);
        assertEquals("提交成功", toast());
        // urls holds the photos in pick order, so the back photo is second.
        IdCardInfo saved = new Gson().fromJson(MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO"), IdCardInfo.class);
        assertEquals("330102199202020022", saved.getIdNo());
        assertEquals("content://media/external/images/2", saved.getUrls()[1]);
        // Returning the card screen's result marks the card done on the hub, while the company
        // stays not done.
        answer(hub, cardRequest, card);
        assertEquals("已完成", text(hub, R.id.tv_card));
        assertEquals("未完成", text(hub, R.id.tv_service));

        click(hub, R.id.rl_service_message);
        ShadowActivity.IntentForResult companyRequest = shadowOf(hub).getNextStartedActivityForResult();
        // The company form is a second ISatCommonActivity; the intent the hub recorded is what
        // sets it apart.
        Activity company = open(ISatCommonActivity.class, companyRequest.intent);
        type(company, R.id.et_company_name, "杭州示范科技有限公司");
        type(company, R.id.et_company_phone, "057188880000");
        click(company, R.id.ll_company_address);
        // The address picker is closed without a choice, and the default region it yields is
        // checked below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("北京市东城区", text(company, R.id.tv_select_address));
        type(company, R.id.et_detail_address, "示范路8号");
        click(company, R.id.btn_commit);
        assertEquals("提交成功", toast());
        answer(hub, companyRequest, company);
        assertEquals("已完成", text(hub, R.id.tv_service));

        // With both parts done, committing finishes the hub, and its result turns main's label to
        // certified.
        click(hub, R.id.btn_commit);
        assertTrue(hub.isFinishing());
        answer(main, hubRequest, hub);
        assertEquals("已认证", text(main, R.id.tv_name_confirm));
    }

    @Test
    public void idCardNeedsNameNumberAndBothPhotos() {
        session(PHONE);
        Activity card = open(IdCardActivity.class);
        // Each missing field is reported in turn: name, number, front photo, back photo, and
        // nothing is saved.
        click(card, R.id.btn_login);
        assertEquals("请输入姓名", toast());
        type(card, R.id.et_name, "李四");
        click(card, R.id.btn_login);
        assertEquals("请输入身份证号码", toast());
        type(card, R.id.et_id_no, "330102199202020022");
        click(card, R.id.btn_login);
        assertEquals("请输上传身份证正面照", toast());
        click(card, R.id.iv_id_card_front);
        pickImage(card, Uri.parse("content://media/external/images/1"));
        click(card, R.id.btn_login);
        assertEquals("请输上传身份证反面照", toast());
        assertNull(MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO"));
    }

    @Test
    public void companyNeedsEveryField() {
        session(PHONE);
        // host shows the fragment in an activity, so the company form is tested without the hub.
        Activity company = host(QualificationFragment.class, null);
        click(company, R.id.btn_commit);
        assertEquals("请填写公司名称", toast());
        type(company, R.id.et_company_name, "杭州示范科技有限公司");
        click(company, R.id.btn_commit);
        assertEquals("请填写公司电话", toast());
        type(company, R.id.et_company_phone, "057188880000");
        click(company, R.id.btn_commit);
        assertEquals("请填写公司地址", toast());
        click(company, R.id.ll_company_address);
        // The picker fills the address, but the detail line is still empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(company, R.id.btn_commit);
        assertEquals("请填写公司详细地址", toast());
        assertFalse(company.isFinishing());
    }

    @Test
    public void helpCentreExpandsAnswers() {
        Activity help = host(HelpFragment.class, null);
        assertEquals("帮助中心", text(help, R.id.tv_center_title));
        ExpandableListView list = help.findViewById(R.id.expandablelistview);
        // The list has eight groups, and clicking position 0 with none open hits the first group's
        // header.
        assertEquals(8, list.getExpandableListAdapter().getGroupCount());
        list.performItemClick(null, 0, 0);
        assertTrue(list.isGroupExpanded(0));
        assertEquals("在首页找到显示“立即抢单”的客户，进入详情后点击“立即抢单”。", list.getExpandableListAdapter().getChild(0, 0));
    }

    @Test
    public void settingsShowAboutAndClearTheCache() throws Exception {
        Activity settings = host(SettingFragment.class, null);
        // Clearing the cache resets the size label to 0KB; the update check then reports the
        // latest version.
        click(settings, R.id.ll_cache);
        assertEquals("缓存已清理", toast());
        assertEquals("0KB", text(settings, R.id.tv_cache));
        click(settings, R.id.ll_check_update);
        assertEquals("最新版本", toast());
        click(settings, R.id.ll_personal_center);
        Activity about = follow();
        assertTrue(about instanceof AboutActivity);
        assertEquals("关于我们", text(about, R.id.tv_center_title));
    }

    @Test
    public void logOutEndsTheSession() {
        registered();
        // The user row starts with userid 1, and the user is certified before logging out.
        certify(PHONE);
        Activity settings = host(SettingFragment.class, null);
        click(settings, R.id.btn_logout);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Log out restarts LoginActivity in a fresh task with exactly these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(settings.isFinishing());
        // The user's userid goes from 1 to 2, while the phone and card data are set to empty
        // strings rather than removed.
        assertEquals("2", user("userid"));
        assertEquals("", MMKV.defaultMMKV().decodeString("phone"));
        assertEquals("", MMKV.defaultMMKV().decodeString("EASE_ID_CARD_INFO"));

        // Logged in again, the company row alone does not make the user certified.
        session(PHONE);
        Activity main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 3));
        assertEquals("未认证", text(main, R.id.tv_name_confirm));
        click(main, R.id.rl_certification);
        ShadowActivity.IntentForResult hubRequest = shadowOf(main).getNextStartedActivityForResult();
        Activity hub = open(ISatCommonActivity.class, hubRequest.intent);
        // With the card data blanked, committing the hub leaves the label unchanged.
        click(hub, R.id.btn_commit);
        answer(main, hubRequest, hub);
        assertEquals("未认证", text(main, R.id.tv_name_confirm));
    }
}
