/*
 * Mutable state holder for a brand shop collection product list screen. It extends
 * BaseProductListModel with paging, category, filter, sort, banner and section fields, all reached
 * through explicit getters and setters. Most setters simply overwrite their field. The brand style
 * filter and the filter group instead keep the first non-null value they receive, and setting the
 * section also updates the read-only brandName.
 */
package com.telvilia.mobile.domain.brandshop.model

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType

class BrandShopCollectionModel    : BaseProductListModel() {
    private var filterList: MutableList<HeaderVO>? = null
    private var pageKey: String? = null
    private var brandShopId: String? = null
    private var subCategoryId: String? = null
    private var exposeFilter: ExposeFilterEntity? = null
    private var categoryId3: String? = null
    /**
     * Starts at -1 until setPageIndex is called.
     */
    private var pageIndex = -1
    var brandName: String? = null
        /**
         * Only setSection writes this, copying section.brandName.
         */
        private set
    private var displayTitle = ""

    private var subCategories: MutableList<HeaderVO>? = null
    /**
     * Starts as an empty SectionVO, so getSection and hasImageCateRequestUri never see null.
     */
    private var section = SectionVO()
    private var selectedFilter: FilterVO? = null
    private var sortType: BrandSortType? = null

    private var isBannerVisible = false
    /**
     * Unlike isBannerVisible, this flag is written directly rather than through a setter method.
     */
    var isFilterEnabled = false
    private var filterGroup: FilterGroupVO? = null
    private var sortParam: String? = null
    private var totalCount = 0
    private var brandStyleFilter: BrandStyleFilterVO? = null
    private var keyword: String? = null

    private var landingPath: String? = null

    /**
     * Defaults to the collection page type; callers may reassign it.
     */
    var pageType = BrandShopPageType.BRAND_SHOP_COLLECTION

    fun setFilterList(filterList: MutableList<HeaderVO>?) {
        this.filterList = filterList
    }

    fun getFilterList(): MutableList<HeaderVO>? {
        return filterList
    }

    /**
     * productList comes from BaseProductListModel; both null and empty give false.
     */
    fun hasProductList(): Boolean {
        return !productList.isNullOrEmpty()
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun getSubCategories(): MutableList<HeaderVO>? {
        return subCategories
    }

    fun getDisplayTitle(): String {
        return displayTitle
    }

    fun getSection(): SectionVO {
        return section
    }

    fun getSelectedFilter(): FilterVO? {
        return selectedFilter
    }

    fun getSortType(): BrandSortType? {
        return sortType
    }

    fun getFilterGroup(): FilterGroupVO? {
        return filterGroup
    }

    fun getSortParam(): String? {
        return sortParam
    }

    fun getTotalCount(): Int {
        return totalCount
    }

    fun getLandingPath(): String? {
        return landingPath
    }

    fun getPageKey(): String? {
        return pageKey
    }

    fun isBannerVisible(): Boolean {
        return isBannerVisible
    }

    /**
     * True only when the current section has a non-null, non-empty imageCateRequestUri.
     */
    fun hasImageCateRequestUri(): Boolean {
        return !section.imageCateRequestUri.isNullOrEmpty()
    }


    /**
     * First write wins: once a non-null filter is stored, later calls are ignored, including calls
     * that pass null. A null passed while the field is unset leaves it unset, so a later call can
     * still store a value.
     */
    fun setBrandStyleFilter(brandStyleFilter: BrandStyleFilterVO?) {
        if (this.brandStyleFilter == null) {
            this.brandStyleFilter = brandStyleFilter
        }
    }

    fun getBrandStyleFilter(): BrandStyleFilterVO? {
        return brandStyleFilter
    }

    fun setBrandShopId(brandShopId: String?) {
        this.brandShopId = brandShopId
    }

    fun getBrandShopId(): String? {
        return brandShopId
    }

    fun setSubCategoryId(subCategoryId: String?) {
        this.subCategoryId = subCategoryId
    }

    fun getSubCategoryId(): String? {
        return subCategoryId
    }

    fun setExposeFilter(exposeFilter: ExposeFilterEntity?) {
        this.exposeFilter = exposeFilter
    }

    fun getExposeFilter(): ExposeFilterEntity? {
        return exposeFilter
    }

    fun setCategoryId3(categoryId3: String?) {
        this.categoryId3 = categoryId3
    }

    fun getCategoryId3(): String? {
        return categoryId3
    }

    fun setBannerVisible(bannerVisible: Boolean) {
        isBannerVisible = bannerVisible
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun getKeyword(): String? {
        return keyword
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun setSubCategories(subCategories: MutableList<HeaderVO>?) {
        this.subCategories = subCategories
    }

    fun setDisplayTitle(displayTitle: String) {
        this.displayTitle = displayTitle
    }

    /**
     * Keeps brandName in step with the section; this is the only way to change brandName.
     */
    fun setSection(section: SectionVO) {
        this.section = section
        this.brandName = section.brandName
    }

    fun setSelectedFilter(selectedFilter: FilterVO?) {
        this.selectedFilter = selectedFilter
    }

    fun setSortType(sortType: BrandSortType?) {
        this.sortType = sortType
    }

    /**
     * Same first-write-wins rule as setBrandStyleFilter: once a group is stored, this method never
     * replaces or clears it.
     */
    fun setFilterGroup(filterGroup: FilterGroupVO?) {
        if (this.filterGroup == null) {
            this.filterGroup = filterGroup
        }
    }

    fun setSortParam(sortParam: String?) {
        this.sortParam = sortParam
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    fun setLandingPath(landingPath: String?) {
        this.landingPath = landingPath
    }

    fun setPageKey(pageKey: String?) {
        this.pageKey = pageKey
    }
}
