/*
 * Names the three wish list pages.
 */
package com.telvilia.mobile.domain.wish.common.deeplink;

import androidx.annotation.Nullable;

public enum WishPage {
    PRODUCT_LIST,
    BRAND_LIST,
    STORE_LIST,
    ;

    @Nullable
    static public WishPage valueOrNullOf(@Nullable String enumStr) {
        for (WishPage wishPage : WishPage.values()) {
            if (wishPage.name().equals(enumStr)) {
                return wishPage;
            }
        }
        return null;
    }
}
