/*
 * Runs the state and events behind a product detail page. Product detail requests go through
 * getProductDetailUseCase and are handed to the base class's handleProductDetail. Pending
 * integrated widget items are fetched only after landing completes, and their results are merged
 * back into the shared model. Overlays (web view, floating message boxes, coupon timer,
 * multi-nudge bars, navigation, bottom button, snackbar) are rebuilt by updateOverlays through one
 * shared OverLayerStrategyManager. Popup, bottom-sheet and auto-retry flows are keyed by the page
 * key and timed with elapsedRealtime. Rx calls are tied to lifecycleScopeProvider through
 * AutoDispose, and popup requests run as coroutines in viewModelScope.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.AutoDispose
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.sdp.QuickViewCloseResult
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.metrics.toWidgetInfo
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase
import com.telvilia.mobile.domain.advertising.logger.AdTtiLogger
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionSessionManager
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.data.network.SdpNetworkImpl
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase
import com.telvilia.mobile.domain.sdp.domain.GetIntegratedItemsUseCase
import com.telvilia.mobile.domain.sdp.domain.GetNudgeBarsUseCase
import com.telvilia.mobile.domain.sdp.domain.GetPopupResultUseCase
import com.telvilia.mobile.domain.sdp.domain.GetPopupUseCase
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.domain.GetSimilarButtonUseCase
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductThumbnailReviewUseCase
import com.telvilia.mobile.domain.sdp.domain.HandleChangeInUserFeedbackUseCase
import com.telvilia.mobile.domain.sdp.domain.HandleWishClickUseCase
import com.telvilia.mobile.domain.sdp.domain.ObserveUserFeedbackStateUseCase
import com.telvilia.mobile.domain.sdp.domain.SubmitProductSummaryFeedbackUseCase
import com.telvilia.mobile.domain.sdp.domain.UpdateAutoTranslateReviewUseCase
import com.telvilia.mobile.domain.sdp.domain.WishClickResult
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.DynamicFloatingMessageBoxDTO
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetVO
import com.telvilia.mobile.domain.sdp.dto.IntegratedRdsDynamicCarouselEntity
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.OptionTabSeeAllContentDTO
import com.telvilia.mobile.domain.sdp.dto.PopupInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSummaryDTO
import com.telvilia.mobile.domain.sdp.dto.RdsMessageBoxDTO
import com.telvilia.mobile.domain.sdp.dto.ScrollBehavior
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWithPdd
import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo
import com.telvilia.mobile.domain.sdp.dto.ViewNormalBannerEntity
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.dto.WishClickInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemsVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO
import com.telvilia.mobile.domain.sdp.interfaces.module.CountDownBottomSheetProvider
import com.telvilia.mobile.domain.sdp.interfaces.usecase.CloseQuickViewUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.OpenQuickViewUseCase
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpAsyncApiCallLogger
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.AutoRetryPopupProvider
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.OverLayerStrategyManager
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.ToolTipWidgetType
import com.telvilia.mobile.domain.sdp.presentation.viewstate.DynamicFloatingMessageBoxViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.FloatingMessageBoxViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.FloatingTimerMessageBoxViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.MultiNudgeBarStrategyViewState
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.postValueFrom
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import com.telvilia.mobile.domain.sdp.util.trigger
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.rds.extension.util.parseTheme
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.launch

/**
 * Takes pageName, model and crashlyticsWrapper for the base class; every other constructor
 * argument is a dependency stored as a private property and used by the methods below. `model`
 * here is the shared view model passed to the base, while inside the body `model` means the
 * ProductDetailModel that the base class holds and createModel builds.
 */
