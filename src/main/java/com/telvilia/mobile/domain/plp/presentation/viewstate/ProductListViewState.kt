/*
 * Defines the closed set of states a product list screen can be told to render, as one sealed
 * interface whose subtypes each carry the data for a single update: category tabs, filter and list
 * loads, lazy paging, nudges, cart results, bottom sheets and empty screens. A producer emits one
 * subtype at a time and a consumer branches on it, so every exhaustive when over this type must
 * gain a branch whenever a subtype is added. ListLoad nests its own sealed EmptyStatus and
 * PromotionType, and ScrollPosition is a plain pair used by ListLoad; none of these three
 * implements the interface. Most states are data classes, so their equality and copy follow the
 * constructor properties, and list payloads are untyped List<*> that consumers must cast.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.OptionTableAddToCartInfoVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.common.dto.product.HeaderInfoVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.product.WidgetAnimationVO
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.telvilia.mobile.common.dto.subscribe.PopupNudgingContentVO
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.NumberRankBadgeDto
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.CustomHeaderFilterVO
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.dto.RetainFilterType
import com.telvilia.mobile.domain.plp.presentation.view.widget.AdultVerificationClickListener
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Subtypes range from data-less singleton objects for show and hide signals to wide data classes;
 * consumers must handle null on every nullable field, while non-null ones such as ListLoad.list
 * and customHeaderFilter are always present.
 */
sealed interface ProductListViewState {
    /**
     * Category tab navigator 초기화
     *
     * @param vo CategoryVO
     */
    data class InitCategoryTabNavigator(val vo: CategoryVO?) : ProductListViewState

    /**
     * 카테고리 탭 정보 갱신
     *
     * @param vo CategoryVO
     */
    data class UpdateTabMenu(val vo: CategoryVO) : ProductListViewState

    /**
     * Sub 카테고리 탭 메뉴 갱신
     *
     * @param vo CategoryVO
     */
    data class UpdateTabMenuForSubCategory(val vo: CategoryVO?) : ProductListViewState

    /**
     * 카테고리/섹션 정보로 화면 모델 갱신
     */
    data class RefreshModel(
        val categoryVO: CategoryVO?,
        val titleBarText: String,
        val sectionVO: SectionVO?,
        val categoryType: String?
    ) : ProductListViewState

    /**
     * 필터 로드 결과
     */
    data class FilterLoad(
        val stickyShortcutItemList: List<*>?,
        val list: List<*>,
        val scrollPosition: Int?,
        val emptyViewData: EmptyViewData?,
        val disableStickyFilter: Boolean,
        val resetHeader: Boolean
    ) : ProductListViewState {

        /**
         * Both strings mirror ShowEmpty's filterMessage and categoryName: the filter message is
         * non-null and the category name is optional.
         */
        data class EmptyViewData(
            val noResultFilterMessage: String,
            val noResultCategoryName: String?
        )
    }

