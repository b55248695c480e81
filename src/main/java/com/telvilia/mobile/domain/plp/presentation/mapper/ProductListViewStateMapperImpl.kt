/*
 * Turns product-list use-case results and the current ProductListModelState into
 * ProductListViewState objects for the product list screen. Each override builds one view-state
 * subtype from its arguments and keeps nothing between calls, so calls can come in any order. The
 * list-load and filter-load paths do the most work: they pick which list to hand over, choose the
 * empty-page variant and decide from the state's keepHeaderState flag whether the header is reset.
 * The cart-related results are either wrapped as they are or paired with the state's current list.
 */
package com.telvilia.mobile.domain.plp.presentation.mapper

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase.Result.LoadListSuccess
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil
import com.telvilia.mobile.domain.plp.presentation.view.widget.AdultVerificationClickListener
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

/**
 * Has no fields, so the result of each mapping depends only on its arguments and on the static
 * helpers it calls, PlpABTest and ProductFilterUtil.
 */
class ProductListViewStateMapperImpl : ProductListViewStateMapper {

    /**
     * Callers negate this into shouldResetHeader, so keepHeaderState true gives shouldResetHeader
     * false in both ListLoad and FilterLoad.
     */
    private fun shouldKeepHeader(state: ProductListModelState): Boolean {
        return state.keepHeaderState
    }

    // Method for mapping a Result.InvalidCategoryError to ViewState
    override fun mapHideAndToast(result: LoadProductListUseCase.Result.InvalidCategoryError): ProductListViewState{
        return ProductListViewState.HideEmptyAndToast(result.message)
    }

    // Method for mapping a Result.LoadListSuccess to ViewState
    override fun mapListLoad(
        result: LoadListSuccess,
        state: ProductListModelState
    ): ProductListViewState {
        val titleBarInfo = result.titleBarInfo

        // The promotion type decides which navigator or header data the view receives; the when
        // covers all four result variants.
        val promotionType = when (val it = result.promotionType) {
            is LoadListSuccess.PromotionType.PromotionWithNavigator -> ProductListViewState.ListLoad.PromotionType.PromotionWithNavigator(
                currentPlpType = state.plpType,
                sortFilter = state.sortFilters,
                itemList = it.itemList,
                currentCateIndex = state.categoryIndex,
                title = result.title,
                categoryVO = state.categoryVO
            )
            // OnlyNavigator takes its items from the state category's children rather than from
            // the result, so it gets null items when state.categoryVO is null.
            LoadListSuccess.PromotionType.OnlyNavigator -> ProductListViewState.ListLoad.PromotionType.OnlyNavigator(
                currentPlpType = state.plpType,
                sortFilter = state.sortFilters,
                itemList = state.categoryVO?.children,
                currentCateIndex = state.categoryIndex,
                title = result.title
            )
            // Promotion carries only the title and the state category, with no sort filters, plp
            // type or category index.
            LoadListSuccess.PromotionType.Promotion -> ProductListViewState.ListLoad.PromotionType.Promotion(
                title = result.title,
                category = state.categoryVO
            )
            // Nothing maps to null, leaving ListLoad without any promotion section.
            LoadListSuccess.PromotionType.Nothing -> null
        }

        // With the partial-refresh filter switch on, the list already held in the model state is
        // passed on and result.list is ignored; with it off, result.list is used.
        val list = if (PlpABTest.isPartialRefreshFilterFixEnabled()) state.list else result.list
        // The result's scroll position is copied field by field into the view-state's own
        // ScrollPosition type.
        val scrollPosition = ProductListViewState.ScrollPosition(
            position = result.scrollPosition.position,
            withScroll = result.scrollPosition.withScroll
        )

        // The result's isPartialRefresh reaches the view only while the same switch is on; with it
        // off the value is always false.
        val isPartialRefresh = if (PlpABTest.isPartialRefreshFilterFixEnabled()) result.isPartialRefresh else false

        // Most fields pass straight from the result; the state supplies shouldUseToast, the header
        // reset flag and parts of the empty status.
        return ProductListViewState.ListLoad(
            titleBarInfo = titleBarInfo,
            promotionType = promotionType,
            list = list,
            scrollPosition = scrollPosition,
            headerMsgBox = result.headerMessageBox,
            shareInfo = result.floatingInfo?.shareInfo,
            freshCouponSnackBar = result.freshCouponSnackBar,
            inAppSnackBar = result.inAppSnackBar,
            shouldUseToast = state.isUseToast,
            emptyStatus = when (val emptyStatus = result.emptyStatus) {
                is LoadListSuccess.EmptyStatus.EmptyDisplay -> ProductListViewState.ListLoad.EmptyStatus.EmptyDisplay(emptyStatus.emptyDisplay)
                is LoadListSuccess.EmptyStatus.EntityIsEmpty -> ProductListViewState.ListLoad.EmptyStatus.EntityIsEmpty(
                    message = emptyStatus.message,
                    categoryName = state.sectionVO?.title
                )
                is LoadListSuccess.EmptyStatus.SelectedFilterExist -> ProductListViewState.ListLoad.EmptyStatus.SelectedFilterExist(
                    message = emptyStatus.message,
                    categoryName = state.sectionVO?.title,
                    theme = state.categoryVO?.theme
                )
                is LoadListSuccess.EmptyStatus.SelectedFilterIsNotExist -> ProductListViewState.ListLoad.EmptyStatus.SelectedFilterIsNotExist(
                    message = emptyStatus.message,
                    filterGranParentTitles = state.sectionVO?.title
                )
                is LoadListSuccess.EmptyStatus.RetainFilterExist -> ProductListViewState.ListLoad.EmptyStatus.RetainFilterExist(
                    filterType = emptyStatus.filterType
                )
                is LoadListSuccess.EmptyStatus.EmptyServerDriven -> ProductListViewState.ListLoad.EmptyStatus.EmptyServerDriven(
                    emptyPageVO = emptyStatus.emptyPageVO
                )
                is LoadListSuccess.EmptyStatus.CategoryShortcutExist -> ProductListViewState.ListLoad.EmptyStatus.CategoryShortcutExist(
                    isHasSectionTab = emptyStatus.isHasSectionTab
                )
                // A result without an empty status gives a ListLoad whose emptyStatus is null.
                null -> null
            },
            customHeaderFilter = result.customHeaderFilter,
            searchBar = result.searchBar,
            duration = result.duration,
            headerInfo = result.headerInfo,
            totalCountText = result.totalCountText,
            gridLayoutSpanCount = result.gridLayoutSpanCount,
            useFashionPlpGridStyle = result.useFashionPlpGridStyle,
            useFashionPlpGridStyleV4Extension = result.useFashionPlpGridStyleV4Extension,
            isPartialRefresh = isPartialRefresh,
            shouldResetHeader = !shouldKeepHeader(state),
            fashionCategoryNavigation = result.fashionCategoryNavigation
        )
    }

