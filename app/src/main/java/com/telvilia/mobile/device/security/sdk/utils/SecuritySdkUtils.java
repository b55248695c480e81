/*
 * Supplies fixed SDK name and version strings and the host app's version name, which the security
 * request body sends as sdk, sdkVersion and appVersion.
 */
package com.telvilia.mobile.device.security.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class SecuritySdkUtils {

    /**
     * @return sdk 버전
     */
    public static String getSdkVersion() {
        return "1.2.0-202603231433";
    }

    /**
     * @return sdk 이름
     */
    public static String getSdkName() {
        return "device-security-sdk-android";
    }

    /**
     * @param context context
     * @return 앱 버전
     */
    public static String getAppVersion(final Context context) {
        // Never returns null: a missing context, package name, package info or version name, or
        // any throwable from the lookup, gives an empty string.
        if (context == null) {
            return "";
        }
        try {
            String packageName = context.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                return "";
            }

            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                return packageInfo.versionName;
            }
        } catch (Throwable ignore) {
        }
        return "";
    }
}
