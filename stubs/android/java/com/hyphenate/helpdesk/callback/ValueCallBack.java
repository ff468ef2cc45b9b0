// Stand-in for the Hyphenate/Easemob helpdesk SDK: result of an operation that yields a value.
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
