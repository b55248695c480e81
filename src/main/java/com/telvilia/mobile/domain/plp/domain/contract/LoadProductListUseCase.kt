/*
 * Defines the contract for loading a product list page: a use case that takes a Param and produces
 * a Result. Param gathers the request type, category, filter, view-type and section state, with an
 * optional prebuilt Single of DealListVO. Result is a sealed set of outcomes: error objects,
 * filter-only results, async list results and a full LoadListSuccess. LoadListSuccess carries an
 * untyped extraDataMap, and its lazy properties read typed values from it by ExtraDataType key.
 * RequestType names what started a load, and both Param and LoadListSuccess carry it.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.common.dto.product.HeaderInfoVO
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.product.WidgetAnimationVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.share.FloatingButtonsVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.CustomHeaderFilterVO
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.PriceDropFilterVO
import com.telvilia.mobile.domain.plp.dto.RetainFilterType
import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.foundation.util.NameValuePair
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

/**
 * Binds the generic use-case contract to the nested Param and Result types, so implementations
 * receive a Param and produce Result values.
 */
interface LoadProductListUseCase : ObservableUseCase<LoadProductListUseCase.Param, LoadProductListUseCase.Result> {
    /**
     * Only screenType, isPartialRefresh, apiCall and initialFashionCategoryNavigation have
     * defaults; every other argument, nullable or not, must be passed explicitly.
     */
    data class Param(val requestType: RequestType,
                     val categoryType: String?,
                     val screenType: String? = null,
                     val campaignId: String?,
                     val urlParams: UrlParams,
                     val interceptors: List<Interceptor<*>>,
                     val plpType: PlpType,
                     val firstDepthCategory: CategoryTabVO?,
                     val categoryId: String?,
                     val selectedViewType: CommonViewType?,
                     val isUserSelectedViewType: Boolean,
                     val listViewType: CommonViewType?,
                     val filterResetType: FilterResetType?,
                     val filterData: FilterData?,
                     val shortcutBars: List<FilterShortcutBar>?,
                     val sectionVO: SectionVO?,
                     val categoryVO: CategoryVO?,
                     val asyncFilterGroupList: List<FilterGroup>?,
                     val isLoadedWithFilters: Boolean,
                     val pageTitle: String?,
                     val inAppChannel: String?,
                     val isPartialRefresh: Boolean = false,
                     val apiCall: Single<DealListVO>? = null,
                     val initialFashionCategoryNavigation: FashionCategoryNavigationVO? = null) : UseCaseContract.Request {


    }

    /**
     * Being sealed, a when over Result can be exhaustive without an else branch, so adding a
     * subtype forces every such when to handle it.
     */
    sealed interface Result: UseCaseContract.Response {
        object LoadFilterError : Result
        object LoadListError : Result
        /**
         * Inside Result this object shadows the Kotlin Nothing type, so code in this scope must
         * write kotlin.Nothing to mean the language type.
         */
        object Nothing : Result
        object FilterUrlIsEmpty : Result

