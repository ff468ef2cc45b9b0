/*
 * Opens WebComActivity through ARouter and checks three things: how it handles the back key, the
 * calls its page makes into the native bridge, and the image a page asks to upload. open and next
 * pair the router's navigation with the intent Robolectric recorded. page exposes the shadow of
 * the activity's web view, so loaded URLs and evaluated scripts can be read. back sends a key-down
 * straight to onKeyDown. Tests that put a token or user into the shared UserInfo end with
 * TestBackend.logout, and each test first waits for the upload config.
 */
package com.telnolio.ui.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.yongrun.rongyidaapp.R;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.LoanApi;

/** T6 and T7: the H5 container's back-key interceptions, its JS bridge and the image upload a page asks for. */
@RunWith(RobolectricTestRunner.class)
public class WebComTest {

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @Before
    public void config() {
        // The image upload reads this config, so every test waits until it has loaded.
        TestBackend.await("the config", () -> ServiceConfig.Companion.getInstance().getUploadConfig() != null);
    }

    @Test
    public void backOnAddBankCardAsksOnceThenLeaves() {
        // A route that starts with # is loaded against Env.DOMAIN_H5_URL, as the next assert
        // shows.
        WebComActivity web = open("#/addBankCard");
        assertEquals(Env.DOMAIN_H5_URL + "#/addBankCard", page(web).getLastLoadedUrl());
        back(web);
        // Back on this page shows a dialog instead of leaving. Its v_vip view opens #/viewInfo and
        // closes the dialog while the activity stays open.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("狠心拒绝", ((TextView) ask.findViewById(R.id.btn_cancel)).getText().toString());
        ask.findViewById(R.id.v_vip).performClick();
        assertEquals("#/viewInfo", next().getStringExtra("url"));
        assertFalse(ask.isShowing());
        assertFalse(web.isFinishing());
        // A second back on the same page leaves without asking.
        back(web);
        assertTrue(web.isFinishing());

        // A user whose loan is under way is not held back.
        UserInfo.getInstance().setInstance(new Gson().fromJson("{\"loanState\":1}", UserInfo.class));
        WebComActivity again = open("#/addBankCard");
        back(again);
        assertTrue(again.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == ask);
        TestBackend.logout();
    }

    @Test
    public void threeGobackAsksBeforeLeavingAndGotoAuditOpensMembers() {
        WebComActivity web = open("#/writeInfo");
        // threeGoback is called as the page would call it through the bridge; its argument decides
        // what the next back key does.
        web.threeGoback("threeGoback");
        back(web);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_confirm).performClick();
        assertFalse(web.isFinishing());
        // The question is asked once; the next back after threeGoback("gotoAudit") shows the members page.
        web.threeGoback("gotoAudit");
        back(web);
        assertEquals(Env.DOMAIN_H5_URL + "#/members", page(web).getLastLoadedUrl());
        assertFalse(web.isFinishing());

