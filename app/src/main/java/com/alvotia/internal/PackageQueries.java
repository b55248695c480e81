package com.alvotia.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public abstract class PackageQueries {
    public static final PackageInfo getPackageInfoCompat(PackageManager receiver, String packageName, int flagsCompat) throws PackageManager.NameNotFoundException {
        return Build.VERSION.SDK_INT >= 33 ? receiver.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flagsCompat)) : receiver.getPackageInfo(packageName, flagsCompat);
    }

    public static final List getInstalledPackagesCompat(PackageManager receiver, int flagsCompat) {
        return Build.VERSION.SDK_INT >= 33 ? receiver.getInstalledPackages(PackageManager.PackageInfoFlags.of(flagsCompat)) : receiver.getInstalledPackages(flagsCompat);
    }
}