        /**
         * Has the same five fields as LoadFilterSuccess, so consumers can tell the two apart only
         * by type. The lists are star-projected, and readers must cast their elements.
         */
        data class RefreshFilterWithoutLoad(
            val viewToggleList: List<*>?,
            val shortcutBars: List<*>,
            val filterData: FilterData,
            val list: List<*>,
            val isPartialRefresh: Boolean
        ) : Result
        /**
         * Most values arrive as constructor fields, while optional server extras stay in
         * extraDataMap and are read through the lazy properties below. Those lazy properties are
         * not constructor parameters, so equals, hashCode and copy ignore them. A copy recomputes
         * them from its own extraDataMap.
         */
        data class LoadListSuccess(val requestType: RequestType,
                                   val nextPageKey: String?,
                                   val listViewType: CommonViewType?,
                                   val totalCount: Int,
                                   val navigators: List<*>?,
                                   val extraVOs: List<*>?,
                                   val title: String?,
                                   val extraDataMap: Map<String, Any?>?,
                                   val requestUris: RequestUrisVO?,
                                   val floatingInfo: FloatingButtonsVO?,
                                   val list: List<*>,
                                   val rankingIndex: String?,
                                   val selectedViewType: CommonViewType?,
                                   val isBrandShortcutVisible: Boolean,
                                   val entityList: List<*>,
                                   val firstPageListSize: Int,
                                   val viewToggleList: List<*>?,
                                   val scrollPosition: ScrollPosition,
                                   val isLoadedWithFilters: Boolean,
                                   val promotionType: PromotionType,
                                   val emptyStatus: EmptyStatus?,
                                   val titleBarInfo: TitleBarInfoVO?,
                                   val searchId: String?,
                                   val widgetAnimation: WidgetAnimationVO?,
                                   val searchBarConfig: DurationVO?,
                                   val headerInfo: HeaderInfoVO?,
                                   val totalCountText: String?,
                                   val switchEmptyListToSingleOOS: String?,
                                   val isPartialRefresh: Boolean,
                                   val categoryTabFallback: LinkCategoryGroupEntity?,
                                   val fashionCategoryNavigation: FashionCategoryNavigationVO?) : Result {
            // A sealed variant set lets the consumer pick exactly one empty-page presentation.
            // Three variants carry only a message string, and the others carry a VO, a filter type
            // or a tab flag.
            sealed interface EmptyStatus {
                data class EmptyServerDriven(val emptyPageVO: EmptyPageVO) : EmptyStatus
                data class EmptyDisplay(val emptyDisplay: EmptyDisplayVO) : EmptyStatus
                data class RetainFilterExist(val filterType: RetainFilterType) : EmptyStatus
                data class SelectedFilterExist(val message: String) : EmptyStatus
                data class CategoryShortcutExist(val hasSectionTab: Boolean) : EmptyStatus
                data class SelectedFilterIsNotExist(val message: String) : EmptyStatus
                data class EntityIsEmpty(val message: String) : EmptyStatus
            }

            // Here too, Nothing shadows the Kotlin type inside this scope.
            // PromotionWithNavigator's list may be null and may hold null elements.
            sealed interface PromotionType {
                object Nothing : PromotionType
                object Promotion : PromotionType
                object OnlyNavigator : PromotionType
                data class PromotionWithNavigator(val itemList: List<Any?>?) : PromotionType
            }


            // Pairs a target position with whether to scroll, so a position can be delivered
            // without moving the list.
            data class ScrollPosition(
                val position: Int,
                val withScroll: Boolean)

            // Only a Long passes the cast: 20L gives 20, while a boxed Int 20 fails the as? Long
            // check and gives 0. A Long beyond the Int range wraps in toInt, so 4294967297L gives
            // 1.
            val keepEntityCountWhenRefresh: Int by lazy {
                extraDataMap?.get(ExtraDataType.KEEP_ENTITY_COUNT_WHEN_REFRESH.value)?.let { it as? Long }?.toInt() ?: 0
            }
            // Each of these lookups yields null when the map is null, the key is absent, or the
            // stored value has another type, so a wrongly typed value is silently dropped.
            val searchBar: SearchBarVO? by lazy { extraDataMap?.get(ExtraDataType.SEARCH_BAR.value) as? SearchBarVO }
            val headerMessageBox: MessageBoxVO? by lazy { extraDataMap?.get(ExtraDataType.HEADER_MESSAGE_BOX.value) as? MessageBoxVO }
            // Uses the MessageBoxVO from the rds parts package, not the widget MessageBoxVO used
            // by headerMessageBox. A widget instance under this key casts to null.
            val aboveNavigatorMessageBox: com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO? by lazy {
                extraDataMap?.get(ExtraDataType.ABOVE_NAVIGATOR_MESSAGEBOX.value) as? com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
            }
            // Falls back to the category tab passed in when the extra data holds none
            val chipCategoryTab: LinkCategoryGroupEntity? by lazy {
                extraDataMap?.get(ExtraDataType.CHIP_CATEGORY_TAB.value) as? LinkCategoryGroupEntity ?: categoryTabFallback
            }
            // First access evaluates both filter lazies and wraps them, even when both are null,
            // so this property is never null itself.
            val customHeaderFilter: CustomHeaderFilterVO by lazy { CustomHeaderFilterVO(oosFilter, priceDropFilter) }
            val oosFilter: OOSFilterVO? by lazy { extraDataMap?.get(ExtraDataType.OOS_Filter.value) as? OOSFilterVO }
            val priceDropFilter: PriceDropFilterVO? by lazy { extraDataMap?.get(ExtraDataType.PRICE_DROP_FILTER.value) as? PriceDropFilterVO }
            // Nullable Boolean keeps three states: true, false, and null when the key is missing
            // or not a Boolean.
            val useFashionPlpGridStyleV4Extension: Boolean? by lazy { extraDataMap?.get(ExtraDataType.USE_FASHION_PLP_GRID_STYLE_V4_EXTENSION.value) as? Boolean }
            val useFashionPlpGridStyle: Boolean? by lazy { extraDataMap?.get(ExtraDataType.USE_FASHION_PLP_GRID_STYLE.value) as? Boolean }
            // Follows the same Long-only rule as keepEntityCountWhenRefresh, but a missing or
            // wrongly typed value gives null here instead of 0.
            val gridLayoutSpanCount: Int? by lazy { extraDataMap?.get(ExtraDataType.GRID_LAYOUT_SPAN_COUNT.value)?.let { it as? Long }?.toInt() }
            val freshAddressSnackBar: SnackbarVO? by lazy { extraDataMap?.get(ExtraDataType.FRESH_ADDRESS_SNACK_BAR.value) as? SnackbarVO }
            val freshCouponSnackBar: LinkVO? by lazy { extraDataMap?.get(ExtraDataType.FRESH_COUPON_SNACK_BAR.value) as? LinkVO }
            val inAppSnackBar: SnackbarVO? by lazy { extraDataMap?.get(ExtraDataType.IN_APP_SNACK_BAR.value) as? SnackbarVO }
        }

