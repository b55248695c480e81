/*
 * Holds the immutable state of a product list screen and turns it into the parameter objects its
 * use cases take. The fields carry the page's category or section, filters, paging keys, the
 * loaded list, cart and share data. Derived properties settle which section, name, id, sort
 * filters and extra flags apply. Each method ending in Param copies the current values into one
 * use case's Param, so the result reflects this instance at the moment of the call. The share
 * helpers build a share text from the title prefix, title and postfix, and makeShareVO falls back
 * to a URL built on the shared builder, which it mutates.
 */
package com.telvilia.mobile.domain.plp.presentation.model

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.SummaryCategoryVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.share.FloatingButtonsVO
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.util.ViewProvider
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ReloadFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ResumeProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RetainFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ShowMessageboxNudgingUseCase
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.rds.theme.Theme
import io.reactivex.rxjava3.core.Single

/**
 * Only cartSessionId, pvId, webEventId, targetFilter, pageReferrer and
 * plpSharePageUrlParamsBuilder lack defaults, so every construction must supply them; all other
 * fields start empty, null, zero or false.
 */
data class ProductListModelState(
    val cartSessionId: String,
    val nonCategorySectionVO: SectionVO? = null,
    val categoryVO: CategoryVO? = null,
    val plpType: PlpType = PlpType.CATEGORY,
    val filters: String? = null,
    val pvId: String,
    val webEventId: IWebEventId,
    val targetFilter: String?,
    val isLoadedWithFilters: Boolean = false,
    val _categoryType: String? = null,
    val selectedViewType: CommonViewType? = null,
    val isUserSelectedViewType: Boolean = false,
    val isUseToast: Boolean = false,
    val categoryIndex: Int = 0,
    val pageReferrer: String,
    val pageTitle: String? = null,
    val nextPageKey: String? = null,
    val listViewType: CommonViewType? = null,
    val totalCount: Int = 0,
    val navigators: List<String>? = null,
    val title: String? = null,
    val inAppChannel: String? = null,
    val extraDataMap: Map<String, Any?>? = null,
    val requestUris: RequestUrisVO? = null,
    val floatingInfo: FloatingButtonsVO? = null,
    val list: List<CommonListEntity> = emptyList(),
    val firstPageListSize: Int = 0,
    val rankingIndex: String? = null,
    val filterData: FilterData? = null,
    val firstDepthCategory: CategoryTabVO? = null,
    val secondDepthCategory: CategoryTabVO? = null,
    val summaryCategory: SummaryCategoryVO? = null,
    val asyncFilterGroupList: List<FilterGroup>? = null,
    val shortcutBars: List<FilterShortcutBar>? = null,
    val filterResetType: FilterResetType? = null,
    val trAid: String? = null,
    val needGoBackHomeCategory: Boolean = false,
    val keepHeaderState: Boolean = false,
    val disabledAddToCartEntities: Set<ProductVitaminEntity> = emptySet(),
    val affiliateMarketingVO: AffiliateMarketingVO? = null,
    val isBrandShortcutVisible: Boolean = false,
    val viewToggleList: List<ViewToggleVO>? = null,
    val fspModelState: FSPModelState = FSPModelState(),
    val plpSharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    val reqCodeFreshAddress: String? = null,
    val isFreshAddressValid: Boolean = true,
    val freshAddressSnackbarVO: SnackbarVO? = null,
    val productListPagingStrategy: ProductListPagingStrategy = ProductListPagingStrategy.SEPARATE_RESPONSE,
    val removeOos: Boolean = false,
    val priceDropSelected: Boolean = false,
    val searchId: String? = null,
    val searchBarConfig: DurationVO? = null,
    val backKeyEvent: BackKeyEvent? = null,
    val totalCountText: String? = null,
    val switchEmptyListToSingleOOS: String? = null,
    val keepEntityCountWhenRefresh: Int = 0,
    val pageOfSearchFilterShortcutDummy: PageOfSearchFilterShortcutDummy? = null
) : VO {

    // A category's own section wins over nonCategorySectionVO; with no categoryVO, or a categoryVO
    // whose section is null, the non-category section is used.
    val sectionVO: SectionVO? = categoryVO?.section ?: nonCategorySectionVO

    private val titleBarTextLazy: String by lazy { categoryVO?.name ?: sectionVO?.title ?: "" }

    // These three fall back to an empty string rather than null when there is no category, so the
    // params built from them never receive null ids, e.g. categoryId "" for a pure section page.
    val categoryName = categoryVO?.name ?: ""
    val categoryId = categoryVO?.id ?: ""
    val campaignId = categoryVO?.campaignId ?: ""

    val shareInfo: ShareInfoVO? = floatingInfo?.shareInfo
    // Picks from all filter groups the filters whose value type is SORT_KEY; being lazy, it is
    // computed once per state instance and only when first read.
    val sortFilters: List<Filter>? by lazy {
        FilterUtils.getFiltersByType(
            filterData?.filterGroupList,
            FilterValueType.SORT_KEY
        )
    }
    // Prefix and postfix come from the share info's request ingredients and are glued around
    // shareTitle by getShareString.
    private val shareTitlePrefix: String? = floatingInfo?.shareInfo?.requestIngredients?.titlePrefix
    private val shareTitlePostFix: String? =
        floatingInfo?.shareInfo?.requestIngredients?.titlePostfix
    // An empty or null title falls back to the category name, e.g. title "" with category "Shoes"
    // gives "Shoes"; with no category either, the result is "".
    val shareTitle: String = title?.takeIf { it.isNotEmpty() } ?: categoryName

    // True when no view type is selected, when the selected type is not a grid type, or when it is
    // the large vertical product unit; a grid type other than that one gives false. Only
    // resumeProductListParam reads it.
    private val isRdsProductUnitViewType =
        selectedViewType == null || !CommonViewType.isGridType(selectedViewType) ||
            selectedViewType == CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_LARGE

    // Read from extraDataMap under the EMPTY_DISPLAY key; `as?` turns a missing entry or a value
    // of another type into null.
    val emptyDisplay: EmptyDisplayVO? by lazy { extraDataMap?.get(ExtraDataType.EMPTY_DISPLAY.value) as? EmptyDisplayVO }

    val freshButtonVO: TextAttributeVO? by lazy { extraDataMap?.get(ExtraDataType.REFRESH_BUTTON.value) as? TextAttributeVO }

    // Evaluated once per instance; null when requestUris is absent.
    val thresholdLink: String? by lazy { requestUris?.thresholdLink }

    // A getter, not lazy, so it reads extraDataMap on every access; false when the key is missing
    // or holds a non-Boolean.
    private val isUseFashionPLPGridStyleV4Extension: Boolean
        get() = (extraDataMap?.get(ExtraDataType.USE_FASHION_PLP_GRID_STYLE_V4_EXTENSION.value) as? Boolean) ?: false

    // Prefers the section title over the category name, and returns an empty string when neither
    // is set.
    fun getTitleBarText(): String = sectionVO?.title ?: (categoryVO?.name ?: "")

    // The category's own type takes precedence; _categoryType is used only when there is no
    // category or its type is null.
    fun getCategoryType(): String? = categoryVO?.type ?: _categoryType

    // Non-null only for a category with the RLUX theme, where ttiScreenType is used and "RLUX_PLP"
    // fills in when it is null; any other theme or a missing category gives null.
    fun getScreenType(): String? = categoryVO?.run {
        if (theme == Theme.RLUX) ttiScreenType ?: "RLUX_PLP" else null
    }

    // Without a stored summary, builds one from the category section title and categoryId, which
    // can be null and "" respectively.
    fun getCurrentCategory(): SummaryCategoryVO {
        return summaryCategory ?: SummaryCategoryVO(categoryVO?.section?.title, categoryId)
    }

    // Joins prefix, title and postfix with no separator, skipping empty parts; e.g. prefix "[Sale]
    // ", title "Shoes" and no postfix give "[Sale] Shoes".
    fun getShareString(): String = StringBuilder().apply {
        shareTitlePrefix?.takeIf { it.isNotEmpty() }?.let { this.append(it) }
        shareTitle.takeIf { it.isNotEmpty() }?.let { this.append(it) }
        shareTitlePostFix?.takeIf { it.isNotEmpty() }?.let { this.append(it) }
    }.toString()

    // Gathers the product's ids and add-to-cart data from the entity and attaches the whole
    // current list and the disabled set, so the use case can look at neighbouring rows and at
    // items already blocked.
    internal fun addToCartOnProductListParam(
        requestType: AddToCartOnProductListUseCase.RequestType,
        productVitaminEntity: ProductVitaminEntity,
        vendorItemId: String?,
        position: Int,
        affiliateTrackingId: Double?,
        buttonType: String? = null
    ): AddToCartOnProductListUseCase.Param {
        val displayItemData = DisplayItemData(productVitaminEntity)
        val productId = displayItemData.id
        val itemId = displayItemData.itemId
        // An explicit vendorItemId argument overrides the one read from the entity; the same holds
        // below for buttonType over the entity's button type.
        val displayItemId = vendorItemId ?: displayItemData.vendorItemId
        // The state stored under LIST_ADD_TO_CART must be a ListAddToCartVO or null, since this
        // cast passes null through but rejects any other type.
        val listAddToCartVO =
            productVitaminEntity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
        val popupPageUrl = displayItemData.commonPopupPageUrlFromAddToCartInfo
        val addToCartButtonType = buttonType ?: displayItemData.addToCartInfoButtonType
        val source = AddToCartUseCase.Source.PLP
        val doubleValue = displayItemData.getDoubleValue()
        return AddToCartOnProductListUseCase.Param(
            requestType, productId, itemId, displayItemId,
            productVitaminEntity, listAddToCartVO, popupPageUrl, addToCartButtonType, source,
            doubleValue, affiliateTrackingId, position, list, disabledAddToCartEntities,
            categoryId, isUseFashionPLPGridStyleV4Extension
        )
    }

    // The current listViewType is sent as the old type, so the use case can compare it with
    // newViewType over the same list.
    internal fun changeViewTypeParam(newViewType: CommonViewType) =
        ChangeViewTypeUseCase.Param(listViewType, newViewType, list)

    internal fun clickBrandFilterItemParam(vo: LinkVO, isSelected: Boolean) =
        ClickBrandFilterItemUseCase.Param(vo, isSelected, list, filterData, sectionVO, navigators, categoryId)

    internal fun dispatchIntentParam(
        provider: ViewProvider,
        listItemEntity: CommonListEntity,
        position: Int
    ) = DispatchIntentUseCase.Param(
        listItemEntity, provider, position,
        categoryId, plpType, firstDepthCategory, categoryVO, sectionVO, campaignId,
        filterData, pageTitle, fspModelState.similarProductsWidgetEntity, searchId
    )

    // Returns the first top-level row, in list order, that holds the given entity: a mixed group
    // containing it, or a product row equal to it whose view type is the FBI grid item or a large
    // vertical or horizontal product unit. Equal entities shown in other view types are not
    // matched, and a null or absent entity gives null.
    fun findTargetProductEntity(entity: CommonListEntity?): CommonListEntity? {
        if (entity == null) return null

        return list.find {
            (it is MixedProductGroupEntity && it.entityList.contains(entity)) ||
                (
                    it.commonViewType == CommonViewType.RDS_FBI_GRID_ITEM &&
                        it is ProductVitaminEntity &&
                        it == entity
                    ) ||
                (
                    (it.commonViewType == CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_LARGE || it.commonViewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE) &&
                        it is ProductVitaminEntity &&
                        it == entity
                    )
        }
    }

    internal fun loadAsyncFilterGroupParam() =
        LoadAsyncFilterGroupUseCase.Param(requestUris, filterData)

    internal fun loadMessageboxNudgingParam() =
        ShowMessageboxNudgingUseCase.Param(requestUris?.messageBoxNudgingUrl)

    // The stored nextPageKey becomes the URL's page key and list.size the current count; the
    // pageKey argument is passed both as the URL params' searchKeyWord and again on its own.
    internal fun loadNextProductListParam(index: Int, pageKey: String?): LoadNextProductListUseCase.Param {
        return LoadNextProductListUseCase.Param(
            index,
            list,
            ProductListUrlProvider.Param(
                sectionVO,
                nextPageKey,
                cartSessionId,
                rankingIndex,
                targetFilter,
                list.size,
                categoryVO,
                productListPagingStrategy = productListPagingStrategy,
                removeOos = removeOos,
                priceDropSelected = priceDropSelected,
                searchKeyWord = pageKey
            ),
            selectedViewType,
            nextPageKey,
            pageKey
        )
    }

    // Both branches build the same Param; they differ only in which page key the URL params get
    // and in whether isFilterFromDrawer is set.
    internal fun loadProductListParam(
        requestType: LoadProductListUseCase.RequestType,
        networkProgressHandler: NetworkProgressHandler<VO>,
        single: Single<DealListVO>? = null
    ): LoadProductListUseCase.Param {
        // A filter request from the drawer while a shortcut dummy page is held counts as a
        // partial-response filter; any other request type, or no dummy, keeps the normal path.
        return if (PlpABTest.isPartialRefreshFilterFixEnabled) {
            // A filter applied from the drawer continues from the shortcut dummy's page key
            val isFilterFromDrawerWithPartialResponse =
                requestType is LoadProductListUseCase.RequestType.FilterFromDrawer &&
                    pageOfSearchFilterShortcutDummy != null
            // E.g. a FilterFromDrawer request with a dummy whose pageKey is "p2" sends "p2", while
            // a Refresh-style request sends nextPageKey even if a dummy exists.
            val pageKey = if (isFilterFromDrawerWithPartialResponse) {
                pageOfSearchFilterShortcutDummy?.pageKey
            } else {
                nextPageKey
            }
            LoadProductListUseCase.Param(
                requestType,
                getCategoryType(),
                getScreenType(),
                campaignId,
                ProductListUrlProvider.Param(
                    sectionVO,
                    pageKey,
                    cartSessionId,
                    rankingIndex,
                    targetFilter,
                    list.size,
                    categoryVO,
                    productListPagingStrategy = productListPagingStrategy,
                    removeOos = removeOos,
                    priceDropSelected = priceDropSelected,
                ),
                listOf(networkProgressHandler),
                plpType,
                firstDepthCategory,
                categoryId,
                selectedViewType,
                isUserSelectedViewType,
                listViewType,
                filterResetType,
                filterData,
                shortcutBars,
                sectionVO,
                categoryVO,
                asyncFilterGroupList,
                isLoadedWithFilters,
                pageTitle,
                inAppChannel,
                isFilterFromDrawer = isFilterFromDrawerWithPartialResponse,
                single = single,
                fashionCategoryNavigation = categoryVO?.fashionCategoryNavigation
            )
        } else {
            // With the A/B switch off, nextPageKey is always used and isFilterFromDrawer keeps the
            // Param's default.
            LoadProductListUseCase.Param(
                requestType,
                getCategoryType(),
                getScreenType(),
                campaignId,
                ProductListUrlProvider.Param(
                    sectionVO,
                    nextPageKey,
                    cartSessionId,
                    rankingIndex,
                    targetFilter,
                    list.size,
                    categoryVO,
                    productListPagingStrategy = productListPagingStrategy,
                    removeOos = removeOos,
                    priceDropSelected = priceDropSelected,
                ),
                listOf(networkProgressHandler),
                plpType,
                firstDepthCategory,
                categoryId,
                selectedViewType,
                isUserSelectedViewType,
                listViewType,
                filterResetType,
                filterData,
                shortcutBars,
                sectionVO,
                categoryVO,
                asyncFilterGroupList,
                isLoadedWithFilters,
                pageTitle,
                inAppChannel,
                single = single,
                fashionCategoryNavigation = categoryVO?.fashionCategoryNavigation
            )
        }
    }

    // The text and title come from the share helpers and the description is always empty; a
    // caller-supplied URL with text is used as it is, otherwise the URL comes from the builder
    // held in this state.
    fun makeShareVO(url: String?, notice: MessageDescriptionVO?): ShareVO {
        val shareVO = ShareVO()
        shareVO.text = getShareString()
        shareVO.title = shareTitle
        shareVO.description = ""
        shareVO.noticeMessage = notice
        shareVO.url =
            if (hasText(url)) {
                url
            } else {
                plpSharePageUrlParamsBuilder.componentId = campaignId
                // Inside with, the assignments and this.url resolve to the builder's own members,
                // not to this state's title or other fields; since the builder is shared, these
                // values stay set on it after the call.
                with(plpSharePageUrlParamsBuilder) {
                    promotionId = sectionVO?.promotionId
                    componentId = sectionVO?.id
                    // The builder's title is the same joined prefix, title and postfix string as
                    // the share text.
                    title = getShareString()
                    this.url
                }
            }
        return shareVO
    }

    // Passes totalCount and the loaded list so the reloaded filter can be matched against what is
    // already shown.
    internal fun reloadFilterParam() = ReloadFilterUseCase.Param(
        requestUris, sectionVO, asyncFilterGroupList, filterResetType, filterData, categoryVO,
        campaignId, list, totalCount, isBrandShortcutVisible, navigators, viewToggleList
    )

    // The single progress handler is wrapped in a one-element list, as for the product list load.
    internal fun requestMarketingShareParam(networkProgressHandler: NetworkProgressHandler<*>) = RequestMarketingShareUseCase.Param(shareInfo, shareTitle, listOf(networkProgressHandler))

    internal fun requestSearchParam(type: FilterResetType) = RequestSearchUseCase.Param(navigators, filterData, type)

    // Carries the find-similar-products entities and isRdsProductUnitViewType along with the
    // page's data, so resuming can rebuild rows with the same view decisions as before.
    internal fun resumeProductListParam(): ResumeProductListUseCase.Param {
        return ResumeProductListUseCase.Param(
            requestUris,
            list,
            firstPageListSize,
            categoryVO,
            sectionVO,
            filterData,
            plpType,
            firstDepthCategory,
            pageTitle,
            trAid,
            pvId,
            webEventId,
            getCategoryType(),
            fspModelState.entityForFindSimilarProducts,
            fspModelState.similarProductsWidgetEntity,
            selectedViewType,
            isRdsProductUnitViewType
        )
    }

    internal fun retainFilterParam(filter: Filter?, type: FilterResetType) =
        RetainFilterUseCase.Param(filter, type)

    // Groups the entity a find-similar-products request was started from and the widget showing
    // its results; both are null until set.
    data class FSPModelState(
        val entityForFindSimilarProducts: ProductVitaminEntity? = null,
        val similarProductsWidgetEntity: MixedProductGroupEntity? = null
    ) : VO
}
