/*
 * Holds the state of the brand shop main screen on top of BaseProductListModel: page type, section
 * data, filter state, header and title bar texts, and loaded and refreshing flags. brandName can
 * only change through the section setter, which copies it from the new section. styleFilter and
 * filterGroup keep the first non-null value they receive. The checks read productList, itemCount
 * and the recommend widget URL from the base class.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel
import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.BrandShopTitleBarVO
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType

class BrandShopMainModel : BaseProductListModel() {
    /**
     * Kept apart from the base pageNumber; refreshProductItems derives pageNumber from it.
     */
    var pageNumber2: Int? = null
        get() = field
        set(pageNumber) {
            field = pageNumber
        }

    var pageType = BrandShopPageType.BRAND_SHOP
    var sectionKey: String? = null
    var brandShopId: String? = null
    var brandName: String? = null
        /**
         * Has a private setter and is only updated when section is assigned.
         */
        private set
    var recommendItems: List<*>? = null
    var brandItems: List<*>? = null
    var brandProducts: List<*>? = null
    var extraItems: List<*>? = null
    var headerText: String? = null
    var subTitle: String? = null

    var section = SectionVO()
        set(value) {
            field = value
            brandName = field.brandName
        }

    var filterData: FilterData? = null
    var filterKeyword: String? = null
    var collectionName: String? = null
    var landingUrl: String? = null

    var selectedIndex = -1
    var loadingStatus = FilterLoadingStatus.INIT

    var titleBar: BrandShopTitleBarVO? = null
    var headerTitle: String? = null

    var styleFilter: BrandStyleFilterVO? = null
        set(value) {
            // Once non-null, later assignments, including null, are ignored; setting A and then B
            // keeps A.
            if (field == null) field = value
        }

    var filterGroup: FilterGroupVO? = null
        set(filter) {
            // Follows the same first-non-null rule as styleFilter.
            if (field == null) field = filter
        }

    var loaded = false
    var refreshing = false

    var filterEnabled = false
    var resetType: FilterResetType? = null

    fun getFirstItemViewType(): CommonViewType? {
        // The view type is returned only when the list is non-empty and its first item is a
        // ListItemEntity; otherwise the result is null.
        if (hasItems()) {
            val commonListEntity = productList[0] as CommonListEntity
            if (commonListEntity is ListItemEntity<*>) return commonListEntity.commonViewType
        }
        return null
    }

    fun hasItems(): Boolean {
        return !productList.isNullOrEmpty()
    }

    /**
     * True only when a recommend widget URL exists but no recommend items are held; with no URL,
     * the result is false.
     */
    fun isRecommendEmpty(): Boolean {
        return (!getUrl(ProductListUrl.RECOMMEND_WIDGET).isNullOrEmpty())
                && recommendItems.isNullOrEmpty()
    }

    /**
     * All three must hold: filter data present, a positive itemCount, and a non-empty productList.
     */
    fun hasValidFilter(): Boolean {
        return (filterData != null && itemCount > 0 && hasItems())
    }

    fun hasImageCategory(): Boolean {
        val imageCateRequestUri = section.imageCateRequestUri
        // An empty URI counts the same as a missing one.
        return imageCateRequestUri != null && !imageCateRequestUri.isEmpty()
    }

    fun refreshProductItems() {
        // A null pageNumber2 is treated as 0 when computing the request index.
        pageNumber = ProductListModelUtil.getRequestIndex(
            this,
            pageNumber2 ?: 0
        )
    }
}
