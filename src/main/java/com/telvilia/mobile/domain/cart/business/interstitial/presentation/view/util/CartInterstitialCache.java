/*
 * Per-instance cache of integer max heights keyed by int, plus a second map that only clear
 * touches here. Both maps are ConcurrentHashMaps created lazily on first access. The get, put and
 * clear methods are synchronized on the instance. cacheId only labels the clear log line.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util;

import com.telvilia.mobile.foundation.util.L;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CartInterstitialCache {

    private final int cacheId;
    private final Lazy maxHeightMap;
    private final Lazy auxiliaryMap;
    private final String logTag;
    private boolean enabled;


    public CartInterstitialCache(int cacheId) {
        this.cacheId = cacheId;

        logTag = CartInterstitialCache.class.getSimpleName();

        this.enabled = true;

        this.maxHeightMap = LazyKt.lazy(() -> new ConcurrentHashMap());

        this.auxiliaryMap = LazyKt.lazy(() -> new ConcurrentHashMap());
    }

    public final Map getMaxHeightMap() {
        return (Map) maxHeightMap.getValue();
    }

    public final Map getAuxiliaryMap() {
        return (Map) auxiliaryMap.getValue();
    }

    // Returns null while the cache is disabled.
    public final synchronized Integer getMaxHeight(int key) {
        // A missing key also yields null. For example, after putMaxHeight(3, 240), getMaxHeight(3)
        // gives 240 and getMaxHeight(4) gives null.
        if (this.enabled) {
            L.log(logTag, "Get max height: [key=" + key + ", maxHeight=" + (Integer) getMaxHeightMap().get(key) + "]");
            return (Integer) getMaxHeightMap().get(key);
        } else {
            return null;
        }
    }

    /**
     * Stores even while the cache is disabled and replaces any existing value for the key.
     * maxHeight is boxed to Integer.
     */
    public final synchronized void putMaxHeight(int key, int maxHeight) {
        L.log(logTag, "Put max height: [key=" + key + ", maxHeight=" + maxHeight + "]");
        getMaxHeightMap().put(key, maxHeight);
    }

    public final synchronized void clear() {
        // Reading the maps here builds any not yet created, so clear on a fresh cache still
        // allocates both.
        getMaxHeightMap().clear();
        getAuxiliaryMap().clear();

        L.log(logTag, "Cache remove: [hashCode=" + cacheId + "]");
    }

}