    /**
     * 리스트 로드 결과
     *
     * @param headerMessageBox    헤더 메시지 박스
     * @param list                리스트
     */
    data class ListLoad(
        val titleBarInfo: TitleBarInfoVO?,
        val promotionType: PromotionType?,
        val list: List<*>,
        val scrollPosition: ScrollPosition,
        val headerMessageBox: MessageBoxVO?,
        val shareInfo: ShareInfoVO?,
        val freshCouponSnackBar: LinkVO?,
        val inAppSnackBar: SnackbarVO?,
        val isUseToast: Boolean,
        val emptyStatus: EmptyStatus?,
        val customHeaderFilter: CustomHeaderFilterVO,
        val searchBar: SearchBarVO?,
        val searchBarConfig: DurationVO?,
        val headerInfo: HeaderInfoVO?,
        val totalCountText: String?,
        val gridLayoutSpanCount: Int?,
        val useFashionPLPGridStyle: Boolean?,
        val useFashionPLPGridStyleV4Extension: Boolean?,
        val isPartialRefresh: Boolean,
        val resetHeader: Boolean,
        val fashionCategoryNavigation: FashionCategoryNavigationVO?
    ) : ProductListViewState {


        /**
         * The first three variants carry a non-null message with an optional title, and only
         * SelectedFilterExist adds a Theme; the remaining variants carry a server page, a retain
         * filter type, display data or a flag instead of text.
         */
        sealed interface EmptyStatus {
            /**
             * 보유한 items 이 없을 때
             */
            data class EntityIsEmpty(val message: String, val title: String?) : EmptyStatus

            /**
             * 선택한 필터 항목은 없을 때
             */
            data class SelectedFilterIsNotExist(val message: String, val title: String?) : EmptyStatus

            /**
             * selected Filter 로 인해 items 이 존재하지 않을 때
             */
            data class SelectedFilterExist(
                val message: String,
                val title: String?,
                val theme: Theme?
            ) : EmptyStatus

            /**
             * 서버 타입 응답에 의한 empty 처리
             */
            data class EmptyServerDriven(val emptyPageVO: EmptyPageVO) : EmptyStatus

            /**
             * Retain 필터 응답에 의한 empty 처리 by filter type
             */
            data class RetainFilterExist(val filterType: RetainFilterType) : EmptyStatus

            /**
             * empty display 정보
             */
            data class EmptyDisplay(val emptyDisplay: EmptyDisplayVO) : EmptyStatus

            /**
             * This is the only variant with no message, page or filter payload; it carries just
             * the hasSectionTab flag.
             */
            data class CategoryShortcutExist(
                val hasSectionTab: Boolean
            ) : EmptyStatus

        }

        // 첫 항목 이후의 상품 중 COMPLIANCE 순위 배지가 있는지 여부
        val hasComplianceBadge: Boolean =
            this.list
                .drop(1)
                .flatMap { (it as? MixedProductGroupEntity)?.productEntities ?: emptyList() }
                .filterIsInstance<ProductVitaminEntity>()
                .any { it.displayItemVO?.numberRankBadge?.type == NumberRankBadgeDto.Type.COMPLIANCE }

        /**
         * The hasComplianceBadge value above is computed once from list when ListLoad is built.
         * For example, with [banner, group(p1, p2)] only p1 and p2 are checked, and a list of zero
         * or one element yields false. Because it is a body property, it stays out of equals,
         * hashCode and toString. PromotionType variants split the navigator fields and the
         * category fields.
         */
        sealed interface PromotionType {
            /**
             * itemIndex is a non-null Int, so a navigator state always names an index even when
             * sorts or itemList is null.
             */
            data class OnlyNavigator(
                val type: PlpType,
                val sorts: List<*>?,
                val itemList: List<*>?,
                val itemIndex: Int,
                val title: String?
            ) : PromotionType

            data class Promotion(
                val title: String?,
                val categoryVO: CategoryVO?
            ) : PromotionType

            /**
             * Combines the navigator fields of OnlyNavigator with the CategoryVO of Promotion, so
             * consumers handling it need both code paths.
             */
            data class PromotionWithNavigator(
                val type: PlpType,
                val sorts: List<*>?,
                val itemList: List<*>?,
                val itemIndex: Int,
                val title: String?,
                val categoryVO: CategoryVO?
            ) : PromotionType

        }
    }

    /**
     * Unlike ListLoad, the list here is nullable and positions are plain Ints rather than a
     * ScrollPosition, and totalCount travels with every page.
     */
    data class LazyListLoad(
        val list: List<*>?,
        val productPositionBeforeLoad: Int,
        val scrollPosition: Int,
        val targetFilter: String?,
        val totalCount: Int
    ) : ProductListViewState

    /**
     * Carries no data, so one shared instance is emitted and compared by identity; the same holds
     * for the other object states.
     */
    object HideMessageboxNudging : ProductListViewState

    data class ShowMessageboxNudging(val messageBoxNudgingVO: MessageBoxNudgingVO?) : ProductListViewState

