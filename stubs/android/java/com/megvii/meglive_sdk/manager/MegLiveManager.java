// Stand-in for the Megvii MegLive liveness SDK (a device SDK). Before a detection the SDK has the vendor's
// server licence the bizToken for this app; that licence server always refuses here, so pre-detection ends
// with LICENCE_REFUSED and no detection runs.
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int LICENCE_REFUSED = 4001;
    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private String manifestPack;
    private String bizToken;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setManifestPack(Context context, String pack) {
        manifestPack = pack;
    }

    public void preDetect(Context context, String bizToken, String language, String host, PreCallback callback) {
        this.bizToken = bizToken;
        callback.onPreStart();
        callback.onPreFinish(bizToken, LICENCE_REFUSED, "licence refused for " + manifestPack + " by " + host);
    }

    public void setVerticalDetectionType(int type) {
    }

    public void startDetect(DetectCallback callback) {
        callback.onDetectFinish(bizToken, LICENCE_REFUSED, "no licence: nothing was pre-detected", null);
    }
}
