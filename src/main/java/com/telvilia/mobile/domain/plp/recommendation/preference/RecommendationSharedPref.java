/*
 * Reads and writes one string under the LAST_PRODUCT_INFO key in the shared preferences held by
 * the base class; reading returns an empty string when nothing is stored.
 */
package com.telvilia.mobile.domain.plp.recommendation.preference;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class RecommendationSharedPref extends BaseSharedPref {
    public static String getLastProductInfo() {
        return BaseSharedPref.getSharedPref().getString("LAST_PRODUCT_INFO", "");
    }

    public static void setLastProductInfo(String lastProductInfo) {
        BaseSharedPref.getSharedPref().putString("LAST_PRODUCT_INFO", lastProductInfo);
    }
}
