/*
 * Hosts the customer-service chat screen. It reads the target service number from the launch
 * extras and adds a CustomChatFragment only on first creation. On that first creation it may also
 * store an order message or send a track message, chosen by the extra bundle. The fragment
 * receives the same extras, so the IntentBuilder settings from HuanUtils reach it. A static
 * instance field points to the live activity between onCreate and onDestroy, and a new intent for
 * a different service number restarts the screen.
 */
package com.sydedex.kefu.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.sydedex.kefu.R;
import com.sydedex.kefu.utils.DemoMessageHelper;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.veldatec.creditmaster.framework.model.ServiceConfig;

public class ChatActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no chat screen is alive;
     * readers must check for null.
     */
    public static ChatActivity instance;
    private ChatFragment chatFragment;
    /**
     * Service IM number from the extra_service_im_number extra; stays null when the intent has no
     * extras.
     */
    String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_chat);

        // Both helpers look up the status_bar view, so they must run after setContentView.
        initImmersionBar();
        initAppSkin();
        instance = ChatActivity.this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //keep targetIMNumber to check whether launch this activity to start service
            toChatUsername = bundle.getString("extra_service_im_number");
        }
        // After a configuration change or process restore the fragment manager brings the old
        // fragment back under this tag, so it is not added twice and the order or track message is
        // not repeated.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "chatFragment").commit();
            //send enter session msg or track msg
            sendOrderOrTrack();
        }
    }

    private void initAppSkin() {
        // Applied only when a theme color is configured; Color.parseColor accepts strings like
        // "#FF8800" and throws IllegalArgumentException otherwise, and the status bar background
        // must be a GradientDrawable for the cast.
        if (ServiceConfig.Companion.getInstance().getAppSkin() != null && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
            GradientDrawable background = (GradientDrawable) findViewById(R.id.status_bar).getBackground();
            background.setColor(Color.parseColor(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor()));
        }
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.status_bar))
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 发送订单消息或足迹消息
     */
    private void sendOrderOrTrack() {
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        if (bundle != null) {
            // Selections 1 and 2 give order messages and 3 and 4 give track messages; 0, the
            // default when the key is missing, or any other value gives nothing.
            int selection = bundle.getInt("img_selected", 0);
            if (selection == 1 || selection == 2) {
                sendOrderMessage(selection);
            } else if (selection == 3 || selection == 4) {
                sendTrackMessage(selection);
            }
        }
    }

    /**
     * 保存订单消息到本地会话
     */
    private void sendOrderMessage(int selection) {
        // Saved to the local conversation only, unlike sendTrackMessage, which sends to the
        // server; both address toChatUsername.
        Message message = Message.createTxtSendMessage(getMessageContent(selection), toChatUsername);
        message.addContent(DemoMessageHelper.createOrderInfo(this, selection));
        ChatClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * 发送足迹消息
     */
    private void sendTrackMessage(int selection) {
        Message message = Message.createTxtSendMessage(getMessageContent(selection),
                toChatUsername);
        message.addContent(DemoMessageHelper.createVisitorTrack(this, selection));
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    private String getMessageContent(int selection) {
        // Stays empty for values outside 1 to 4, though callers only pass those four.
        String messageContent = "";
        switch (selection) {
            case 1:
                messageContent = getResources().getString(R.string.em_example1_text);
                break;
            case 2:
                messageContent = getResources().getString(R.string.em_example2_text);
                break;
            case 3:
                messageContent = getResources().getString(R.string.em_example3_text);
                break;
            case 4:
                messageContent = getResources().getString(R.string.em_example4_text);
                break;
        }
        return messageContent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        // Clearing instance here stops other code from reaching the destroyed activity through the
        // static field.
        instance = null;
        ChatClient.getInstance().chatManager().cancelVideoConferences(toChatUsername, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent from now on.
        setIntent(intent);
        String targetIMNumber = intent.getStringExtra("extra_service_im_number");
        // A different service number needs a fresh fragment built from the new extras, which the
        // existing fragment cannot pick up, hence finish and relaunch.
        if (toChatUsername.equals(targetIMNumber)) {
            //相同客服号,继续当前会话
            super.onNewIntent(intent);
        } else {
            //不同客服号,重新打开聊天页面
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (chatFragment != null) {
            // The fragment handles the back press first, then the activity closes.
            chatFragment.onBackPressed();
        }
        if (CommonUtils.isSingleActivity(this)) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
