/*
 * Enum singleton that keeps a list of TrimMemoryCallback objects and passes a trim level to each
 * one in the order they were added. The list is a plain ArrayList with no synchronization. Adding
 * the same callback twice makes it run twice.
 */
package com.telvilia.mobile.foundation.cache;

import java.util.ArrayList;
import java.util.List;

public enum TrimMemoryManager {
    INSTANCE;
    
    private final List<TrimMemoryCallback> trimMemoryCallbacks = new ArrayList<>();

    public static TrimMemoryManager getInstance() {
        return INSTANCE;
    }

    public void addTrimMemoryCallback(TrimMemoryCallback callback){
        trimMemoryCallbacks.add(callback);
    }

    public void removeTrimMemoryCallback(TrimMemoryCallback callback){
        trimMemoryCallbacks.remove(callback);
    }

    public void trimMemoryCaches(int level){
        for (TrimMemoryCallback callback : trimMemoryCallbacks) {
            if (callback != null) {
                callback.trimMemory(level);
            }
        }
    }
}
