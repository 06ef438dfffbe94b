/*
 * Eagerly built singleton that reads the login flag from default shared preferences through the
 * context stored by BdApplication.
 */
package com.cymero.cloudjw.utils.constants;

import android.preference.PreferenceManager;

import com.cymero.cloudjw.app.BdApplication;

public class ShareConstantsValue {
    private static final ShareConstantsValue INSTANCE = new ShareConstantsValue();

    public static ShareConstantsValue getInstance() {
        return INSTANCE;
    }

    public boolean getIsLogin() {
        // Read fresh on every call; false when the key was never written.
        return PreferenceManager.getDefaultSharedPreferences(BdApplication.getAppContext()).getBoolean("isLogin", false);
    }
}
