/*
 * Keeps the application context in a static field once onCreate runs, so code without a Context
 * can reach it.
 */
package com.cymero.cloudjw.app;

import android.app.Application;
import android.content.Context;

public class BdApplication extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return mContext;
    }
}