    // Method for mapping a AddToCart Success Result to ViewState
    override fun mapATCSuccess(result: AddToCartOnProductListUseCase.Result.Success, state: ProductListModelState): ProductListViewState =
        ProductListViewState.ATCSuccess(
            addToCartVO = result.addToCartVO,
            list = state.list,
            messageType = result.messageType,
            messageData = result.snackBarMessage,
            maxItemBuyCount = result.addToCartVO?.maxQuantity,
            addCartQuantity = result.addCartQuantity,
            shouldShowCommonPopupAction = result.isShouldShowCommonPopupAction,
            iconResType = result.iconResType,
            thresholdMessage = result.thresholdLink,
            sourceType = result.productVitaminEntity.displayItemVO?.addToCartInfo?.logging?.sourceType
        )

    // Method for mapping a AddToCart Block Result to ViewState
    override fun mapATCBlock(result: AddToCartOnProductListUseCase.Result.Block, state: ProductListModelState): ProductListViewState =
        ProductListViewState.ATCBlock(
            addToCartVO = result.addToCartVO,
            list = state.list,
            shouldShowSnackBarActionButton = result.isShouldShowSnackBarActionButton,
            messageType = result.messageType,
            iconResType = result.iconResType
        )

    // Method for mapping a CartOperation result to ViewState
    override fun mapCartOperation(result: CartOperationResult): ProductListViewState {
        // Wraps the cart operation result unchanged; the next three mappers do the same for their
        // AddToCartResult.
        val myResult = ProductListViewState.CartOperation(result)
        return myResult
    }

    // Method for mapping a AddToCart Result to ViewState
    override fun mapAddToCartResult(result: AddToCartResult): ProductListViewState =
        ProductListViewState.AddToCartResult(result)

    // Method for viewState from Decrease Quantity result
    override fun mapDecreaseQuantityResult(result: AddToCartResult): ProductListViewState =
        ProductListViewState.DecreaseQuantityResult(result)

    // Method for mapping Remove From Cart result to ViewState
    override fun mapRemoveFromCartResult(result: AddToCartResult): ProductListViewState {
        return ProductListViewState.RemoveFromCartResult(result)
    }

    /**
     * The two position arguments are renamed on the way through: position becomes lastViewPosition
     * and scrollPosition becomes lastItemPosition, while the target filter and total count come
     * from the state.
     */
    override fun mapLazyListLoad(
        list: MutableList<CommonListEntity>?,
        position: Int,
        scrollPosition: Int,
        state: ProductListModelState
    ): ProductListViewState = ProductListViewState.LazyListLoad(
        list = list,
        lastViewPosition = position,
        lastItemPosition = scrollPosition,
        targetFilter = state.targetFilter,
        totalCount = state.totalCount
    )

