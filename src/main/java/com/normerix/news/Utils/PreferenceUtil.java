/*
 * Reads and writes the login token in the default shared preferences; the screens send it as a
 * Bearer header.
 */
package com.normerix.news.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the access token that the login call returns, under Constant.PreferenceConstants.LOGIN_TOKEN.
 */
public class PreferenceUtil {

    public static String getAccessTokenFromServer(Context context) {
        // Returns null when no token has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Constant.PreferenceConstants.LOGIN_TOKEN, null);
    }

    public static void setAccessTokenFromServer(Context context, String token) {
        // apply() updates memory at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constant.PreferenceConstants.LOGIN_TOKEN, token).apply();
    }
}
