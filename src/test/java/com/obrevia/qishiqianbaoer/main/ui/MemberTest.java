/*
 * Hosts the member tab's fragment in a bare AppCompatActivity and checks the H5 page it loads, the
 * cookies it sets for the H5 domain, two bridge calls that open WebComActivity, and an Alipay
 * payment that the backend leaves unpaid. next() consumes the next started intent and asserts that
 * it targets WebComActivity, so each bridge call is followed by exactly one next().
 */
package com.obrevia.qishiqianbaoer.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.telnolio.ui.webview.WebComActivity;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Q5 and Q6: the member tab's H5 centre with the user's cookies, its bridge, and a payment that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @Test
    public void memberCentreLoadsWithCookiesAndBridgeOpensPages() {
        // The fragment is created only after the service config has arrived from the backend.
        TestBackend.await("the config", () -> ServiceConfig.Companion.getInstance().getUploadConfig() != null);
        String phone = "13800006666";
        String token = TestBackend.server().state.login(phone);
        UserInfo.getInstance().setToken(token);
        MemberFragment member = new MemberFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its WebView has already been asked to
        // load by the time it is checked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();

        assertEquals(Env.DOMAIN_H5_URL + "#/vipServe", shadowOf(member.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(Env.DOMAIN_H5_URL);
        // Each cookie pair is checked as a substring of the whole cookie string for the H5 domain.
        for (String c : new String[]{"token=" + token, "Authorization=" + token, "rootSource=vip", "version=1.0.0"}) {
            assertTrue(cookies, cookies.contains(c));
        }
        // A bare path comes out as /# followed by the path, while a full URL on the next call is
        // passed through unchanged.
        member.jumpNativeWeb("{\"jumpURL\":\"/memberDetails\"}");
        assertEquals("/#/memberDetails", next().getStringExtra("url"));
        member.jumpNativeWeb("{\"jumpURL\":\"" + TestBackend.server().url() + "/h5/#/signin\"}");
        assertEquals(TestBackend.server().url() + "/h5/#/signin", next().getStringExtra("url"));

        // Q6: billing answers unpaid, the user is told so and stays a non-member.
        member.jumpAliPay("biz_content=vip&total_amount=99.00");
        // Lets the payment result run on the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(TestBackend.server().state.users.get(phone).member);
        assertFalse(UserInfo.getInstance().isMemberState());
        // The test logs out itself, since this class has no @After.
        TestBackend.logout();
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebComActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
