/*
 * Hook that TrimMemoryManager notifies with a memory trim level.
 */
package com.telvilia.mobile.foundation.cache;

public interface TrimMemoryCallback {
    void trimMemory(int level);
}
