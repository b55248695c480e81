/*
 * Persists recommendation data in one private SharedPreferences file under two keys: a JSON map
 * from product id to a set of serial strings, and the raw product-list response text. Deal lookups
 * and removals reload the map from JSON on every call, and writes go back through the editor apply
 * helper. getProductList parses the stored response into SimilarDealInfo records and converts each
 * one through ProductEntityConverter.
 */
package com.telvilia.mobile.domain.recommendation.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.recommendation.common.dto.RecommendDeal;
import com.telvilia.mobile.domain.recommendation.common.module.IDealStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.EditorCompat;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendDealStore implements IDealStore {
    public static final String RECOMMEND_PRODUCT_LIST = "RECOMMEND_PRODUCT_LIST";

    private Gson gson = new Gson();

    private Map<String, Set<String>> loadSavedDeals(Context context) {
        // Returns null only for a null context, which callers treat as nothing to do. Empty,
        // missing or unparsable JSON each yield a new empty map instead.
        if (context == null) return null;

        final SharedPreferences pref = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        final String json = pref.getString("JSON_KEY_RECOMMEND_DEALS", "");
        L.debug("[RecommendDealStore]", "JSON from pref : " + json);

        Type savedDealsType = new TypeToken<Map<String, Set<String>>>() {
        }.getType();
        Map<String, Set<String>> savedDeals;
        try {
            savedDeals = gson.fromJson(json, savedDealsType);
            L.debug("[RecommendDealStore]", "getSavedRecommendCoupangSrls : " + savedDeals);
            if (CollectionUtil.isEmpty(savedDeals)) {
                savedDeals = new HashMap<>();
            }
        } catch (Exception e) {
            L.error("[RecommendDealStore]", e);
            savedDeals = new HashMap<>();
        }
        return savedDeals;
    }

    public void removeDeal(Context context, String productId, String coupangSrl) {
        Map<String, Set<String>> savedDeals = loadSavedDeals(context);

        L.debug("[RecommendDealStore]", "Before delete : " + savedDeals);
        if (savedDeals == null) return;

        //이미 저장된 CoupangSrl 없으면 바로 return
        Set<String> coupangSrls = savedDeals.get(productId);
        if (CollectionUtil.isEmpty(coupangSrls)) {
            return;
        }
        // Only this one serial is removed. The product key stays in the map even if its set
        // becomes empty, and the whole map is written back.
        coupangSrls.remove(coupangSrl);

        saveDeals(context, savedDeals);
        L.debug("[RecommendDealStore]", "After delete : " + savedDeals);
    }

    private void saveDeals(Context context, Map<String, Set<String>> savedDeals) {
        if (context == null) {
            return;
        }
        final SharedPreferences pref = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        // The whole map is serialized each time and replaces the previous JSON under the same key.
        String json = gson.toJson(savedDeals);

        final SharedPreferences.Editor editor = pref.edit();
        editor.putString("JSON_KEY_RECOMMEND_DEALS", json);
        EditorCompat.apply(editor);
        L.debug("[RecommendDealStore]", "Recommend saved : " + pref.getString("JSON_KEY_RECOMMEND_DEALS", ""));
    }

    @Override
    public RecommendDeal getDeal(Context context, String coupangSrl) {
        Map<String, Set<String>> savedDeals = loadSavedDeals(context);
        if (savedDeals == null) return null;

        // Scans every product entry, and the first set containing the serial decides the result. A
        // serial saved under two products returns whichever entry the iteration reaches first.
        for (Map.Entry<String, Set<String>> dealsByProduct : savedDeals.entrySet()) {
            Set<String> coupangSrls = dealsByProduct.getValue();
            //원하는 카드가 없을 경우 Null && 원하는 카드가 있으면 거기에 있다는 것만 알면 됨
            if (coupangSrls != null && coupangSrls.contains(coupangSrl)) {
                return new RecommendDeal(dealsByProduct.getKey(), coupangSrl);
            }
        }

        return null;
    }

    public void saveProductList(Context context, String response) {
        if (context == null) {
            return;
        }

        final SharedPreferences pref = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = pref.edit();
        // Stores the response text as given, without parsing; getProductList parses it later.
        editor.putString(RECOMMEND_PRODUCT_LIST, response);
        EditorCompat.apply(editor);
    }

    /**
     * rowCount limits how many entries are converted; a value of 0 or less means no limit.
     */
    public List<ListItemEntity> getProductList(Context context, int rowCount) {
        final List<ListItemEntity> entites = new ArrayList<>();

        final SharedPreferences pref = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        final Type savedDealsType = new TypeToken<List<SimilarDealInfo>>() {
        }.getType();

        try {
            // 저장된 연관추천 물품 정보를 변환한다.
            final String json = pref.getString(RECOMMEND_PRODUCT_LIST, "");
            final List<SimilarDealInfo> products = gson.fromJson(json, savedDealsType);
            if (products == null) {
                return entites;
            }
            for (int i = 0, limit = products.size(); i < limit; i++) {
                entites.add(ProductEntityConverter.convert(products.get(i)));
                // Example: rowCount 3 converts indexes 0, 1 and 2, then breaks once i reaches 2.
                // With Integer.MIN_VALUE the first test fails, so every record is converted.
                if (rowCount > 0 && i >= rowCount - 1) {
                    break; // 행 수 초과 이후로 반복을 중단한다.
                }
            }
        } catch (Exception e) {
            // A parse or conversion failure is logged, and entries converted before it are still
            // returned.
            L.error("[RecommendDealStore]", " error : " + e.getMessage());
        }

        return entites;
    }

    @Override
    public List<ListItemEntity> getDeals(Context context) {
        // Integer.MIN_VALUE disables the row limit in getProductList.
        return getProductList(context, Integer.MIN_VALUE);
    }
}
