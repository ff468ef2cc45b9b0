// Stand-in for the Hyphenate/Easemob helpdesk UI kit (easeui): voice-message playback.
package com.hyphenate.helpdesk.easeui.recorder;

public class MediaManager {

    /** The stand-in plays no voice messages, so there is no player to release. */
    public static void release() {
    }
}
