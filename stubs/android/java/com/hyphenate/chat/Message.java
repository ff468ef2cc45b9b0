// Stand-in for the Hyphenate/Easemob helpdesk SDK: a chat message with one body and attached helpdesk contents.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.helpdesk.model.Content;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Message implements Parcelable {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final Type type;
    private final Direct direct;
    private Status status = Status.CREATE;
    private String msgId = UUID.randomUUID().toString();
    private long msgTime = System.currentTimeMillis();
    private String from;
    private String to;
    private EMMessageBody body;
    private final List<Content> contents = new ArrayList<>();

    private Message(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static Message createReceiveMessage(Type type) {
        Message message = new Message(type, Direct.RECEIVE);
        message.to = ChatClient.getInstance().currentUserName();
        return message;
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT, Direct.SEND);
        message.from = ChatClient.getInstance().currentUserName();
        message.to = to;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /** The peer: the sender of a received message, the recipient of a sent one. */
    String conversationId() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public List<Content> getContents() {
        return contents;
    }

    public void addContent(Content content) {
        contents.add(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type.name());
        out.writeString(direct.name());
        out.writeString(status.name());
        out.writeString(msgId);
        out.writeLong(msgTime);
        out.writeString(from);
        out.writeString(to);
        // Only a text body survives parcelling in this stub: a body of any other type is written
        // as null and comes back as a message without a body, while the SDK's Message keeps its
        // body whatever its type.
        out.writeString(body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : null);
        out.writeInt(contents.size());
        for (Content content : contents) {
            content.writeTo(out);
        }
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            Message message = new Message(Type.valueOf(in.readString()), Direct.valueOf(in.readString()));
            message.status = Status.valueOf(in.readString());
            message.msgId = in.readString();
            message.msgTime = in.readLong();
            message.from = in.readString();
            message.to = in.readString();
            String text = in.readString();
            message.body = text == null ? null : new EMTextMessageBody(text);
            for (int i = in.readInt(); i > 0; i--) {
                message.contents.add(Content.readFrom(in));
            }
            return message;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
