// Stand-in for the Hyphenate/Easemob helpdesk SDK: result of an asynchronous operation.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
