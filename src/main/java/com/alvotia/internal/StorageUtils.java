package com.alvotia.internal;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class StorageUtils {

    public static Long availableDiskBytes() {
        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long blocks = statFs.getAvailableBlocksLong();
            long blockSize = statFs.getBlockSizeLong();
            return blocks * blockSize;
        } catch (Throwable ignore) {
            return null;
        }
    }

    public static Long totalDiskBytes() {
        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long blocks = statFs.getBlockCountLong();
            long blockSize = statFs.getBlockSizeLong();
            return blocks * blockSize;
        } catch (Throwable ignore) {
            return null;
        }
    }

    public static Long getExternalStorageCreationTime() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 26, 0, 2)) {
            try {
                File externalStorage = Environment.getExternalStorageDirectory();
                Path external = Paths.get(externalStorage.getPath());
                BasicFileAttributes attributes = Files.readAttributes(external, BasicFileAttributes.class);
                FileTime creationTime = attributes.creationTime();
                if (creationTime != null) {
                    return creationTime.toMillis();
                }
            } catch (Throwable ignore) {}
        }
        return null;
    }

    public static Long getDownloadCacheCreationTime() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 26, 0, 2)) {
            try {
                File downloadCache = Environment.getDownloadCacheDirectory();
                Path downloadCachePath = Paths.get(downloadCache.getPath());
                BasicFileAttributes attributes = Files.readAttributes(downloadCachePath, BasicFileAttributes.class);
                FileTime creationTime = attributes.creationTime();
                if (creationTime != null) {
                    return creationTime.toMillis();
                }
            } catch (Throwable ignore) {}
        }
        return null;
    }

    public static Boolean hasMarkerFile() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 0, 28, 1)) {
            try {
                String fileName = (String) LazySingletonRegistry.firstPathSegment.getValue() + File.separatorChar + (String) LazySingletonRegistry.secondPathSegment.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separatorChar);
                sb.append(fileName);
                File file = new File(sb.toString());
                return file.exists();
            } catch (Throwable ignore) {
                return null;
            }
        }
        return null;
    }

    public static Boolean isStorageEmulated() {
        try {
            return Environment.isExternalStorageEmulated();
        } catch (Throwable ignore) {
            return null;
        }
    }
}
