/*
 * Keeps server-driven layouts per layout type in two tiers: an in-memory cache of resolved bytes
 * and a disk cache of raw bytes under the app cache directory. Reads check memory first, then
 * parse the disk copy and refill memory on success. Saves and removals touch both tiers, and all
 * public methods lock the instance, so they never interleave on one manager.
 */
package com.telvilia.mobile.medusa.internal.layout.cache;

import android.content.Context;

import com.telvilia.mobile.foundation.cache.SimpleDiskCache;
import com.telvilia.mobile.foundation.cache.SimpleMemoryCache;
import com.telvilia.mobile.medusa.internal.layout.ServerDrivenXml;

import java.io.File;

public class CacheManager {
    private Context context;

    private SimpleMemoryCache memoryCache;
    private SimpleDiskCache diskCache;

    public CacheManager(Context context) {
        this.context = context;

        initMemoryCache();
        initDiskCache(context);
    }

    private void initDiskCache(Context context) {
        diskCache = new SimpleDiskCache(buildDiskCachePath(context), 2 * 1024 * 1024);
    }

    /**
     * Returns null when the context has no cache directory; otherwise the disk cache gets a path
     * like "<cacheDir>/layout_cache".
     */
    private String buildDiskCachePath(Context context) {
        if (context.getCacheDir() == null) {
            return null;
        }

        return context.getCacheDir().getPath() + File.separator + "layout_cache";
    }

    private void initMemoryCache() {
        memoryCache = new SimpleMemoryCache(1024 * 1024);
    }

    public synchronized byte[] loadLayout(String layoutType) {
        byte[] cachedData = memoryCache.get(layoutType);
        if (cachedData != null) {
            return cachedData;
        }

        // Memory holds resolvedData while disk holds rawData, so a disk hit must be parsed again
        // before it can be returned; a null result from parse makes the whole load return null.
        ServerDrivenXml sdxml = ServerDrivenXml.parse(diskCache.get(layoutType), context, layoutType);
        if (sdxml != null) {
            cachedData = sdxml.resolvedData;
            memoryCache.put(layoutType, cachedData);

            return cachedData;
        }

        return null;
    }

    public synchronized void saveLayout(String layoutType, ServerDrivenXml serverDrivenXml) {
        memoryCache.put(layoutType, serverDrivenXml.resolvedData);
        diskCache.put(layoutType, serverDrivenXml.rawData);
    }

    public synchronized void removeLayout(String layoutType) {
        memoryCache.remove(layoutType);
        diskCache.remove(layoutType);
    }
}
