/*
 * These tests check cold start: the application fetches its config from the stub backend at
 * launch, and the splash screen counts down, then hands over to the reach LoginActivity either at
 * the end of the countdown or on a skip tap. The countdown runs on the paused main looper, so idle
 * advances its virtual clock, and the labels and launch times below are exact. After the first
 * second, the label shows six minus the elapsed seconds, and login opens at six seconds.
 */
package com.obrevia.qishiqianbaoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obrevia.qishiqianbaoer.ui.SplashActivity;
import com.valdeza.reach.ui.activity.LoginActivity;
import com.veldatec.creditmaster.framework.model.ServiceConfig;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Q1: the app starts, fetches its config from the backend and leaves the splash for the reach login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts the stub before the test's Application is created, so the config request made at
     * start finds the server.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @Test
    public void startFetchesConfigAndSkipOpensLogin() {
        String url = TestBackend.server().url();
        ServiceConfig config = ServiceConfig.Companion.getInstance();
        // Waits both for the request with these keys and for the parsed upload settings.
        TestBackend.await("the config", () -> TestBackend.server().requests().stream()
                .anyMatch(r -> r.startsWith("GET /api/appConfigInfo?keys=app_subject_config,"))
                && config.getUploadConfig() != null);
        // The upload server is the stub's URL plus /upload, so the config was read from the stub's
        // answer.
        assertEquals(url + "/upload", config.getUploadConfig().getUploadServer());
        assertEquals("qsqb", config.getAppThirdConfig().getEasemobOrg());
        assertTrue(config.getTaobaoConfig().getPid().length() > 0);

        // A launcher intent opens the splash the way the home screen does.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        TextView skip = splash.findViewById(R.id.tv_time);
        // The skip label starts disabled; by the tap below, three seconds on, it accepts clicks.
        assertFalse(skip.isEnabled());
        idle(Duration.ofMillis(1000));
        // One second in, the label shows 5; at three seconds, 3.
        assertEquals("5s  跳过", skip.getText().toString());
        idle(Duration.ofMillis(2000));
        assertEquals("3s  跳过", skip.getText().toString());

        // Skipping opens the reach login at once and finishes the splash.
        skip.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The cancelled countdown does not open the login a second time.
        idle(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void countdownEndOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // At 5.9 s nothing has opened; 0.2 s later, at 6.1 s, the login starts.
        idle(Duration.ofMillis(5900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle(Duration.ofMillis(200));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A splash left in its first second starts no countdown, so nothing opens later.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // Finishing and destroying the splash within its first second tests that no delayed launch
        // is left queued.
        left.get().finish();
        left.pause().stop().destroy();
        idle(Duration.ofSeconds(7));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Intent launcher() {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the intent of an app launch.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static void idle(Duration time) {
        // idleFor moves the paused looper's clock forward by the given time and runs every task
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
