/*
 * Defines the messages and state a widget list screen and the code that drives it pass to each
 * other. ViewState covers one-off commands and updates: navigation, popups, widget changes,
 * loading indicators and add-to-cart results. ModelState is an immutable snapshot of paging, login
 * and refresh flags. A producer builds a ViewState instance and a consumer branches on its
 * concrete class. Some classes also implement ViewModelState, IndependentState or UserInteraction,
 * so one value can match several branches, and NamedViewState exposes a fixed list of ViewState
 * classes.
 */
package com.telvilia.mobile.domain.mlp.main.ui

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.mlp.common.GnbStyle
import com.telvilia.mobile.domain.mlp.common.ScrollSnapMode
import com.telvilia.mobile.domain.mlp.common.WidgetPinInfoGroup
import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.domain.mlp.entity.local.MlpPhoneLoginEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpWidgetRefreshInfoEntity
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareContext
import com.telvilia.mobile.domain.mlp.main.model.WidgetScrollInfo
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent
import com.telvilia.mobile.tti.TtiLogger

/**
 * Has no members of its own and only groups ViewState and ModelState under one name.
 */
interface WidgetListContract{

    /**
     * ViewState is a plain interface, not a sealed one, so a when over it cannot be exhaustive and
     * needs an else branch, and the compiler will not flag a newly added class left unhandled.
     */
    interface ViewState {
        /**
         * Data class equality includes viewProvider, and lambdas compare by identity, so two
         * DoEntityAction values with the same entityAction but separately created providers are
         * not equal; the provider returns Any?, so its result must be null-checked and cast.
         */
        data class DoEntityAction(val entityAction: EntityType.EntityAction, val viewProvider: () -> Any?) : ViewState
        /**
         * message is a var with a null default, so ShowToast() carries no text and the text can be
         * changed after the value is built.
         */
        data class ShowToast(var message: String? = null) : ViewState
        data class ShowSystemAlert(
            val title: String?,
            val message: String?,
            val confirmText: String?,
            val cancelText: String?
        ): ViewState
        data class MoveToSearch(val keywordInfo : LinkVO): ViewState
        data class MoveToSearchHome(val searchInfo : LinkVO): ViewState
        data object ResetPage: ViewState
        data class Share(val context: ShareContext): ViewState
        data class OnEvent(val event: MlpEvent) : ViewState
        data class Redirect(val scheme : String?) : ViewState
        data class Fallback(val scheme : String?) : ViewState
        data class AddToCart(val product: ProductVitaminEntity) : ViewState
        data class HandleAction(val actionVO: ActionVO) : ViewState
        data class ShowWidget(val widgetId : String?) : ViewState
        data class HideWidget(val widgetId: String?) : ViewState
        data class ShowQuickLogin(val scheme: String): ViewState
        data class SimpleLogin(val phoneNumber: String?, val phoneLoginEntity: MlpPhoneLoginEntity?): ViewState

        /**
         * UpdateWidget matches a branch for ViewState, ViewModelState or IndependentState;
         * ViewModelState itself extends ViewState.
         */
        data class UpdateWidget(val commonListEntity: CommonListEntity): ViewState, ViewModelState, IndependentState
        /**
         * The list is typed List<Any>, so each element's type has to be checked by whoever reads
         * it.
         */
        data class UpdateWidgetList(val list: List<Any>) : ViewState
        /**
         * Unlike UpdateWidget, data is nullable, so UpdateSpecialWidget(null) is a valid value to
         * handle.
         */
        data class UpdateSpecialWidget(val data: CommonListEntity?) : ViewState, IndependentState
        data class OnNewPlugin(val plugin: WidgetGroupEntity?) : ViewState, IndependentState
        data class UpdateEntityAction(val commonListEntity: CommonListEntity) : ViewState
        data class UpdatePinInfo(val data: WidgetPinInfoGroup) : ViewState
        data class UpdateTopPinDivider(val hidden: Boolean) : ViewState
        data class UpdateContentBottomMargin(val margin: Int) : ViewState
        data class UpdateGnbStyle(val gnbStyle: GnbStyle, val rawStyle : String?) : ViewState
        data class UpdatePageInfo(val pageInfo : PageInfoVO?) : ViewState
        data class UpdatePageVersion(val pageVersion : String?) : ViewState
        data class UpdateStaggerInfo(val enable : Boolean, val spacing : Int?) : ViewState
        data class UpdateScrollPolicy(val disableScroll : Boolean) : ViewState
        data class UpdateGnbDivider(val show : Boolean) : ViewState
        data class UpdateGnbTitle(val title: String?) : ViewState

        /**
         * Plain objects such as this one use the default toString, while data objects such as
         * HideCustomLoading print their name; both have a single instance, so equality behaves the
         * same.
         */
        object HideLoadingView : ViewState
        object ShowLoadingView : ViewState
        data object HideCustomLoading : ViewState
        /**
         * With every default, ShowCustomLoading() means no start widget, no dim amount,
         * belowAfterTopScroll = true and freeze = true; callers override only the fields they
         * need.
         */
        data class ShowCustomLoading(val startWidgetId: String? = null, val dimAmount: Float? = null, val belowAfterTopScroll: Boolean = true, val freeze : Boolean = true) : ViewState
        object ShowFooterLoading : ViewState
        object HideFooterLoading : ViewState
        data class GotTabListPinnerPosition(val position: Int) : ViewState
        object Refresh : ViewState
        data class RefreshByApi(val url : String?) : ViewState

