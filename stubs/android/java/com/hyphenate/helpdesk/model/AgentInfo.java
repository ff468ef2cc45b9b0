// Stand-in for the Hyphenate/Easemob helpdesk SDK: the agent who wrote a received message.
package com.hyphenate.helpdesk.model;

import android.os.Bundle;

public class AgentInfo extends Content {

    AgentInfo(Bundle seed) {
        super(seed);
    }

    public String getAvatar() {
        return fields.getString("avatar");
    }
}
