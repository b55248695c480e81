/*
 * Abstraction for wiping cached files, so the presenter never touches a concrete cache.
 */
package com.telvilia.mobile.domain.eng.model.source;

public interface CacheFileDataStore {
    void clear();
}
