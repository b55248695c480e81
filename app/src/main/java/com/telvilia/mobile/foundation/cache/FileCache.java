package com.telvilia.mobile.foundation.cache;

import android.content.Context;

/**
 * Static helpers only; the private constructor blocks instances. Paths are rooted at the app's
 * cache directory from Context.getCacheDir().
 */
@Deprecated
public class FileCache {
    private FileCache() {
    }

    /**
     * <p>Returns the cache file path represented by the fileName parameter.</p>
     * @param fileName  filename of cache
     */
    public static String getCacheFilePath(final Context context, final String fileName) {
        return CacheUtil.buildPath(context.getCacheDir(), fileName);
    }

    /**
     * <p>Returns the cache file path represented by the fileName parameter.</p>
     * @param dirName  nested directory name from cache directory of application
     * @param fileName fileName of cache
     * @return cache file path
     */
    public static String getNestedCacheFilePath(final Context context, final String dirName, final String fileName) {
        return CacheUtil.buildNestedPath(context.getCacheDir(), dirName, fileName);
    }
}
