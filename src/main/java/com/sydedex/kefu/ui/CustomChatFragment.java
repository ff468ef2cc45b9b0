package com.sydedex.kefu.ui;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

/**
 * The chat content that ChatActivity hosts: the helpdesk chat fragment as it comes.
 */
public class CustomChatFragment extends ChatFragment {
}
