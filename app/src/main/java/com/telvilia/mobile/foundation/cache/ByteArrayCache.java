package com.telvilia.mobile.foundation.cache;

import android.util.LruCache;

/**
 * LRU cache of byte arrays keyed by string, with its size budget counted in bytes rather than
 * entries.
 */
class ByteArrayCache extends LruCache<String, byte[]> {

    protected ByteArrayCache() {
        super(0);
    }

    // Entries are sized by their byte count.
    @Override
    protected int sizeOf(String key, byte[] value) {
        return value.length;
    }
}
