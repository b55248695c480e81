/*
 * Lists the local widget sub-view type keys and turns an incoming string key into a SubViewType.
 * Each entry's value is the same as its own name. resolveSubViewType accepts a key only if it
 * equals one of those values exactly, and otherwise falls back to the MLP_LOCAL_NONE key.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.local

import com.telvilia.mobile.common.dto.widget.SubViewType

enum class MlpLocalViewType(val value: String) {
    MLP_MESSAGE_BOX("MLP_MESSAGE_BOX"),
    MLP_FILTER_CHIP("MLP_FILTER_CHIP"),
    MLP_TAB_FILTER_CHIP("MLP_TAB_FILTER_CHIP"),
    MLP_CAROUSEL("MLP_CAROUSEL"),
    MLP_CAROUSEL_USED_ITEM("MLP_CAROUSEL_USED_ITEM"),
    MLP_CATEGORY_TAB("MLP_CATEGORY_TAB"),
    MLP_MAIN_PRODUCT_PICKER("MLP_MAIN_PRODUCT_PICKER"),
    MLP_PRODUCT_OPTION_PICKER("MLP_PRODUCT_OPTION_PICKER"),
    MLP_PRODUCT_PICKER_ITEM("MLP_PRODUCT_PICKER_ITEM"),
    MLP_SPOT_ASYNC_WIDGET("MLP_SPOT_ASYNC_WIDGET"),
    MLP_PRICE_CARD("MLP_PRICE_CARD"),
    MLP_PRICE_CARD_V2("MLP_PRICE_CARD_V2"),
    MLP_PRICE_CARD_LIST("MLP_PRICE_CARD_LIST"),
    MLP_PRICE_CARD_LIST_V2("MLP_PRICE_CARD_LIST_V2"),
    MLP_WEB_VIEW("MLP_WEB_VIEW"),
    MLP_PRODUCT_DETAIL_INFO("MLP_PRODUCT_DETAIL_INFO"),
    MLP_COMMENT("MLP_COMMENT"),
    MLP_CAROUSEL_GRID_DECORATION("MLP_CAROUSEL_GRID_DECORATION"),
    MLP_SEARCH_TOOL_MENU("MLP_SEARCH_TOOL_MENU"),
    MLP_SEARCH_SORT_ITEM("MLP_SEARCH_SORT_ITEM"),
    MLP_PHONE_LOGIN_WIDGET("MLP_PHONE_LOGIN_WIDGET"),
    MLP_SOCIAL_PROOF("MLP_SOCIAL_PROOF"),
    MLP_PRODUCT_THUMBNAIL_CAROUSEL("MLP_PRODUCT_THUMBNAIL_CAROUSEL"),
    MLP_WOW_SIGNUP_HORIZONTAL_BANNER("MLP_WOW_SIGNUP_HORIZONTAL_BANNER"),
    MLP_WOW_SIGNUP_VERTICAL_BANNER("MLP_WOW_SIGNUP_VERTICAL_BANNER"),
    MLP_LOCAL_NONE("MLP_LOCAL_NONE");

    companion object {
        /**
         * The comparison is an exact, case-sensitive string match, and a null key never matches
         * because no value is null. For example "MLP_COMMENT" yields SubViewType("MLP_COMMENT"),
         * while "mlp_comment", "UNKNOWN" or null all yield SubViewType("MLP_LOCAL_NONE").
         */
        fun resolveSubViewType(key: String?) = entries.firstOrNull { it.value == key }
            ?.let { SubViewType(key) } ?: SubViewType(MLP_LOCAL_NONE.value)
    }
}