class ProductDetailViewModel(
    pageName: String,
    model: ProductDetailSharedViewModel?,
    crashlyticsWrapper: CrashlyticsWrapper,
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val getNudgeBarsUseCase: GetNudgeBarsUseCase,
    private val getIntegratedItemsUseCase: GetIntegratedItemsUseCase,
    private val exposurePresenter: ExposurePresenter,
    private val openQuickViewUseCase: OpenQuickViewUseCase,
    private val closeQuickViewUseCase: CloseQuickViewUseCase,
    private val getPopupUseCase: GetPopupUseCase,
    private val getPopupResultUseCase: GetPopupResultUseCase,
    private val stringProvider: QuickViewStringResourceProvider,
    private val countDownBottomSheetProvider: CountDownBottomSheetProvider,
    private val autoRetryPopupProvider: AutoRetryPopupProvider,
    private val sdpAsyncApiCallLogger: SdpAsyncApiCallLogger,
    private val cartService: ICartService,
    private val adTtiLogger: AdTtiLogger,
    private val getAutoTranslateReviewUseCase: GetAutoTranslateReviewUseCase,
    private val updateAutoTranslateReviewUseCase: UpdateAutoTranslateReviewUseCase,
    private val handleChangeInUserFeedbackUseCase: HandleChangeInUserFeedbackUseCase,
    private val observeUserFeedbackStateUseCase: ObserveUserFeedbackStateUseCase,
    private val submitProductSummaryFeedbackUseCase: SubmitProductSummaryFeedbackUseCase,
    private val memberManager: MemberManager,
    private val getSimilarButtonUseCase: GetSimilarButtonUseCase,
    private val getSimilarProductThumbnailReviewUseCase: GetSimilarProductThumbnailReviewUseCase,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
    private val handleWishClickUseCase: HandleWishClickUseCase,
    private val utNudgeExposureConditionRepository: UTNudgeExposureConditionRepository,
    private val utNudgeExposureConditionSessionManager: UTNudgeExposureConditionSessionManager,
) : ProductDetailBaseViewModel<ProductDetailModel>(pageName, model, crashlyticsWrapper) {

    // Holds the rds box last emitted by updateFloatingMessageBox, so a repeated updateOverlays
    // with an equal box emits nothing new.
    private var lastRdsMessageBox: RdsMessageBoxDTO? = null
    // Holds the dynamic box last handled by updateDynamicMessageBox. It is stored before the
    // exposure check, so a box judged not exposable is not checked again until a box that is not
    // equal to it arrives.
    private var lastDynamicMessageBox: DynamicFloatingMessageBoxDTO? = null

    // Hands the session manager to the repository once per view model; onCleared clears that
    // session again.
    init {
        utNudgeExposureConditionRepository.setSessionManager(utNudgeExposureConditionSessionManager)
    }

    // Each one-shot event follows the same pattern: a private SingleLiveEvent that only this class
    // writes, exposed to the view as read-only LiveData.
    private val floatingMessageBoxEvent = SingleLiveEvent<FloatingMessageBoxViewState>()
    val floatingMessageBox: LiveData<FloatingMessageBoxViewState> = floatingMessageBoxEvent

    private val dynamicFloatingMessageBoxEvent = SingleLiveEvent<DynamicFloatingMessageBoxViewState>()
    val dynamicFloatingMessageBox: LiveData<DynamicFloatingMessageBoxViewState> = dynamicFloatingMessageBoxEvent

    private val floatingTimerMessageBoxEvent = SingleLiveEvent<FloatingTimerMessageBoxViewState>()
    val floatingTimerMessageBox: LiveData<FloatingTimerMessageBoxViewState> = floatingTimerMessageBoxEvent

    private val webViewVisibleEvent = SingleLiveEvent<Boolean>()
    val webViewVisible: LiveData<Boolean> = webViewVisibleEvent

    // A plain MutableLiveData rather than a one-shot event, so the last navigation item stays
    // available to observers that attach later; updateNavigationItem writes it only when the model
    // has one.
    private val navigationItemData = MutableLiveData<NavigationItemDTO>()
    val navigationItem: LiveData<NavigationItemDTO> = navigationItemData

    private val nudgeBarVisibleEvent = SingleLiveEvent<Boolean>()
    val nudgeBarVisible: LiveData<Boolean> = nudgeBarVisibleEvent

    private val multiNudgeBarStrategyEvent = SingleLiveEvent<MultiNudgeBarStrategyViewState>()
    val multiNudgeBarStrategy: LiveData<MultiNudgeBarStrategyViewState> = multiNudgeBarStrategyEvent

    private val widgetListRestoredEvent = SingleLiveEvent<Unit>()
    val widgetListRestored: LiveData<Unit> = widgetListRestoredEvent

    private val showSnackBarEvent = SingleLiveEvent<SnackbarVO>()
    val showSnackBar: LiveData<SnackbarVO> = showSnackBarEvent

    private val actionSnackBarEvent = SingleLiveEvent<SnackbarVO>()
    val actionSnackBar: LiveData<SnackbarVO> = actionSnackBarEvent

    private val landingActionEvent = SingleLiveEvent<ActionInfo>()
    val landingAction: LiveData<ActionInfo> = landingActionEvent

    private val nestedScrollingEvent = SingleLiveEvent<Boolean>()
    val nestedScrollingEnabled: LiveData<Boolean> = nestedScrollingEvent

    // Always carries the same overlayStrategyManager instance; updateBottomButtonState re-emits it
    // after each overlay rebuild.
    private val overLayerStrategyEvent = SingleLiveEvent<OverLayerStrategyManager>()
    val overLayerStrategy: LiveData<OverLayerStrategyManager> = overLayerStrategyEvent

    // Nullable, because the model's bottom button is cast with as? and a value of another type is
    // emitted as null.
    private val bottomButtonEvent = SingleLiveEvent<BottomButtonItemDTO?>()
    val bottomButton: LiveData<BottomButtonItemDTO?> = bottomButtonEvent

    // Only the empty string is ever posted here, and only when a nudge bar request fails while
    // strategy info exists.
    private val nudgeBarErrorEvent = SingleLiveEvent<String>()
    val nudgeBarError: LiveData<String> = nudgeBarErrorEvent

    private val multiNudgeBarEvent = SingleLiveEvent<SdpMultiNudgeBarVO>()
    val multiNudgeBar: LiveData<SdpMultiNudgeBarVO> = multiNudgeBarEvent

    private val webViewItemEvent = SingleLiveEvent<WebViewItemDTO?>()
    val webViewItem: LiveData<WebViewItemDTO?> = webViewItemEvent

    private val openPageEvent = SingleLiveEvent<EventInfo>()
    val openPageRequest: LiveData<EventInfo> = openPageEvent

    // Typed Any because it forwards whatever quick view object OpenQuickViewUseCase returns on
    // success.
    private val quickViewEvent = SingleLiveEvent<Any>()
    val quickView: LiveData<Any> = quickViewEvent

    // Failures are wrapped in a new VoidEvent each time, so each failure is a distinct value even
    // though this is a plain MutableLiveData.
    private val quickViewFailedData = MutableLiveData<VoidEvent>()
    val quickViewFailed: LiveData<VoidEvent> = quickViewFailedData

    private val cartOperationResultEvent = SingleLiveEvent<CartOperationResult>()
    val cartOperationResult: LiveData<CartOperationResult> = cartOperationResultEvent

    private val showOosPopupEvent = SingleLiveEvent<Boolean>()
    val showOosPopup: LiveData<Boolean> = showOosPopupEvent

    private val showBottomSheetEvent = SingleLiveEvent<Boolean>()
    val showBottomSheet: LiveData<Boolean> = showBottomSheetEvent

    private val popupFinishedEvent = SingleLiveEvent<Boolean>()
    val popupFinished: LiveData<Boolean> = popupFinishedEvent

    private val outOfStockEvent = SingleLiveEvent<Boolean>()
    val outOfStock: LiveData<Boolean> = outOfStockEvent

    private val autoRetryTimeEvent = SingleLiveEvent<Long>()
    val autoRetryTime: LiveData<Long> = autoRetryTimeEvent

    private val autoRetryResetEvent = SingleLiveEvent<Boolean>()
    val autoRetryReset: LiveData<Boolean> = autoRetryResetEvent

    private val autoRetryUnavailableEvent = SingleLiveEvent<Boolean>()
    val autoRetryUnavailable: LiveData<Boolean> = autoRetryUnavailableEvent

    private val directPurchaseActionEvent = SingleLiveEvent<ActionInfo>()
    val directPurchaseAction: LiveData<ActionInfo> = directPurchaseActionEvent

    // Pairs the bottom sheet from the feedback use case with the snackbar carried by the response
    // given to onUserFeedbackChanged.
    private val feedbackBottomSheetEvent = SingleLiveEvent<Pair<Any?, Any?>>()
    val feedbackBottomSheet: LiveData<Pair<Any?, Any?>> = feedbackBottomSheetEvent

    // Exposed through the seeAllContent getter further down; onSeeAllClick posts to it.
    private val seeAllContentEvent = SingleLiveEvent<OptionTabSeeAllContentDTO?>()

    private val rdsLandingAfterActionEvent = SingleLiveEvent<ActionVO>()
    val rdsLandingAfterAction: LiveData<ActionVO> = rdsLandingAfterActionEvent

    private val reservedState = MutableLiveData<Any>()
    private val reservedStateLiveData: LiveData<Any> = reservedState

    // One manager shared by every overlay view state. updateOverlays resets it, the update methods
    // register their overlays with it, and showNextOverlay advances it only when nothing is
    // showing.
    private val overlayStrategyManager = OverLayerStrategyManager()

    private val autoTranslateReviewEvent = SingleLiveEvent<Boolean>()
    val autoTranslateReview: LiveData<Boolean> = autoTranslateReviewEvent

    private val atfBottomSpacingMissingEvent = SingleLiveEvent<Boolean>()
    val atfBottomSpacingMissing: LiveData<Boolean> = atfBottomSpacingMissingEvent

    private val loginRequiredEvent = SingleLiveEvent<Unit>()
    val loginRequired: LiveData<Unit> = loginRequiredEvent

    private val wishToastEvent = SingleLiveEvent<String>()
    val wishToast: LiveData<String> = wishToastEvent

    private val wishSnackBarEvent = SingleLiveEvent<SnackbarVO>()
    val wishSnackBar: LiveData<SnackbarVO> = wishSnackBarEvent

    private val wishBottomSheetEvent = SingleLiveEvent<Pair<Any?, Any?>>()
    val wishBottomSheet: LiveData<Pair<Any?, Any?>> = wishBottomSheetEvent

    private val wishUpdatedEvent = SingleLiveEvent<Any>()
    val wishUpdated: LiveData<Any> = wishUpdatedEvent

    // Declared before the auto easy login properties on purpose: Kotlin runs property initializers
    // in declaration order, so this starts as DEFAULT and those initializers can then switch it to
    // snackbar-only. If it were moved below them, its own initializer would overwrite their
    // change.
    private var overlayUiPolicy: OverlayUiPolicy = OverlayUiPolicy.DEFAULT

    // Decided once, at construction, from the landing param. When the flag is true, overlays are
    // limited through disableOverlayExceptSnackbar and the event is set immediately; otherwise the
    // LiveData never gets a value.
    val showAutoEasyLoginNotification: LiveData<VoidEvent> = MutableLiveData<VoidEvent>().apply {
        if (model?.dataStore?.landingParam?.showAutoEasyLoginNotification == true) {
            disableOverlayExceptSnackbar()
            value = VoidEvent()
        }
    }

    // Three outcomes: "Y" limits overlays and sets Event(true), "N" sets Event(false) without
    // touching the policy, and any other value (including null) leaves the LiveData without a
    // value.
    val showAutoEasyLoginV2Notification: LiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>().apply {
        when (model?.dataStore?.landingParam?.autoEasyLoginV2) {
            "Y" -> {
                disableOverlayExceptSnackbar()
                value = Event(true)
            }

            "N" -> value = Event(false)
        }
    }

    // Same rule as showAutoEasyLoginNotification, but it carries Unit and reads the multi-accounts
    // flag.
    val showAutoEasyLoginMultiAccountsNotification: LiveData<Unit> = MutableLiveData<Unit>().apply {
        if (model?.dataStore?.landingParam?.showAutoEasyLoginMultiAccounts == true) {
            disableOverlayExceptSnackbar()
            value = Unit
        }
    }

    // Mirrors showAutoEasyLoginV2Notification for the failed-user flag: "Y" limits overlays and
    // emits true, "N" emits false, anything else emits nothing.
    val showEnableAutoEasyLoginFromFailedUserNotification: LiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>().apply {
            when (model?.dataStore?.landingParam?.enableAutoEasyLoginFromFailedUser) {
                "Y" -> {
                    disableOverlayExceptSnackbar()
                    value = Event(true)
                }

                "N" -> value = Event(false)
            }
        }

    // Written only by cancelAutoEasyLogin once the logout completes.
    private val easyLoginV2CancelledData = MutableLiveData<VoidEvent>()
    val showEasyLoginV2Cancelled: LiveData<VoidEvent> = easyLoginV2CancelledData

    // Keyed by the similar-button key. A stored null counts as a miss in requestSimilarButton, so
    // keys whose request failed are fetched again on the next call.
    private val similarButtonCache = mutableMapOf<String, DealListVO?>()
    // Keys with a request in flight. Callers asking for such a key get null at once instead of
    // starting a second request.
    private val pendingSimilarButtonKeys = mutableSetOf<String>()
    // Same caching rules as similarButtonCache, applied to thumbnail review data.
    private val similarProductThumbnailReviewCache = mutableMapOf<String, SimilarProductThumbnailReviewVO?>()
    private val pendingSimilarProductThumbnailReviewKeys = mutableSetOf<String>()

    val seeAllContent: LiveData<OptionTabSeeAllContentDTO?>
        get() = seeAllContentEvent

    // Read from the shared data store on every access, so it reflects the latest product property;
    // any missing link in the chain gives null.
    val landingAfterActionDelayTime: String?
        get() = sharedViewModel?.dataStore?.productProperty?.landingAfterActionDelayTime

    // Records the request time first so isPageLeftRightAfterPopupRequest can measure from this
    // request. On success the result goes to handlePopupInfo. On failure, a popup registered with
    // the provider for this page key wins over the model's autoRetryPopup. With no popup at all,
    // or if the page was left within 5 s, the retry is reported unavailable. If the provider says
    // retries are exhausted, the counter is reset and unavailable is posted. Otherwise the next
    // retry is scheduled; for example, now 50,000 ms with countDownInterval 5 gives 55,000, and a
    // missing interval gives now + 3,000.
    private suspend fun requestPopupResult(event: EventInfo) {
        markPopupRequestTime()
        val result = getPopupResultUseCase.invoke(event)
        result.onSuccess { handlePopupInfo(it) }
        if (result.exceptionOrNull() != null) {
            val popupAndRetryTime = autoRetryPopupProvider.getPopupAndRetryTime(sharedViewModel?.pageKey)
            val popup = popupAndRetryTime?.popup ?: model.popupInfo?.autoRetryPopup
            if (popup != null && !isPageLeftRightAfterPopupRequest()) {
                if (popupAndRetryTime?.isRetryAvailable == false) {
                    resetAutoRetry()
                    autoRetryUnavailableEvent.postValueFrom(true)
                } else {
                    val nextRetryTime =
                        SystemClockProvider.elapsedRealtime() + (popup.countDownInterval ?: 3L) * 1000L
                    autoRetryPopupProvider.registerPopup(sharedViewModel?.pageKey, popup, nextRetryTime)
                    autoRetryTimeEvent.postValueFrom(nextRetryTime)
                }
            } else {
                autoRetryUnavailableEvent.postValueFrom(true)
            }
        }
    }

    // Falls back to the literal text "null", so the async API logger always receives a non-null
    // visit key.
    private fun sdpVisitKey(): String =
        model.sharedViewModel?.dataStore?.productProperty?.pageSession?.sdpVisitKey ?: "null"

    // Uses the same monotonic clock as markPageLeaveTime, so the two times can be subtracted.
    private fun markPopupRequestTime() {
        model.popupRequestTime = SystemClockProvider.elapsedRealtime()
    }

    // Integrated items are fetched only after onLandingCompleted has set landingCompleted. Before
    // that, updateWidgets leaves them pending.
    private fun refreshIntegratedItemsIfNeeded() {
        if (!model.landingCompleted) return
        requestIntegratedItems()
    }

    // Emits only true, and only when the item detail has no atfBottomSpacing; it never posts false
    // to clear an earlier true.
    private fun notifyMissingAtfBottomSpacing() {
        if (sharedViewModel?.dataStore?.productProperty?.itemDetail?.atfBottomSpacing != null) return
        atfBottomSpacingMissingEvent.value = true
    }

    // Must run after the overlay updates in updateOverlays so the emitted manager already holds
    // everything they registered.
    private fun updateBottomButtonState() {
        overLayerStrategyEvent.setValueFrom(overlayStrategyManager)
        bottomButtonEvent.setValueFrom(model.bottomButtonItem as? BottomButtonItemDTO)
    }

    // Suppressed while overlays are limited to the snackbar. A box equal to the last one returns
    // early. If the exposure presenter rejects the strategy, a view state is still emitted, with
    // null message box and strategy info and both flags false, so the view receives an empty state
    // rather than nothing.
    private fun updateDynamicMessageBox() {
        if (overlayUiPolicy == OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY) return
        if (lastDynamicMessageBox != null && model.dynamicFloatingMessageBox == lastDynamicMessageBox) return
        lastDynamicMessageBox = model.dynamicFloatingMessageBox

        val exposureStrategyVO = model.dynamicFloatingMessageBox?.exposureStrategy?.convertExposureStrategyVO()
        val data = if (exposurePresenter.isExposable(exposureStrategyVO)) model.dynamicFloatingMessageBox else null

        dynamicFloatingMessageBoxEvent.setValueFrom(
            DynamicFloatingMessageBoxViewState(
                overlayStrategyManager,
                data?.messageBox,
                data?.strategyInfo,
                exposureStrategyVO,
                data?.needDelayToShow ?: false,
                data?.needHideWhenNoDelay ?: false,
            ),
        )
    }

    // A dynamic floating box takes priority, and the rds box is ignored whenever one is present.
    // The equality skip applies only to a non-null rds box. A null box passes the check and emits
    // a view state full of nulls on every call, with scrollBehavior defaulting to FIXED and the
    // booleans to false.
    private fun updateFloatingMessageBox() {
        if (overlayUiPolicy == OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY) return
        if (model.dynamicFloatingMessageBox != null) {
            updateDynamicMessageBox()
            return
        }
        if (model.rdsMessageBox != null && model.rdsMessageBox == lastRdsMessageBox) return

        lastRdsMessageBox = model.rdsMessageBox

        val exposureStrategyVO = model.rdsMessageBox?.exposureStrategy?.convertExposureStrategyVO()
        val rdsMessageBoxDTO = if (exposurePresenter.isExposable(exposureStrategyVO)) model.rdsMessageBox else null

        floatingMessageBoxEvent.setValueFrom(
            FloatingMessageBoxViewState(
                overlayStrategyManager,
                rdsMessageBoxDTO?.messageBox,
                rdsMessageBoxDTO?.strategyInfo,
                rdsMessageBoxDTO?.style,
                rdsMessageBoxDTO?.endIconPosition,
                exposureStrategyVO,
                rdsMessageBoxDTO?.scrollBehavior ?: ScrollBehavior.FIXED,
                rdsMessageBoxDTO?.closeAfterAction ?: false,
                rdsMessageBoxDTO?.needDelayToShow ?: false,
                rdsMessageBoxDTO?.needHideWhenNoDelay ?: false,
                rdsMessageBoxDTO?.scrollAnimation,
                rdsMessageBoxDTO?.flexBoxMsg,
                rdsMessageBoxDTO?.sduiFlexBoxMsg,
                rdsMessageBoxDTO?.floatingNudgeContentType,
                rdsMessageBoxDTO?.floatingNudgeBoundViewId,
                rdsMessageBoxDTO,
                rdsMessageBoxDTO?.hideView,
                rdsMessageBoxDTO?.liveLog,
                rdsMessageBoxDTO?.logging,
            ),
        )
    }

    // Emitted on every overlay rebuild. The message box inside is null when the model has no
    // coupon timer.
    private fun updateFloatingTimerMessageBox() {
        if (overlayUiPolicy == OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY) return
        floatingTimerMessageBoxEvent.setValueFrom(
            FloatingTimerMessageBoxViewState(model.couponTimer?.messageBox),
        )
    }

    // With no request URL the nudge bar is hidden and no request is made. The NUDGE pending state
    // is added when the request subscribes and removed in both callbacks, so the manager knows a
    // nudge may still appear.
    private fun requestMultiNudgeBars() {
        if (overlayUiPolicy == OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY) return
        val requestUrl = model.multiNudgeBarItem?.requestUrl
        if (requestUrl == null) {
            nudgeBarVisibleEvent.setValueFrom(false)
            return
        }
        getNudgeBarsUseCase
            .invoke(requestUrl)
            .doOnSubscribe { overlayStrategyManager.addPendingState(OverLayerStrategyManager.PendingState.NUDGE) }
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { response ->
                    overlayStrategyManager.removePendingState(OverLayerStrategyManager.PendingState.NUDGE)
                    // A response is shown only if strategy info exists. Without it the response is
                    // dropped and visibility is left as it was.
                    val strategyInfoVO = model.multiNudgeBarStrategyInfo
                    if (strategyInfoVO != null) {
                        nudgeBarVisibleEvent.setValueFrom(true)
                        multiNudgeBarEvent.setValueFrom(response)
                        multiNudgeBarStrategyEvent.setValueFrom(
                            MultiNudgeBarStrategyViewState(overlayStrategyManager, strategyInfoVO),
                        )
                    }
                },
                {
                    // Failure always hides the bar; the error event fires only when strategy info
                    // exists to react to it.
                    overlayStrategyManager.removePendingState(OverLayerStrategyManager.PendingState.NUDGE)
                    nudgeBarVisibleEvent.setValueFrom(false)
                    if (model.multiNudgeBarStrategyInfo != null) {
                        nudgeBarErrorEvent.setValueFrom("")
                    }
                },
            )
    }

    // Shows the model's snackbar once, then marks it shown and clears it, so later rebuilds do not
    // show it again. While overlays are limited, this returns before consuming it, so the snackbar
    // stays in the model for a rebuild after resetOverlayUiPolicy.
    private fun updateSnackBar() {
        if (overlayUiPolicy == OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY) return
        model.snackBar?.let {
            // LiveData.setValue must run on the main thread, as do the other direct `.value`
            // writes here.
            showSnackBarEvent.value = it.snackBarInfo
        }
        model.snackBar?.addState(StateKey.IS_SHOWN, true)
        model.snackBar = null
    }

    // A null navigation item leaves the previous value in navigationItemData untouched.
    private fun updateNavigationItem() {
        model.navigationItem?.let {
            navigationItemData.value = it
        }
    }

    // Returns null when there is no shared view model or no item detail; callers treat null as
    // "skip the feedback call".
    private fun getVendorItemIdOrNull(): Long? {
        val shared = model.sharedViewModel ?: return null
        return shared.dataStore.productProperty.itemDetail?.vendorItemId
    }

    // Posts the reset event for the view and clears the provider's retry count for this page key;
    // used on every terminal popup outcome.
    private fun resetAutoRetry() {
        autoRetryResetEvent.postValueFrom(true)
        autoRetryPopupProvider.resetRetryCount(sharedViewModel?.pageKey)
    }

    // Stores the info on the model first; the bottom-sheet fields below are written through
    // model.popupInfo. The direct-purchase branch posts the action unless the page was left within
    // 5 s, then always finishes and resets retries. In the other branch the checks are not
    // exclusive, so one info can open a bottom sheet, finish through an OOS popup, schedule a
    // retry and post out of stock in the same call.
    private fun handlePopupInfo(info: PopupInfo) {
        model.popupInfo = info
        if (info.directPurchaseEnabled) {
            if (!isPageLeftRightAfterPopupRequest()) {
                info.action?.let { directPurchaseActionEvent.postValueFrom(it) }
            }
            popupFinishedEvent.postValueFrom(true)
            resetAutoRetry()
        } else {
            val bottomSheetData = info.bottomSheetData
            if (bottomSheetData != null) {
                // A missing countDownInterval gives 0, so the sheet ends now; an interval of 10 at
                // now 20,000 ms ends at 30,000.
                val endCountDownTime =
                    SystemClockProvider.elapsedRealtime() + (bottomSheetData.countDownInterval ?: 0L) * 1000
                model.popupInfo?.bottomSheetData?.endCountDownTime = endCountDownTime
                // The sheet gets the display count from before the increment, and
                // bottomSheetEndTime is what showPopup later compares with the clock to decide
                // whether the sheet can be reused.
                model.popupInfo?.bottomSheetData?.displayNumber = model.bottomSheetDisplayCount
                model.bottomSheetDisplayCount++
                model.bottomSheetEndTime = endCountDownTime
                showBottomSheetEvent.postValueFrom(true)
                countDownBottomSheetProvider.updateBottomSheet(sharedViewModel?.pageKey, bottomSheetData)
            }
            if (info.oosPopupData != null) {
                showOosPopupEvent.postValueFrom(true)
                popupFinishedEvent.postValueFrom(true)
                resetAutoRetry()
            }
            // popupData takes the same path as oosPopupData and posts to the same showOosPopup
            // event.
            if (info.popupData != null) {
                showOosPopupEvent.postValueFrom(true)
                popupFinishedEvent.postValueFrom(true)
                resetAutoRetry()
            }
            // An auto-retry popup is registered only if the page was not left within 5 s of the
            // request; the default interval is 3 s, as in requestPopupResult.
            if (!isPageLeftRightAfterPopupRequest()) {
                val autoRetryPopup = info.autoRetryPopup
                if (autoRetryPopup != null) {
                    val nextRetryTime =
                        SystemClockProvider.elapsedRealtime() + (autoRetryPopup.countDownInterval ?: 3L) * 1000L
                    autoRetryPopupProvider.registerPopup(sharedViewModel?.pageKey, autoRetryPopup, nextRetryTime)
                    autoRetryTimeEvent.postValueFrom(nextRetryTime)
                }
            }
            // Out of stock is always posted. The landing action and the retry-count reset happen
            // only when an action is present, and this path does not post the reset event.
            if (info.isOOS) {
                outOfStockEvent.postValueFrom(true)
                info.action?.let { action ->
                    landingActionEvent.postValueFrom(action)
                    autoRetryPopupProvider.resetRetryCount(sharedViewModel?.pageKey)
                }
            }
        }
    }

    // An available provider entry is reused. If the event's needOverrideParam is the Boolean true
    // (a string "true" does not match), the popup's action is rebuilt with this event and written
    // back to the provider with the same next retry time; otherwise the stored popup is used as is
    // and the retry count reset. Either way the stored retry time is posted. An entry with retries
    // exhausted ends in unavailable. Any other case, including no entry, clears popupShownTime and
    // requests a fresh result.
    private fun doAutoRetryPopup(event: EventInfo) {
        val popupAndRetryTime = autoRetryPopupProvider.getPopupAndRetryTime(sharedViewModel?.pageKey)
        if (popupAndRetryTime != null && popupAndRetryTime.isAvailable) {
            if (event.params?.get("needOverrideParam") == true) {
                val action = popupAndRetryTime.popup.action?.copy(event = event)
                val popup = popupAndRetryTime.popup.copy(action = action)
                model.popupInfo = PopupInfo(autoRetryPopup = popup, isOOS = false)
                autoRetryPopupProvider.updatePopup(
                    sharedViewModel?.pageKey,
                    popup,
                    popupAndRetryTime.nextRetryTime,
                    0,
                )
            } else {
                model.popupInfo = PopupInfo(autoRetryPopup = popupAndRetryTime.popup, isOOS = false)
                autoRetryPopupProvider.resetRetryCount(sharedViewModel?.pageKey)
            }
            autoRetryTimeEvent.postValueFrom(popupAndRetryTime.nextRetryTime)
        } else if (popupAndRetryTime?.isRetryAvailable == false) {
            resetAutoRetry()
            autoRetryUnavailableEvent.postValueFrom(true)
        } else {
            model.popupShownTime = 0L
            viewModelScope.launch {
                requestPopupResult(event)
            }
        }
    }

    // Iterates over a toList() snapshot because items leave pendingIntegratedItems as their
    // requests finish. itemDetail is read once before the loop and that same value is passed to
    // every updateIntegratedItem call. Each pending item gets its own request.
    private fun requestIntegratedItems() {
        val itemDetail = model.sharedViewModel?.dataStore?.productProperty?.itemDetail
        for (item in model.pendingIntegratedItems.toList()) {
            val section = item.section
            getIntegratedItemsUseCase
                .invoke(item)
                .D {
                    sdpAsyncApiCallLogger.reportEvent(
                        SdpAsyncApiCallLogger.SdpApiCallStatus.Cancelled(sdpVisitKey(), item),
                    )
                }
                .B { model.pendingIntegratedItems.remove(item) }
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { response ->
                        sdpAsyncApiCallLogger.reportEvent(
                            SdpAsyncApiCallLogger.SdpApiCallStatus.Success(sdpVisitKey(), item, response.data),
                        )
                        // Runs before the model update and the list emission, so a new layout map
                        // is stored before observers receive the widgets that use it.
                        if (CommonABTest.isNovaLayoutMapUpdateEnabled()) {
                            updateLayoutMap(response.data)
                        }
                        model.updateIntegratedItem(item, response.data, itemDetail)
                        model.updateIntegratedSection(item, response.data, section)
                        // Re-emits the whole widget list after each item, so N items produce up to
                        // N emissions.
                        widgetListLiveData.value = model.widgetItems
                    },
                    { error ->
                        if (error is SdpNetworkImpl.RequestSkippedException) {
                            // A skipped request is logged as Skipped rather than Error; both paths
                            // then apply the type-specific handling below.
                            sdpAsyncApiCallLogger.reportEvent(
                                SdpAsyncApiCallLogger.SdpApiCallStatus.Skipped(sdpVisitKey(), item),
                            )
                        } else {
                            sdpAsyncApiCallLogger.reportEvent(
                                SdpAsyncApiCallLogger.SdpApiCallStatus.Error(sdpVisitKey(), item, error),
                            )
                        }
                        // Only summary items are also sent to Crashlytics; errors for other item
                        // types are only logged.
                        if (item is ProductDetailSummaryDTO) {
                            crashlyticsWrapper.logException(error)
                        }
                        // A failed item of this type is removed from the model and the list is
                        // re-emitted, so the widget does not remain in the list.
                        if (item is SwitchRocketMarketWithPdd) {
                            model.removeIntegratedItem(item)
                            widgetListLiveData.value = model.widgetItems
                        }
                    },
                )
        }
    }

    // True when the page was left between 1 ms and 5 s after the popup request.
    private fun isPageLeftRightAfterPopupRequest(): Boolean {
        // For example, request at 10,000 ms and leave at 12,500 ms gives 2,500 and returns true. A
        // leave time recorded before the request gives a negative value and returns false, as does
        // an equal time (0).
        val elapsed = model.pageLeaveTime - model.popupRequestTime
        return elapsed in 1L until 5000L
    }

    fun endTopBannerTti() {
        adTtiLogger.endApi(AdTtiLogger.Companion.Placement.SDP_TOP_BANNER)
    }

    // Checked by every overlay update except navigation, bottom button, web view and ATF spacing.
    // It lasts until resetOverlayUiPolicy is called.
    fun disableOverlayExceptSnackbar() {
        overlayUiPolicy = OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY
    }

    // Returns -1 when no widget matches; items that are not BaseEntity never match.
    fun indexOfSection(sectionName: String): Int =
        currentModel.widgetItems.indexOfFirst { (it as? BaseEntity)?.section == sectionName }

    // Reloads with POST and the current bundle info. Only ProductDetailFailException errors reach
    // handleProductDetailFail; any other error is dropped. The click log is sent whether or not a
    // request was made, and without waiting for the response.
    fun onBundleOptionSelect(selected: BundleSetListItem.BundleListItemVO?) {
        val action = selected?.selectChangeAction ?: return
        val url = action.event?.url
        if (!url.isNullOrEmpty()) {
            getProductDetailUseCase
                .getProductDetail(
                    url,
                    httpMethod = HttpMethod.POST,
                    bundleInfo = sharedViewModel?.dataStore?.productProperty?.itemDetail?.bundleInfo,
                    pageName = pageName,
                )
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { result: ProductDetail ->
                        handleProductDetail(result)
                    },
                    { error ->
                        (error as? ProductDetailFailException)?.let {
                            handleProductDetailFail(it.code, it.message, url)
                        }
                    },
                )
        }
        // Sent on every selection with an action, including those whose URL is empty.
        ComponentLogFacade.sendClickLogs(action.logging)
    }

    // Registers a tooltip widget with the shared manager so it is ordered with the other overlays.
    fun addToolTipWidget(viewType: ToolTipWidgetType) {
        overlayStrategyManager.addWidget(viewType)
    }

    // Only a Success result is forwarded; any other result type and any error are ignored.
    fun getAutoTranslateReview() {
        getAutoTranslateReviewUseCase
            .invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is GetAutoTranslateReviewUseCase.Result.Success -> {
                            autoTranslateReviewEvent.postValueFrom(result.isEnabled)
                        }
                    }
                },
                { },
            )
    }

    // Same POST reload as onBundleOptionSelect, driven by an ActionInfo, and it likewise sends the
    // click log even when there is no URL.
    fun requestBundleAction(info: ActionInfo?) {
        if (info == null) return
        val url = info.event?.url
        if (!url.isNullOrEmpty()) {
            getProductDetailUseCase
                .getProductDetail(
                    url,
                    httpMethod = HttpMethod.POST,
                    bundleInfo = sharedViewModel?.dataStore?.productProperty?.itemDetail?.bundleInfo,
                    pageName = pageName,
                )
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { result: ProductDetail ->
                        handleProductDetail(result)
                    },
                    { error ->
                        (error as? ProductDetailFailException)?.let {
                            handleProductDetailFail(it.code, it.message, url)
                        }
                    },
                )
        }
        ComponentLogFacade.sendClickLogs(info.logging)
    }

    // Refreshes the current list and overlays before the request, so the view updates at once and
    // again when the response arrives. model.queryParams is appended to the request URL, while a
    // failure reports the URL without them.
    fun onCommonTabClick(clickedCommonTabItem: CommonTabItemDTO?) {
        if (clickedCommonTabItem == null) return
        refreshWidgetList()
        val action = clickedCommonTabItem.action ?: return
        val url = action.event?.url
        if (!url.isNullOrEmpty()) {
            val requestUrl = UrlUtil.appendQueryParameters(url, model.queryParams)
            getProductDetailUseCase
                .getProductDetail(requestUrl, pageName = pageName)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { result: ProductDetail ->
                        handleProductDetail(result)
                    },
                    { error ->
                        (error as? ProductDetailFailException)?.let {
                            handleProductDetailFail(it.code, it.message, url)
                        }
                    },
                )
        }
    }

    // Records the dismissal so the exposure presenter can apply its strategy next time, then sends
    // the click log.
    fun onFloatingMessageDismissed(exposureStrategyVO: ExposureStrategyVO?, logging: LoggingVO?) {
        exposurePresenter.recordDismissal(exposureStrategyVO)
        ComponentLogFacade.sendClickLogs(logging)
    }

    // Unlike restoreWidgetList, this does not fire widgetListRestored, and it also returns if the
    // data store is null.
    fun restoreWidgetListIfEmpty() {
        val shared = sharedViewModel ?: return
        val list = shared.dataStore?.widgetList ?: return
        val value = shared.getWidgetListLiveData(widgetListKey)?.value
        if (value.isNullOrEmpty()) {
            widgetListLiveData.value = list
        }
    }

    // The selection is stored before refreshWidgetList so the refreshed list already reflects it.
    // The request adds model.queryParams, and the click log is sent even if the URL is empty.
    fun onOptionPickerSelect(item: OptionPickerItem?) {
        if (item == null) return
        model.setSelectedOptionPickerItem(item)
        refreshWidgetList()
        val action = item.action ?: return
        val url = action.event?.url
        if (!url.isNullOrEmpty()) {
            val requestUrl = UrlUtil.appendQueryParameters(url, model.queryParams)
            getProductDetailUseCase
                .getProductDetail(requestUrl, pageName = pageName)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { result: ProductDetail ->
                        handleProductDetail(result)
                    },
                    { error ->
                        (error as? ProductDetailFailException)?.let {
                            handleProductDetailFail(it.code, it.message, url)
                        }
                    },
                )
        }
        ComponentLogFacade.sendClickLogs(action.logging)
    }

    // Ignores empty lists and lists equal to the last one, so repeated deliveries do not rebuild
    // widgets and overlays.
    fun onWidgetListChanged(widgetList: List<CommonListEntity>) {
        if (widgetList.isNotEmpty() && widgetList != model.lastWidgetList) {
            updateWidgets(widgetList)
        }
    }

    // updateOptionItems runs even when info is null, so a null call simply recomputes the option
    // items.
    fun addOptionItem(info: OptionItemInfo?) {
        if (info != null) {
            model.addOptionItem(info)
        }
        model.updateOptionItems()
    }

    // Does nothing while an overlay is on screen, so overlays are shown one at a time.
    fun showNextOverlay() {
        if (overlayStrategyManager.isShowing()) return
        overlayStrategyManager.showNext()
    }

    // The flag must be set before refreshIntegratedItemsIfNeeded, or its guard would skip the
    // pending items. The landing action is always posted when present, while the rds landing
    // action also needs the exposure check to pass. The theme is posted as an empty string when
    // missing.
    fun onLandingCompleted() {
        model.landingCompleted = true
        refreshIntegratedItemsIfNeeded()
        model.sharedViewModel?.dataStore?.productProperty?.landingAfterAction?.let {
            landingActionEvent.postValueFrom(it)
        }
        model.sharedViewModel?.dataStore?.productProperty?.rdsLandingAfterAction?.let { rdsLandingAfterAction ->
            val exposureStrategy =
                model.sharedViewModel?.dataStore?.productProperty?.rdsLandingAfterActionExposureStrategy
            if (exposurePresenter.checkExposure(exposureStrategy)) {
                rdsLandingAfterActionEvent.postValueFrom(rdsLandingAfterAction)
            }
        }
        sharedViewModel?.pageTheme?.postValue(
            model.sharedViewModel?.dataStore?.productProperty?.common?.theme ?: "",
        )
    }

    // Mirrors addOptionItem: a null info still triggers updateOptionItems.
    fun removeOptionItem(info: OptionItemInfo?) {
        if (info != null) {
            model.removeOptionItem(info)
        }
        model.updateOptionItems()
    }

    // Delegates to the current model, which owns the selection state.
    fun updateOptionSelection(id: String, checked: Boolean) {
        currentModel.updateOptionSelection(id, checked)
    }

    // Needs a trade-in URL on the current model. tradeInSelected is always "true", and a null info
    // passes null model id and name to appendQueryParameters. Errors are ignored.
    fun onUpdateTradeInProductInfo(info: TradeInProductInfo?) {
        val url = currentModel.tradeInUrl ?: return
        val requestUrl = UrlUtil.appendQueryParameters(
            url,
            mapOf(
                "selectedTradeInPreviewModelId" to info?.modelId,
                "selectedTradeInPreviewModelFullName" to info?.modelFullName,
                "tradeInSelected" to "true",
            ),
        )
        getProductDetailUseCase
            .getProductDetail(requestUrl, pageName = pageName)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    handleProductDetail(result)
                },
                { },
            )
    }

    // Returns without a call when there is no vendor item id. The use case result picks the
    // reaction: a bottom sheet paired with the response's snackbar, nothing, or a snackbar if one
    // is present. Errors go to Crashlytics.
    fun onUserFeedbackChanged(
        from: SelectedUserFeedback,
        to: SelectedUserFeedback,
        coupangGPTResponse: CoupangGPTResponse,
    ) {
        val vendorItemId = getVendorItemIdOrNull() ?: return
        val params = HandleChangeInUserFeedbackUseCase.Params(vendorItemId, from, to, coupangGPTResponse)
        handleChangeInUserFeedbackUseCase
            .invoke(params)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is HandleChangeInUserFeedbackUseCase.Result.ShowFeedbackBottomSheet -> {
                            // Uses plain LiveData.postValue, which may be called from a background
                            // thread.
                            feedbackBottomSheetEvent.postValue(result.bottomSheet to coupangGPTResponse.snackbar)
                        }

                        HandleChangeInUserFeedbackUseCase.Result.SilentSuccess -> Unit

                        is HandleChangeInUserFeedbackUseCase.Result.ShowSnackBar -> {
                            result.snackbar?.let { showSnackBarEvent.postValueFrom(it) }
                        }
                    }
                },
                { error ->
                    crashlyticsWrapper.logException(error)
                },
            )
    }

    // False when there is no shared view model; otherwise the data store's own flag.
    fun isInitialized(): Boolean {
        val shared = sharedViewModel ?: return false
        return shared.dataStore.isInitialized
    }

    // Only the visible case logs an impression; hiding sends nothing.
    fun onWebViewShown(visible: Boolean) {
        if (visible) {
            ComponentLogFacade.sendImpressionLog(model.webViewItem?.logging)
        }
    }

    // Finds the first non-null tab whose items contain the clicked tab item, or whose fixed
    // see-all button equals it; both comparisons use equals. The tab's seeAllContent is changed in
    // place to set the theme and style before posting. A matching tab with no content posts null,
    // while no match posts nothing.
    fun onSeeAllClick(clickedCommonTabItem: CommonTabItemDTO) {
        val optionTabSelector = currentModel.optionTabSelector ?: return
        val tab = (optionTabSelector.tabList ?: emptyList()).filterNotNull().firstOrNull { tab ->
            (tab.items ?: emptyList()).contains(clickedCommonTabItem) ||
                tab.fixedSeeAllButton == clickedCommonTabItem
        }
        if (tab != null) {
            seeAllContentEvent.postValue(
                tab.seeAllContent?.apply {
                    theme = parseTheme(optionTabSelector.theme)
                    useNewStyle = optionTabSelector.useNewStyle
                },
            )
        }
    }

    // The event URL must carry a "url" query parameter naming the detail to fetch. Only after that
    // detail is handled is an openPage link built from the original URL's "page" parameter and
    // emitted with the event's params. Failures are wrapped and logged without emitting anything.
    fun openPageAfterAsyncCall(event: EventInfo) {
        val url = event.url ?: return
        val targetUrl = UrlUtil.getQueryParameter(url, "url") ?: return
        getProductDetailUseCase
            .getProductDetail(targetUrl, pageName = pageName)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    handleProductDetail(result)
                    val openPageUrl = "exampleapp://productDetail?eventType=openPage&page=" +
                        UrlUtil.getQueryParameter(url, "page")
                    openPageEvent.setValueFrom(EventInfo(openPageUrl, event.params))
                },
                { error ->
                    crashlyticsWrapper.logException(
                        Exception("ActivityEvent::openPageAfterAsyncCall, AsyncCall failed", error),
                    )
                },
            )
    }

    // Only ProductVitaminEntity items with a display item can open a quick view. The landing param
    // is marked fromRecommendation and carries the widget info and trCid from the item's logging.
    // Success emits the quick view, Fail emits a fresh VoidEvent, and stream errors are ignored.
    fun openQuickView(entity: CommonListEntity) {
        val displayItem = (entity as? ProductVitaminEntity)?.displayItem ?: return
        val data = DisplayItemData(displayItem)
        val quickView = data.quickView
        val landingParam = QuickViewLandingParam.newInstance()
            .productId(data.productId)
            .vendorItemId(data.vendorItemId)
            .itemId(data.itemId)
            .widgetInfo(data.logging.toWidgetInfo())
            .trCid(data.logging.contribution?.trCid)
            .fromRecommendation(true)
        val param = OpenQuickViewUseCase.Param(quickView, landingParam, data.logging)
        openQuickViewUseCase
            .invoke(param)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is OpenQuickViewUseCase.Result.Success -> quickViewEvent.setValueFrom(result.quickView)
                        is OpenQuickViewUseCase.Result.Fail -> quickViewFailedData.value = VoidEvent()
                    }
                },
                { },
            )
    }

    // Re-emits the model's widgets and then rebuilds every overlay, so any list refresh also
    // re-runs the overlay pipeline.
    override fun refreshWidgetList() {
        widgetListLiveData.value = model.widgetItems
        updateOverlays()
    }

    // Both "url" and "page" must be present and not blank. The event is emitted unchanged and the
    // target URL is recorded on the shared view model.
    fun openPage(event: EventInfo?) {
        val url = event?.url
        if (event == null || url.isNullOrEmpty()) return
        val targetUrl = SchemeUtil.getParam(url, "url")
        val page = SchemeUtil.getParam(url, "page")
        if (!targetUrl.isNullOrBlank() && !page.isNullOrBlank()) {
            openPageEvent.setValueFrom(event)
            sharedViewModel?.setOpenPageUrl(targetUrl)
        }
    }

    // Plain reload: the response goes through handleProductDetail and errors are ignored;
    // requestPriceOption, requestProductDetail and handleDeliveryBenefitOptionChange behave the
    // same way.
    fun requestInsurance(url: String) {
        getProductDetailUseCase
            .getProductDetail(url, pageName = pageName)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    handleProductDetail(result)
                },
                { },
            )
    }

    // Takes the vendor item id of the first ViewNormalBannerEntity only, even if that id is null.
    // For banners with ids [null, 42] the result is null and the URL is sent unchanged; for [42]
    // it gains mostEconomicVendorItemId=42. reloadAfterAction is read after handleProductDetail
    // returns.
    fun requestOptionPicker(url: String) {
        val vendorItemId = currentModel.widgetItems
            .filterIsInstance<ViewNormalBannerEntity>()
            .map { it.entity?.vendorItemId }
            .firstOrNull()
        val requestUrl = if (vendorItemId != null) {
            UrlUtil.appendQueryParameters(url, mapOf("mostEconomicVendorItemId" to vendorItemId.toString()))
        } else {
            url
        }
        getProductDetailUseCase
            .getProductDetail(requestUrl, pageName = pageName)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    handleProductDetail(result)
                    sharedViewModel?.dataStore?.productProperty?.reloadAfterAction?.let {
                        landingActionEvent.setValueFrom(it)
                    }
                },
                { },
            )
    }

    fun requestPriceOption(url: String) {
        getProductDetailUseCase
            .getProductDetail(url, pageName = pageName)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    handleProductDetail(result)
                },
                { },
            )
    }

    fun requestProductDetail(url: String) {
        getProductDetailUseCase
            .getProductDetail(url, pageName = pageName)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    handleProductDetail(result)
                },
                { },
            )
    }

    // The callback is called exactly once per call: null for an empty key, the cached value on a
    // hit, or null at once while the same key is in flight, in which case that caller does not get
    // the later result. Failures store null, which the cache check treats as a miss, so the next
    // call retries.
    fun requestSimilarButton(key: String?, result: (DealListVO?) -> Unit) {
        if (key.isNullOrEmpty()) {
            result(null)
            return
        }
        val cached = similarButtonCache[key]
        if (cached != null) {
            result(cached)
            return
        }
        if (pendingSimilarButtonKeys.contains(key)) {
            result(null)
            return
        }
        pendingSimilarButtonKeys.add(key)
        getSimilarButtonUseCase
            .invoke(key)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { dealListVO ->
                    similarButtonCache[key] = dealListVO
                    pendingSimilarButtonKeys.remove(key)
                    result(dealListVO)
                },
                {
                    similarButtonCache[key] = null
                    pendingSimilarButtonKeys.remove(key)
                    result(null)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("SimilarButton request error"))
                },
            )
    }

    // Same caching and callback rules as requestSimilarButton, for thumbnail review data.
    fun requestSimilarProductThumbnailReview(key: String?, result: (SimilarProductThumbnailReviewVO?) -> Unit) {
        if (key.isNullOrEmpty()) {
            result(null)
            return
        }
        val cached = similarProductThumbnailReviewCache[key]
        if (cached != null) {
            result(cached)
            return
        }
        if (pendingSimilarProductThumbnailReviewKeys.contains(key)) {
            result(null)
            return
        }
        pendingSimilarProductThumbnailReviewKeys.add(key)
        getSimilarProductThumbnailReviewUseCase
            .invoke(key)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { reviewVO ->
                    similarProductThumbnailReviewCache[key] = reviewVO
                    pendingSimilarProductThumbnailReviewKeys.remove(key)
                    result(reviewVO)
                },
                {
                    similarProductThumbnailReviewCache[key] = null
                    pendingSimilarProductThumbnailReviewKeys.remove(key)
                    result(null)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("SimilarProduct request error"))
                },
            )
    }

    // Logs out, and only on completion marks auto easy login as no longer in progress and emits
    // the cancelled event; errors produce neither.
    fun cancelAutoEasyLogin() {
        memberManager
            .logoutWithObservable(null)
            .f0()
            .z()
            .doOnComplete {
                sharedViewModel?.autoEasyLoginInProgress?.postValue(false)
                easyLoginV2CancelledData.postValue(VoidEvent())
            }
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
            .subscribe()
    }

    // Only these three types carry a layout map here; any other data is ignored.
    fun updateLayoutMap(data: Any) {
        when (data) {
            is FbiWidgetVO -> novaUpdateLayoutMapConfigurationStoreUseCase.invoke(data.layoutMap, false)
            is WarehouseVO -> novaUpdateLayoutMapConfigurationStoreUseCase.invoke(data.layoutMap, false)
            is SimilarItemsVO -> novaUpdateLayoutMapConfigurationStoreUseCase.invoke(data.layoutMap, false)
        }
    }

    // Success is ignored and errors go to Crashlytics.
    fun sendProductSummaryFeedback(feedbackKey: String?, params: Map<String, Any>?) {
        val param = SubmitProductSummaryFeedbackUseCase.Param(feedbackKey, params)
        submitProductSummaryFeedbackUseCase
            .invoke(param)
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
            .subscribe({ }, crashlyticsWrapper::logException)
    }

    // Branches are checked in priority order. 1) A popup shown within its valid duration is not
    // requested again: shown at 10,000 ms with a duration of 30,000 and now 25,000 gives 15,000,
    // which is under 30,000. 2) A stored auto-retry popup goes through doAutoRetryPopup. 3) A
    // bottom sheet before its end time is reused from the provider or fetched again. 4) Otherwise
    // a provider sheet is shown or a new result requested.
    fun showPopup(event: EventInfo?) {
        if (event == null) return
        if (model.popupInfo?.popupData != null &&
            SystemClockProvider.elapsedRealtime() - model.popupShownTime < model.popupValidDuration
        ) {
            // Posts false, not true, to showOosPopup in this case, while still marking the popup
            // flow finished.
            showOosPopupEvent.postValueFrom(false)
            popupFinishedEvent.postValueFrom(true)
        } else if (model.popupInfo?.autoRetryPopup != null) {
            doAutoRetryPopup(event)
        } else if (model.popupInfo?.bottomSheetData != null &&
            SystemClockProvider.elapsedRealtime() <= model.bottomSheetEndTime
        ) {
            val bottomSheet = countDownBottomSheetProvider.getBottomSheet(sharedViewModel?.pageKey, false)
            if (bottomSheet != null) {
                model.popupInfo = PopupInfo(bottomSheetData = bottomSheet, isOOS = false)
                showBottomSheetEvent.postValueFrom(true)
            } else {
                viewModelScope.launch {
                    // popupShownTime is cleared before fetching, so the first branch cannot match
                    // again until it is set anew.
                    model.popupShownTime = 0L
                    getPopupUseCase.invoke(event)?.let { handlePopupInfo(it) }
                }
            }
        } else {
            model.popupShownTime = 0L
            viewModelScope.launch {
                val bottomSheet = countDownBottomSheetProvider.getBottomSheet(sharedViewModel?.pageKey, true)
                if (bottomSheet != null) {
                    handlePopupInfo(PopupInfo(bottomSheetData = bottomSheet, isOOS = false))
                } else {
                    requestPopupResult(event)
                }
            }
        }
    }

    // Resets the manager first so each overlay registers afresh. The nudge request subscribes, and
    // so adds its pending state, before updateBottomButtonState emits the manager. The snackbar is
    // consumed near the end, after the other overlays are set up.
    fun updateOverlays() {
        overlayStrategyManager.reset()
        updateWebView()
        updateFloatingMessageBox()
        updateFloatingTimerMessageBox()
        requestMultiNudgeBars()
        updateNavigationItem()
        updateBottomButtonState()
        updateSnackBar()
        notifyMissingAtfBottomSpacing()
    }

    // A null snackbar is ignored instead of being emitted.
    fun postSnackBar(snackbar: SnackbarVO?) {
        if (snackbar != null) {
            actionSnackBarEvent.setValueFrom(snackbar)
        }
    }

    fun updateGiftCardInfo(info: GiftCardInfo?) {
        sharedViewModel?.dataStore?.updateGiftCardInfo(info)
    }

    // A null toggle is sent as false; the result and any error are ignored.
    fun updateToggleReviewTranslate(isEnabled: Boolean?) {
        updateAutoTranslateReviewUseCase
            .invoke(isEnabled ?: false)
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
            .subscribe({ }, { })
    }

    // Always emits true and then the item; a null item is followed by false, so observers end with
    // the web view hidden.
    fun updateWebView() {
        val webViewItemDTO = model.webViewItem
        webViewVisibleEvent.setValueFrom(true)
        webViewItemEvent.setValueFrom(webViewItemDTO)
        if (webViewItemDTO == null) {
            webViewVisibleEvent.setValueFrom(false)
        }
    }

    // With no vendor item id, an empty Flowable is returned, which completes without emitting.
    fun observeUserFeedbackState(): Flowable<*> {
        val vendorItemId = getVendorItemIdOrNull() ?: return Flowable.empty<Any>()
        return observeUserFeedbackStateUseCase.invoke(vendorItemId)
    }

    // Clears the nudge session that was set up in init.
    override fun onCleared() {
        super.onCleared()
        utNudgeExposureConditionRepository.clearSession()
    }

    // Paired with markPopupRequestTime; isPageLeftRightAfterPopupRequest subtracts the two.
    fun markPageLeaveTime() {
        model.pageLeaveTime = SystemClockProvider.elapsedRealtime()
    }

    // Restores the stored list only when the current one is null or empty, and fires
    // widgetListRestored in both cases.
    override fun restoreWidgetList() {
        val shared = sharedViewModel ?: return
        val list = shared.dataStore.widgetList
        val value = shared.getWidgetListLiveData(widgetListKey)?.value
        if (value.isNullOrEmpty()) {
            widgetListLiveData.value = list
        }
        widgetListRestoredEvent.trigger()
    }

    // Clearing the pending keys does not cancel in-flight requests; their callbacks still run and
    // write to the cache.
    fun clearSimilarButtonCache() {
        similarButtonCache.clear()
        pendingSimilarButtonKeys.clear()
    }

    // Same as clearSimilarButtonCache: in-flight requests still complete and write their results.
    fun clearSimilarProductThumbnailReviewCache() {
        similarProductThumbnailReviewCache.clear()
        pendingSimilarProductThumbnailReviewKeys.clear()
    }

    fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingEvent.setValueFrom(enabled)
    }

    fun handleDeliveryBenefitOptionChange(url: String) {
        getProductDetailUseCase
            .getProductDetail(url, pageName = pageName)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result: ProductDetail ->
                    handleProductDetail(result)
                },
                { },
            )
    }

    // Passes the data of every dynamic carousel widget, with null data dropped, and re-emits the
    // list only when the use case reports a change. Errors are ignored.
    fun closeQuickView(quickViewCloseResult: QuickViewCloseResult) {
        val carousels = currentModel.widgetItems
            .filterIsInstance<IntegratedRdsDynamicCarouselEntity>()
            .mapNotNull { it.entity?.data }
        closeQuickViewUseCase
            .invoke(CloseQuickViewUseCase.Param(carousels, quickViewCloseResult))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    if (result.isChanged) {
                        widgetListLiveData.value = currentModel.widgetItems
                    }
                },
                { },
            )
    }

    // The base class calls this to build the model that `model` and currentModel refer to.
    override fun createModel(): ProductDetailModel = ProductDetailModel(sharedViewModel)

    // Looks the key up in the result action map, a null key included, and emits only when an
    // action is found.
    fun handleResultAction(key: String?) {
        val action = model.sharedViewModel?.dataStore?.productProperty?.resultAction?.get(key)
        if (action != null) {
            landingActionEvent.setValueFrom(action)
        }
    }

    // The model is updated first so refreshWidgetList emits the new list. Integrated items are
    // then fetched only if landing has completed.
    override fun updateWidgets(widgetList: List<CommonListEntity>) {
        model.updateWidgetList(widgetList)
        refreshWidgetList()
        refreshIntegratedItemsIfNeeded()
    }

    // Maps each wish result to its own event; errors are ignored.
    fun handleWishClick(wishClickInfo: WishClickInfo) {
        handleWishClickUseCase
            .handle(wishClickInfo)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is WishClickResult.RequireLogin -> loginRequiredEvent.trigger()
                        is WishClickResult.ShowToast -> wishToastEvent.setValueFrom(result.message)
                        is WishClickResult.ShowSnackBar -> wishSnackBarEvent.setValueFrom(result.snackbar)
                        is WishClickResult.ShowBottomSheet ->
                            wishBottomSheetEvent.setValueFrom(result.bottomSheet to result.wishInfo)
                        is WishClickResult.WishUpdated -> wishUpdatedEvent.setValueFrom(result.isWished)
                    }
                },
                { },
            )
    }

    // Each call adds another subscription, so calling it twice forwards every cart result twice.
    fun initProductUnitCartOperationResultHandler(
        productUnitGetCartOperationResultUseCase: ProductUnitGetCartOperationResultUseCase,
    ) {
        productUnitGetCartOperationResultUseCase
            .invoke()
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { cartOperationResultEvent.setValueFrom(it) },
                { },
            )
    }

    // Re-enables overlays for later updates but does not re-run updateOverlays itself.
    fun resetOverlayUiPolicy() {
        overlayUiPolicy = OverlayUiPolicy.DEFAULT
    }

    // DEFAULT allows every overlay. AUTO_LOGIN_SNACKBAR_ONLY makes the message box, timer, nudge
    // bar and snackbar updates return early.
    enum class OverlayUiPolicy {
        DEFAULT,
        AUTO_LOGIN_SNACKBAR_ONLY,
    }
}
