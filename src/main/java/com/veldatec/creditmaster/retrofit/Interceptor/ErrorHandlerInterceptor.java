package com.veldatec.creditmaster.retrofit.Interceptor;

import com.veldatec.creditmaster.framework.event.UserStatusChangeEvent;
import com.veldatec.creditmaster.framework.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches the envelope {"code","msg","data"} of every answer. Code 401 means the login has
 * expired: the user is logged out and UserStatusChangeEvent(-1, msg) is posted, only once while
 * several requests fail together. The body is peeked, so the caller still reads all of it.
 */
public class ErrorHandlerInterceptor implements Interceptor {

    private static final int CODE_TOKEN_INVALID = 401;
    private static final long PEEK_LIMIT = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(response.peekBody(PEEK_LIMIT).string());
            if (json.optInt("code") == CODE_TOKEN_INVALID) {
                boolean wasLogin;
                synchronized (UserInfo.class) {
                    UserInfo userInfo = UserInfo.getInstance();
                    wasLogin = userInfo.isLogin();
                    userInfo.clean();
                }
                if (wasLogin) {
                    EventBus.getDefault().post(new UserStatusChangeEvent(-1, json.optString("msg", "登录已失效，请重新登录")));
                }
            }
        } catch (JSONException ignored) {
            // not a JSON object (image, plain text): nothing to check
        }
        return response;
    }
}
