/*
 * Clears the cache by delegating to the shared CacheFileManager instance.
 */
package com.telvilia.mobile.domain.eng.model.source;

import com.telvilia.mobile.common.cache.CacheFileManager;

public class CacheFileManagerDataStore implements CacheFileDataStore {
    @Override
    public void clear() {
        CacheFileManager.getInstance().clearCache();
    }
}
