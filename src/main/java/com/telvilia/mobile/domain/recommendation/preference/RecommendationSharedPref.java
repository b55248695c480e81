/*
 * Stores and reads one string under the LAST_PRODUCT_INFO key in shared preferences.
 */
package com.telvilia.mobile.domain.recommendation.preference;

import com.telvilia.mobile.common.application.preference.BaseSharedPref;

/**
 * 마지막 상품 정보 저장용 SharedPreference
 */
public class RecommendationSharedPref extends BaseSharedPref {

    public static void setLastProductInfo(String productListVO) {
        getSharedPref().putString("LAST_PRODUCT_INFO", productListVO);
    }

    public static String getLastProductInfo() {
        // Returns an empty string when nothing has been stored.
        return getSharedPref().getString("LAST_PRODUCT_INFO", "");
    }

}
