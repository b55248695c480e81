/*
 * Fills a brand shop product list model from DealListVO responses and derives UI flags from it.
 * initModel must run first, because the model is lateinit and every other method reads it.
 * bindData replaces the product list and resets paging keys, filters, navigators and request URLs,
 * while bindNextData appends a following page and refreshes only the paging keys and request URLs.
 * Both then rearrange items for the toggle view and set pageNumber, either from selectedIndex or
 * from the response's request position. Later calls splice recommend-widget items and a title
 * banner into the same productList.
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
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopProductListModel

class BrandShopProductListModelDelegateImpl : BrandShopProductListModelDelegate {

    /**
     * Assigned only by initModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var model: BrandShopProductListModel

    override fun initModel(model: BrandShopProductListModel) {
        this.model = model
    }

    override fun getTitleBarText(resourceWrapper: ResourceWrapper): String? {
        return model.section.title
    }

    override fun bindData(dealListVO: DealListVO) {
        // The next-page key and URL go into categoryCode and categoryId, and bindNextData
        // overwrites both on every page.
        model.categoryCode = dealListVO.nextPageKey
        model.categoryId = dealListVO.nextUrl
        model.setLazyLoadingHoldCount(dealListVO.lazyLoadingHoldCount)
        model.itemCount = dealListVO.totalCount

        // bind urls
        dealListVO.requestUris?.let { requestUris ->
            requestUris.searchFilter?.let { searchFilter -> model.putUrl(ProductListUrl.STATIC_FILTER, searchFilter) }
            model.putUrl(ProductListUrl.ASYNC_FILTER, requestUris.asyncSearchFilter)
        }

        val toggleViewDTO = model.toggleViewDTO
        // The response's list view type is applied only when no togglable list view is set up, so
        // an existing toggle selection survives a rebind.
        if (toggleViewDTO == null || !toggleViewDTO.isTogglableViewTypeList()) {
            val listViewType = CommonViewType.findCommonViewType(dealListVO.listViewType)
            model.setSelectedToggleViewType(listViewType)
        }

        model.togglableViewList = dealListVO.viewToggleList

        // Clearing before addAll makes bindData a full replace, unlike bindNextData, which only
        // appends.
        model.productList.clear()
        model.productList.addAll(dealListVO.dealList)
        // Items are rearranged after every list change so the order matches the selected toggle
        // view.
        ProductListToggleViewUtil.rearrangeItems(model)

        // Set fields for uri request
        if (model.selectedIndex > 0) {
            adjustListOffset()
        } else {
            model.pageNumber = ProductListModelUtil.getRequestIndex(model, dealListVO.requestPosition)
        }

        model.setNavigators(dealListVO.navigators)
        model.setHasSubcategoryViewNavigator(hasSubcategoryViewNavigator())
        model.setBrandStyleFilter(dealListVO.getBrandStyleFilter())
        model.setSubCategoryFilterGroup(dealListVO.subCategoryFilterGroup)
        applyRequestUris(dealListVO)
    }

    override fun bindNextData(dealListVO: DealListVO) {
        model.categoryCode = dealListVO.nextPageKey
        model.categoryId = dealListVO.nextUrl

        model.productList.addAll(dealListVO.dealList)
        ProductListToggleViewUtil.rearrangeItems(model)

        // Set fields for uri request
        if (model.selectedIndex > 0) {
            adjustListOffset()
        } else {
            model.pageNumber = ProductListModelUtil.getRequestIndex(model, dealListVO.requestPosition)
        }

        applyRequestUris(dealListVO)
    }

    private fun hasSubcategoryViewNavigator(): Boolean {
        // Returns true only when brandProducts is non-null and holds a non-empty entry equal to
        // the subcategory-view code; a null list or no match gives false.
        return !model.brandProducts?.firstOrNull { t -> t == NavigatorType.BRAND_SHOP_SUBCATEGORY_VIEW.code }.isNullOrEmpty()
    }

    override fun setStyleFilterData(filterTitle: String?) {
        // Does nothing when no style filter has been bound.
        model.styleFilter?.let {
            it.brandType = BrandType.getEnum(model.getBrandTypeCode())
            it.codeId = model.brandShopId
            it.filterTitle = filterTitle
        }
    }

    private fun applyRequestUris(dealListVO: DealListVO) {
        dealListVO.requestUris?.let { requestUris ->
            if (!requestUris.asyncAttribute.isNullOrEmpty()) {
                model.putUrl(ProductListUrl.ATTRIBUTE, requestUris.asyncAttribute!!)
            }

            // An empty or null product URI list leaves the previous params in place.
            if (requestUris.asyncProductUris != null && requestUris.asyncProductUris.isNotEmpty()) {
                model.params = requestUris.asyncProductUris
            }

            if (!requestUris.recommendWidget.isNullOrEmpty()) {
                model.putUrl(ProductListUrl.RECOMMEND_WIDGET, requestUris.recommendWidget)
            }

        }
    }

    override fun isFloatingSlidingFilterNavigator(): Boolean {
        return !model.brandProducts?.firstOrNull { t -> t == NavigatorType.SEARCH_FILTER_SHORTCUT.code }.isNullOrEmpty()
    }

    override fun addRecommendWidgetData() {
        val dummyItems = model.recommendItems
        // Both the product list and the recommend items must be non-empty before any splice
        // happens.
        if (model.productList.isNullOrEmpty() || dummyItems.isNullOrEmpty()) {
            return
        }

        // Only the first placeholder with key "recommendWidget" is replaced, in place; e.g. a
        // placeholder at index 4 and 3 items fill indices 4–6 and shift later items by 2. With no
        // placeholder, the list is unchanged.
        val index = model.productList.indexOfFirst { e -> e is DummyEntity && e.asyncUrlKey == "recommendWidget" }
        if (index != -1) {
            model.productList.removeAt(index)
            model.productList.addAll(index, dummyItems)
        }
    }

    override fun addTitleImageBannerItemOnList() {
        // A banner is added only on a refresh of a non-empty list that has an image category.
        if (model.hasItems() && model.isRefreshing()) {
            if (model.hasImageCategory()) {
                val brandShopTitleBannerDto = BannerEntity().apply {
                    title = model.brandName
                    viewType = CommonViewType.BRAND_SHOP_TITLE_BANNER.value()
                    categoryId = model.section.id
                }


                // Inserting at 0 shifts every item by one; calling this twice during the same
                // refresh adds two banners.
                model.productList.add(0, brandShopTitleBannerDto)
            }
        }
    }

    private fun adjustListOffset() {
        if (model.hasItems()) {
            // For example, 30 items and selectedIndex 5 give pageNumber 25.
            model.pageNumber = (model.productList.size - model.selectedIndex)
        } else {
            // An empty list resets pageNumber to 0.
            model.pageNumber = 0
        }
    }
}
