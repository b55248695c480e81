/*
 * Names the seller deep link targets, each wrapping an IntentLink built from a path, and exposes
 * that link's app link, deep link and path through getters.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.deeplink

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink

/**
 * 셀러 딥링크 리스트
 */
enum class SellerIntentLinkInfo(val intentLink: IntentLink) {
    /**
     * 셀러스토어 홈
     */
    SELLER_STORE_HOME(IntentLink("/seller_store_home")),

    /**
     * 셀러 컬렉션 리스트
     */
    SELLER_COLLECTION_LIST_PAGE(IntentLink("/seller_collection_list_page")),

    /**
     * 셀러스토어 컬렉션 상세
     */
    SELLER_COLLECTION_DETAIL_PAGE(IntentLink("/seller_collection_detail_page"));


    /**
     * These getters only forward to the wrapped IntentLink.
     */
    fun getAppLink(): String = intentLink.appLink

    fun getDeepLink(): String = intentLink.deepLink

    fun getPath(): String = intentLink.path
}
