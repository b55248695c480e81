package com.alvotia.internal;

import android.content.Context;
import android.provider.Settings;

public final class SettingsReader {
    public SettingsReader(Context context) {
        this.context = context;
    }

    public final String getGlobalSetting(String key) {
        try {
            return Settings.Global.getString(this.context.getContentResolver(), key);
        } catch (Throwable th) {
            return null;
        }
    }

    public final String getSecureSetting(String key) {
        try {
            return Settings.Secure.getString(this.context.getContentResolver(), key);
        } catch (Throwable th) {
            return null;
        }
    }

    public final String getSystemSetting(String key) {
        try {
            return Settings.System.getString(this.context.getContentResolver(), key);
        } catch (Throwable th) {
            return null;
        }
    }

    public final Integer getAccessibilityEnabled() {
        try {
            return Integer.valueOf(Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED));
        } catch (Throwable th) {
            return null;
        }
    }

    public final Context context;
}
