/*
 * Contract for setting up the chat service from a Context.
 */
package com.sydedex.kefu;

import android.content.Context;

public interface IHuanProe {
    void init(Context context);
}
