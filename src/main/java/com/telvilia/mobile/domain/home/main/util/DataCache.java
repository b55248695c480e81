package com.telvilia.mobile.domain.home.main.util;

import java.util.HashMap;
import java.util.Map;

public class DataCache {
    private static volatile DataCache instance;

    private Map<String, Object> cache = new HashMap<>();

    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }

        return instance;
    }

    /**
     * 캐쉬한 데이터를 꺼내온다
     * @param key   키
     * @return 조회한 데이터
     */
    public Object takeValue(String key) {
        try {
            Object value = cache.get(key);
            cache.remove(key);
            return value;
        } catch (Exception e) { }

        return null;
    }

    /**
     * 캐쉬하는 함수. 이미 값이 있으면 캐쉬하지 않음.
     *
     * @param key   키값
     * @param value value
     */
    public void cacheIfAbsent(String key, Object value) {
        // A stored key blocks later values until takeValue removes it, even when the stored value
        // is null.
        if (cache.containsKey(key)) {
            return;
        }

        cache.put(key, value);
    }
}