    object HideThresholdProgressFloatingNudge : ProductListViewState

    object HideDiscountPromotionFloatingNudge : ProductListViewState

    object RequestThresholdProgressFail : ProductListViewState

    object ShowDiscountFloatingMessageBox : ProductListViewState

    /**
     * Built with no argument it resets the header, since resetHeader defaults to true; pass false
     * to keep the header.
     */
    data class InitializeScrollRelatedView(
            val resetHeader: Boolean = true
        ) : ProductListViewState

    data class UpdateStatus(val alpha: Float) : ProductListViewState

    /**
     * 유사 상품 위젯 삽입 위치와 아이템 리스트 갱신
     *
     * @param insertedIndex
     * @param list
     */
    data class UpdateScrollForFindSimilarProductsWidget(
        val insertedIndex: Int,
        val list: List<*>
    ) : ProductListViewState

    /**
     * 타이틀 바 갱신
     */
    data class UpdateTitleBar(
        val title: String?,
        val categoryVO: CategoryVO?
    ) : ProductListViewState

    /**
     * 찜하기 상태 갱신
     *
     * @param wishButton 찜 버튼 정보
     */
    data class UpdateSubscribeState(
        val wishButton: WishButtonVO?,
        val toastPopup: SubscribeResponse.SubscribeVO.ToastPopupVO?,
        val shouldLogSent: Boolean
    ) : ProductListViewState

    data class ShowWidgetAnimation(val widgetAnimation: WidgetAnimationVO?) : ProductListViewState

    /**
     * text is nullable even when show is true, so a consumer cannot rely on a label being present.
     */
    data class ShowRefreshButton(val show: Boolean, val text: TextAttributeVO?) : ProductListViewState

    /**
     * 탭 위젯 갱신
     *
     * @param widgetVO         MixedProductGroupEntity
     */

    data class RefreshTabWidget(val widgetVO: MixedProductGroupEntity) : ProductListViewState

    data class UpdateThirdDepthTab(val entity: LinkCategoryGroupEntity?) : ProductListViewState

    /**
     * Requires a non-null ProgressDTO; the non-floating variant below adds a nullable sourceType
     * that this one lacks.
     */
    data class ShowThresholdProgressFloatingNudge(val progressDTO: ProgressDTO) : ProductListViewState

    data class ShowThresholdProgressNudge(val progressDTO: ProgressDTO, val sourceType: String?) : ProductListViewState


    /**
     * The app-level opt-in popup is required while the system popup content may be null.
     */
    data class ShowOptInPopup(val appOptInPopupVO: PushOptInPopupVO, val systemOptInPopup: PopupNudgingContentVO?) : ProductListViewState


    data class HideEmptyAndToast(val message: String?) : ProductListViewState

    /**
     * The cart model is written fully qualified because inside this interface the simple name
     * AddToCartResult resolves to the nested state class declared below; AddToCartResult and
     * DecreaseQuantityResult use the same form.
     */
    data class RemoveFromCartResult(val result: com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult) : ProductListViewState

    data class UpdateDiscountBottomFloatingNudging(val messageBoxNudgingVO: MessageBoxNudgingVO?) : ProductListViewState

    data class CartOperation(val result: CartOperationResult) : ProductListViewState

    data class AddToCartResult(val result: com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult) : ProductListViewState

    data class UpdateSlidingBottomFloatingNudging(val messageBoxNudgingVO: MessageBoxNudgingVO?) : ProductListViewState

    //새 리스트를 받아서 업데이트하는 경우
    data class UpdateItemList(val list: List<*>) : ProductListViewState

