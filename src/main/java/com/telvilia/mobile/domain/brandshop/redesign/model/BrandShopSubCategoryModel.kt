/*
 * Holds the state of a brand-shop sub-category page on top of BaseProductListModel. Beyond the
 * search-result fields, it carries a banner, a visibility flag for that banner and a category
 * list. Assigning section also updates the privately set brandName. The brand style filter and the
 * sub-category filter group accept only their first non-null value. Helper checks combine
 * productList, itemCount, the recommend-widget URL and section to decide what the page can render.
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
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType

class BrandShopSubCategoryModel : BaseProductListModel() {
    var pageType: BrandShopPageType = BrandShopPageType.BRAND_SHOP_SUB_CATEGORY
    var brandCode: String? = null // 브랜드코드
    var brandName: String? = null
        /**
         * Changed only through the section setter, never assigned directly.
         */
        private set
    var isBrandBannerVisible: Boolean = false
    var banner: BannerEntity? = null
    var sectionList: List<SectionVO>? = null
    var categoryList: List<*>? = null
    var recommendList: List<CommonListEntity>? = null
    var secondaryList: List<*>? = null
    var section: SectionVO = SectionVO()
        set(section) {
            field = section
            // Copies the new section's brand name, which may be null, replacing any previous
            // value.
            brandName = section.brandName
        }
    var filterData: FilterData? = null
    var resetType: FilterResetType? = null
    var isLazyLoading: Boolean = false
    var isFilterEnabled = false
    /**
     * -1 means no request index has been assigned yet.
     */
    var requestIndex = -1
    var lastRequestUrl: String? = null

    // Only the first value set is kept
    var brandStyleFilter: BrandStyleFilterVO? = null
        set(brandStyleFilter) {
            // Later values are ignored once a non-null value is stored, which keeps the first
            // filter across reloads.
            if (field == null) {
                field = brandStyleFilter
            }
        }
    var requestPosition: String? = null
    var filterLoadingStatus: FilterLoadingStatus = FilterLoadingStatus.INIT
    var brandCategoryId: String? = null

    // Only the first value set is kept
    var subCategoryFilterGroup: FilterGroupVO? = null
        set(subCategoryFilterGroup) {
            // Same first-value-wins rule as brandStyleFilter; assigning null while empty still
            // allows a later value.
            if (field == null) {
                field = subCategoryFilterGroup
            }
        }

    var isTitleBar: Boolean = false
    var sortType: String? = null

    fun hasProductList(): Boolean {
        return !productList.isNullOrEmpty()
    }

    fun needsRecommendWidget(): Boolean {
        // True when a recommend-widget URL exists but recommendList is null or empty, meaning
        // recommendations still need to be fetched.
        return !getUrl(ProductListUrl.RECOMMEND_WIDGET).isNullOrEmpty() && recommendList.isNullOrEmpty()
    }

    fun hasFilterAndProducts(): Boolean {
        // itemCount must be positive as well as productList being non-empty; a null filterData
        // gives false regardless of items.
        return filterData != null && itemCount > 0 && hasProductList()
    }

    fun hasImageCateRequestUri(): Boolean {
        return section.imageCateRequestUri.isNullOrEmpty().not()
    }
}
