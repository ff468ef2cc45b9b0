// Stand-in for the Hyphenate/Easemob helpdesk SDK: the local message store, one conversation per peer.
// Nothing leaves the device; there is no helpdesk server.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {

    private static final int NETWORK_ERROR = 2;

    private final Map<String, List<Message>> conversations = new HashMap<>();

    /** The welcome text lives on the helpdesk server, which the stand-in does not have. */
    public void getEnterpriseWelcome(ValueCallBack<String> callback) {
        callback.onError(NETWORK_ERROR, "helpdesk server not reachable");
    }

    public synchronized void saveMessage(Message message) {
        List<Message> list = conversations.get(message.conversationId());
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(message.conversationId(), list);
        }
        list.add(message);
    }

    /** Delivered into the conversation when logged in, failed otherwise; kept either way. */
    public void sendMessage(Message message) {
        message.setStatus(ChatClient.getInstance().isLoggedInBefore() ? Message.Status.SUCCESS : Message.Status.FAIL);
        saveMessage(message);
    }

    public synchronized List<Message> getConversationMessages(String conversationId) {
        List<Message> list = conversations.get(conversationId);
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** The stand-in holds no video calls, so there is nothing to cancel. */
    public void cancelVideoConferences(String conversationId, Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
