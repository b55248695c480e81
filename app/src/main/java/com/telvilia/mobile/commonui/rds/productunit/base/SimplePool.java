/*
 * Keyed object pool in which release() appends a value to a per-key LinkedList and acquire() pops
 * from its head, so values come back first in, first out. Both methods are synchronized on the
 * pool, and the map is created lazily on first use.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import java.util.HashMap;
import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SimplePool<KEY, VALUE> {

    private final Lazy lazyMap = LazyKt.lazy(() -> createMap());

    private static final HashMap createMap() {
        return new HashMap();
    }

    private final HashMap getMap() {
        return (HashMap) this.lazyMap.getValue();
    }

    public final synchronized VALUE acquire(KEY key) {
        VALUE acquire = null;
        try {
            if (key == null) {
                return null;
            }
            LinkedList<VALUE> list = (LinkedList<VALUE>) getMap().get(key);
            if (list != null) {
                // Popping an empty list throws, and the catch below turns that into null; for
                // example, release(k, a) followed by acquire(k) gives a, and a second acquire(k)
                // gives null.
                acquire = list.pop();
            }
            return acquire;
        } catch (Exception exception) {
        }
        return null;
    }

    public final synchronized void release(KEY key, VALUE value) {
        if (key != null) {
            if (value != null) {
                HashMap map = getMap();
                LinkedList list = (LinkedList)map.get(key);
                if (list == null) {
                    list = new LinkedList();
                    map.put(key, list);
                }
                ((LinkedList<VALUE>)list).addLast(value);
            }
        }
    }
}
