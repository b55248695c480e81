/*
 * Reads the app's version name from the platform package manager and falls back when it can't. A
 * null context, a missing manager or a failed lookup is logged rather than thrown. getVersionName
 * first calls getPackageInfoFromContext, then passes the name it found, or an empty string, to
 * AppVersionUtil.getAppVersionOrDefault, whose result it returns.
 */
package com.telvilia.mobile.domain.cart.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telvilia.mobile.common.util.AppVersionUtil;
import com.telvilia.mobile.foundation.util.L;

public final class AppInfoUtilProviderImpl implements AppInfoUtilProvider {
    @Override
    public String getVersionName(Context context) {
        // The empty default is what gets passed on when there is no package info or its
        // versionName is null.
        String versionName = "";

        PackageInfo packageInfo = getPackageInfoFromContext(context);
        if (null != packageInfo) {
            try {
                if (null != packageInfo.versionName) {
                    versionName = packageInfo.versionName;
                }
            } catch (NoSuchFieldError e) {
                L.d(AppInfoUtilProvider.Companion.getTAG(), e);
            }
        }

        return AppVersionUtil.INSTANCE.getAppVersionOrDefault(context, versionName);
    }

    @Override
    public PackageInfo getPackageInfoFromContext(Context context) {
        PackageInfo packageInfo = null;
        if (null != context) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (null != packageManager) {
                    // Flags 0 asks for the basic package info only; an unknown package name raises
                    // a checked exception, which the generic catch below handles, leaving
                    // packageInfo null.
                    packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                }
            } catch (NoSuchFieldError e) {
                L.d(AppInfoUtilProvider.Companion.getTAG(), e);
            } catch (Exception e) {
                L.d(AppInfoUtilProvider.Companion.getTAG(), e);
            }
        }

        return packageInfo;
    }
}
