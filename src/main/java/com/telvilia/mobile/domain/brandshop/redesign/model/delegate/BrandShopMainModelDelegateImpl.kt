/*
 * Fills and updates a BrandShopMainModel from DealListVO responses. initModel must run first,
 * because every other method reads the lateinit model and throws
 * UninitializedPropertyAccessException otherwise. bindData replaces the product list and copies
 * paging keys, counts, view-toggle settings, navigators, filters and request URLs. bindNextData
 * appends a page and refreshes only the paging keys, position and request URLs. Both recompute
 * pageNumber from selectedIndex or from the response's requestPosition. The remaining methods
 * prepend a title banner, swap the recommend-widget placeholder for loaded items, and fill in the
 * style filter.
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
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopMainModel

class BrandShopMainModelDelegateImpl : BrandShopMainModelDelegate {
    private lateinit var model: BrandShopMainModel

    private fun updateRequestIndex() {
        // Counts the items after the selected index. For example, 30 items with selectedIndex 5
        // give 25, and when hasItems() is false the result is 0.
        model.pageNumber = if (model.hasItems()) model.productList.size - model.selectedIndex else 0
    }

    private fun applyRequestUris(dealListVO: DealListVO) {
        // Each URL is stored only when present and non-empty, so an empty value leaves any earlier
        // stored URL in place.
        dealListVO.requestUris?.let { requesturis ->
            requesturis.asyncAttribute?.let { asyncAttribute ->
                if (asyncAttribute.isNotEmpty()) {
                    model.putUrl(ProductListUrl.ATTRIBUTE, requesturis.asyncAttribute!!)
                }
            }

            requesturis.asyncProductUris?.let { asyncProductUris ->
                if (asyncProductUris.isNotEmpty()) {
                    // Product URIs go to setParams as a whole list, not through putUrl.
                    model.setParams(requesturis.asyncProductUris)
                }
            }

            requesturis.recommendWidget?.let { recommendWidget ->
                if (recommendWidget.isNotEmpty()) {
                    model.putUrl(ProductListUrl.RECOMMEND_WIDGET, requesturis.recommendWidget)
                }
            }
        }
    }

    private fun hasSubCategoryNavigator(): Boolean {
        // False when brandProducts is null or no entry equals the sub-category navigator code.
        val impl = model.brandProducts?.firstOrNull { it == NavigatorType.BRAND_SHOP_SUBCATEGORY_VIEW.code }
        return impl.isNullOrEmpty().not()
    }

    override fun initModel(model: BrandShopMainModel) {
        this.model = model
    }

    override fun getTitleBarText(resourceWrapper: ResourceWrapper): String {
        return resourceWrapper.getString(R.string.brand_shop_main_title, model.brandName)
    }

    override fun addTitleImageBannerItemOnList() {
        // Limited to a refresh with items, so appended pages never receive a second banner.
        if (model.hasItems() && model.isRefreshing) {
            if (model.hasImageCategory()) {
                // Index 0 places the banner above every product.
                model.productList.add(
                    0,
                    BannerEntity().apply {
                        this.title = model.brandName
                        this.viewType = CommonViewType.BRAND_SHOP_TITLE_BANNER.value()
                        this.categoryId = model.category.id
                    }
                )
            }
        }
    }

    override fun bindData(dealListVO: DealListVO) {
        model.categoryCode = dealListVO.nextPageKey
        model.categoryId = dealListVO.nextUrl
        model.lazyLoadingHoldCount = dealListVO.lazyLoadingHoldCount
        model.itemCount = dealListVO.totalCount
        model.brandShopTypes = dealListVO.brandShopTypes

        dealListVO.requestUris?.let {
            it.searchFilter?.let {
                model.putUrl(ProductListUrl.STATIC_FILTER, it)
            }

            // Stored even when null, unlike the static searchFilter above, which is written only
            // when present.
            model.putUrl(ProductListUrl.ASYNC_FILTER, it.asyncSearchFilter)
        }

        // The response's view type applies only without a toggle DTO or when its list is not
        // togglable, so a togglable selection is not overwritten.
        if (model.toggleViewDTO?.isTogglableViewTypeList() == false || model.toggleViewDTO == null) {
            model.selectedToggleViewType = CommonViewType.findCommonViewType(dealListVO.listViewType)
        }

        model.togglableViewList = dealListVO.viewToggleList

        // Clearing first makes this a full replacement rather than an append.
        model.productList.clear()
        model.productList.addAll(dealListVO.dealList)
        ProductListToggleViewUtil.rearrangeItems(model)

        // A positive selectedIndex takes priority; otherwise the index comes from the response's
        // requestPosition.
        if (model.selectedIndex > 0) {
            updateRequestIndex()
        } else {
            model.pageNumber = ProductListModelUtil.getRequestIndex(model, dealListVO.requestPosition)
        }

        model.requestPosition = dealListVO.requestPosition
        model.navigators = dealListVO.navigators
        model.isSubCategoryVisible = hasSubCategoryNavigator()
        model.brandStyleFilter = dealListVO.brandStyleFilter
        model.subCategoryFilterGroup = dealListVO.subCategoryFilterGroup
        model.titleBar = dealListVO.titleBar

        // Runs last, after the filter URLs, so the attribute, product and recommend-widget URIs
        // come from this response.
        applyRequestUris(dealListVO)
    }

    override fun bindNextData(dealListVO: DealListVO) {
        model.categoryCode = dealListVO.nextPageKey
        model.categoryId = dealListVO.nextUrl
        // Appends without clearing, and leaves the banner, toggle and navigator state untouched.
        model.productList.addAll(dealListVO.dealList)
        ProductListToggleViewUtil.rearrangeItems(model)

        if (model.selectedIndex > 0) {
            updateRequestIndex()
        } else {
            model.pageNumber = ProductListModelUtil.getRequestIndex(model, dealListVO.requestPosition)
        }

        model.requestPosition = dealListVO.requestPosition
        applyRequestUris(dealListVO)
    }

    override fun isFloatingSlidingFilterNavigator(): Boolean {
        val impl = model.brandProducts?.firstOrNull { it == NavigatorType.SEARCH_FILTER_SHORTCUT.code }
        return impl.isNullOrEmpty().not()
    }

    override fun addRecommendWidgetData() {
        val list = model.recommendItems
        val itemList = model.productList

        // Nothing is spliced unless both the product list and the recommendations have items.
        if (itemList == null || itemList.isEmpty()) return
        if (list == null || list.isEmpty()) return

        var index = -1

        for (i in itemList.indices) {
            val item = itemList[i]

            // Only the first DummyEntity whose async key is "recommendWidget" is replaced.
            if (item is DummyEntity && "recommendWidget" == item.getAsyncUrlKey()) {
                index = i
                break
            }
        }

        if (index == -1) return

        // Replaces the placeholder in place. A placeholder at index 4 with 3 recommendations puts
        // them at 4 to 6 and shifts later items by two.
        model.productList.run {
            removeAt(index)
            addAll(index, list)
        }
    }

    override fun setStyleFilterData(filterTitle: String?) {
        // Does nothing when styleFilter is null; otherwise the brand type comes from sectionKey
        // and the code from brandShopId.
        model.styleFilter?.run {
            brandType = BrandType.getEnum(model.sectionKey)
            codeId = model.brandShopId
            this.filterTitle = filterTitle
        }
    }
}
