/*
 * Static helpers that query the PackageManager about an installed package: its installer name, its
 * PackageInfo, its app label, and a Base64 SHA digest of its signing certificate. Lookup failures
 * become "unknown" or null instead of exceptions.
 */
package com.telvilia.mobile.domain.member.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageUtils {
    /**
     * Throwing here blocks instantiation even through reflection.
     */
    private PackageUtils() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Returns "unknown" both when the lookup throws and when the platform reports no installer, so
     * the result is never null.
     */
    public static String getInstallerPackageName2(Context context, String packageName) {
        String store = "unknown";
        try {
            store = context.getPackageManager().getInstallerPackageName(packageName);
        } catch (Exception ignore) {
            // ignore
        }

        if (store == null) {
            store = "unknown";
        }
        return store;
    }

    /**
     * Only NameNotFoundException becomes null; any other exception propagates to the caller.
     */
    public static PackageInfo getPackageInfoOrNull(final Context context, final String packageName, final int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Any failure, such as an unknown package or a missing applicationInfo, leaves the "unknown"
     * fallback.
     */
    public static String getAppLabel(final Context context, final String packageName) {
        String appName = "unknown";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            appName = info.applicationInfo.loadLabel(pm).toString();
        } catch (Exception ignore) {
            // ignore
        }

        return appName;
    }

    public static String getSignatureHash(final Context context, final String packageName) {
        final PackageInfo packageInfo = getPackageInfoOrNull(context, packageName, PackageManager.GET_SIGNATURES);
        if(packageInfo == null){
            return null;
        }

        // Returns the hash of the first signature only. The loop advances only when the "SHA"
        // (SHA-1) digest is unavailable, and that repeats for every signature, ending in null. A
        // 20-byte SHA-1 digest encodes to 28 Base64 characters, with NO_WRAP preventing line
        // breaks.
        for (Signature signature : packageInfo.signatures) {
            try {
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                // try the next signature
            }
        }
        return null;
    }
}
