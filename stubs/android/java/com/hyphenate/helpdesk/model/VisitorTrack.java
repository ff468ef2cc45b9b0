// Stand-in for the Hyphenate/Easemob helpdesk SDK: a page the visitor looked at, attached to a message.
package com.hyphenate.helpdesk.model;

import android.os.Bundle;

public class VisitorTrack extends Content {

    VisitorTrack(Bundle seed) {
        super(seed);
    }

    private VisitorTrack put(String key, String value) {
        fields.putString(key, value);
        return this;
    }

    public VisitorTrack title(String title) {
        return put("title", title);
    }


    public VisitorTrack desc(String desc) {
        return put("desc", desc);
    }


}
