// Stand-in for the Hyphenate/Easemob helpdesk SDK: reads helpdesk contents from a message.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public class MessageHelper {

    /** The agent attached to the message, or null. */
    public static AgentInfo getAgentInfo(Message message) {
        for (Content content : message.getContents()) {
            if (content instanceof AgentInfo) {
                return (AgentInfo) content;
            }
        }
        return null;
    }
}
