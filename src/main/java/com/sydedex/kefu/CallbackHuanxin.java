/*
 * Callback fired when a chat account registration succeeds, before login.
 */
package com.sydedex.kefu;

public interface CallbackHuanxin {
    void registerSuccess();
}
