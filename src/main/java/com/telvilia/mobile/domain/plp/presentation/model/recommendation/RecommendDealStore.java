/*
 * Stores recommendation data in a private SharedPreferences file: a raw product list string under
 * RECOMMEND_PRODUCT_LIST, and under a separate key a JSON map from each deal id to a set of id
 * strings. Reads go through getSavedDeals, which parses that JSON with Gson and falls back to an
 * empty map when parsing fails or yields nothing. The lookup method scans the parsed map, while
 * removeDeal edits one set in it and writes the whole map back through saveDeals. Every method
 * does nothing, or returns null, when the context is null.
 */
package com.telvilia.mobile.domain.plp.presentation.model.recommendation;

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

public class RecommendDealStore implements IDealStore {

    /**
     * One Gson instance both parses and writes the deal map.
     */
    private Gson gson = new Gson();
    public static final String RECOMMEND_PRODUCT_LIST = "RECOMMEND_PRODUCT_LIST";

    /**
     * Overwrites any earlier list and stores the string as given, without parsing it.
     */
    public void saveProductList(final Context context, String productList) {
        if (context == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(RECOMMEND_PRODUCT_LIST, productList);
        EditorCompat.apply(editor);
    }

    private Map getSavedDeals(Context context) {
        if (context == null) {
            return null;
        }
        String recommendDealsJson = "";
        SharedPreferences pref = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        recommendDealsJson = pref.getString("JSON_KEY_RECOMMEND_DEALS", recommendDealsJson);

        L.log("[RecommendDealStore]", "JSON from pref : " + recommendDealsJson);

        // The anonymous TypeToken subclass keeps the generic Map<String, Set<String>> type at
        // runtime, so Gson builds string sets rather than raw collections.
        final Type type = new TypeToken<Map<String, Set<String>>>() {
        }.getType();
        final Map<String, Set<String>> recommendCoupangSrls;

        try {
            recommendCoupangSrls = (Map) gson.fromJson(recommendDealsJson, type);
            L.log("[RecommendDealStore]", "getSavedRecommendCoupangSrls : " + recommendCoupangSrls);
        } catch (Exception e) {
            L.logError("[RecommendDealStore]", e);
            return new HashMap<>();
        }

        // A null or empty parse result becomes a new mutable map, so null comes back only when the
        // context is null.
        if (CollectionUtil.isEmpty(recommendCoupangSrls)) {
            return new HashMap<>();
        }

        return recommendCoupangSrls;
    }

    private void saveDeals(Context context, Map recommendCoupangSrls) {
        if (context == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("CoupangRecommend", Context.MODE_PRIVATE);
        String recommendDealsJson = gson.toJson(recommendCoupangSrls);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("JSON_KEY_RECOMMEND_DEALS", recommendDealsJson);
        EditorCompat.apply(editor);
        // Reads the value back only for the log; apply updates the in-memory preferences at once,
        // so the new JSON is already visible here.
        L.log("[RecommendDealStore]", "Recommend saved : " + pref.getString("JSON_KEY_RECOMMEND_DEALS", ""));
    }


    @Override
    public RecommendDeal findByCoupangSrl(Context context, String coupangSrl) {
        Map<String, Set<String>> recommendDeals = getSavedDeals(context);
        if (recommendDeals == null) {
            return null;
        }

        // Returns the first deal whose set contains the id; if several deals contain it, the map's
        // iteration order decides which one is returned.
        for (Map.Entry<String, Set<String>> dealWithSrlSet : recommendDeals.entrySet()) {
            Set<String> coupangSrls = dealWithSrlSet.getValue();
            if (coupangSrls != null && coupangSrls.contains(coupangSrl)) {
                return new RecommendDeal(dealWithSrlSet.getKey(), coupangSrl);
            }
        }

        return null;
    }

    public void removeDeal(Context context, String dealId, String coupangSrl) {
        Map<String, Set<String>> recommendCoupangSrls = getSavedDeals(context);
        L.log("[RecommendDealStore]", "Before delete : " + recommendCoupangSrls);

        if (recommendCoupangSrls == null) {
            return;
        }

        // An unknown deal id or an empty set returns without writing anything.
        final Set<String> coupangSrlSet = recommendCoupangSrls.get(dealId);
        if (CollectionUtil.isEmpty(coupangSrlSet)) {
            return;
        }

        // Removal edits the set inside the loaded map, so saving that map persists the change; the
        // map is saved even when the id was absent, and the deal key stays even if its set becomes
        // empty.
        coupangSrlSet.remove(coupangSrl);

        saveDeals(context, recommendCoupangSrls);
        L.log("[RecommendDealStore]", "After delete : " + recommendCoupangSrls);
    }
}
