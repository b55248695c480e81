/*
 * Persists a string-to-string map of request URIs as one JSON string under a single preference
 * key, and reads single entries back from it. saveRequestUris replaces the whole stored map, so
 * callers must pass every entry at once. getCollectionCategories parses the stored JSON again on
 * each call to look up one key.
 */
package com.telvilia.mobile.domain.seller;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.application.preference.BaseSharedPref;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class SellerSharedPref extends BaseSharedPref {
    public static final String SELLER_REQUEST_URIS = "sellerRequestUris";
    public static final String SELLER_COLLECTION_CATEGORIES = "sellerCollectionCategories";

    /**
     * An empty map removes the key. If serialization throws or yields an empty string, the editor
     * is applied unchanged and the previously stored JSON stays.
     */
    public static void saveRequestUris(Map<String, String> requestUris) {
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();

        if (CollectionUtil.isEmpty(requestUris)) {
            editor.remove(SELLER_REQUEST_URIS);
        } else {
            try {
                String requestUrisString = JsonUtil.toJson(requestUris);
                if (StringUtil.isNotEmpty(requestUrisString)) {
                    editor.putString(SELLER_REQUEST_URIS, requestUrisString);
                }
            } catch (JsonIOException e) {
                // skip
            }
        }

        editor.apply();
    }

    /**
     * A missing or unparsable stored string gives a new empty map instead of an exception.
     */
    private static Map<String, String> loadRequestUris() {
        try {
            String requestUrisString = getSharedPref().getString(SELLER_REQUEST_URIS, "");
            if (StringUtil.isEmpty(requestUrisString)) {
                return new HashMap<>();
            }
            return JsonUtil.fromJson(requestUrisString, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return new HashMap<>();
        }
    }

    public static String getCollectionCategories() {
        return getRequestUri(SELLER_COLLECTION_CATEGORIES);
    }

    /**
     * Returns an empty string when nothing is stored, but null when a map exists without this key.
     */
    private static String getRequestUri(String key) {
        Map<String, String> requestUris = loadRequestUris();
        if (CollectionUtil.isEmpty(requestUris)) {
            return "";
        }

        return requestUris.get(key);
    }
}
