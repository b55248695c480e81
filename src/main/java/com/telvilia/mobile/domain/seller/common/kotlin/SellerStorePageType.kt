/*
 * Lists the seller store page types, each pairing a page name with a slash-prefixed path and
 * logging and tracker names, and resolves a bare path back to its entry.
 */
package com.telvilia.mobile.domain.seller.common.kotlin

/**
 * 셀러스토어 페이지 타입
 */
enum class SellerStorePageType(
        val pageName: String,
        val pageType: String,
        val loggingKeyName: String,
        val performanceTrackerName: String) {

    SELLER_STORE_HOME("SellerStore", "/seller_store_home", "", ""),
    SELLER_STORE_SEARCH_RESULT("SellerStore", "/seller_store_search_result_list", "", ""),
    SELLER_STORE_SEARCH_RESULT_WEB_VIEW("SellerStore", "/seller_store_search_result_list_web_view", "", ""),
    SELLER_STORE_SUB_CATEGORY("SellerStore", "/seller_store_sub_category", "title", "")

    ;

    companion object {
        // Matches the given page type against each entry's pageType with all slashes removed
        fun findByPageType(pageType: String): SellerStorePageType? {
            if (pageType.isEmpty()) {
                return null
            }
            for (type in values()) {
                // For example, "seller_store_home" matches SELLER_STORE_HOME, but
                // "/seller_store_home" matches nothing because the input keeps its slash.
                if (type.pageType.replace("/", "") == pageType) {
                    return type
                }
            }
            return null
        }
    }
}