        data class ShowShareDialog(val shareVO: ShareVO) : ViewState
        data class ShowPopup(val data: PopupTemplateVO? , val cancelMode : String?) : ViewState
        data class EmptyModeChanged(val mode: SectionListEmptyView.EmptyMode) : ViewState
        data class MoveToScheme(val scheme : String) : ViewState
        data class ShowSnackBar(val snackBar: SnackbarVO, val duration: Int) : ViewState
        object ClosePopup : ViewState
        data object ClearStaticBottomWidgets: ViewState
        object MoveToCart : ViewState
        object Finish : ViewState
        object RefreshUi : ViewState
        object OnPageClick : ViewState
        data object EnableStaggered : ViewState
        object OnOutSideClick : ViewState
        data class OnProductClick(val product: ProductVitaminEntity): ViewState
        data class OnSwitchMainProduct(val productId : String?, val itemId: String?, val vendorItemId : String?) : ViewState
        data class ShowEasyLogin(val bottomSheetStyle : Boolean) : ViewState
        /**
         * byUser defaults to false here but to true in GoToTop and GoToNextScreen, so
         * ScrollToWidget("x", false) counts as not user-initiated while GoToTop() counts as
         * user-initiated.
         */
        data class ScrollToWidget(val widgetName: String, val recomputePinner : Boolean, override val byUser: Boolean = false, val notWhenVisible : Boolean = false): ViewState, UserInteraction
        data class ScrollToWidgetV2(val info: WidgetScrollInfo, override val byUser: Boolean = false): ViewState, UserInteraction
        data class CartStateUpdate(val vendorItemId: String?, val addToCartVO: ListAddToCartVO?): ViewState
        data class RefreshWidget(val entity: MlpWidgetRefreshInfoEntity): ViewState
        data class RemoveWidget(val widget: CommonListEntity): ViewState
        data class RemoveWidgetWithId(val widgetId: String?): ViewState
        data class FetchNextPageForGroup(val widget: GroupBase) : ViewState
        /**
         * success is separate from result, so a failed fetch may still carry a list and a
         * successful one may carry null; both fields need reading.
         */
        data class OnAsyncWidgetFetched(val widget: AsyncWidgetEntity, val result: List<Any>?, val success: Boolean) : ViewState

        /**
         * snapMode defaults to ScrollSnapMode.DEFAULT, so a caller passing only id, index, dxRate
         * and smooth gets that mode.
         */
        data class UpdateCarouselScrollPosition(val id: String, val index: Int, val dxRate: Float, val smooth : Boolean,
                                                val snapMode : ScrollSnapMode = ScrollSnapMode.DEFAULT): ViewState
        data class OnBatchTabsLoaded(
            val emptyTabList: List<Any>?,
            val firstWidgetId: String?
        ): ViewState

        /**
         * The four ATC states differ in their extras: success and block can request a go-to-cart
         * action, fail and block carry a startIcon Int, and overwrite carries only a message.
         */
        data class ATCSuccess(val message : String, val showGoToCartAction : Boolean) : ViewState
        data class ATCFail(val message: String, val startIcon : Int) : ViewState
        data class ATCOverwrite(val message: String) : ViewState
        data class ATCBlock(val message: String, val showGoToCartAction : Boolean, val startIcon : Int) : ViewState

        data class TrackImageLatency(val ttiLogger : TtiLogger) : ViewState

        /**
         * Every ViewModelState is also a ViewState, so LoadRecommendSetAsync and
         * PreCheckPhoneLogin can go anywhere a ViewState is accepted.
         */
        interface ViewModelState: ViewState

        data class GoToTop(override val byUser: Boolean = true, val smooth: Boolean = false): ViewState, UserInteraction
        data class GoToNextScreen(override val byUser: Boolean = true): ViewState, UserInteraction
        data class LoadRecommendSetAsync(val carouselEntity: MlpProductThumbnailCarouselEntity) : ViewModelState

        /**
         * Each entry ties a name to one ViewState class; with its single entry
         * UPDATE_STAGGER_INFO, getClasses returns a one-element list holding
         * UpdateStaggerInfo::class.java.
         */
        enum class NamedViewState(val clazz : Class<out ViewState>){
            UPDATE_STAGGER_INFO(UpdateStaggerInfo::class.java);

            companion object {

                /**
                 * Maps the entries, in declaration order, to their clazz values; values() builds a
                 * new array on each call, so each call yields a fresh list.
                 */
                fun getClasses() : List<Class<out ViewState>>{
                    return NamedViewState.values()
                        .map { it.clazz }
                        .toList()
                }
            }
        }

        data object PreCheckPhoneLogin: ViewModelState
        data object WaitWidgetUpdateForBottomCheck: ViewState
    }


    /**
     * ModelState has only vals, so it changes through copy, e.g. state.copy(isLoadingList = true)
     * keeps every other field; ModelState() starts with every nullable field null, every flag
     * false and nextRequestPosition 0.
     */
    data class ModelState(
        val webEventId : IWebEventId? = null,
        val sid : String? = null,
        val isPageLogSent: Boolean = false,
        val initUrl: String? = null,
        val requestUrl : String? = null,
        val nextUrl: String? = null,
        val isListLoaded: Boolean = false,
        val isLoadingList: Boolean = false,
        val nextRequestPosition: Int = 0,
        val isLogin: Boolean = false,
        val pageInfo: PageInfoVO? = null,
        val isRefreshing: Boolean = false,
    )
}
