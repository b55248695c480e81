/*
 * Holds brand shop product list state on top of BaseProductListModel, with the same section,
 * filter and flag fields as BrandShopMainModel but without pageNumber2, the title bar, the header
 * and subtitle texts, or collection name. brandName follows section, and styleFilter and
 * filterGroup keep the first non-null value they receive. The checks read productList, itemCount
 * and the recommend widget URL from the base class.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType

class BrandShopProductListModel : BaseProductListModel() {
    var pageType = BrandShopPageType.BRAND_SHOP
    var sectionKey: String? = null
    var brandShopId: String? = null
    var brandName: String? = null
        /**
         * Has a private setter and is updated only by the section setter.
         */
        private set
    var recommendItems: List<*>? = null
    var brandItems: List<*>? = null
    var brandProducts: List<*>? = null
    var extraItems: List<*>? = null

    var section = SectionVO()
        set(value) {
            field = value
            brandName = field.brandName
        }

    var filterData: FilterData? = null
    var filterKeyword: String? = null
    var landingUrl: String? = null

    var selectedIndex = -1
    var loadingStatus = FilterLoadingStatus.INIT

    var headerTitle: String? = null

    var styleFilter: BrandStyleFilterVO? = null
        set(value) {
            // After the first non-null value, every later assignment, null included, is dropped.
            if (field == null) field = value
        }

    var filterGroup: FilterGroupVO? = null
        set(filter) {
            if (field == null) field = filter
        }

    var loaded = false
    var refreshing = false

    var filterEnabled = false
    var resetType: FilterResetType? = null

    fun hasItems(): Boolean {
        return !productList.isNullOrEmpty()
    }

    fun isRecommendEmpty(): Boolean {
        // True only when the recommend widget URL is set while recommendItems is null or empty.
        return (!getUrl(ProductListUrl.RECOMMEND_WIDGET).isNullOrEmpty())
                && recommendItems.isNullOrEmpty()
    }

    fun hasValidFilter(): Boolean {
        // Requires filter data, itemCount above zero and a non-empty productList together.
        return (filterData != null && itemCount > 0 && hasItems())
    }

    fun hasImageCategory(): Boolean {
        val imageCateRequestUri = section.imageCateRequestUri
        // Null and empty image category URIs both give false.
        return imageCateRequestUri != null && !imageCateRequestUri.isEmpty()
    }
}
