/*
 * Looks up facts about an installed package through the PackageManager: its display label, the
 * package name of its installer, and a Base64 hash of its signing certificate. Failures are
 * absorbed rather than thrown. The label and installer fall back to "unknown", while the signature
 * hash and package info fall back to null. getSignatureHash uses getPackageInfoOrNull with the
 * signatures flag to reach the signature array.
 */
package com.telvilia.mobile.common.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility methods to get information from package.
 */
public class PackageUtils {
    /**
     * Throwing here makes instantiation fail even when the private constructor is reached through
     * reflection.
     */
    private PackageUtils() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Loads the label from the package's application info; any exception on the way, including a
     * package that is not installed, leaves the result as "unknown".
     */
    public static String getApplicationLabel(Context context, String packageName) {
        String label = "unknown";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence labelCharSequence = packageInfo.applicationInfo.loadLabel(packageManager);
            label = labelCharSequence.toString();
        } catch (Exception e) {
            // do nothing
        }
        return label;
    }

    @NonNull
    public static String getInstallerPackage(Context context, String packageName) {
        String defaultName = "unknown";
        String packageNameOfInstaller = "unknown";
        try {
            packageNameOfInstaller = context.getPackageManager().getInstallerPackageName(packageName);
        } catch (Exception e) {
            // do nothing
        }

        return packageNameOfInstaller != null ? packageNameOfInstaller : defaultName;
    }

    /**
     * Returns the Base64 text, with no line wrapping, of the digest of the first signature; it
     * returns null when the package lookup fails or no signature gets digested.
     */
    public static String getSignatureHash(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfoOrNull(context, packageName, PackageManager.GET_SIGNATURES);
        if (packageInfo == null) {
            return null;
        }

        String signatureHash = null;

        // the hash of the first signature that can be digested is returned
        for (Signature signature : packageInfo.signatures) {
            byte[] signatureByte = signature.toByteArray();
            try {
                // "SHA" is the standard Java algorithm name for SHA-1, so each digest is 20 bytes
                // before encoding.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signatureByte);
                signatureHash = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                continue;
            }
            break;
        }

        return signatureHash;
    }

    /**
     * Only NameNotFoundException is turned into null; any other exception from the PackageManager
     * reaches the caller.
     */
    public static PackageInfo getPackageInfoOrNull(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

}
