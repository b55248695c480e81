/*
 * Lists the wish list's three tab pages, each with a plain title string resource and a with-count
 * variant, chosen by ordinal position.
 */
package com.telvilia.mobile.domain.wish.vo

import androidx.annotation.StringRes
import com.telvilia.mobile.domain.wish.R

enum class WishPageTitle(@StringRes val titleId: Int, @StringRes val titleWithCountId: Int) {
    PRODUCT_LIST(R.string.wish_list_tab_name_product, R.string.wish_list_tab_name_product_with_count),
    BRAND_LIST(R.string.wish_list_tab_name_brand, R.string.wish_list_tab_name_brand_with_count),
    STORE_LIST(R.string.wish_list_tab_name_store, R.string.store_list_tab_name_follow_with_count);

    companion object {
        /**
         * Any ordinal other than 0, 1 or 2 falls back to PRODUCT_LIST instead of throwing; for
         * example, 1 gives BRAND_LIST and 7 gives PRODUCT_LIST.
         */
        fun fromOrdinal(ordinal: Int) =
                values().firstOrNull { it.ordinal == ordinal } ?: PRODUCT_LIST
    }
}
