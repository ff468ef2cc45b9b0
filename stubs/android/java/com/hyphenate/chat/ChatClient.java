// Stand-in for the Hyphenate/Easemob helpdesk SDK (kefu-sdk-android): there is no chat server. Accounts and the
// logged-in user are kept per app key in the app's shared preferences; callbacks are called at once.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final int GENERAL_ERROR = 1;
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final int USER_ALREADY_EXIST = 203;
    private static final int USER_NOT_FOUND = 204;
    private static final int USER_ILLEGAL_ARGUMENT = 205;

    private static final ChatClient INSTANCE = new ChatClient();

    private SharedPreferences accounts;
    private ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Starts a fresh session: the message store is emptied, accounts and the login stay. */
    public boolean init(Context context, Options options) {
        if (context == null || options == null || TextUtils.isEmpty(options.appkey)) {
            return false;
        }
        accounts = context.getApplicationContext().getSharedPreferences("hyphenate_" + options.appkey, Context.MODE_PRIVATE);
        chatManager = new ChatManager();
        return true;
    }

    public boolean isLoggedInBefore() {
        return currentUserName() != null;
    }

    String currentUserName() {
        return accounts == null ? null : accounts.getString("current", null);
    }

    public void register(String username, String password, Callback callback) {
        if (!valid(username, password, callback)) {
            return;
        }
        if (accounts.contains("user." + username)) {
            callback.onError(USER_ALREADY_EXIST, "user already exist");
            return;
        }
        accounts.edit().putString("user." + username, password).apply();
        callback.onSuccess();
    }

    public void login(String username, String password, Callback callback) {
        if (!valid(username, password, callback)) {
            return;
        }
        if (isLoggedInBefore()) {
            callback.onError(USER_ALREADY_LOGIN, "already logged in as " + currentUserName());
        } else if (!accounts.contains("user." + username)) {
            callback.onError(USER_NOT_FOUND, "user not found");
        } else if (!password.equals(accounts.getString("user." + username, null))) {
            callback.onError(USER_AUTHENTICATION_FAILED, "wrong password");
        } else {
            accounts.edit().putString("current", username).apply();
            callback.onSuccess();
        }
    }

    /**
     * unbindToken is ignored here; when it is true, the SDK also unbinds the device's push token
     * on the server.
     */
    public void logout(boolean unbindToken, Callback callback) {
        if (accounts != null) {
            accounts.edit().remove("current").apply();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    private boolean valid(String username, String password, Callback callback) {
        if (accounts == null) {
            callback.onError(GENERAL_ERROR, "ChatClient is not initialised");
        } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(USER_ILLEGAL_ARGUMENT, "username and password must not be empty");
        } else {
            return true;
        }
        return false;
    }

    public static class Options {
        String appkey;
        String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        /**
         * The tenant id is stored but never read in this stub, whereas the SDK uses it to reach
         * the helpdesk tenant.
         */
        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }
}
