/*
 * Fills and updates a brand shop search result model from deal list responses. initModel must run
 * first, because every other method reads the lateinit model. bindData replaces the product list
 * with a first page, while bindNextData appends later pages. Both reorder items through the toggle
 * view utility and then recompute pageNumber. Later calls splice recommendation items into a
 * placeholder slot and put a title banner at the head of the list.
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
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopSearchResultModel

internal class BrandShopSearchResultModelDelegateImpl : BrandShopSearchResultModelDelegate {

    /**
     * Set only by initModel; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var model: BrandShopSearchResultModel
    /**
     * True when sectionList contains the subcategory view navigator code; a null sectionList gives
     * false.
     */
    private val hasSubcategoryViewNavigator: Boolean
        get() = !model.sectionList?.find { it == NavigatorType.BRAND_SHOP_SUBCATEGORY_VIEW.code }.isNullOrEmpty()

    /**
     * With 30 products and a requestIndex of 10, pageNumber becomes 20; an empty product list
     * gives 0.
     */
    private fun resetPageOffset() {
        model.pageNumber =
                if (model.hasProductList()) model.productList.size - model.requestIndex
                else 0
    }

    private fun applyRequestUris(vo: DealListVO) {
        // Only non-empty values overwrite the model, so anything absent from this response keeps
        // the value from an earlier page.
        vo.requestUris?.let { uris ->
            if (!uris.asyncAttribute.isNullOrEmpty()) {
                model.putUrl(ProductListUrl.ATTRIBUTE, uris.asyncAttribute!!)
            }
            if (!uris.asyncProductUris.isNullOrEmpty()) {
                model.params = uris.asyncProductUris
            }
            if (!uris.recommendWidget.isNullOrEmpty()) {
                model.putUrl(ProductListUrl.RECOMMEND_WIDGET, uris.recommendWidget)
            }
        }
    }

    override fun initModel(model: BrandShopSearchResultModel) {
        this.model = model
    }

    override fun getTitleBarText(resourceWrapper: ResourceWrapper): String {
        return model.section.title
    }

    override fun isFloatingSlidingFilterNavigator(): Boolean {
        return !model.sectionList?.find { it == NavigatorType.SEARCH_FILTER_SHORTCUT.code }.isNullOrEmpty()
    }

    override fun bindData(dealListVO: DealListVO) {
        model.apply {
            categoryCode = dealListVO.nextPageKey
            categoryId = dealListVO.nextUrl
            requestIndex = dealListVO.lazyLoadingHoldCount
            itemCount = dealListVO.totalCount
            dealListVO.requestUris?.let { requestUris ->
                requestUris.searchFilter?.let { putUrl(ProductListUrl.STATIC_FILTER, it) }
                // Unlike the static filter, the async filter URL is stored even when the response
                // carries null.
                putUrl(ProductListUrl.ASYNC_FILTER, requestUris.asyncSearchFilter)
            }

            // toggleView
            if (toggleViewDTO?.isTogglableViewTypeList() != true) {
                selectedToggleViewType = CommonViewType.findCommonViewType(dealListVO.listViewType)
            }
            togglableViewList = dealListVO.viewToggleList

            productList.clear()
            productList.addAll(dealListVO.dealList)
            // Rearranging happens before the page offset is computed, because that offset depends
            // on the final list size.
            ProductListToggleViewUtil.rearrangeItems(this)
            if (requestIndex > 0) {
                resetPageOffset()
            } else {
                pageNumber = ProductListModelUtil.getRequestIndex(this, dealListVO.requestPosition)
            }

            sectionList = dealListVO.navigators
            // Must follow the sectionList assignment above, since the getter reads the navigators
            // just stored.
            isLazyLoading = hasSubcategoryViewNavigator
            brandStyleFilter = dealListVO.brandStyleFilter
            subCategoryFilterGroup = dealListVO.subCategoryFilterGroup
            applyRequestUris(dealListVO)
        }
    }

    override fun setStyleFilterData(filterTitle: String?) {
        model.brandStyleFilter?.apply {
            brandType = BrandType.getEnum(model.requestPosition)
            codeId = model.brandCode
            this.filterTitle = filterTitle
        }
    }

    /**
     * Unlike bindData, this keeps requestIndex, itemCount, the view types, the filters and the
     * navigators from the first page.
     */
    override fun bindNextData(dealListVO: DealListVO) {
        model.apply {
            categoryCode = dealListVO.nextPageKey
            categoryId = dealListVO.nextUrl

            productList.addAll(dealListVO.dealList)
            ProductListToggleViewUtil.rearrangeItems(this)

            if (requestIndex > 0) {
                resetPageOffset()
            } else {
                pageNumber = ProductListModelUtil.getRequestIndex(this, dealListVO.requestPosition)
            }
            applyRequestUris(dealListVO)
        }
    }

    override fun addRecommendWidgetData() {
        val recommends = model.recommendList
        val productList = model.productList
        if (productList.isNullOrEmpty() || recommends.isNullOrEmpty()) return
        // Only the first recommendWidget placeholder is replaced; without one, the list stays
        // unchanged.
        val viewIndex = productList.indexOfFirst { it is DummyEntity && it.asyncUrlKey == "recommendWidget" }
        if (viewIndex != -1) {
            productList.removeAt(viewIndex)
            productList.addAll(viewIndex, recommends)
        }
    }

    override fun addTitleImageBannerItemOnList() {
        // Nothing guards against repeats, so each call that passes these checks inserts another
        // banner at index 0.
        if (model.hasProductList() && model.isLazyLoading && model.hasImageCateRequestUri()) {
            val bannerEntity = BannerEntity().apply {
                title = model.brandName
                viewType = CommonViewType.BRAND_SHOP_TITLE_BANNER.value()
                categoryId = model.section.id
            }
            model.productList.add(0, bannerEntity)
        }
    }
}
