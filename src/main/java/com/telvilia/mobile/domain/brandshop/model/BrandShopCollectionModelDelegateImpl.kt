/*
 * Fills and updates a brand shop collection model from deal list responses. initModel must run
 * first, because every other method reads the lateinit model and would throw before it is set.
 * bindData replaces the product list and copies paging keys, filters, the toggle view type and
 * navigators. bindNextData appends the next page instead. Both derive pageNumber and store request
 * URLs. Later calls insert a title banner, put recommend widget items in place of a placeholder,
 * and fill the style filter.
 */
package com.telvilia.mobile.domain.brandshop.model

import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.BrandType
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.NavigatorType
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper

class BrandShopCollectionModelDelegateImpl : BrandShopCollectionModelDelegate {
    private lateinit var model: BrandShopCollectionModel

    override fun initModel(model: BrandShopCollectionModel) {
        this.model = model
    }

    private fun hasSubcategoryViewNavigator(): Boolean {
        // firstOrNull returns the matching navigator string, so the result is false when
        // subCategories is null, has no match, or the match is an empty string.
        return !model.subCategories?.firstOrNull { navigator -> navigator == NavigatorType.BRAND_SHOP_SUBCATEGORY_VIEW.code }.isNullOrEmpty()
    }

    override fun isFloatingSlidingFilterNavigator(): Boolean {
        return !model.subCategories?.firstOrNull { navigator -> navigator == NavigatorType.SEARCH_FILTER_SHORTCUT.code }.isNullOrEmpty()
    }

    /**
     * Offset is product count minus pageIndex, e.g. 30 items with pageIndex 10 gives 20; with no
     * product list it is 0.
     */
    private fun updateListOffset() {
        if (model.hasProductList()) {
            model.pageNumber = model.productList.size - model.pageIndex
        } else {
            model.pageNumber = 0
        }
    }

    override fun bindData(dealListVO: DealListVO) {
        with(model) {
            categoryCode = dealListVO.nextPageKey
            categoryId = dealListVO.nextUrl

            pageIndex = dealListVO.getLazyLoadingHoldCount()
            landingPath = dealListVO.title
            itemCount = dealListVO.totalCount

            // Only the first response that brings groups sets filterGroups, so later binds keep
            // the existing groups.
            if (filterGroups.isNullOrEmpty()) {
                filterGroups = dealListVO.extraFilters
            }

            // When the stored toggle setting marks the view type as togglable, the current
            // selection is kept; otherwise the response's listViewType is used.
            val isTogglableViewTypeList = toggleViewDTO?.isTogglableViewTypeList() ?: false
            if (!isTogglableViewTypeList) {
                selectedToggleViewType = CommonViewType.findCommonViewType(dealListVO.listViewType)
            }

            togglableViewList = dealListVO.viewToggleList

            // Clearing first makes bindData a full replacement, unlike bindNextData, and
            // rearrangeItems then works on the whole new list.
            productList.clear()
            productList.addAll(dealListVO.dealList)
            ProductListToggleViewUtil.rearrangeItems(model)

            // A positive lazy-loading hold count uses the size-based offset; zero or less takes
            // the index from the response's request position.
            if (pageIndex > 0) {
                updateListOffset()
            } else {
                pageNumber = ProductListModelUtil.getRequestIndex(this, dealListVO.getRequestPosition())
            }

            subCategories = dealListVO.navigators
            // This runs after subCategories is replaced, so filterEnabled reflects the new
            // navigators.
            filterEnabled = hasSubcategoryViewNavigator()
            brandStyleFilter = dealListVO.brandStyleFilter
            filterGroup = dealListVO.subCategoryFilterGroup

            applyRequestUris(dealListVO)
        }
    }

    override fun bindNextData(dealListVO: DealListVO) {
        with(model) {
            categoryCode = dealListVO.nextPageKey
            categoryId = dealListVO.nextUrl

            // Items are appended without clearing, and pageIndex is not refreshed here, so the
            // value from the last bindData decides the offset.
            productList.addAll(dealListVO.dealList)
            ProductListToggleViewUtil.rearrangeItems(model)

            if (pageIndex > 0) {
                updateListOffset()
            } else {
                pageNumber = ProductListModelUtil.getRequestIndex(model, dealListVO.getRequestPosition())
            }

            applyRequestUris(dealListVO)
        }
    }

    /**
     * Each URI is stored only when it is non-null and non-empty, so a missing value leaves the
     * earlier URL or params in place.
     */
    private fun applyRequestUris(vo: DealListVO) {
        vo.requestUris?.also { uris ->
            uris.asyncAttribute?.also {
                if (it.isNotEmpty()) {
                    model.putUrl(ProductListUrl.ATTRIBUTE, it)
                }
            }

            uris.asyncProductUris?.also {
                if (it.isNotEmpty()) {
                    model.params = it
                }
            }

            uris.recommendWidget?.also {
                if (it.isNotEmpty()) {
                    model.putUrl(ProductListUrl.RECOMMEND_WIDGET, it)
                }
            }
        }
    }

    override fun getTitleBarText(resourceWrapper: ResourceWrapper): String {
        return model.section.title
    }

    override fun addTitleImageBannerItemOnList() {
        // The banner goes to index 0 only with products, filtering enabled and an image category
        // URI; each call that passes adds another banner.
        if (model.hasProductList() && model.isFilterEnabled && model.hasImageCateRequestUri()) {
            val entity = BannerEntity().apply {
                title = model.brandName
                viewType = CommonViewType.BRAND_SHOP_TITLE_BANNER.value()
                categoryId = model.section.id
            }

            model.productList.add(0, entity)
        }
    }

    override fun addRecommendWidgetData() {
        val collection = model.getFilterList()
        val productList: MutableList<CommonListEntity>? = model.productList
        if (!productList.isNullOrEmpty() && !collection.isNullOrEmpty()) {
            // replace the recommend widget placeholder with the loaded items
            val index = productList.indexOfFirst { viewableData -> viewableData is DummyEntity && viewableData.getAsyncUrlKey() == "recommendWidget" }
            // -1 means no DummyEntity with the recommendWidget key exists, and the list stays
            // unchanged.
            if (index != -1) {
                // Removing and inserting at the same index puts the items where the placeholder
                // was, e.g. a placeholder at 5 replaced by 3 items fills positions 5 to 7.
                model.productList.removeAt(index)
                model.productList.addAll(index, collection)
            }
        }
    }

    // 스타일 필터 key value 설정
    override fun setStyleFilterData(titleItem: String?) {
        // Nothing happens when brandStyleFilter is null, and bindData is what sets it, so this
        // needs a bind first.
        model.brandStyleFilter?.apply {
            brandType = BrandType.getEnum(model.getBrandType())
            codeId = model.brandShopId
            filterTitle = titleItem
        }
    }
}
