// Stand-in for the Hyphenate/Easemob helpdesk UI kit (easeui): small UI helpers.
package com.hyphenate.helpdesk.easeui.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class CommonUtils {

    /** True when the current task holds only one activity. */
    public static boolean isSingleActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).numActivities == 1;
    }
}
