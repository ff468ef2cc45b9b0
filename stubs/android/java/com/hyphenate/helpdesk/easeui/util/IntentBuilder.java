// Stand-in for the Hyphenate/Easemob helpdesk UI kit (easeui): builds the intent that opens a chat screen.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    public static final String EXTRA_SERVICE_IM_NUMBER = "extra_service_im_number";
    public static final String EXTRA_TITLE_NAME = "extra_title_name";
    public static final String EXTRA_SHOW_NICK = "extra_show_nick";
    public static final String EXTRA_VISITOR_INFO = "extra_visitor_info";
    public static final String EXTRA_QUEUE_INFO = "extra_queue_info";

    private final Context context;
    private final Intent intent = new Intent();

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        intent.setClass(context, targetClass);
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        intent.putExtra(EXTRA_SHOW_NICK, showUserNick);
        return this;
    }

    /** A later call replaces the earlier visitor info. */
    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        intent.putExtra(EXTRA_VISITOR_INFO, visitorInfo == null ? null : visitorInfo.toBundle());
        return this;
    }

    public IntentBuilder setScheduleQueue(QueueIdentityInfo queue) {
        intent.putExtra(EXTRA_QUEUE_INFO, queue == null ? null : queue.toBundle());
        return this;
    }

    public Intent build() {
        return intent;
    }
}
