// Stand-in for the Hyphenate/Easemob helpdesk SDK: makes helpdesk contents, each from an optional Bundle of
// fields (as Content.toBundle gives).
package com.hyphenate.helpdesk.model;

import android.os.Bundle;

public class ContentFactory {

    public static QueueIdentityInfo createQueueIdentityInfo(String queueName) {
        QueueIdentityInfo info = new QueueIdentityInfo(null);
        info.fields.putString("queueName", queueName);
        return info;
    }

    public static VisitorInfo createVisitorInfo(Bundle fields) {
        return new VisitorInfo(fields);
    }

    public static OrderInfo createOrderInfo(Bundle fields) {
        return new OrderInfo(fields);
    }

    public static VisitorTrack createVisitorTrack(Bundle fields) {
        return new VisitorTrack(fields);
    }
}
