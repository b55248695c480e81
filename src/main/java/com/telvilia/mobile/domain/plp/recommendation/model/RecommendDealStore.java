/*
 * Persists a map from a key to a set of deal serials as one JSON string in a private
 * SharedPreferences file, and stores a raw product-list string under another key in the same file.
 * Each lookup or removal reloads and parses the whole map, and a removal writes the whole map
 * back. With a null context every method returns early, and findDeal returns null. A failed parse
 * or an empty stored value yields an empty map rather than an error.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvilia.mobile.domain.plp.common.recommendation.IDealStore;
import com.telvilia.mobile.domain.plp.common.recommendation.dto.RecommendDeal;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.EditorCompat;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RecommendDealStore implements IDealStore  {
    private static final String TAG = "[RecommendDealStore]";

    public static final String RECOMMEND_PRODUCT_LIST = "RECOMMEND_PRODUCT_LIST";

    private Gson gson = new Gson();

    @Override
    public RecommendDeal findDeal(final Context context, final String coupangSrl) {
        Map<String, Set<String>> memo = loadDeals(context);
        if (memo == null) {
            return null;
        }
        for (Map.Entry<String, Set<String>> entry : memo.entrySet()) {
            final Set<String> value = entry.getValue();
            if (value != null && value.contains(coupangSrl)) {
                return new RecommendDeal(entry.getKey(), coupangSrl);
            }
        }
        return null;
    }

    /**
     * Only the set under the given key changes. An absent or empty set returns without writing,
     * while removing a serial that is not in the set still rewrites the whole map.
     */
    public void removeDeal(Context context, String key, String coupangSrl) {
        Map<String, Set<String>> memo = loadDeals(context);
        L.debug(TAG, "Before delete : " + memo);
        if (memo == null) {
            return;
        }
        Set<String> dealSrls = memo.get(key);
        if (CollectionUtil.isEmpty(dealSrls)) {
            return;
        }
        dealSrls.remove(coupangSrl);
        saveDeals(context, memo);
        L.debug(TAG, "After delete : " + memo);
    }

    /**
     * Replaces the whole stored JSON with the serialized map, so callers must pass the full map
     * they loaded and not only the changed entries.
     */
    private void saveDeals(Context context, Map<String, Set<String>> deals) {
        if (context == null) {
            return;
        }
        final SharedPreferences sharedPreferences = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        final String json = gson.toJson(deals);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("JSON_KEY_RECOMMEND_DEALS", json);
        EditorCompat.apply(editor);
        L.debug(TAG, "Recommend saved : " + sharedPreferences.getString("JSON_KEY_RECOMMEND_DEALS", ""));
    }

    private Map<String, Set<String>> loadDeals(Context context) {
        if (context == null) {
            return null;
        }
        final SharedPreferences sharedPreferences = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        // When nothing is stored, the default value is parsed, and a null or empty result is
        // replaced by a new HashMap below.
        String json = sharedPreferences.getString("JSON_KEY_RECOMMEND_DEALS", "");
        L.debug(TAG, "JSON from pref : " + json);
        // The anonymous TypeToken keeps the full Map of String to Set type so that Gson builds Set
        // values instead of treating them as raw collections.
        Type type = new TypeToken<Map<String, Set<String>>>() {
        }.getType();
        Map<String, Set<String>> memo;
        try {
            memo = gson.fromJson(json, type);
            L.debug(TAG, "getSavedRecommendCoupangSrls : " + memo);
            if (CollectionUtil.isEmptyMap(memo)) {
                memo = new HashMap<>();
            }
        } catch (Exception exception) {
            L.error(TAG, exception);
            memo = new HashMap<>();
        }
        return memo;
    }

    /**
     * 상품 리스트 전체를 저장한다.
     */
    public void saveProductList(final Context context, final String productList) {
        // The string is stored unparsed under its own key, so it never affects the map used by
        // findDeal or removeDeal.
        if (context == null) {
            return;
        }
        final SharedPreferences.Editor editor = context.getSharedPreferences("CoupangRecommend",
                Context.MODE_PRIVATE).edit();
        editor.putString(RECOMMEND_PRODUCT_LIST, productList);
        EditorCompat.apply(editor);
    }
}