    /**
     * Carries the refreshed list together with snackbar settings; the cart VO, message,
     * quantities, threshold link and source type are all nullable and must be checked before use.
     */
    data class ATCSuccess(
        val addToCartVO: ListAddToCartVO?,
        val list: List<*>,
        val messageType: AddToCartOnProductListUseCase.Result.SnackBarMessageType,
        val message: String?,
        val maxQuantity: Int?,
        val addCartQuantity: Int?,
        val hasAction: Boolean,
        val iconResType: AddToCartOnProductListUseCase.Result.IconResType,
        val thresholdLink: String?,
        val sourceType: String?) : ProductListViewState

    /**
     * Shares the list, hasAction and snackbar type fields with ATCSuccess but has no message,
     * quantities, threshold link or source type.
     */
    data class ATCBlock(
        val addToCartVO: ListAddToCartVO?,
        val list: List<*>,
        val hasAction: Boolean,
        val messageType: AddToCartOnProductListUseCase.Result.SnackBarMessageType,
        val iconResType: AddToCartOnProductListUseCase.Result.IconResType
    ) : ProductListViewState

    data class DecreaseQuantityResult(val result: com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult) : ProductListViewState

    data class ShowEmpty(
        val status: ListEmptyView.LoadStatus,
        val filterMessage: String,
        val categoryName: String?
    ) : ProductListViewState

    /**
     * Being a data class, the listener takes part in equals and hashCode alongside the policy.
     */
    data class ShowAdultVerifyPopup(
        val policy: StaticPolicyVO,
        val listener: AdultVerificationClickListener
    ) : ProductListViewState

    /**
     * originalEntity holds the ProductVitaminEntity, while ShowOptionTableBottomSheetFromLego
     * carries an RdsProductUnitWidgetEntity in the same place; the remaining fields match.
     */
    data class ShowOptionTableBottomSheetFromProductUnit(
        val openBottomSheetVO: OpenBottomSheetVO,
        val productInfoVO: OptionTableProductInfoVO,
        val logging: LoggingVO?,
        val originalEntity: ProductVitaminEntity
    ) : ProductListViewState


    data class ShowOptionTableBottomSheetFromLego(
        val openBottomSheetVO: OpenBottomSheetVO,
        val productInfoVO: OptionTableProductInfoVO,
        val logging: LoggingVO?,
        val item: RdsProductUnitWidgetEntity
    ) : ProductListViewState

    /**
     * sourceType defaults to null, so callers may omit it, and the cart VO here is non-null,
     * unlike in ATCSuccess and ATCBlock.
     */
    data class ShowOptionTableBottomSheetAtcSnackBar(
        val optionTableAddToCartInfo: OptionTableAddToCartInfoVO,
        val messageType: AddToCartOnProductListUseCase.Result.SnackBarMessageType,
        val addToCartVO: ListAddToCartVO,
        val sourceType: String? = null
    ) : ProductListViewState

    object RefreshOptionTableBottomSheet : ProductListViewState

    /**
     * A plain class with hand-written equals, hashCode and toString in place of a data class; it
     * takes no constructor parameters.
     */
    class ToastForClearRetainFilter : ProductListViewState {
        private var filterType: RetainFilterType? = null

        /**
         * Equal when it is the same instance or another ToastForClearRetainFilter whose filterType
         * compares equal.
         */
        override fun equals(o: Any?): Boolean {
            return if (this === o) true else if (o !is ToastForClearRetainFilter) false else filterType == o.filterType
        }

        override fun hashCode(): Int {
            return filterType!!.hashCode()
        }

        override fun toString(): String {
            return "ToastForClearRetainFilter(filterType=$filterType)"
        }
    }

    object ToolTipRelocation : ProductListViewState

    /**
     * Not a ProductListViewState itself; it is the value type of ListLoad.scrollPosition, pairing
     * a target position with the withScroll flag.
     */
    data class ScrollPosition(
        val position: Int,
        val withScroll: Boolean
    )

    /**
     * Both values are nullable, so a consumer must handle a missing section name or cart group id.
     */
    data class UpdateValuesForBottomGnb(
        val sectionName: String?,
        val cartFirstGroupId: String?
    ) : ProductListViewState
}
