/*
 * Holds the state of a brand-shop search result page on top of BaseProductListModel. This state
 * covers the brand and category, the section data, the filter and sort state, and the paging
 * markers. Assigning section also copies its brandName, so brandName is never written directly.
 * The brand style filter and the sub-category filter group keep their first non-null value. The
 * query methods combine productList, itemCount, the stored recommend-widget URL and section to
 * decide which parts of the page can be shown.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType

class BrandShopSearchResultModel : BaseProductListModel() {
    var pageType: BrandShopPageType = BrandShopPageType.BRAND_SHOP_SEARCH_RESULT
    var brandCode: String? = null
    var brandName: String? = null
        /**
         * Written only by the section setter below, so it always matches the last assigned
         * section.
         */
        private set
    var categoryName: String? = null
    var sectionList: List<SectionVO>? = null
    var recommendList: List<CommonListEntity>? = null
    var secondaryList: List<*>? = null
    var section: SectionVO = SectionVO()
        set(section) {
            field = section
            brandName = section.brandName
        }
    var filterData: FilterData? = null
    var filterItems: List<String>? = null
    var resetType: FilterResetType? = null
    var isLazyLoading: Boolean = false
    var isFilterEnabled = false
    /**
     * Stays -1 until a caller assigns a request index.
     */
    var requestIndex = -1
    var lastRequestUrl: String? = null

    // Only the first value set is kept
    var brandStyleFilter: BrandStyleFilterVO? = null
        set(brandStyleFilter) {
            // A null assigned while the field is empty leaves it null, so a later non-null value
            // still sticks. Once the field is non-null, every later assignment is ignored,
            // including null.
            if (field == null) {
                field = brandStyleFilter
            }
        }
    var searchOption: SearchOption? = null

    var requestPosition: String? = null
    var filterLoadingStatus: FilterLoadingStatus = FilterLoadingStatus.INIT

    var brandCategoryId: String? = null

    // Only the first value set is kept
    var subCategoryFilterGroup: FilterGroupVO? = null
        set(subCategoryFilterGroup) {
            if (field == null) {
                field = subCategoryFilterGroup
            }
        }

    var isTitleBar = false
    var sortType: String? = null

    fun hasProductList(): Boolean {
        return !productList.isNullOrEmpty()
    }

    fun needsRecommendWidget(): Boolean {
        // True only when a recommend-widget URL is stored and no recommendations are loaded yet.
        // For example, a URL with an empty or null recommendList gives true, and the same URL with
        // one loaded item gives false.
        return !getUrl(ProductListUrl.RECOMMEND_WIDGET).isNullOrEmpty() && recommendList.isNullOrEmpty()
    }

    fun hasFilterAndProducts(): Boolean {
        // All three must hold, so filterData present with itemCount 0 gives false even if
        // productList has items.
        return filterData != null && itemCount > 0 && hasProductList()
    }

    fun hasImageCateRequestUri(): Boolean {
        // Reads only the current section, so reassigning section changes this answer.
        return section.imageCateRequestUri.isNullOrEmpty().not()
    }
}
