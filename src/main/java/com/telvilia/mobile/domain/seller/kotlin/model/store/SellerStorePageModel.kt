/*
 * Holds the mutable state of one seller store page: the entry identifiers, share and web URLs,
 * vendor data, list layout, the loaded product entries with their paging cursor, sort and filter
 * choices, and search-index logs. Most properties are var, so the holder updates the instance in
 * place as pages load. categoryGroup is the exception and can only be filled once, through
 * setCategoryGroupIfAbsent.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.VendorVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SearchIndexLog
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity

/**
 * Default arguments are evaluated on each construction, so every instance gets its own entityList
 * and lists. Because categoryGroup is declared in the body, it is left out of equals, hashCode,
 * toString and copy, and a copy starts with it unset.
 */
data class SellerStorePageModel(
    val vendorId: String = "",
    val vendorItemId: String = "",
    val outboundShippingPlaceId: String = "",
    val sourceType: String = "COME_FROM_CART",
    var brandKey: String = "",
    var title: String = "",
    var categoryId: String = "",
    val imageUrl: String = "",
    var isScpLanding: Boolean = true,
    val requestUrl: String = "",
    var filterUrl: String = "",
    var shareScheme: String = "",
    var shareMobileWeb: String = "",
    var shareWeb: String = "",
    var shareImage: String = "",
    var webViewUrl: String = "",
    var vendor: VendorVO? = null,
    var listTypeList: List<ViewToggleVO> = ArrayList(),
    var listType: CommonViewType = CommonViewType.DOUBLE_GRID,
    val listHeaderEntity: SellerListHeaderFilterEntity = SellerListHeaderFilterEntity(),
    var clickedVendorItemId: String = "",
    var clickedProductId: String = "",
    var clickedItemId: String = "",
    var isCheckedPlace: Boolean = true,
    var isCheckedPlaceClicked: Boolean = false,
    var isDefaultCustomization: Boolean = false,
    var itemTotalCount: Long = 0,
    var entityList: MutableList<CommonListEntity> = ArrayList(),
    var nextPageKey: String = "",
    var nextPageReqPosition: Int = 0,
    var currentSortKey: String = "",
    var searchKeyword: String = "",
    val searchId: String = "",
    var sortList: List<FilterVO> = ArrayList(),
    var filterList: List<FilterGroupVO> = ArrayList(),
    var targetFilter: String = "",
    var indexExposeFilter: Int = 0,
    var selectedSubCategoryFilter: FilterVO? = null,
    val pageType: SellerStorePageType = SellerStorePageType.SELLER_STORE_HOME,
    val webPcid: String = "",
    var scrollViewType: String = "",
    var recommendProductSearchIndex: SearchIndexLog = SearchIndexLog(-1, null),
    var sellerCollectionSearchIndex: SearchIndexLog = SearchIndexLog(-1, null),
    var sellerCollectionProductSearchIndex: SearchIndexLog = SearchIndexLog(-1, null),
    var productSearchIndex: SearchIndexLog = SearchIndexLog(-1, null)
) {
    // Readable from outside, but only setCategoryGroupIfAbsent can write it.
    var categoryGroup: FilterGroupVO? = null
        private set

    // Only the first non-null value sticks. For example, calling with A and then B keeps A.
    // Calling with null while it is unset leaves it null, so a later call can still set it.
    fun setCategoryGroupIfAbsent(categoryGroup: FilterGroupVO?) {
        if (this.categoryGroup == null) {
            this.categoryGroup = categoryGroup
        }
    }

}
