package com.valdeza.reach;

import android.content.Context;

import com.veldatec.creditmaster.framework.app.App;

/**
 * The reach screens' handle on the application. It is not an Application of its own: the manifest
 * declares LaunchApp (an App) as the one Application, so this hands out App's context.
 */
public class ISATApplication {

    /**
     * Null until the Application's onCreate has run.
     */
    public static Context getInstance() {
        return App.getContext();
    }
}
