/*
 * Pairs each product-list sort option with a code string and a string resource for its label; NEW
 * and LATEST share one label resource.
 */
package com.telvilia.mobile.commonui.widget;

import androidx.annotation.StringRes;

import com.telvilia.mobile.commonui.R;

public enum PlpSort {
    POPULAR("BEST", R.string.plp_sort_popular), // 인기순
    NEW("NEWS", R.string.plp_sort_new),
    LOW_PRICE("LOW_PRICE", R.string.plp_sort_lowprice),
    HIGH_PRICE("HIGH_PRICE", R.string.plp_sort_highprice),
    /**
     * Distinct from POPULAR, with code POPULARITY and label plp_sort_best, so the two never match
     * by code.
     */
    POPULARITY("POPULARITY", R.string.plp_sort_best), // 인기순
    LATEST("LATEST", R.string.plp_sort_new);

    @StringRes
    private int nameRes;
    private String code;

    PlpSort(String code, @StringRes int nameRes) {
        this.code = code;
        this.nameRes = nameRes;
    }

    public String getCode() {
        return this.code;
    }
    public @StringRes int getNameRes(){
        return nameRes;
    }
}
