/*
 * Lists, as a sealed hierarchy, every action a seller store view can be asked to perform: drawer,
 * back, navigation, share, keyboard and dialog requests. A when over it can be exhaustive, so
 * adding a subtype forces every exhaustive when to handle it.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate

import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType

sealed class SellerStoreEvent {
    /**
     * Data-free events are singleton objects, so every CloseDrawer reference is the same instance.
     */
    object CloseDrawer : SellerStoreEvent()

    // BACK 클릭한 경우
    object BackPressed : SellerStoreEvent()

    // 상품 검색으로 이동
    data class MoveToSearchResult(
        val pageType: SellerStorePageType,
        val vendorId: String,
        val vendorItemId: String,
        val outboundShippingPlaceId: String,
        val sourceType: String,
        val brandKey: String
    ) : SellerStoreEvent()

    /**
     * Carries the same fields as MoveToSearchResult, plus the categoryId to open.
     */
    data class MoveToSubCategory(
        val pageType: SellerStorePageType,
        val vendorId: String,
        val vendorItemId: String,
        val outboundShippingPlaceId: String,
        val sourceType: String,
        val brandKey: String,
        val categoryId: String
    ) : SellerStoreEvent()

    // 공유하기
    data class OpenShareDialog(val shareVO: ShareVO) : SellerStoreEvent()

    object OpenSoftKeyboard : SellerStoreEvent()

    object NoEvent : SellerStoreEvent() // 아무것도 하지 않는다.

    data class OpenSubCategoryDialog(val filter: FilterGroupVO) : SellerStoreEvent()

    data class OpenDrawer(val expandGroup: Int) : SellerStoreEvent()
}
