package com.telvilia.mobile.commonui.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens system settings screens for an app.
 */
public final class SettingsIntentUtil {
    private SettingsIntentUtil() {
    }

    /**
     * Opens the details page of the given package in system settings, as a task of its own.
     */
    public static void openAppDetailsSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
