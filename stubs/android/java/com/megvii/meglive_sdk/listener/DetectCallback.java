// Stand-in for the Megvii MegLive liveness SDK (a device SDK): hears how a liveness detection ended.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int resultCode, String message, String data);
}
