// Stand-in for the Hyphenate/Easemob helpdesk SDK: the skill group (queue) a chat is routed to.
package com.hyphenate.helpdesk.model;

import android.os.Bundle;

public class QueueIdentityInfo extends Content {

    QueueIdentityInfo(Bundle seed) {
        super(seed);
    }
}
