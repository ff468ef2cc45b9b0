package com.obrevia.qishiqianbaoer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.TestBackend;
import com.veldatec.creditmaster.framework.model.ServiceConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Q25: the update prompt shows the configured update and its button opens the download link. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @BeforeClass
    public static void backend() {
        TestBackend.server();
    }

    @Test
    public void promptShowsTheConfiguredUpdate() {
        TestBackend.await("the config", () -> ServiceConfig.Companion.getInstance().getUpdateConfig() != null);
        ServiceConfig.AppUpdateConfig update = ServiceConfig.Companion.getInstance().getUpdateConfig();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateUtils utils = new UpdateUtils(screen);
        assertTrue(utils.compareVersion(update.getNewVersion(), "4.1.3"));

        utils.showUpdateDialog(update.getLink(), update.getUpdateDes());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题\n优化借款流程", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(update.getLink(), open.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionsCompareByPart() {
        UpdateUtils utils = new UpdateUtils(null);
        assertTrue(utils.compareVersion("4.10.0", "4.9.9"));
        assertFalse(utils.compareVersion("4.1.3", "4.1.3"));
        assertFalse(utils.compareVersion("4.1.3", "5.0.0"));
        assertFalse(utils.compareVersion("", "5.0.0"));
    }
}
