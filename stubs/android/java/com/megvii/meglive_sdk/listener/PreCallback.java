// Stand-in for the Megvii MegLive liveness SDK (a device SDK): hears how the pre-detection of a bizToken went.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int resultCode, String message);
}
