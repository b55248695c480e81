/*
 * Fills and reshapes a shared brand-shop sub-category model from deal-list responses. initModel
 * must run before any other call, because every method reads or writes the lateinit model, which
 * throws while unset. bindData replaces the product list and paging state from a first response,
 * and bindNextData appends a following page. Both then rearrange the items, recompute the page
 * number and store async request URLs through applyAsyncUris. The remaining methods decorate the
 * model, for example by prepending a title banner or by putting recommended products in place of a
 * placeholder item.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.delegate

import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.BrandType
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.NavigatorType
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopSubCategoryModel

class BrandShopSubCategoryModelDelegateImpl : BrandShopSubCategoryModelDelegate {
    private lateinit var model: BrandShopSubCategoryModel

    override fun initModel(model: BrandShopSubCategoryModel) {
        this.model = model
    }

    /**
     * Returns true only when sectionList contains the search-filter-shortcut navigator code and
     * that code is non-empty; a null sectionList gives false.
     */
    override fun isFloatingSlidingFilterNavigator(): Boolean {
        val searchFilterTypeFloating = model.sectionList
            ?.firstOrNull { it == NavigatorType.SEARCH_FILTER_SHORTCUT.code }
        return !searchFilterTypeFloating.isNullOrEmpty()
    }

    /**
     * Edits the existing brandStyleFilter in place; when the model has none, nothing is set.
     */
    override fun setStyleFilterData(filterTitle: String?) {
        model.brandStyleFilter?.run {
            brandType = BrandType.getEnum(model.requestPosition)
            codeId = model.brandCode
            this.filterTitle = filterTitle
        }
    }

    override fun getTitleBarText(resourceWrapper: ResourceWrapper): String {
        return if (!model.isBrandBannerVisible) {
            resourceWrapper.getString(R.string.brand_shop_sub_category_title, model.brandName)
        } else {
            model.section.title
        }
    }

    /**
     * The banner goes to index 0 so it precedes every product, and it is added only when the list
     * is non-empty, lazy loading is on and an image request URI exists.
     */
    override fun addTitleImageBannerItemOnList() {
        if (model.hasProductList() && model.isLazyLoading && model.hasImageCateRequestUri()) {
            val bannerEntity = BannerEntity()
            bannerEntity.title = model.brandName
            bannerEntity.viewType = CommonViewType.BRAND_SHOP_TITLE_BANNER.value()
            bannerEntity.categoryId = model.section.id
            model.productList.add(0, bannerEntity)
        }
    }

    /**
     * Puts all recommended items at the position of the first "recommendWidget" placeholder: a
     * placeholder at index 3 with two recommendations leaves them at indexes 3 and 4. Without a
     * placeholder, the list is unchanged.
     */
    override fun addRecommendWidgetData() {
        val recommendWidgetProductList = model.recommendList
        if (model.productList.isNullOrEmpty() || recommendWidgetProductList.isNullOrEmpty()) return

        val index = model.productList.indexOfFirst { it is DummyEntity && it.asyncUrlKey == "recommendWidget" }

        if (index != -1) {
            model.productList.removeAt(index)
            model.productList.addAll(index, recommendWidgetProductList)
        }
    }

    override fun bindData(dealListVO: DealListVO) {
        with(model) {
            model.categoryCode = dealListVO.nextPageKey
            model.categoryId = dealListVO.nextUrl
            // requestIndex is set before the page-number branch below reads it, so this order
            // matters.
            model.requestIndex = dealListVO.lazyLoadingHoldCount
            model.itemCount = dealListVO.totalCount

            // The static filter URL is stored only when present, while the async filter is passed
            // on as it is, even when null.
            dealListVO.requestUris?.also {
                it.searchFilter?.also { searchFilter ->
                    putUrl(ProductListUrl.STATIC_FILTER, searchFilter)
                }
                putUrl(ProductListUrl.ASYNC_FILTER, it.asyncSearchFilter)
            }

            with(toggleViewDTO) {
                // The response's list view type is applied only when no toggle DTO exists or it is
                // not a togglable list; otherwise the current selection is kept.
                if (this == null || !isTogglableViewTypeList) {
                    selectedToggleViewType = CommonViewType.findCommonViewType(dealListVO.listViewType)
                }
            }
            togglableViewList = dealListVO.getViewToggleList()

            with(this.productList) {
                // Clearing first makes this a full replacement rather than an append.
                clear()
                addAll(dealListVO.getDealList())
            }
            ProductListToggleViewUtil.rearrangeItems(this)
            if (model.requestIndex > 0) { // lazy loading
                adjustPagePosition()
            } else {
                pageNumber = ProductListModelUtil.getRequestIndex(this, dealListVO.requestPosition)
            }

            // sectionList must be assigned before hasSubCategoryViewNavigator runs, because that
            // method reads model.sectionList.
            this.sectionList = dealListVO.navigators
            this.isLazyLoading = hasSubCategoryViewNavigator()
            brandStyleFilter = dealListVO.getBrandStyleFilter()
            subCategoryFilterGroup = dealListVO.getSubCategoryFilterGroup()
            applyAsyncUris(dealListVO)
        }
    }

    /**
     * Appends to the existing list and keeps the requestIndex from the last bindData, so the page
     * number is derived from the grown list.
     */
    override fun bindNextData(dealListVO: DealListVO) {
        model.categoryCode = dealListVO.nextPageKey
        model.categoryId = dealListVO.nextUrl
        model.productList.addAll(dealListVO.getDealList())
        ProductListToggleViewUtil.rearrangeItems(model)
        if (model.requestIndex > 0) {
            adjustPagePosition()
        } else {
            model.pageNumber = ProductListModelUtil.getRequestIndex(model, dealListVO.requestPosition)
        }

        applyAsyncUris(dealListVO)
    }

    override fun generateTitleBarBannerEntity() {
        // Returning early leaves any banner set earlier on the model unchanged.
        if (!model.hasImageCateRequestUri()) return

        val banner = BannerEntity().apply {
            val image = ImageVO().apply {
                url = model.section.imageCateRequestUri
            }

            this.image = image
            this.title = model.brandName
            this.categoryId = model.section.id
        }

        model.banner = banner
    }

    /**
     * The page number counts the items beyond the held-back lazy-loading count: 40 items with
     * requestIndex 10 give page 30.
     */
    private fun adjustPagePosition() {
        model.pageNumber = if (model.hasProductList()) {
            model.productList.size - model.requestIndex
        } else {
            // 텅 빈 리스트, count 0
            0
        }
    }

    private fun hasSubCategoryViewNavigator(): Boolean {
        val subCategoryViewPosition = model.sectionList
            ?.firstOrNull { it == NavigatorType.BRAND_SHOP_SUBCATEGORY_VIEW.code }

        return !subCategoryViewPosition.isNullOrEmpty()
    }

    /**
     * Each URL or parameter value is written only when non-empty, so a missing value never
     * overwrites one stored by an earlier response.
     */
    private fun applyAsyncUris(dealListVO: DealListVO) {
        val requestUris = dealListVO.requestUris ?: return
        if (!requestUris.asyncAttribute.isNullOrEmpty()) {
            model.putUrl(ProductListUrl.ATTRIBUTE, requestUris.asyncAttribute!!)
        }
        if (!requestUris.asyncProductUris.isNullOrEmpty()) {
            model.params = requestUris.asyncProductUris
        }
        if (!requestUris.recommendWidget.isNullOrEmpty()) {
            model.putUrl(ProductListUrl.RECOMMEND_WIDGET, requestUris.recommendWidget)
        }
    }
}
