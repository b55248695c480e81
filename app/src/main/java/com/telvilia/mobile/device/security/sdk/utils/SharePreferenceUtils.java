package com.telvilia.mobile.device.security.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharePreferenceUtils {

    /**
     * @param context context
     * @param key shared preferences 키
     * @return 해당하는 키를 가진 value 존재여부
     */
    public static boolean contains(Context context, String prefsName, String key) {
        SharedPreferences sp = getPrefs(context, prefsName);
        if (sp == null) {
            return false;
        }
        return sp.contains(key);
    }

    /**
     * Returns null for a null context or any failure, and callers treat that as absent. A null or
     * empty prefsName uses the SDK's default file.
     */
    private static SharedPreferences getPrefs(Context context, String prefsName) {
        if (context == null) {
            return null;
        }
        try {
            String name = TextUtils.isEmpty(prefsName) ? "cp_sec_prefs" : prefsName;
            return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param context context
     * @param key shared preferences 키
     * @param defValue 기본값
     * @return shared preferences 의 키에 해당하는 values, 기본값
     */
    public static String getString(Context context, String prefsName, String key, String defValue) {
        SharedPreferences sp = getPrefs(context, prefsName);
        if (sp == null) {
            // Returns "" here, not defValue, when prefs cannot be opened.
            return "";
        }
        return sp.getString(key, defValue);
    }

    /**
     * @param context context
     * @param key shared preferences 키
     * @param valueBuilder shared preferences 에 저장하고자 하는 values
     */
    public static void putString(Context context, String prefsName, String key, String valueBuilder) {
        SharedPreferences sp = getPrefs(context, prefsName);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (editor == null) {
            return;
        }
        editor.putString(key, valueBuilder);
        // apply writes to disk later but updates memory at once, so a read right after sees the
        // new value.
        editor.apply();
    }
}
