// Stand-in for the Megvii ID-card SDK's settings (a device SDK): scan orientation, card side and the device id,
// kept in the app's preferences.
package com.megvii.idcard.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("megvii_idcard", Context.MODE_PRIVATE);
    }

    public static void setIsVertical(Context context, boolean vertical) {
        prefs(context).edit().putBoolean("vertical", vertical).apply();
    }

    public static void setCardType(Context context, int cardType) {
        prefs(context).edit().putInt("cardType", cardType).apply();
    }

    public static String getUUID(Context context) {
        String uuid = prefs(context).getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
