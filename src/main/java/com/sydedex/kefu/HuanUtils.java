/*
 * Wraps the customer-service chat SDK behind one eagerly created singleton. init configures
 * ChatClient, and for each message row it sets the avatar. registerService (on success or code
 * 203) and openChatView both reach startService, logging in through loginService first when no
 * earlier session exists. startService picks the A or B service number and skill group by the
 * user's member state. It stores a welcome line locally and launches ChatActivity for a result.
 * Settings come from ServiceConfig with hard-coded fallbacks, and user identity comes from
 * UserInfo.
 */
package com.sydedex.kefu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sydedex.kefu.ui.ChatActivity;
import com.sydedex.kefu.utils.DemoMessageHelper;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class HuanUtils implements IHuanProe {

    /**
     * Request code passed to startActivityForResult when ChatActivity is opened, so the launching
     * Activity can recognise the result in onActivityResult.
     */
    public static int HX_REQUEST_CODE = 0x3e9;

    /**
     * Created when the class loads, so getInstance needs no locking and never returns null.
     */
    private static volatile HuanUtils huanUtils = new HuanUtils();

    private HuanUtils() {
    }

    public static HuanUtils getInstance() {
        return huanUtils;
    }

    @Override
    public void init(Context context) {
        // Fallback key of the form org#app; the configured key replaces it only when both the org
        // and the app name are non-null.
        String appKey = "YOUR_ORG_NAME#YOUR_APP_NAME";
        if (ServiceConfig.Companion.getInstance() != null && ServiceConfig.Companion.getInstance().getAppThirdConfig() != null
                && ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobOrg() != null && ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobApplyName() != null) {
            appKey = ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobOrg() + "#" + ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobApplyName();
        }

        ChatClient.Options options = new ChatClient.Options();
        // The tenant id below is the key's tail after the first "app": for "org#myapp123" indexOf
        // returns 6, so the id is "123"; if "app" is absent, indexOf gives -1 and the id starts at
        // index 2.
        options.setAppkey(appKey);
// 设置租户Id
        options.setTenantId(appKey.substring(appKey.indexOf("app") + 3));
        // The UI provider and avatar hook are installed only when ChatClient.init returns true;
        // otherwise the UI layer is left untouched.
        if (ChatClient.getInstance().init(context, options)) {
            UIProvider.getInstance().init(context);
            // Called by the chat UI to fill each message row's avatar: received messages show the
            // agent's avatar from the message, sent ones a fixed local user picture.
            UIProvider.getInstance().setUserProfileProvider((viewContext, message, imageView, textView) -> {
                if (message.direct() == Message.Direct.RECEIVE) {
                    //设置头像,头像为从服务器传过来的客服头像
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    if (imageView != null) {
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String avatar = agentInfo.getAvatar();
                            if (!TextUtils.isEmpty(avatar)) {
                                if (!avatar.startsWith("http")) {
                                    avatar = "http:" + avatar;
                                }
                                // Uses the context given to init, shows the SDK default avatar
                                // while loading, caches both source and decoded image on disk, and
                                // crops to a circle.
                                Glide.with(context).load(avatar).apply(RequestOptions.placeholderOf(com.hyphenate.helpdesk.R.drawable.hd_default_avatar).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()).into(imageView);
                            }
                        } else {
                            // No agent info or an empty avatar falls back to the local agent
                            // picture.
                            imageView.setImageResource(com.sydedex.kefu.R.drawable.hd_default_agent_avatar);
                        }
                    }
                } else {
                    if (imageView != null) {
                        imageView.setImageResource(com.sydedex.kefu.R.drawable.hd_default_user_avatar);
                    }
                }
            });

        }



    }


    /**
     * Skips the login round trip when the SDK reports an earlier session; otherwise the chat opens
     * only after login succeeds.
     */
    public void openChatView(Context context, String phone) {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startService(context);
        } else {
            loginService(context, phone);
        }
    }

    /**
     * With no earlier session this does nothing; logout runs with no completion callback.
     */
    public void logout() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().logout(true, null);
        }
    }

    /**
     * Logs in with the phone number as user name and the same fixed password that registerService
     * registers.
     */
    private void loginService(Context context, String phone) {

        ChatClient.getInstance().login(phone, "YOUR_PASSWORD", new Callback() {

            @Override
            public void onSuccess() {
                startService(context);
            }

            @Override
            public void onError(int i, String s) {
                // Login failure never opens the chat; it posts UserStatusChangeEvent(5) on the
                // default EventBus for subscribers to handle and ignores the error code and text.
                EventBus.getDefault().post(new UserStatusChangeEvent(5));

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Each of the four defaults below is replaced separately by its configured value when
     * non-null, so a config can override only some of them.
     */
    private void startService(Context context) {
        String easemobImServiceA = "kefuchannelimid_669170";
        String easemobImServiceB = "kefuchannelimid_758426";
        String easemobSkillGroupA = "融宜售前";
        String easemobSkillGroupB = "融宜售后";

        if (ServiceConfig.Companion.getInstance() != null && ServiceConfig.Companion.getInstance().getAppThirdConfig() != null) {
            if (ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobImServiceA() != null) {
                easemobImServiceA = ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobImServiceA();
            }
            if (ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobImServiceB() != null) {
                easemobImServiceB = ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobImServiceB();
            }
            if (ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobSkillGroupA() != null) {
                easemobSkillGroupA = ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobSkillGroupA();
            }
            if (ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobSkillGroupB() != null) {
                easemobSkillGroupB = ServiceConfig.Companion.getInstance().getAppThirdConfig().getEasemobSkillGroupB();
            }
        }

        // Final copies are needed because easemobImServiceA and B are reassigned above and so
        // cannot be captured by the anonymous callback.
        String finalEasemobImService1 = easemobImServiceB;
        String finalEasemobImService = easemobImServiceA;
        // The welcome text arrives asynchronously, so it may be saved after ChatActivity has
        // already started.
        ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
            @Override
            public void onSuccess(String welcome) {

                // Builds a received text message dated now, marked SUCCESS, with a random UUID as
                // id, from the same service number the chat opens with, so it appears as the
                // agent's first line.
                Message message = Message.createReceiveMessage(Message.Type.TXT);
                EMTextMessageBody body = new EMTextMessageBody(welcome);
                message.setFrom(UserInfo.getInstance().isMemberState() ? finalEasemobImService1 : finalEasemobImService);
                message.addBody(body);
                message.setMsgTime(System.currentTimeMillis());
                message.setStatus(Message.Status.SUCCESS);
                message.setMsgId(UUID.randomUUID().toString());
                // saveMessage writes to the local conversation only; nothing is sent to the
                // server.
                ChatClient.getInstance().chatManager().saveMessage(message);
            }

            @Override
            public void onError(int error, String errorMsg) {
                // Failure only logs; the chat still opens without a welcome line.
                Log.d("HuanUtils", "error:" + error);
                Log.d("HuanUtils", errorMsg);
            }
        });
        // Stays null when ServiceConfig or its subject config is missing; an empty configured
        // company name falls back to the app name string.
        String companyName = null;
        if (ServiceConfig.Companion.getInstance() != null && ServiceConfig.Companion.getInstance().getSubjectConfig() != null) {
            companyName = !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getSubjectConfig().getCompanyName()) ?
                    ServiceConfig.Companion.getInstance().getSubjectConfig().getCompanyName() : context.getString(R.string.app_name);

        }

        // Free-text description stored in MMKV under USER_KEFU_DESC, empty when never set.
        String userDesc = MMKV.defaultMMKV().decodeString("USER_KEFU_DESC", "");
        // Members (isMemberState true) are routed to service number B and skill group B, everyone
        // else to A; the second setVisitorInfo carries company, nickname, user name as phone, and
        // description.
        Intent intent = new IntentBuilder(context)
                .setTargetClass(ChatActivity.class)
                .setVisitorInfo(DemoMessageHelper.createVisitorInfo())
                .setServiceIMNumber(UserInfo.getInstance().isMemberState() ? easemobImServiceB : easemobImServiceA)
                .setScheduleQueue(ContentFactory.createQueueIdentityInfo(UserInfo.getInstance().isMemberState() ? easemobSkillGroupB : easemobSkillGroupA))
                .setTitleName("客服中心")
                .setShowUserNick(true)
                .setVisitorInfo(ContentFactory.createVisitorInfo(null).companyName(companyName).name(UserInfo.getInstance().getNickname()).phone(UserInfo.getInstance().getUsername()).nickName(UserInfo.getInstance().getNickname()).description(userDesc)).build();
        ((Activity) context).startActivityForResult(intent, HX_REQUEST_CODE);
    }

    /**
     * Success notifies the callback, then logs in and opens the chat as error 203 does;
     * callbackHuanxin may be null.
     */
    public void registerService(Context context, String phone, CallbackHuanxin callbackHuanxin) {
        // Registers the phone number with the same fixed password loginService uses.
        ChatClient.getInstance().register(phone, "YOUR_PASSWORD", new Callback() {

            @Override
            public void onSuccess() {
                if (callbackHuanxin != null) {
                    callbackHuanxin.registerSuccess();
                }
                onError(203, null);
            }

            @Override
            public void onError(int i, String s) {
                // Only code 203 continues to the chat; any other error is dropped with no event
                // posted and no callback, unlike loginService's failure path.
                if (i == 203) {
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        startService(context);
                    } else {

                        loginService(context, phone);
                    }

                }

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

}
