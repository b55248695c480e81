package com.telvilia.mobile.common.presentation.view.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 패키지 설치자, 시그니처 해시값 추출 유틸
 */
public class PackageUtils {

    /**
     * 설치된 패키지의 앱이름 반환
     *
     * @param context     컨텍스트
     * @param packageName 패키지 이름
     * @return 앱 이름
     */
    public static String getAppName(Context context, String packageName) {
        // Returns "unknown" when the package is missing or any part of the lookup throws.
        String name = "unknown";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            name = packageInfo.applicationInfo.loadLabel(pm).toString();
        } catch (Exception ignore) {
        }
        return name;
    }

    /**
     * 설치된 패키지의 Installer PackageName을 반환
     * @param context    컨텍스트
     * @param packageName  패키지 이름
     * @return Installer PackageName
     */

    public static String getInstallerPackageName2(Context context, String packageName) {
        String name = "unknown";
        try {
            PackageManager pm = context.getPackageManager();
            // A null installer name is reported as "unknown", the same as a failed lookup.
            name = pm.getInstallerPackageName(packageName);
            if (name == null) {
                return "unknown";
            }
        } catch (Exception ignore) {
        }
        return name;
    }

    /**
     * 설치된 패키지의 시그니처의 SHA 해시을 반환
     * @param context    컨텍스트
     * @param packageName  패키지 이름
     * @return SHA 해시값
     */

    public static String getSignatureHash(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo2(context, packageName);
        if (packageInfo == null || packageInfo.signatures == null) {
            return null;
        }
        // Hashes only the first signature. "SHA" means SHA-1, so the 20-byte digest becomes 28
        // Base64 characters with NO_WRAP and no trailing newline.
        for (Signature signature : packageInfo.signatures) {
            try {
                MessageDigest msgDigest = MessageDigest.getInstance("SHA");
                msgDigest.update(signature.toByteArray());
                return Base64.encodeToString(msgDigest.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException ignore) {
            }
        }
        return null;
    }

    /**
     * Returns null only for a package that is not found. Other exceptions reach the caller, unlike
     * in getAppName.
     */
    private static PackageInfo getPackageInfo2(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return null;
    }
}
