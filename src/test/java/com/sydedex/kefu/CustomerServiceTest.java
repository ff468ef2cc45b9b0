/*
 * Logs a user in on the stub server and then calls HuanUtils.registerService twice from a bare
 * activity. Each call must start ChatActivity carrying the service account named in the
 * third-party config. The first call covers a new user and the second an already known one.
 * collect walks the chat screen's view tree so its title text can be found.
 */
package com.sydedex.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrevia.qishiqianbaoer.TestBackend;
import com.sydedex.kefu.ui.ChatActivity;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K1: the first contact registers the user with the helpdesk, logs in and opens the chat; the next one opens it again. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @Test
    public void firstContactOpensTheChat() {
        // The service account compared below comes from this config, so the test waits until it
        // has loaded.
        TestBackend.await("the config", () -> ServiceConfig.Companion.getInstance().getAppThirdConfig() != null);
        String phone = "13900002222";
        // The stub server issues a token for this phone; the token and the phone as username go
        // into the shared UserInfo before the chat is asked for.
        UserInfo.getInstance().setToken(TestBackend.server().state.login(phone));
        UserInfo.getInstance().setUsername(phone);
        // A bare Activity is enough as the caller: it only has to start the chat and record the
        // intent.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        HuanUtils.getInstance().registerService(screen, phone, null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobImServiceA(),
                chat.getStringExtra("extra_service_im_number"));
        // The recorded intent is fed to a real ChatActivity so its layout can be searched for the
        // title.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("客服中心"));
        // The next contact finds the user registered and logged in.
        HuanUtils.getInstance().registerService(screen, phone, null);
        assertEquals(ChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first over the views, adding each TextView's text. A TextView is not searched further,
     * and views that are neither kind are skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
