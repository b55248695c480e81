package com.alvotia.internal;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;

import java.security.MessageDigest;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class PackageSignatureReader {
    public static PackageServiceInfo readPackageInfo(PackageInfo packageInfo, String str) {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        long longVersionCode = DeviceInfo.isApiLevelInRange(deviceInfo, 28, 0, 2) ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        List signatureList;
        if (DeviceInfo.isApiLevelInRange(deviceInfo, 28, 0, 2)) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                signatureList = apkContentsSigners != null ? ArraysKt.toList(apkContentsSigners) : null;
            } else if (signingInfo != null) {
                Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                signatureList = signingCertificateHistory != null ? ArraysKt.toList(signingCertificateHistory) : null;
            } else {
                signatureList = null;
            }
        } else {
            Signature[] signatureArr = packageInfo.signatures;
            signatureList = signatureArr != null ? ArraysKt.toList(signatureArr) : null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        long lastUpdateTime = packageInfo.lastUpdateTime;
        long firstInstallTime = packageInfo.firstInstallTime;
        // Flag 1 is ApplicationInfo.FLAG_SYSTEM
        boolean isSystemApp = applicationInfo != null && (applicationInfo.flags & 1) != 0;
        ServiceInfo[] serviceInfoArr = packageInfo.services;
        List serviceList = serviceInfoArr == null ? null : ArraysKt.toList(serviceInfoArr);
        ActivityInfo[] activityInfoArr = packageInfo.receivers;
        List receiverList = activityInfoArr == null ? null : ArraysKt.toList(activityInfoArr);
        String[] strArr = packageInfo.requestedPermissions;
        List permissionList = strArr == null ? null : ArraysKt.toList(strArr);
        Integer targetSdkVersion = applicationInfo != null ? Integer.valueOf(applicationInfo.targetSdkVersion) : null;
        String packageName = packageInfo.packageName;
        String versionName = packageInfo.versionName;
        Bundle bundle = applicationInfo != null ? applicationInfo.metaData : null;
        String publicSourceDir = applicationInfo != null ? applicationInfo.publicSourceDir : null;
        Integer icon = applicationInfo != null ? Integer.valueOf(applicationInfo.icon) : null;
        ActivityInfo[] activityInfoArr2 = packageInfo.activities;
        List activityList = activityInfoArr2 == null ? null : ArraysKt.toList(activityInfoArr2);
        String sha1Hash;
        if (signatureList != null) {
            Signature signature = (Signature) CollectionsKt.firstOrNull(signatureList);
            if (signature != null) {
                try {
                    byte[] bytes = signature.toByteArray();
                    MessageDigest instance = MessageDigest.getInstance("SHA-1");
                    instance.update(bytes);
                    sha1Hash = Base642.encodeToString(2, instance.digest());
                } catch (Throwable e) {
                    sha1Hash = null;
                }
            } else {
                sha1Hash = null;
            }
        } else {
            sha1Hash = null;
        }
        String customHash;
        if (signatureList != null) {
            Signature signature = (Signature) CollectionsKt.firstOrNull(signatureList);
            if (signature != null) {
                try {
                    byte[] bytes = signature.toByteArray();
                    ByteHasher byteHasher = new ByteHasher();
                    byteHasher.update(bytes);
                    customHash = Base642.encodeToString(2, byteHasher.digest());
                } catch (Throwable e) {
                    customHash = null;
                }
            } else {
                customHash = null;
            }
        } else {
            customHash = null;
        }
        return new PackageServiceInfo(longVersionCode, lastUpdateTime, firstInstallTime, isSystemApp, serviceList, receiverList, signatureList, permissionList, targetSdkVersion, packageName, versionName, bundle, publicSourceDir, icon, str, activityList, sha1Hash, customHash);
    }
}
