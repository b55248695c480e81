package com.alvotia.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import org.json.JSONObject;

public final class LimitChecker {
    public static final String MAX_LENGTH_KEY = (String) LazySingletonRegistry.maxLengthKey.getValue();
    public static final String MAX_COUNT_KEY = (String) LazySingletonRegistry.maxCountKey.getValue();
    public final JsonConfig settings;

    public LimitChecker(JsonConfig settings) {
        super();
        this.settings = settings;
    }

    public final String validateLength(String candidate) {
        String raw = candidate;
        if (raw == null || raw.length() == 0) {
            return raw;
        }

        JsonConfig config = this.settings;
        String a = MAX_LENGTH_KEY;
        JSONObject value = (JSONObject) config.jsonRef.get();
        int limit = value.optInt(a, 250);

        int length = raw.length();
        boolean inRange = (length >= 0 && length <= limit);

        if (inRange) {
            return candidate;
        } else {
            return null;
        }
    }

    public final List limitList(List raw, List fallback) {
        List list = raw;
        if (list != null) {
            if (list.isEmpty()) {
                return list;
            }

            JsonConfig config = this.settings;
            String key = MAX_COUNT_KEY;
            JSONObject value = (JSONObject) config.jsonRef.get();
            int limit = value.optInt(key, 3);
            if (list.size() > limit) {
                if (fallback.isEmpty()) {
                    return CollectionsKt.take(list, limit);
                }
                list = CollectionsKt.take(CollectionsKt.intersect(list, CollectionsKt.toSet(fallback)), limit);
            }
        }

        return list;
    }

    public static String validateFormat(String candidate) {
        String raw = candidate;
        if (raw != null && raw.length() != 0) {
            Regex regex = new Regex(ConstantsBase.formatPattern);
            if (regex.matches(raw)) {
                return candidate;
            }
            raw = null;
        }

        return raw;
    }
}
