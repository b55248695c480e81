/*
 * Pairs each constant with its string key. fromPageType returns the matching constant, or null
 * when the string is empty or matches no key.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.clp

enum class SclpPageType (val pageType: String) {
    LIST("seller_collection_list"),
    SEARCH_RESULT("seller_collection_search_result");

    companion object {
        fun fromPageType(pageType: String): SclpPageType? {
            if (pageType.isEmpty()) {
                return null
            }
            return values().find { it.pageType == pageType }
        }
    }
}
