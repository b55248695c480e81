/*
 * Reads this app's own PackageInfo from the PackageManager and takes its version name from it.
 * Failures are logged through L.d, and the methods fall back to null or "" instead of throwing.
 */
package com.telvilia.mobile.foundation.util.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.util.L;

public class AppInfoUtil {
    private static final String TAG = "AppInfoUtil";

    /**
     * Looks up the package under the Context's own package name with no flags. Any failure is
     * logged and the method returns null, which getVersionName turns into "".
     */
    public static PackageInfo getPackageInfo3(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (NoSuchFieldError e) {
            L.d(TAG, e);
        } catch (Exception e) {
            L.d(TAG, e);
        }
        return null;
    }

    /**
     * 앱의 버전 이름을 가져오는 메서드
     * @param context
     * @return 앱의 버전 이름, 버전 이름을 가져오지 못했을 경우 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo3(context);
        String appVersionName = "";
        if (packageInfo != null) {
            try {
                appVersionName = packageInfo.versionName;
            } catch (NoSuchFieldError e) {
                L.d(TAG, e);
            }
        }
        return appVersionName;
    }
}
