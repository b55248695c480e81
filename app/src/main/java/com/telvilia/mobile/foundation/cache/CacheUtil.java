/*
 * Static helpers for file-based caches: building cache paths, deleting a directory's files on a
 * background thread, and judging staleness from a stored millisecond timestamp.
 */
package com.telvilia.mobile.foundation.cache;

import android.os.Environment;

import java.io.File;
import java.util.Calendar;

public class CacheUtil {

    private CacheUtil() {
        throw new AssertionError("Suppress default constructor for noninstantiability");
    }

    /**
     * Returns at once while a new thread does the deletion. It removes only the direct children of
     * cacheDir/fileNameRegex and silently leaves any entry File.delete refuses, such as a
     * non-empty subdirectory.
     */
    public static void deleteFilesInDirAsync(final File cacheDir, final String fileNameRegex) {
        Thread deleteThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String dirPath = buildPath(cacheDir, fileNameRegex);
                File dir = new File(dirPath);
                File[] files = dir.listFiles();
                // listFiles returns null when the path is not a directory or cannot be read, and
                // then nothing is deleted.
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        });

        deleteThread.start();
    }

    public static String buildPath(File cacheDir, String middlePath) {
        return cacheDir + File.separator + middlePath;
    }

    public static String buildNestedPath(File cacheDir, String middlePath, String leafPath) {
        return cacheDir + File.separator + middlePath + File.separator + leafPath;
    }

    /**
     * currentTime is the stored timestamp, and 0 means never expired. Example: stored at 10:00
     * with 30 minutes gives an expiry of 10:30, so a check at 10:31 returns true.
     */
    public static boolean isExpired(long currentTime, int cachedTimeMinutes) {

        Calendar cacheExpire = Calendar.getInstance();
        cacheExpire.setTimeInMillis(currentTime);
        cacheExpire.add(Calendar.MINUTE, cachedTimeMinutes);

        long expire = cacheExpire.getTimeInMillis();
        long now = System.currentTimeMillis();

        if (currentTime != 0 && now > expire) {
            return true;

        }
        return false;
    }

    public static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    /**
     * Compares only the hour of day in the default time zone. Cached at 10:59 and checked at 11:00
     * gives true, while 10:15 yesterday against 10:40 today gives false.
     */
    public static boolean isDifferentHour(long cachedTime) {
        if (cachedTime == 0) {
            return false;
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int end = c.get(Calendar.HOUR_OF_DAY);
        c.setTimeInMillis(cachedTime);
        int start = c.get(Calendar.HOUR_OF_DAY);

        if (end != start) {
            return true;
        }

        return false;
    }
}
