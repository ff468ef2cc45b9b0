// Stand-in for the Hyphenate/Easemob helpdesk SDK: the visitor's details shown to the agent.
package com.hyphenate.helpdesk.model;

import android.os.Bundle;

public class VisitorInfo extends Content {

    VisitorInfo(Bundle seed) {
        super(seed);
    }

    private VisitorInfo put(String key, String value) {
        fields.putString(key, value);
        return this;
    }

    public VisitorInfo name(String name) {
        return put("name", name);
    }

    public VisitorInfo nickName(String nickName) {
        return put("nickName", nickName);
    }

    public VisitorInfo phone(String phone) {
        return put("phone", phone);
    }

    public VisitorInfo companyName(String companyName) {
        return put("companyName", companyName);
    }

    public VisitorInfo description(String description) {
        return put("description", description);
    }
}
