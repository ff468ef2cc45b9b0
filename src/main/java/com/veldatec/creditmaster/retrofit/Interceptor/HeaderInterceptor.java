package com.veldatec.creditmaster.retrofit.Interceptor;

import com.veldatec.creditmaster.framework.model.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login token as the raw "Authorization" header (no "Bearer"), the same value the H5
 * pages get as the Authorization cookie. Logged-out requests go out unchanged.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserInfo userInfo = UserInfo.getInstance();
        String token = userInfo.getToken();
        if (userInfo.isLogin() && token != null) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
