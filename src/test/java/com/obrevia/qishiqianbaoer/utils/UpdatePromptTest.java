/*
 * Drives the main screen against the stub server and checks the update dialog. Whether the dialog
 * shows depends on the server's app_update_config entry. Its confirm button either hands the
 * download link to a viewer or, for a forced update, saves the package and starts the installer.
 * serverConfigDecidesTheUpdate edits that shared entry and writes the original back in a finally
 * block. The prompt helper picks the dialog out of those Robolectric has recorded, and version
 * comparison is checked directly on UpdateUtils.
 */
package com.obrevia.qishiqianbaoer.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.obrevia.qishiqianbaoer.ui.MainActivity;
import com.telnolio.ui.comm.viewmodels.AppViewModel;
import com.veldatec.creditmaster.framework.model.ServiceConfig;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.State;

/** Q25: the main screen offers the update the server's config names; its button opens the download link. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @BeforeClass
    public static void backend() {
        // Only the call matters here. It runs once before any test, and the tests reach the same
        // backend through this accessor later.
        TestBackend.server();
    }

    @Test
    public void promptShowsTheConfiguredUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The prompt may show only after setup() returns, so the test polls for it rather than
        // looking straight away.
        TestBackend.await("the update prompt", () -> prompt() != null);
        Dialog dialog = prompt();
        assertEquals("修复已知问题\n优化借款流程", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // getNextStartedActivity consumes the recorded intent, so it is read once and kept for the
        // asserts.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(TestBackend.server().url() + "/files/app.apk", open.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** No prompt for the app's own version (4.1.3); a forced update has no cancel and downloads and installs in the app. */
    @Test
    public void serverConfigDecidesTheUpdate() throws Exception {
        State state = TestBackend.server().state;
        // kept is the original config text. Every variant below is derived from it by string
        // replacement, and the finally block writes it back even when an assert fails.
        String kept = state.config.get("app_update_config").value;
        try {
            // Replacing 4.2.0 with 4.1.3 offers the app's own version, which compareVersion
            // reports as not newer (see versionsCompareByPart), so no prompt should appear.
            state.conf("app_update_config", "升级配置", kept.replace("4.2.0", "4.1.3"));
            MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
            LiveData<ServiceConfig> config = new ViewModelProvider(same).get(AppViewModel.class).getConfigLiveData();
            // An absent dialog cannot be awaited, so the test waits for the config and drains the
            // main looper, giving any prompt its chance to show before asserting none did.
            TestBackend.await("the config", () -> config.getValue() != null);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(prompt());

            // Only the forceUpdate flag changes; the version stays 4.2.0 from kept, so the prompt
            // returns but without a cancel button.
            state.conf("app_update_config", "升级配置", kept.replace("\"forceUpdate\":false", "\"forceUpdate\":true"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestBackend.await("the forced prompt", () -> prompt() != null);
            Dialog forced = prompt();
            assertEquals(View.GONE, forced.findViewById(R.id.btn_cancel).getVisibility());
            assertEquals("修复已知问题\n优化借款流程", ((TextView) forced.findViewById(R.id.tv_desc)).getText().toString());
            // With storage mounted, as on a device, the package the server names is saved and handed to the installer.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            forced.findViewById(R.id.btn_confirm).performClick();
            // The progress dialog is taken right after the click, before the download ends, so its
            // bar can be checked once the installer has started.
            ProgressBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.progress);
            TestBackend.await("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
            assertTrue(progress.getProgress() > 0);
            // The saved file must match byte for byte what the server serves at the URL the first
            // test saw in the viewer intent.
            assertArrayEquals(new URL(TestBackend.server().url() + "/files/app.apk").openStream().readAllBytes(),
                    Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "download/qsjapp").toPath()));
        } finally {
            state.conf("app_update_config", "升级配置", kept);
        }
    }

    @Test
    public void versionsCompareByPart() {
        UpdateUtils utils = new UpdateUtils(null);
        // Parts compare as numbers, not text: 10 beats 9 in the second part, although "4.10.0"
        // sorts before "4.9.9" as a string.
        assertTrue(utils.compareVersion("4.10.0", "4.9.9"));
        assertFalse(utils.compareVersion("4.1.3", "4.1.3"));
        assertFalse(utils.compareVersion("4.1.3", "5.0.0"));
        // An empty version, and one with fewer parts, count as not newer; "4.1" against "4.1.3" is
        // false although their shared parts are equal.
        assertFalse(utils.compareVersion("", "5.0.0"));
        assertFalse(utils.compareVersion("4.1", "4.1.3"));
    }

    /** The update prompt on screen, or null. */
    private static Dialog prompt() {
        // Each recorded dialog is checked with isShowing, and the two view ids single out the
        // update prompt among them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_desc) != null && d.findViewById(R.id.btn_confirm) != null) return d;
        }
        return null;
    }
}