        data class LoadFilterSuccess(val shortcutBars: List<*>, val filterData: FilterData, val list: List<*>, val viewToggleList: List<*>?, val isPartialRefresh: Boolean): Result
        /**
         * Carries the server rCode, and message may be null.
         */
        data class InvalidCategoryError(val rCode: String, val message: String?) : Result
        data class LoadBottomFloatingNudgeSuccess(val nudge: FloatingNudgeVO) : Result
        /**
         * The error may be null, so handlers cannot assume a Throwable is present.
         */
        data class LoadBottomFloatingNudgeFailed(val error: Throwable?) : Result
        /**
         * Carries the product position from before the load together with a separate scroll
         * position, and the list itself may be null.
         */
        data class LoadAsyncListSuccess(val list: List<*>?, val productPositionBeforeLoad: Int, val scrollPosition: Int) : Result
        data class LoadAsyncListError(val list: List<*>) : Result
    }

    /**
     * A plain interface, not sealed, so a when over RequestType needs an else branch, and unseen
     * implementations can exist.
     */
    interface RequestType {
        object Initialize : RequestType
        object Refresh : RequestType
        object ErrorRetry : RequestType
        /**
         * Besides the rank string, it keeps the product position from before the load.
         */
        data class Rank(val sectionVO: SectionVO?,
                        val rank: String,
                        val productPositionBeforeLoad: Int) : RequestType
        data class Category(val categoryId: String?) : RequestType
        data class Condition(val plpSort: NameValuePair) : RequestType
        /**
         * The flag lets a drawer-started filter load run without the product list progress bar.
         */
        data class FilterFromDrawer(val sectionVO: SectionVO?, val hideProductListProgressBar: Boolean) : RequestType
        data class FilterShortcut(val sectionVO: SectionVO?) : RequestType
        data class Link(val url: String?) : RequestType
        /**
         * Holds the out-of-stock and price-drop toggle states together with the search keyword,
         * which is non-null.
         */
        data class FbiFilter(val oosFilterChecked: Boolean,
                             val searchKeyword: String,
                             val priceDropSelected: Boolean) : RequestType
    }
}
