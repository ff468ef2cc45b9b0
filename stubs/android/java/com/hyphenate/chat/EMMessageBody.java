// Stand-in for the Hyphenate/Easemob helpdesk SDK: base of message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