    /**
     * The given location is passed as the inserted item's position, together with the list
     * currently held in the state.
     */
    override fun mapUpdateScrollForFindSimilarProductsWidget(
        location: Int,
        state: ProductListModelState
    ): ProductListViewState = ProductListViewState.UpdateScrollForFindSimilarProductsWidget(
        insertedItemPosition = location,
        originalList = state.list
    )

    override fun mapUpdateItemList(
        list: MutableList<CommonListEntity>
    ): ProductListViewState = ProductListViewState.UpdateItemList(
        list = list
    )

    override fun mapFilterLoad(
        entireList: MutableList<CommonListEntity>?,
        shortcutBars: MutableList<FilterShortcutBar>,
        filterData: FilterData,
        list: MutableList<CommonListEntity>,
        submitLimit: Int?,
        state: ProductListModelState
    ): ProductListViewState {
        // The list passed as entireList comes from the state, not from the entireList argument:
        // the state list when totalCount is above zero, otherwise null, so a totalCount of 0 gives
        // null.
        val emptyEntireList = if (state.totalCount > 0) state.list else null
        // A no-result message is built only when the filtered list is empty and either
        // targetFilter has text or the section's request URI starts with "filter". For example, an
        // empty list with a blank targetFilter and a null sectionVO gives a null message.
        val emptyListMessage = if (list.isEmpty() && (hasText(state.targetFilter)
                    || state.sectionVO?.requestUri?.startsWith("filter") == true)
        ) {
            // The message text is made from the filter data's group list and is paired with the
            // section title, which may be null.
            val message = ProductFilterUtil.makeNoResultFilterString(filterData.filterGroupList)
            ProductListViewState.FilterLoad.EmptyViewData(
                message, state.sectionVO?.title
            )
        } else {
            null
        }
        // Sticky filtering is disabled if any shortcut bar asks for it; an empty bar list gives
        // false.
        val isDisableStickyFilter = shortcutBars.any { it.isDisableStickyFilter }
        return ProductListViewState.FilterLoad(
            entireList = emptyEntireList,
            list = list,
            submitLimitWidth = submitLimit,
            emptyViewMessages = emptyListMessage,
            isDisableStickyFilter = isDisableStickyFilter,
            shouldResetHeader = !shouldKeepHeader(state)
        )
    }

    override fun mapUpdateTabMenu(
        categoryVO: CategoryVO
    ): ProductListViewState = ProductListViewState.UpdateTabMenu(
        categoryVO = categoryVO
    )

    override fun mapUpdateTabMenuForSubCategory(
        categoryVO: CategoryVO?
    ): ProductListViewState = ProductListViewState.UpdateTabMenuForSubCategory(
        categoryVO = categoryVO
    )

    override fun mapUpdateStatus(
        status: Float
    ): ProductListViewState = ProductListViewState.UpdateStatus(
        status = status
    )

    /**
     * Reads only the state's category, which may be null.
     */
    override fun mapInitCategoryTabNavigator(
        state: ProductListModelState
    ): ProductListViewState = ProductListViewState.InitCategoryTabNavigator(
        categoryVO = state.categoryVO
    )

    /**
     * Passes a snapshot of four state fields so the view can rebuild its model from them.
     */
    override fun mapRefreshModel(
        state: ProductListModelState
    ): ProductListViewState = ProductListViewState.RefreshModel(
        categoryVO = state.categoryVO,
        titleBarText = state.titleBarText,
        sectionVO = state.sectionVO,
        categoryType = state.categoryType
    )

    override fun mapShowRefreshButton(
        isVisible: Boolean,
        state: ProductListModelState
    ): ProductListViewState {
        val freshButtonVO = state.freshButtonVO
        // The button's VO is sent only when it is both visible and present in the state. Hiding
        // always sends null, and visible with no VO in the state sends isVisible true with a null
        // vo.
        val vo = if (isVisible && freshButtonVO != null) freshButtonVO else null
        return ProductListViewState.ShowRefreshButton(
            isVisible = isVisible,
            vo = vo
        )
    }

    override fun mapShowAdultVerifyPopup(
        policy: StaticPolicyVO,
        listener: AdultVerificationClickListener
    ): ProductListViewState = ProductListViewState.ShowAdultVerifyPopup(
        policy = policy,
        listener = listener
    )

    /**
     * Pairs the given title, which may be null, with the state's category.
     */
    override fun mapUpdateTitleBar(title: String?, state: ProductListModelState): ProductListViewState = ProductListViewState.UpdateTitleBar(title, state.categoryVO)

    /**
     * ShowEmpty always reports LoadStatus.FAIL, and its message is built from the state's filter
     * groups, which are null when filterData is null.
     */
    override fun mapShowEmpty(state: ProductListModelState): ProductListViewState = ProductListViewState.ShowEmpty(
        status = ListEmptyView.LoadStatus.FAIL,
        emptyListMessages = ProductFilterUtil.makeNoResultFilterString(state.filterData?.filterGroupList),
        categoryName = state.sectionVO?.title
    )
}
