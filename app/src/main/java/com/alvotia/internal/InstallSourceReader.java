/*
 * Copies the installer fields of an InstallSourceInfo into a QuadTokenRecord. Each field that
 * newer Android versions added is read only when DeviceInfo reports a high enough API level, and
 * is left null otherwise.
 */
package com.alvotia.internal;

import android.content.pm.InstallSourceInfo;

public final class InstallSourceReader {

    public static QuadTokenRecord readInstallSource(InstallSourceInfo installSourceInfo) {
        Integer packageSource;
        String updateOwnerPackageName;
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // getPackageSource exists from API 33 and getUpdateOwnerPackageName from API 34, so older
        // devices get null instead of a call to a missing method.
        if (DeviceInfo.isApiLevelInRange(deviceInfo, 33, 0, 2)) {
            packageSource = Integer.valueOf(installSourceInfo.getPackageSource());
        } else {
            packageSource = null;
        }
        if (DeviceInfo.isApiLevelInRange(deviceInfo, 34, 0, 2)) {
            updateOwnerPackageName = installSourceInfo.getUpdateOwnerPackageName();
        } else {
            updateOwnerPackageName = null;
        }
        return new QuadTokenRecord(packageSource, installSourceInfo.getInstallingPackageName(),
                installSourceInfo.getInitiatingPackageName(), updateOwnerPackageName);
    }
}
