/*
 * Two-level map: put2 creates the inner HashMap for k1 on first use, get2 returns null when either
 * key is absent, and entrySet exposes the live outer entries.
 */
package com.telvilia.mobile.domain.sdp.presenter.viewmodel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MultiKeyMap<K1, K2, V> {
    private Map<K1, Map<K2, V>> map = new HashMap<>();

    public void put2(K1 k1, K2 k2, V v) {
        if (!map.containsKey(k1)) {
            map.put(k1, new HashMap<K2, V>());
        }

        map.get(k1).put(k2, v);
    }

    public V get2(K1 k1, K2 k2) {
        return map.containsKey(k1) ? map.get(k1).get(k2) : null;
    }

    public Set<Map.Entry<K1, Map<K2, V>>> entrySet() {
        return this.map.entrySet();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }
}
