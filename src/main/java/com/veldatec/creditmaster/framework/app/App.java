package com.veldatec.creditmaster.framework.app;

import android.app.Application;
import android.content.Context;

/**
 * Base application. Keeps the application context for code that has no Context of its own.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Null until App.onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