        WebComActivity leaving = open("#/writeInfo");
        leaving.threeGoback("threeGoback");
        back(leaving);
        // Cancel on the same question is the way out: it finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void pageGetsTokenCookiesAndBridgeOpensScreens() {
        String token = TestBackend.server().state.login("13800005555");
        UserInfo.getInstance().setToken(token);
        // A full https URL, so the cookies are read for that host rather than Env.DOMAIN_H5_URL.
        WebComActivity web = open("https://" + "h5.example/#/memberDetails");
        String cookies = android.webkit.CookieManager.getInstance().getCookie("https://h5.example/");
        // The page's own host gets token and version cookies, while Env.DOMAIN_H5_URL gets the
        // token under Authorization.
        assertTrue(cookies, cookies.contains("token=" + token) && cookies.contains("version=4.1.3"));
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(Env.DOMAIN_H5_URL).contains("Authorization=" + token));

        // A jump with the path /help opens another WebComActivity whose route is the path prefixed
        // by /#.
        web.jumpNativeWeb("{\"jumpURL\":\"/help\"}");
        assertEquals("/#/help", next().getStringExtra("url"));
        web.setNavBar("{\"title\":{\"textcolor\":\"#FF0000\"},\"righttitle\":{\"text\":\"帮助\",\"url\":\"/help\"}}");
        // The views are read only after the main looper has run, so setNavBar's changes are
        // expected once posted work has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView right = web.findViewById(R.id.tv_right);
        assertEquals("帮助", right.getText().toString());
        // #FF0000 at full alpha is 0xFFFF0000.
        assertEquals(0xFFFF0000, ((TextView) web.findViewById(R.id.tv_title)).getCurrentTextColor());
        // The right title's url opens the same /#/help route that jumpNativeWeb did.
        right.performClick();
        assertEquals("/#/help", next().getStringExtra("url"));
        // goBack through the bridge finishes the activity with no dialog on this page.
        web.jumpNative("goBack");
        assertTrue(web.isFinishing());
        TestBackend.logout();
    }

    @Test
    public void assetsSelectUploadsTheImageAndHandsItsUrlToThePage() throws Exception {
        WebComActivity web = open("#/addContacts");
        // Carriage return, line feed and zero bytes are included, so the round trip must keep
        // binary content unchanged.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, '\r', '\n', 0, (byte) 0xD9};
        pick(web, Activity.RESULT_OK, image);
        // The page learns the result only through the assetsSelectResults(...) script the activity
        // evaluates, so the test waits for that script.
        TestBackend.await("the upload", () -> String.valueOf(page(web).getLastEvaluatedJavascript()).startsWith("assetsSelectResults("));
        String js = page(web).getLastEvaluatedJavascript();
        // The call's argument is wrapped in brackets and parsed as a JSON array, which unquotes
        // it. For assetsSelectResults("u"), the substring drops the function name and the closing
        // parenthesis, and [ "u" ] yields u.
        String url = new JSONArray("[" + js.substring("assetsSelectResults(".length(), js.length() - 1) + "]").getString(0);
        assertTrue(url, url.startsWith(TestBackend.server().url() + "/files/") && url.endsWith(".jpg"));
        // The uploaded bytes are fetched back from the server and compared with what was picked.
        assertArrayEquals(image, new URL(url).openStream().readAllBytes());

        // An empty image is refused, and a failed crop says so; the page gets nothing either time.
        pick(web, Activity.RESULT_OK, new byte[0]);
        // The empty file's refusal is awaited, whereas the crop error's message is expected at
        // once.
        TestBackend.await("the refusal", () -> "请选择要上传的文件".equals(toast()));
        pick(web, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null);
        assertEquals(web.getString(R.string.mine_add_pic_failed), toast());
        // The last evaluated script is still the first upload's, so neither failure reached the
        // page.
        assertEquals(js, page(web).getLastEvaluatedJavascript());
    }

    /** A new user's coupon counts down in the estimate page's back dialog; a payment's result is told on both web screens. */
    @Test
    public void estimateIndexCountsTheCouponDownAndPaymentResultIsShown() throws Exception {
        String phone = "13800007777", api = TestBackend.server().url() + "/api/user/";
        OkHttpClient http = new OkHttpClient();
        // The code request comes first so that LoanApi.smsCode can return a code for this phone to
        // pass to login.
        http.newCall(new Request.Builder().url(api + "loginImgSms?phone=" + phone).post(RequestBody.create(null, new byte[0])).build()).execute().close();
        String login = http.newCall(new Request.Builder().url(api + "login?phone=" + phone + "&verifyCode="
                + LoanApi.smsCode(TestBackend.server(), phone)).build()).execute().body().string();
        // The login reply's data field carries the token.
        UserInfo.getInstance().setToken((String) new Gson().fromJson(login, Map.class).get("data"));
        WebComActivity web = open("#/estimateIndex");
        back(web);
        Dialog offer = ShadowDialog.getLatestDialog();
        TestBackend.await("the countdown", () -> "23".equals(((TextView) offer.findViewById(R.id.tv_hours)).getText().toString())
                && "59".equals(((TextView) offer.findViewById(R.id.tv_minute)).getText().toString()));
        // The timer's ticks reach the views only through the main thread, which this test holds.
        TextView second = offer.findViewById(R.id.tv_second);
        // If a tick wrote to the view from the timer's own thread, this sentinel would be gone
        // after the sleep.
        second.setText("--");
        Thread.sleep(300);
        assertEquals("--", second.getText().toString());
        offer.findViewById(R.id.ll_open).performClick();

        // Both web screens must report the same pay_fail text. ShadowToast.reset clears the first
        // toast so the second assert reads a new one.
        web.jumpAliPay("biz_content=vip&total_amount=99.00");
        assertEquals(web.getString(R.string.pay_fail), toast());
        ShadowToast.reset();
        Robolectric.buildActivity(MyWebComActivity.class, new Intent().putExtra("url", "#/vipServe")).setup().get()
                .jumpAliPay("biz_content=vip&total_amount=99.00");
        assertEquals(web.getString(R.string.pay_fail), toast());
        TestBackend.logout();
    }

    /** The page asks for an image; the cropper answers with the code and, for content, a file holding it. */
    private static void pick(WebComActivity web, int resultCode, byte[] content) throws Exception {
        // The page's assetsSelect request must start CropImageActivity for a result under the
        // cropper's request code.
        web.jumpNative("assetsSelect");
        ShadowActivity.IntentForResult crop = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        Intent result = null;
        // Null content leaves the result intent null, as for a failed crop. Otherwise the bytes go
        // into a temp file whose uri the cropper result carries.
        if (content != null) {
            File file = File.createTempFile("crop", ".jpg");
            Files.write(file.toPath(), content);
            result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file)));
        }
        shadowOf(web).receiveResult(crop.intent, resultCode, result);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts may carry a custom view with a tv_msg text; a toast without a view
        // falls back to Robolectric's recorded text.
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    static WebComActivity open(String url) {
        // ARouter starts the screen through the application, so the intent is taken from the
        // application's shadow and used to build the real activity.
        ARouter.getInstance().build("/web/common").withString("url", url).navigation();
        return Robolectric.buildActivity(WebComActivity.class, next()).setup().get();
    }

    static Intent next() {
        // Each call consumes one recorded intent and insists it targets WebComActivity, so it also
        // checks where a jump went.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebComActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ShadowWebView page(WebComActivity web) {
        return shadowOf(web.mAgentWeb.getWebCreator().getWebView());
    }

    private static void back(Activity activity) {
        // Only a key-down is sent, straight to onKeyDown, without a key-up.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
