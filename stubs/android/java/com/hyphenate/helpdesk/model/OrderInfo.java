// Stand-in for the Hyphenate/Easemob helpdesk SDK: an order card attached to a message.
package com.hyphenate.helpdesk.model;

import android.os.Bundle;

public class OrderInfo extends Content {

    OrderInfo(Bundle seed) {
        super(seed);
    }

    private OrderInfo put(String key, String value) {
        fields.putString(key, value);
        return this;
    }

    public OrderInfo title(String title) {
        return put("title", title);
    }

    public OrderInfo orderTitle(String orderTitle) {
        return put("orderTitle", orderTitle);
    }


    public OrderInfo desc(String desc) {
        return put("desc", desc);
    }


}
