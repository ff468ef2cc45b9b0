// Stand-in for the Hyphenate/Easemob helpdesk UI kit (easeui): the chat screen, reduced to the title and the
// stored messages of the conversation with the service number in the arguments (IntentBuilder's extras).
package com.hyphenate.helpdesk.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

public class ChatFragment extends Fragment {

    private LinearLayout messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(arguments().getString(IntentBuilder.EXTRA_TITLE_NAME));
        root.addView(title);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(messageList);
        root.addView(scroll);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    /** One row per message: avatar, nick (when asked for) and text; the app's profile provider fills the first two. */
    private void showMessages() {
        Context context = requireContext();
        Bundle args = arguments();
        UIProvider.UserProfileProvider profiles = UIProvider.getInstance().getUserProfileProvider();
        messageList.removeAllViews();
        for (Message message : ChatClient.getInstance().chatManager()
                .getConversationMessages(args.getString(IntentBuilder.EXTRA_SERVICE_IM_NUMBER))) {
            LinearLayout row = new LinearLayout(context);
            ImageView avatar = new ImageView(context);
            TextView nick = new TextView(context);
            TextView text = new TextView(context);
            nick.setText(message.getFrom());
            nick.setVisibility(args.getBoolean(IntentBuilder.EXTRA_SHOW_NICK) ? View.VISIBLE : View.GONE);
            text.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : message.getType().name());
            if (profiles != null) {
                profiles.setNickAndAvatar(context, message, avatar, nick);
            }
            row.addView(avatar, new LinearLayout.LayoutParams(96, 96));
            row.addView(nick);
            row.addView(text);
            messageList.addView(row);
        }
    }

    private Bundle arguments() {
        return getArguments() == null ? new Bundle() : getArguments();
    }

    /** The stand-in has no input or emoji panel to close first. */
    public void onBackPressed() {
    }
}
