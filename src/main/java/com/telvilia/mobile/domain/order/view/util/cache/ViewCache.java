/*
 * Pool that maps each key to a queue of values; every public method is synchronized on the
 * instance. The map is built lazily on first use, and the initialized flag lets clear skip
 * building a map just to empty it. Null keys and values are ignored on put, and take yields null
 * for a null key.
 */
package com.telvilia.mobile.domain.order.view.util.cache;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ViewCache<KEY, VALUE> {

    private final Lazy<HashMap<KEY, LinkedList<VALUE>>> lazyMap;

    public ViewCache() {
        lazyMap = LazyKt.lazy(this::createMap);
    }

    /**
     * Set by createMap and read only by clear.
     */
    private boolean initialized;
    private HashMap<KEY, LinkedList<VALUE>> createMap(){
        HashMap hashMap;
        initialized = true;
        hashMap = new HashMap();
        return hashMap;
    }

    private HashMap<KEY, LinkedList<VALUE>> getMap() {
        return lazyMap.getValue();
    }

    public synchronized final void clear() {
        if (initialized) {
            getMap().clear();
        }
    }

    @Nullable
    public synchronized VALUE take(KEY key) {
        try {
            // pop removes the head while put appends at the tail, so values come out oldest first;
            // an empty list throws NoSuchElementException, which the catch turns into null.
            return (key == null) ? null : (getMap().get(key) == null ? null : getMap().get(key).pop());
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void put(KEY key, VALUE value) {
        if (key == null) return;
        if (value == null) return;

        HashMap<KEY, LinkedList<VALUE>> map = getMap();

        LinkedList<VALUE> stack;
        if ((stack = map.get(key)) == null) {
            stack = new LinkedList<>();
            map.put(key, stack);
        }

        // Values equal to one already queued are dropped, so put never queues the same view twice
        // under one key.
        if (!stack.contains(value)) {
            stack.addLast(value);
        }
    }
}
