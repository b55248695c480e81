/*
 * Drives the one-touch purchase screen: it turns screen calls and bus events into use case calls
 * from the provider, and pushes every result into one view state object that the screen observes.
 * The usual path starts with a landing param use case that yields a URL and post data.
 * requestOneClickLanding loads that landing, and the result either fills the view state or
 * redirects, closes, or falls back to the full checkout. Refreshes for quantity, cash use, better
 * offer and widget options edit the post data map returned by the param use case in place, then
 * land again through the merge use case. registerLiveDataBusEvent and unRegisterLiveDataBusEvent
 * must be given the same owner, because every bus channel is keyed by that owner's hash code.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.checkout.CheckoutVendorItemVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.event.PurchaseEvent
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.util.NumberConvert
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState
import com.telvilia.mobile.domain.checkout.domain.di.OneTouchPurchaseUseCaseProvider
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetLandingParamUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.LandingParam
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.LandingResult
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OneClickOrderParam
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OneTouchApiResponse
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OneTouchRecoWidgetListResponse
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OpenQuickViewResult
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OperationParam
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OperationResult
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.PayResponse
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ShowErrorResponse
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.UpdateMergedParamResponse
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.UpdateRecoWidgetParamResponse
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.UseCaseParam
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionVO
import com.telvilia.mobile.domain.checkout.dto.OneTouchPurchasePaymentVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.BetterOfferRefreshInfo
import com.telvilia.mobile.domain.checkout.dto.onetouch.CoupangCashRefreshVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.LoyaltyWebEventVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCheckBoxVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseIntentDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOpenQuickViewVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchasePriceItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductButtonState
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductInfoVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseRecommendOperationVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.RefreshViewByQuanityVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.createProductUIData
import com.telvilia.mobile.domain.checkout.log.CheckoutAnalyticsLogConvertor
import com.telvilia.mobile.domain.checkout.log.CheckoutAppsFlyerLogConvertor
import com.telvilia.mobile.domain.checkout.mornitoring.logger.OneTouchPurchaseLogInteractor
import com.telvilia.mobile.domain.checkout.mornitoring.schema.CheckoutPageScroll
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.OneTouchPurchaseViewState
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.OneTouchPurchaseViewStateImpl
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.StartCheckoutActivityDTO
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.StartCheckoutWebViewDTO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseCoupangCashView
import com.telvilia.mobile.domain.checkout.util.CheckoutServerDrivenABFetcher
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.precheckout.PayAppInstallChecker
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor

/**
 * Its only mutable fields are the first and last synced quantity and the view state. Most
 * subscriptions are bound to the view model scope through AutoDispose, so results that arrive
 * after the scope ends are not delivered to the view state.
 */
class OneTouchPurchaseViewModel(
    private val ttiLoggerInteractor: LatencyInteractor,
    val logInteractor: OneTouchPurchaseLogInteractor,
    private val useCaseProvider: OneTouchPurchaseUseCaseProvider,
    private val pvId: String?,
    private val payAppInstallChecker: PayAppInstallChecker,
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val marketingAnalyticLogger: MarketingAnalyticLogger,
    private val analyticsLogCollector: CheckoutAnalyticsLogConvertor,
    private val appsFlyerLogConvertor: CheckoutAppsFlyerLogConvertor,
    private val facebookLogger: FacebookLogger,
) : AutoDisposeViewModel() {
    //수량 동기화 시 처음 받은 수량
    private var initialQuantity: Int? = null
    //수량 동기화 시 마지막으로 받은 수량
    private var latestQuantity: Int? = null

    /**
     * Created once per view model and handed out as the OneTouchPurchaseViewState type through
     * getViewState. Every screen update in this class is a setValue on one of its fields.
     */
    private val viewState: OneTouchPurchaseViewStateImpl = OneTouchPurchaseViewStateImpl()

    fun getViewState(): OneTouchPurchaseViewState {
        return viewState
    }

    /**
     * The latency logger is initialised before the create mark is logged. The later marks come
     * from logOnActivityCreated, requestOneClickLanding and logOnStop.
     */
    init {
        initTtiLogger()
        logCreateTtiLogger()
    }

    private fun initTtiLogger() = ttiLoggerInteractor.initTTILogger()

    private fun logCreateTtiLogger() = ttiLoggerInteractor.logCreateTTILogger()

    /**
     * Called only from requestOneClickLanding, right after the landing request is subscribed.
     */
    private fun logSummitTTILogger() = ttiLoggerInteractor.logSummitTTILogger()

    /**
     * Called by the screen at its activity-created point to add that latency mark; logOnStop does
     * the same for the stop point.
     */
    fun logOnActivityCreated() = ttiLoggerInteractor.logViewCreatedTTILogger()

    fun logOnStop() = ttiLoggerInteractor.logStopTTILogger()

    /**
     * Builds a scroll event from the fixed domain, page and event names in the companion object.
     * The event carries no scroll position or depth.
     */
    fun logPageScroll() {
        logInteractor.logOneTouchPurchaseScrollLog(
            CheckoutPageScroll.Builder()
                .setDomain(DOMAIN_CHECKOUT)
                .setPageName(PAGE_NAME_ONE_CLICK)
                .setEventName(ONE_CLICK_SCROLL_EVENT_NAME)
                .build(),
        )
    }

    /**
     * Returns the latest synced quantity only when it differs from the first one seen, and null
     * otherwise. For example, initial 1 and latest 3 give 3, while initial 2 and latest 2 give
     * null. If no landing ever synced a quantity, both fields are null and so is the result.
     * syncQuantity always sets the initial value before the latest, so a non-null latest value
     * never comes with a null initial one.
     */
    fun getChangedQuantity(): Int? {
        return latestQuantity?.takeIf {
            !(initialQuantity != null && it == initialQuantity)
        }
    }

    //상품의 퀵뷰를 열기 위한 정보를 요청함
    fun openQuickView(paramVo: OneTouchPurchaseOpenQuickViewVO?) {
        // Returns before the loading bar is shown when there is no product entity, so no show is
        // left without a matching hide.
        if (paramVo?.entity == null) {
            return
        }
        // Writes the page view id onto the request object itself. A null id becomes an empty
        // string.
        paramVo.pvId = pvId ?: ""
        viewState.showLoadingProgressBar.setValue(VoidEvent())

        //퀵 뷰 유즈 케이스를 호출하고 결과를 구독함
        useCaseProvider.openQuickViewUseCase.invoke(paramVo)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                {
                    // The loading bar is hidden on every outcome: success, a non-success result,
                    // or a stream error. Only a Success result opens the quick view, carrying the
                    // param from the result.
                    requestResult ->
                    when(requestResult){
                        is OpenQuickViewResult.Success -> {
                            viewState.openQuickView.setValue(Event(requestResult.param))
                        }
                        else -> {}
                    }
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                },
                {
                    _->
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                }

            )
    }

    //쿠팡캐시 입력 키보드가 내려갈 때의 listener를 전달함
    private fun setKeyboardHideListener(listener: OneTouchPurchaseCoupangCashView.OnKeyboardHideListener) {
        // Passes the listener object straight into the view state. It is reached only from the
        // keyboardHideListener bus event.
        viewState.setOnKeyBoardHideListener.setValue(listener)
    }

    //재랜딩 파라미터로 랜딩을 다시 요청함
    fun requestReLanding() {
        // Follows the same flow as a normal landing request, but the URL and post data come from
        // the re-landing param use case. No dismiss use case is passed, so a missing URL is logged
        // as an unavailable event.
        requestLandingParam(useCaseProvider.getReLandingParamUseCase)
    }

    //Better Offer 선택 정보를 랜딩 파라미터에 반영하고 랜딩 operation을 요청함
    fun refreshBetterOffer(info: BetterOfferRefreshInfo) {
        // Does nothing without a refresh URL. Otherwise it edits the post data map returned by the
        // landing param use case: it writes the chosen paybox index, merges the extra event data,
        // and then lands again through requestLandingOperation. If the response has no post data,
        // the refresh is skipped with nothing logged. Errors are only logged.
        if (info.refreshUrl == null) return
        useCaseProvider.getLandingParamUseCase.invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    response.apiV0?.postData?.let { postData ->
                        setPayboxTypeIndex(postData, info.index)
                        mergeEventData(postData, info.extraEventDataParams)
                        info.refreshUrl?.let { requestLandingOperation(it) }
                    }
                },
                { CheckoutUtils.logError(it) },
            )
    }

    //랜딩 파라미터를 받아와서 랜딩을 요청함
    private fun requestLandingParam(
        useCase: GetLandingParamUseCase = useCaseProvider.getLandingParamUseCase,
        dismissUseCase: DismissUseCase? = null,
    ) {
        // With a landing URL, hands the URL, its post data and the dismiss use case to
        // requestOneClickLanding. Without one, the flow ends here. A stream error runs the dismiss
        // use case if there is one and logs the error.
        useCase
            .invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    val landingUrl = response.apiV0?.landingUrl
                    if (landingUrl != null) {
                        requestOneClickLanding(landingUrl, response.apiV0?.postData, dismissUseCase)
                    } else {
                        dismissUseCase?.invoke(VoidRequest)
                        // The unavailable event is logged only when there is no dismiss use case
                        // to run. Flows started from a dismissable screen therefore close it
                        // instead of logging.
                        if (dismissUseCase == null) {
                            CheckoutAvailabilityLogger.logUnavailableEvent(
                                CspUnavailableEvent.EventType.ACTIONABLE,
                                "oneClickPurchase",
                                "noLandingRequestUrl",
                                screenName = "OneTouchPurchaseActivity",
                            )
                        }
                    }
                },
                { error ->
                    dismissUseCase?.invoke(VoidRequest)
                    CheckoutUtils.logError(error)
                },
            )
    }

    /**
     * Hands the launch intent data to its use case. Unlike most calls here, it subscribes without
     * AutoDispose and ignores the success value; only errors are logged.
     */
    fun initIntentDto(intentDTO: OneTouchPurchaseIntentDTO) {
        useCaseProvider.initIntentDtoUseCase.invoke(intentDTO)
            .subscribe({}, { CheckoutUtils.logError(it) })
    }

    /**
     * Routes a URL by its shape. The exact back URL closes the screen. The refresh and createOrder
     * event types restart landing or ordering. Any URL starting with http opens the checkout web
     * view with the flag off and no extras. The stay event does nothing. Anything else is treated
     * as an app scheme URL. For example, an https link opens the web view, while an unknown scheme
     * link goes to the scheme handler and usually closes the screen.
     */
    fun handleEventUrl(eventUrl: String) {
        when {
            eventUrl == "coupang://back" -> viewState.close.setValue(VoidEvent())
            // These are prefix matches, so extra query parameters after the event type are allowed
            // and ignored.
            eventUrl.startsWith("coupang://checkout?eventType=refresh") ->
                requestLandingParam()
            eventUrl.startsWith("http") -> viewState.startCheckoutWebView.setValue(
                Event(
                    StartCheckoutWebViewDTO(eventUrl, false, null),
                ),
            )
            eventUrl.startsWith("coupang://checkout?eventType=stay") -> {}
            // Calls the parameterless requestOrder, which fetches the order URL from its use case
            // with no dismiss use case.
            eventUrl.startsWith("coupang://checkout?eventType=createOrder") ->
                requestOrder()
            else -> {
                viewState.handleSchemeUrl.setValue(Event(eventUrl))
                // Scheme URLs containing popupWebView leave this screen open. Any other scheme URL
                // also closes it right after the URL is handed on.
                if (!eventUrl.contains("popupWebView")) {
                    viewState.close.setValue(VoidEvent())
                }
            }
        }
    }

    /**
     * Writes the index into data.eventData.payboxTypeIndex only when data is a mutable map and
     * eventData casts to one. Otherwise nothing changes. The map is edited in place, so the
     * caller's post data carries the change without a return value.
     */
    private fun setPayboxTypeIndex(
        paymentData: Map<String, Any?>,
        index: Int,
    ) {
        val data = paymentData["data"]
        if (data is MutableMap<*, *>) {
            (data["eventData"] as? MutableMap<String, Any>)?.let{paramData ->
                paramData["payboxTypeIndex"] = index
            }
        }
    }

    /**
     * Sets the quantity on each vendor item whose accessoryType is MAIN and leaves the other items
     * untouched. For example, items [MAIN qty 1, SUB qty 1] with quantity 3 become [MAIN qty 3,
     * SUB qty 1]. A missing data map or vendorItems list ends the call with no change, and entries
     * that are not mutable maps are skipped.
     */
    private fun setVendorItemsQuantity(
        paymentData: Map<String, Any?>,
        quantity: Int,
    ) {
        // data 값을 MutableMap<String, Any?>로 변환하고 없으면 종료
        val data = paymentData["data"] as? MutableMap<String, Any?> ?: return
        // vendorItems 값을 List<Any?>로 변환하고 없으면 종료
        val vendorItems = data["vendorItems"] as? List<Any?> ?: return

        vendorItems.forEach{
            // 각 vendorItem을 MutableMap<String, Any?>로 변환하고 없으면 건너뜀
            val vendorItem = it as? MutableMap<String, Any?> ?: return@forEach
            if (vendorItem["accessoryType"] != null && vendorItem["accessoryType"] == "MAIN") {
                vendorItem["quantity"] = quantity
            }
        }
    }

    /**
     * Copies every entry of the new event data over data.eventData, so shared keys take the new
     * value and other keys stay. For example, eventData {a:1, b:2} merged with {b:5, c:6} becomes
     * {a:1, b:5, c:6}. A null new map, or post data lacking either level, leaves it unchanged.
     */
    private fun mergeEventData(
        paymentData: Map<String, Any?>,
        newEventData: Map<String, Any?>?,
    ) {

        val eventData = (paymentData["data"] as? MutableMap<String, Any?>)?.let{
            it["eventData"] as? MutableMap<String, Any?>
        } ?: return

        newEventData?.let { eventData.putAll(it) }
    }

    /**
     * Finds data.eventData in the post data and passes it on. If either level is missing or is not
     * a mutable map, no cash keys are written.
     */
    private fun applyCoupangCashParams(
        paymentData: Map<String, Any?>,
        useAllCoupangCash: Boolean?,
        usedCoupangCash: Long?,
    ) {
        val eventData = (paymentData["data"] as? MutableMap<String, Any?>)?.let {
            it["eventData"] as? MutableMap<String, Any?> // 두 번째 단계에서도 null safe 처리
        } ?: return

        putCoupangCashParams(eventData, useAllCoupangCash, usedCoupangCash)
    }


    /**
     * Always writes both cash keys, setting them to null rather than removing them, and keeps at
     * most one of them non-null. The use-all toggle takes priority over an amount. (true, 500)
     * sets the toggle to true and the amount to null. (null, 500) sets the amount to 500 and the
     * toggle to null. (null, null) sets both to null, which is how refreshByQuantity clears an
     * earlier cash choice.
     */
    private fun putCoupangCashParams(
        eventData: MutableMap<String, Any?>,
        useAllCoupangCash: Boolean?,
        usedCoupangCash: Long?,
    ) {
        if (useAllCoupangCash != null) {
            eventData["useAllCoupangCashToggleOn"] = useAllCoupangCash
            eventData["usedCoupangCash"] = null
        } else {
            if (usedCoupangCash != null) {
                eventData["usedCoupangCash"] = usedCoupangCash
                eventData["useAllCoupangCashToggleOn"] = null
            } else {
                eventData["useAllCoupangCashToggleOn"] = null
                eventData["usedCoupangCash"] = null
            }
        }
    }

    //원터치 구매 추천 위젯에 대한 작업 종류(선택, 변경, 삭제, 추가)
    enum class OperateType(val type: String) {
        /**
         * The type string is what createRecoOperationParam sends as operateType in the request
         * body.
         */
        OPERATE_SELECT_TYPE("select"),
        OPERATE_CHANGE_TYPE("change"),
        OPERATE_REMOVE_TYPE("remove"),
        OPERATE_ADD_TYPE("add")
    }

    //위젯에서 어떤 작업을 했는지 구분함
    fun getOperateType(paramVo: OneTouchPurchaseRecommendOperationVO): OperateType {
        // Chooses the operation from the widget's operating state. A negative current position
        // means nothing is selected yet, so the result is select. A current position equal to the
        // event's position gives add if the add button fired, and remove otherwise. Any other
        // position gives change. For example, current -1 with position 2 is select; current 2 with
        // position 2 and no add button is remove; current 1 with position 2 is change.
        val widgetUiState = paramVo.uiState.operatingState
        return when {
            widgetUiState.currentWidgetPos < 0 -> OperateType.OPERATE_SELECT_TYPE
            widgetUiState.currentWidgetPos == paramVo.position -> if (paramVo.isAddButtonEvent) {
                OperateType.OPERATE_ADD_TYPE
            } else {
                OperateType.OPERATE_REMOVE_TYPE
            }
            else -> OperateType.OPERATE_CHANGE_TYPE
        }
    }


    /**
     * This public entry also mutates the widget's operating state as a side effect. For an add,
     * calling it twice for one event raises the count twice.
     */
    fun getRecoOperationParam(paramVo: OneTouchPurchaseRecommendOperationVO): CheckoutUpdateParamVO {
        return createRecoOperationParam(paramVo)
    }

    //원터치 위젯 작업 변경 API 요청 인자 만드는 함수
    private fun createRecoOperationParam(paramVo: OneTouchPurchaseRecommendOperationVO): CheckoutUpdateParamVO {
        // The operating state is rewritten before the body is built. Select and change copy it
        // with the positional values 1, the tapped position and -1. Remove copies it with 0, -1
        // and a next position. Add only raises count by one; for example, count 2 becomes 3.
        // Because getOperateType runs before this rewrite, it sees the state as it was when the
        // tap happened.
        val resultParamVo = CheckoutUpdateParamVO()

        val widgetOperateType = getOperateType(paramVo) //원터치 위젯 작업 종류
        when (widgetOperateType) {
            OperateType.OPERATE_SELECT_TYPE, OperateType.OPERATE_CHANGE_TYPE -> paramVo.uiState.operatingState =
                paramVo.uiState.operatingState.copy(
                    1,
                    paramVo.position,
                    -1,
                )
            OperateType.OPERATE_REMOVE_TYPE -> {
                // Only an edit-button event keeps a next position. For example, removing via the
                // edit button at position 4 stores 5, while a plain remove stores -1.
                val latestWidgetPos = if (paramVo.isEditButtonEvent) paramVo.position + 1 else -1
                paramVo.uiState.operatingState =
                    paramVo.uiState.operatingState.copy(
                        0,
                        -1,
                        latestWidgetPos,
                    )
            }
            OperateType.OPERATE_ADD_TYPE -> {
                val quantity = paramVo.uiState.operatingState.count + 1
                paramVo.uiState.operatingState =
                    paramVo.uiState.operatingState.copy(
                        count = quantity,
                    )
            }
        }

        // The body carries the operation name, the fixed event name and the vendor items. The
        // vendor items quantity comes from buttonState.count, not from the operating state count
        // changed above. For a remove, the vendorItems value is null.
        resultParamVo.reqUrl = paramVo.recoOpUrl
        resultParamVo.data = mapOf(
            "operateType" to widgetOperateType.type,
            "event" to RECO_WIDGET_OPERATE_EVENT,
            REQUEST_BODY_PARAMS_VENDOR_ITEMS to getVendorItems(
                operateType = widgetOperateType,
                paramVo.entity,
                paramVo.uiState.buttonState.count,
            ),
        )

        return resultParamVo
    }

    //원터치 위젯 작업 변경 API 요청 body에 들어가는 VendorItems 만드는 함수
    private fun getVendorItems(
        operateType: OperateType,
        productEntity: ProductVitaminEntity,//작업하려는 상품의 기본 정보
        quantity: Int,
    ): List<CheckoutVendorItemVO>? {
        // A remove sends null vendor items. Otherwise the product's checkout vendor items are
        // copied into a new list, and only the first item is replaced by a copy carrying the
        // button quantity, so the entity's own list stays as it was. For example, [A qty 1, B qty
        // 1] with quantity 2 gives [A qty 2, B qty 1]. A product with no vendor items gives null.
        if (operateType == OperateType.OPERATE_REMOVE_TYPE) return null//상품 제거 시 vendorItem에서 null 값으로 전달

        val vendorItems = productEntity.displayItemVO?.checkoutVendorItems?.toMutableList() ?: return null
        //첫 번째 vendorItem의 수량만 변경함
        vendorItems.getOrNull(0)?.let {
            vendorItems[0] = (it).copy(quantity = quantity)
        }
        return vendorItems
    }

    //로딩 표시 후 추천 위젯 파라미터를 갱신하고, 랜딩이 필요하면 작업 변경 API를 요청함
    fun requestRecoWidgetParamUpdate(paramVo: CheckoutUpdateParamVO?) {
        // The loading bar shown here stays up through the follow-up operation request when landing
        // is needed, and requestRecoOperation hides it. Any other response, or an error, hides it
        // here. The same param object is passed on so it can be saved after a successful
        // operation.
        viewState.showLoadingProgressBar.setValue(VoidEvent())
        useCaseProvider.updateRecoWidgetParamUseCase.invoke(paramVo)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    if (response is UpdateRecoWidgetParamResponse.RequestLanding) {
                        requestRecoOperation(response.requestUrl, response.params, paramVo)
                    } else {
                        viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    }
                },
                { _ ->
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                },
            )
    }

    //추천 위젯 작업 변경 API를 요청하고 결과를 화면에 반영함
    fun requestRecoOperation(
        requestUrl: String,
        params: Map<String, Any>?,
        updateParamVo: CheckoutUpdateParamVO?,
    ) {
        // On success, this shows any popup as a snack bar and resets the first widget's request
        // flag and operating state. It copies itemAddedPDDInfo into the UI state, attaches the
        // landing's impression tracking entry to the first price item, refreshes the UI, and then
        // saves the update param. An Error result only shows its popup. The loading bar is hidden
        // in every case.
        useCaseProvider.request1ClickPurchaseRecoOperateUseCase.invoke(OperationParam(requestUrl, params))
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    when (response) {
                        is OperationResult.Success -> {
                            response.popupData?.let {
                                viewState.showOneTouchPurchaseSnackBar.setValue(Event(it))
                            }
                            (response.recoWidgetList?.getOrNull(0) as? OneTouchPurchaseProductInfoVO)?.let { productInfo ->
                                productInfo.hasSentRequest = false
                                productInfo.uiData?.uiState?.let { state ->
                                    state.buttonState = state.buttonState.copy()
                                    state.operatingState = OneTouchPurchaseProductButtonState()
                                    state.itemAddedPddInfo = productInfo.itemAddedPDDInfo
                                }
                            }
                            response.priceItemList?.getOrNull(0)?.let { priceItem ->
                                response.landing.tracking?.firstOrNull {
                                    it.mandatory["logCategory"] == "impression" &&
                                        it.mandatory["logType"] == "impression"
                                }?.let { impressionLog ->
                                    (priceItem as? OneTouchPurchasePriceItemVO)?.loggings = listOf(impressionLog)
                                }
                            }
                            viewState.refreshUI.setValue(VoidEvent())
                            // Saved only on success; an Error result never reaches this call.
                            useCaseProvider.saveRecoWidgetParamUseCase.invoke(updateParamVo)
                        }
                        is OperationResult.Error -> {
                            response.popupData?.let {
                                viewState.showOneTouchPurchaseSnackBar.setValue(Event(it))
                            }
                        }
                    }
                },
                { _ ->
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                },
            )
    }

    //추천 파라미터를 랜딩 데이터에 합친 후 랜딩을 요청함
    private fun requestLandingOperation(nextUrl: String) {
        // This is the shared last step of every refresh. The merge use case returns post data, and
        // only a RequestOperation response leads to landing at nextUrl with no dismiss use case.
        // Any other response ends the refresh with no UI change, and errors are only logged.
        useCaseProvider.mergeRecoParamsToLandingDataCase.invoke(
            Unit,
        )
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    if (response is UpdateMergedParamResponse.RequestOperation) {
                        requestOneClickLanding(nextUrl, response.postData, null)
                    }
                },
                { CheckoutUtils.logError(it) },
            )
    }

    //위젯 API 호출 후 원터치 구매 위젯 ui 업데이트 하기 위해
    //유즈 케이스 실행하고 구독
    fun fetchRecoWidget(recoWidgetUrl: String?) {
        // A null URL returns before the loading bar is shown.
        recoWidgetUrl ?: return
        viewState.showLoadingProgressBar.setValue(VoidEvent())
        useCaseProvider.fetchRecoWidgetListUseCase.invoke(recoWidgetUrl)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    if (response is OneTouchRecoWidgetListResponse.Success) {
                        // The UI is updated only when the recommend_widget list starts with a
                        // product info item and the first response entity is a
                        // MixedProductGroupEntity. In that case, UI data built from that entity
                        // replaces the item's uiData in place and the UI is refreshed. Otherwise
                        // only the loading bar is hidden.
                        val widgetList = response.widgetMap["recommend_widget"] as List<*>?
                        val firstEntity = response.recoWidgetResponse.rdata?.entityList?.getOrNull(0)
                        if (widgetList != null && !widgetList.isEmpty() &&
                            widgetList[0] is OneTouchPurchaseProductInfoVO &&
                            (firstEntity as? MixedProductGroupEntity) != null
                        ) {
                            (widgetList[0] as OneTouchPurchaseProductInfoVO).uiData = createProductUIData(firstEntity)
                            viewState.refreshUI.setValue(VoidEvent())
                        }
                    }
                },
                { CheckoutUtils.logError(it) },
            )
    }


    //에러 응답에 따라 주문서로 이동하거나 토스트 메시지와 함께 종료함
    private fun handleError(message: String?) {
        // The error use case decides the route. StartCheckout opens the full checkout with the
        // given URL and params, then closes this screen. FinishWithToastMessage finishes with the
        // message, but only when one was passed, so a null message on that path leaves the screen
        // as it is.
        useCaseProvider.showErrorUseCase.invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    when (response) {
                        is ShowErrorResponse.StartCheckout -> {
                            viewState.startCheckoutActivity.setValue(
                                Event(StartCheckoutActivityDTO(response.checkoutUrl, response.checkoutParams)),
                            )
                            viewState.close.setValue(VoidEvent())
                        }
                        is ShowErrorResponse.FinishWithToastMessage -> {
                            message?.let { viewState.finishWithToastMessage.setValue(Event(it)) }
                        }
                    }
                },
                { CheckoutUtils.logError(it) },
            )
    }

    //pg 결제 페이지에 갔다와서, 결제 결과에 따라 화면을 처리함
    fun handlePayResult(payResult: UseCaseParam) {
        // Maps the payment result to screen actions. Success opens the redirect URL in the web
        // view with the flag set to true, adds isGoHomeAfterPurchase when present, logs the
        // purchase, and closes. Fail-page opens the fail URL and refreshes. Fail-checkout opens
        // the full checkout and closes. Fail-paybox forwards the paybox URL with an encoded
        // payment query parameter and closes. Cancel refreshes, logs and closes only as the input
        // flags ask. Any other response type does nothing.
        useCaseProvider.handlePayResultUseCase.invoke(payResult)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { payResponse ->
                    when (payResponse) {
                        is PayResponse.PaySuccess -> {
                            // Without a redirect URL, no web view opens and purchase done is not
                            // logged. The marketing purchase log and the close still run.
                            payResponse.redirectUrl?.let { redirectUrl ->
                                val isGoHomeAfterPurchase = payResponse.isGoHomeAfterPurchase
                                if (isGoHomeAfterPurchase != null) {
                                    viewState.startCheckoutWebView.setValue(
                                        Event(
                                            StartCheckoutWebViewDTO(
                                                redirectUrl,
                                                true,
                                                mapOf("isGoHomeAfterPurchase" to isGoHomeAfterPurchase),
                                            ),
                                        ),
                                    )
                                } else {
                                    viewState.startCheckoutWebView.setValue(
                                        Event(StartCheckoutWebViewDTO(redirectUrl, true, null)),
                                    )
                                }
                                logPurchaseDone(redirectUrl)
                            }
                            payResponse.paymentVO?.let { logPurchase(it) }
                            viewState.close.setValue(VoidEvent())
                        }
                        is PayResponse.PayFailRedirectFailPage -> {
                            payResponse.failUrl?.let {
                                viewState.startCheckoutWebView.setValue(Event(StartCheckoutWebViewDTO(it, false, null)))
                            }
                            viewState.refreshUI.setValue(VoidEvent())
                        }
                        is PayResponse.PayFailRedirectCheckout -> {
                            payResponse.checkoutUrl?.let {
                                viewState.startCheckoutActivity.setValue(
                                    Event(StartCheckoutActivityDTO(it, payResponse.checkoutParams)),
                                )
                            }
                            viewState.close.setValue(VoidEvent())
                        }
                        is PayResponse.PayFailRedirectPaybox -> {
                            // The whole paybox branch, including the close, is skipped when
                            // payboxUrl is null, so the screen stays open.
                            payResponse.payboxUrl?.let { payboxUrl ->
                                val builder = UriProxy.parse(payboxUrl).buildUpon()
                                builder.appendQueryParameter("payment", payResponse.payResult?.encodeForUri())
                                viewState.handleSchemeUrl.setValue(Event(builder.build().toString()))
                                viewState.close.setValue(VoidEvent())
                            }
                        }
                        is PayResponse.PayCancel -> {
                            // These flags come from the input param, not from the response; the
                            // response only supplies the tracking list and the start time.
                            if (payResult.needRefresh) {
                                viewState.refreshUI.setValue(VoidEvent())
                            }
                            if (payResult.needPageViewLog) {
                                payResult.pageType?.let {
                                    logPageViewByPageType(it, payResponse.tracking, payResponse.startTime)
                                }
                            }
                            // shouldClose is nullable, and only an explicit true closes the
                            // screen.
                            if (payResult.shouldClose == true) {
                                viewState.close.setValue(VoidEvent())
                            }
                        }
                        else -> {}
                    }
                },
                { CheckoutUtils.logError(it) },
            )
    }

    /**
     * Needs both a refresh URL and a quantity, or nothing happens. It writes the quantity into the
     * MAIN vendor items of the returned post data and clears both cash keys, so the new total
     * lands without an earlier cash choice. It then lands again through requestLandingOperation.
     * Missing post data takes the same dismiss-or-log path as requestLandingParam, and an error
     * dismisses and logs.
     */
    fun refreshByQuantity(
        requestInfo: RefreshViewByQuanityVO,
        dismissUseCase: DismissUseCase? = null,
    ) {
        val refreshUrl = requestInfo.refreshUrl ?: return
        val quantity = requestInfo.quanity ?: return
        useCaseProvider.getLandingParamUseCase.invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    val postData = response.apiV0?.postData
                    if (postData != null) {
                        setVendorItemsQuantity(postData, quantity)
                        applyCoupangCashParams(postData, null, null)
                        requestLandingOperation(refreshUrl)
                    } else {
                        dismissUseCase?.invoke(VoidRequest)
                        if (dismissUseCase == null) {
                            CheckoutAvailabilityLogger.logUnavailableEvent(
                                CspUnavailableEvent.EventType.ACTIONABLE,
                                "oneClickPurchase",
                                "noLandingRequestUrl",
                                screenName = "OneTouchPurchaseActivity",
                            )
                        }
                    }
                },
                { error ->
                    dismissUseCase?.invoke(VoidRequest)
                    CheckoutUtils.logError(error)
                },
            )
    }

    //쿠팡캐시 사용 값을 랜딩 파라미터에 반영하고 랜딩 operation을 요청함
    private fun refreshByCoupangCash(coupangCashRefreshVO: CoupangCashRefreshVO?) {
        // A null VO or a missing URL ends the call. The use-all flag wins over an amount,
        // following the rules in putCoupangCashParams. Missing post data skips the refresh with
        // nothing logged.
        coupangCashRefreshVO ?: return
        val refreshUrl = coupangCashRefreshVO.refreshUrl ?: return
        val useAllCoupangCash = coupangCashRefreshVO.useAll
        val usedCoupangCash = coupangCashRefreshVO.cash
        useCaseProvider.getLandingParamUseCase.invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    response.apiV0?.postData?.let { postData ->
                        applyCoupangCashParams(postData, useAllCoupangCash, usedCoupangCash)
                        requestLandingOperation(refreshUrl)
                    }
                },
                { CheckoutUtils.logError(it) },
            )
    }

    private fun showWowSignupFailDialog() {
        viewState.showWowSignupFailDialog.setValue(VoidEvent())

    }

    //와우 가입 후 주문 실패 팝업이 필요한지 확인함
    private fun checkOrderFailPopupAfterWowSignup(
        dismissUseCase: DismissUseCase?,
        onResult: (Boolean) -> Unit,
    ) {
        useCaseProvider.wowSignupRequestUseCase.invoke(null)
            .subscribe { isOrderFailed ->
                if (isOrderFailed) {
                    dismissUseCase?.invoke(VoidRequest)
                    showWowSignupFailDialog()
                }
                onResult(isOrderFailed)
            }
    }

    //와우 가입과 주문 상태를 저장하고 결과에 따라 다음 작업을 진행함
    private fun checkWowSignup(
        state: WowSignupWithOrderState,
        dismissUseCase: DismissUseCase?,
        onResult: (Boolean) -> Unit,
    ) {
        // Reports the given state to the signup use case, without AutoDispose. The continuation
        // runs only when the use case answers that the order is still required, so onResult is
        // only ever called with true. When the order is not required, the dismiss use case runs
        // and the loading bar is hidden. An error only runs the dismiss use case.
        useCaseProvider.wowSignupRequestUseCase.invoke(state)
            .subscribe(
                { isOrderRequired ->
                    if (isOrderRequired) {
                        onResult(isOrderRequired)
                    } else {
                        dismissUseCase?.invoke(VoidRequest)
                        viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    }
                },
                { dismissUseCase?.invoke(VoidRequest) },
            )
    }

    /**
     * Sends the order with the given URL and data, and passes as a flag whether a dismiss use case
     * exists. On success the dismiss runs and the loading bar hides. On failure the same happens,
     * and then the error message goes to handleError, which may open the full checkout or finish
     * with a toast.
     */
    private fun requestOrder(
        nextWlanding: String,
        orderRequestData: Map<String, Any>?,
        useCoupangCashSmartly: Boolean,
        dismiss: DismissUseCase? = null,
        ageLimitWarningWithdraw: Boolean,
    ) {
        viewState.showLoadingProgressBar.setValue(VoidEvent())

        val oneClickOrderParam = OneClickOrderParam(
            nextWlanding,
            orderRequestData,
            useCoupangCashSmartly,
            dismiss != null,
            ageLimitWarningWithdraw,
        )

        useCaseProvider.orderUseCase.invoke(oneClickOrderParam)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { _ ->
                    dismiss?.invoke(VoidRequest)
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                },
                { error ->
                    dismiss?.invoke(VoidRequest)
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    handleError(error.localizedMessage)
                },
            )
    }

    //랜딩 요청(dismiss가 있으면 완료 후 dismiss를 실행함)
    private fun requestOneClickLanding(
        nextWlanding: String,
        postData: Map<String, Any>?,
        dismiss: DismissUseCase? = null,
    ) {
        // Shows the loading bar, attaches the latency logger's interceptor list to the landing
        // request, and passes as a flag whether a dismiss use case exists.
        viewState.showLoadingProgressBar.setValue(VoidEvent())

        val interceptors: List<Interceptor> = ttiLoggerInteractor.logInterceptorList
        val landingParam = LandingParam(nextWlanding, postData, interceptors, dismiss != null)
        useCaseProvider.landingUseCase.invoke(landingParam)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { landingResult ->
                    when (landingResult) {
                        is LandingResult.ReLandingSuccess -> {
                            // A re-landing success goes straight into ordering. The signup use
                            // case is told the re-landing is complete, and if it still needs the
                            // order, the parameterless requestOrder runs with the same dismiss use
                            // case. The loading bar stays up on this path.
                            checkWowSignup(WowSignupWithOrderState.COMPLETE_RELANDING, dismiss) {
                                requestOrder(dismiss)
                            }
                        }
                        is LandingResult.LandingSuccess -> {
                            viewState.hideLoadingProgressBar.setValue(VoidEvent())
                            dismiss?.invoke(VoidRequest)
                            val landingVO = landingResult.landingVO
                            // An available landing is shown only when the pay app check passes.
                            // Otherwise the screen follows the redirect URL, if there is one, and
                            // closes.
                            if (landingVO.available) {
                                if (isPayAppInstalled(landingVO.extraData)) {
                                    // Quantity is synced before the landing lists are published,
                                    // so getChangedQuantity is already current when the screen
                                    // receives them. The page view log uses the load label.
                                    syncQuantity(landingResult.landingList)
                                    viewState.showRootViewIfViewIsGone.setValue(VoidEvent())
                                    viewState.subLanding.setValue(landingResult.subLandingList)
                                    viewState.landing.setValue(landingResult.landingList)
                                    viewState.applyTheme.setValue(landingVO.theme)
                                    landingVO.tracking?.let {
                                        logPageView(it, landingResult.startTime, "load")
                                    }
                                } else {
                                    landingVO.redirectUrl?.let {
                                        viewState.handleSchemeUrl.setValue(Event(it))
                                    }
                                    viewState.close.setValue(VoidEvent())
                                }
                            } else if (landingResult.landingStatus == "LIVE") {
                                // An unavailable landing whose status is LIVE closes with a result
                                // code and skips every fallback below.
                                viewState.closeWithResultCode.setValue(VoidEvent())
                            } else {
                                // For other unavailable landings, the fallbacks are tried in this
                                // order: the cancel message, then the redirect URL, then the full
                                // checkout URL. The screen closes with fallback in every case,
                                // even when none of the three is present.
                                val cancelMessage = landingResult.cancelMessage
                                if (!cancelMessage.isNullOrBlank()) {
                                    viewState.sendCancel.setValue(Event(cancelMessage))
                                } else {
                                    val redirectUrl = landingVO.redirectUrl
                                    if (redirectUrl != null) {
                                        viewState.handleSchemeUrl.setValue(Event(redirectUrl))
                                    } else {
                                        landingResult.checkoutUrl?.let {
                                            viewState.startCheckoutActivity.setValue(
                                                Event(StartCheckoutActivityDTO(it, landingResult.checkoutParams)),
                                            )
                                        }
                                    }
                                }
                                viewState.closeWithFallback.setValue(VoidEvent())
                            }
                        }
                        is LandingResult.Error -> {
                            dismiss?.invoke(VoidRequest)
                            viewState.hideLoadingProgressBar.setValue(VoidEvent())
                            // A response with a redirect URL follows it and closes with fallback;
                            // a response without one goes to handleError with its message. The
                            // throwable check runs separately, so an Error carrying both a
                            // response and a throwable reaches handleError from each.
                            landingResult.response?.let { dto ->
                                val redirectUrl = dto.rData?.redirectUrl
                                if (redirectUrl != null) {
                                    viewState.handleSchemeUrl.setValue(Event(redirectUrl))
                                    viewState.closeWithFallback.setValue(VoidEvent())
                                } else {
                                    handleError(dto.getrMessage())
                                }
                            }
                            landingResult.throwable?.let { handleError(it.localizedMessage) }
                        }
                    }
                    // Set after every landing result type, errors included, but not when the
                    // stream itself fails.
                    viewState.quantityRefreshComplete.setValue(true)
                },
                { error ->
                    dismiss?.invoke(VoidRequest)
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    handleError(error.localizedMessage)
                },
            )

        // Runs as soon as the request is subscribed, not when the landing result arrives.
        logSummitTTILogger()
    }


    //원클릭 API를 요청하고 받은 랜딩 주소로 랜딩을 요청함
    fun requestOneClickApi(){
        // Lands on the returned URL when there is one, and separately passes any cancel action to
        // the view state. On an Error result the loading bar is hidden, and handleError runs for
        // the response message and for the throwable, each only when present.
        useCaseProvider.request1CLickApiUseCase.invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    when (response) {
                        is OneTouchApiResponse.Success -> {
                            response.apiV0.landingUrl?.let {
                                requestOneClickLanding(it, response.apiV0.postData)
                            }
                            response.apiV0.cancelAction?.let {
                                viewState.setResultCodeWithCancelAction.setValue(Event(it))
                            }
                        }
                        is OneTouchApiResponse.Error -> {
                            viewState.hideLoadingProgressBar.setValue(VoidEvent())
                            response.response?.getrMessage()?.let { handleError(it) }
                            response.throwable?.let { handleError(it.localizedMessage) }
                        }
                    }
                },
                { error ->
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    handleError(error.localizedMessage)
                },
            )
    }

    //주문 파라미터를 받아와서 주문을 요청함
    private fun requestOrder(
        dismiss: DismissUseCase? = null,
    ) {
        // Fetches the order URL and data from its use case, then orders with the cash-smart flag
        // on and the age-limit withdraw flag off. A missing URL follows the dismiss-or-log pattern
        // with the noOrderRequestUrl reason. An error dismisses and logs.
        useCaseProvider.getOrderParamUseCase.invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    val orderRequestUrl = response.orderItem?.orderRequestUrl
                    if (orderRequestUrl != null) {
                        requestOrder(orderRequestUrl, response.orderItem?.orderRequestData, true, dismiss, false)
                    } else {
                        dismiss?.invoke(VoidRequest)
                        if (dismiss == null) {
                            CheckoutAvailabilityLogger.logUnavailableEvent(
                                CspUnavailableEvent.EventType.ACTIONABLE,
                                "oneClickPurchase",
                                "noOrderRequestUrl",
                                screenName = "OneTouchPurchaseActivity",
                            )
                        }
                    }
                },
                { error ->
                    dismiss?.invoke(VoidRequest)
                    CheckoutUtils.logError(error)
                },
            )
    }

    /**
     * Always returns both keys; a missing VO or field becomes an empty map, so the converter never
     * sees an absent key.
     */
    private fun getPurchaseDigestParams(vo: OneTouchPurchasePaymentVO?): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["purchaseDigest"] = vo?.extraData?.purchaseDigest ?: emptyMap<String, Any>()
        params["multipleCouponInfo"] = vo?.extraData?.multipleCouponInfo ?: emptyMap<String, Any>()
        return params
    }

    //결제 완료 마케팅 로그 전송(실험 플래그에 따라 주문별로 전송함)
    private fun logPurchase(vo: OneTouchPurchasePaymentVO?) {
        // The order id falls back to the string "0", and isFirstOrder falls back to false.
        val orderId = vo?.extraData?.orderFinishResult?.orderId ?: "0"
        val isFirstOrder = vo?.extraData?.isFirstOrder ?: false
        // With the multi-purchase flag, one purchase event is sent for each entry in
        // purchaseDigest.purchaseInfos, each with its own order id and revenue. Otherwise a single
        // event uses the top-level order id and purchaseInfo. Revenue prefers totalRevenueStd and
        // falls back to totalRevenue. For example, two purchase infos give two events tagged
        // ONE_TOUCH_MULTI, while the single path tags its event ONE_TOUCH. If the list is missing
        // while the flag is on, nothing is sent.
        if (CheckoutServerDrivenABFetcher.isMultiPurchaseLogEnabled(vo?.extraData?.abFlags)) {
            val purchaseInfos = vo?.extraData?.purchaseDigest?.get("purchaseInfos") as? List<Map<String, Any?>?>
            purchaseInfos?.forEach { purchaseInfo ->
                val purchaseOrderId = NumberConvert.parseLong(purchaseInfo?.get("orderId")).toString()
                val revenue = NumberConvert.parseDouble(
                    purchaseInfo?.get("totalRevenueStd") ?: purchaseInfo?.get("totalRevenue"),
                )
                val items = appsFlyerLogConvertor.convertMultiPurchaseItems(
                    NumberConvert.parseLong(purchaseInfo?.get("orderId")).toString(),
                    getPurchaseDigestParams(vo),
                )
                marketingAnalyticLogger.logPurchase(
                    PurchaseEvent(purchaseOrderId, isFirstOrder, revenue, "RETAIL", items, "", "ONE_TOUCH_MULTI"),
                )
            }
        } else {
            val purchaseInfo = vo?.extraData?.purchaseInfo
            val revenue = NumberConvert.parseDouble(
                purchaseInfo?.let { it["totalRevenueStd"] ?: it["totalRevenue"] },
            )
            val items = appsFlyerLogConvertor.convertPurchaseItems(vo)
            marketingAnalyticLogger.logPurchase(
                PurchaseEvent(orderId, isFirstOrder, revenue, "RETAIL", items, "", "ONE_TOUCH"),
            )
        }
    }

    //결제 완료 url에서 주문 번호와 가격을 꺼내 로그를 전송함
    private fun logPurchaseDone(orderId: String) {
        // Despite the parameter name, this receives the success redirect URL from handlePayResult
        // and reads the orderId and price query parameters from it.
        val orderIdM = UrlUtil.getUrlParameterValue(orderId, "orderId")
        val price = UrlUtil.getUrlParameterValue(orderId, "price")
        logInteractor.logPurchaseDone(orderIdM, price)
    }

    /**
     * The startTime and logTime label are forwarded unchanged. Callers pass load for a fresh
     * landing and pg_back after returning from the payment page.
     */
    private fun logPageView(screens: List<EventModel?>, startTime: Int, logTime: String?) {
        logInteractor.logOneTouchPurchasePageView(screens, startTime, logTime)
    }

    //결제 페이지에서 돌아온 경우와 그 외를 구분해서 페이지뷰 로그를 전송함
    private fun logPageViewByPageType(pageType: String, screens: List<EventModel?>?, startTime: Int) {
        // With no screens nothing is logged. The payment page type uses pg_back, and every other
        // type uses load, the same label as a fresh landing.
        screens ?: return
        when (pageType) {
            "payment" -> logPageView(screens, startTime, "pg_back")
            else -> logPageView(screens, startTime, "load")
        }
    }

    /**
     * Used both by the clickLog bus channel and after a gift wrapping choice.
     */
    private fun logClickLog(screen: EventModel) {
        logInteractor.logOneTouchPurchaseClickLog(screen)
    }

    /**
     * The swipe log is sent only when the use case answers exactly true; false or null drops it.
     */
    private fun logSwipeEvent(swipeLog: EventModel) {
        useCaseProvider.logSwipeUseCase.invoke(Unit)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { isLoggable ->
                    if (isLoggable == true) {
                        logInteractor.logOneTouchPurchaseSwipeLog(swipeLog)
                    }
                },
                { CheckoutUtils.logError(it) },
            )
    }

    //와우 넛지 위젯 체크 상태를 반영해서 파라미터 업데이트를 요청함
    private fun processCheckBoxEvent(checkBoxVo: OneTouchPurchaseCheckBoxVO?) {
        // The purchaseWow value is the inverse of checked. Checked true sends false, unchecked
        // sends true, and a null VO counts as checked, so it sends false. The clickable link, if
        // there is one, becomes the URL to land on after the update, and the click log is sent
        // after the update starts.
        val updateParamVo = CheckoutUpdateParamVO()
        updateParamVo.type = "CHECKOUT_ONE_CLICK_WOW_NUDGE_WIDGET"
        val checked = checkBoxVo?.checked ?: true
        updateParamVo.data = mapOf("wowSelection" to mapOf("purchaseWow" to !checked))
        processUpdateParam(updateParamVo, checkBoxVo?.clickableInfo?.link)
        checkBoxVo?.clickableInfo?.let {
            logInteractor.logOneTouchPurchaseClickLog(it.logging)
        }
    }

    /**
     * The checker receives the landing's extra data. Going by its name, it also returns true when
     * no install is needed.
     */
    private fun isPayAppInstalled(payAppInstallThreshold: HashMap<String, Any>): Boolean = payAppInstallChecker.isInstalledOrUnnecessary(payAppInstallThreshold)

    //파라미터 업데이트 이벤트를 처리하고 완료 후 랜딩 operation을 요청함
    private fun processUpdateParam(updateParamVo: CheckoutUpdateParamVO?, landingUrl: String?) {
        // Shows the loading bar and runs the update use case. On success it hides the bar and then
        // lands again at the URL, if one is given. Errors are only logged.
        viewState.showLoadingProgressBar.setValue(VoidEvent())
        useCaseProvider.processUpdateParamEventUseCase.invoke(updateParamVo)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { _ ->
                    viewState.hideLoadingProgressBar.setValue(VoidEvent())
                    landingUrl?.let { requestLandingOperation(it) }
                },
                { CheckoutUtils.logError(it) },
            )
    }

    //가격 영역의 수량 선택기가 동기화 대상이면 처음 수량과 마지막 수량을 저장함
    private fun syncQuantity(data: List<*>)
    {
        // Reads only the first price item's quantity picker, and only when that picker asks for
        // sync. The first synced value is kept for the life of the view model, and each later
        // landing overwrites only the latest. For example, landings with quantities 1, 2 and 4
        // leave initial 1 and latest 4.
        val priceItemList = data.filterIsInstance<OneTouchPurchasePriceItemVO>()
        val quantityPickerInfoDTO = priceItemList.firstOrNull()?.quantityPicker
        if (quantityPickerInfoDTO?.shouldSyncQuantity == true) {
            val quantity = quantityPickerInfoDTO.currentQuantity
            if (initialQuantity == null) {
                initialQuantity = quantity
            }
            latestQuantity = quantity
        }

    }

    /**
     * Each channel is looked up by event class and the owner's hash code, so
     * unRegisterLiveDataBusEvent must be given the same owner. A null owner registers nothing.
     * Most handlers drop null payloads before calling the private methods above.
     */
    fun registerLiveDataBusEvent(owner: LifecycleOwner?) {
        owner ?: return
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).swipeLog()
            .observe(owner) { swipeLog ->
                swipeLog?.let { logSwipeEvent(it) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).clickLog()
            .observe(owner) { clickLog ->
                clickLog?.let { logClickLog(it) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).orderRequest()
            .observe(owner) { orderItem: OneTouchPurchaseOrderItemVO? ->
                val wowSignupUrl = orderItem?.wowSignupUrl
                // A non-empty signup URL takes precedence over ordering: it is opened as a scheme
                // URL, the REQUEST state is recorded, and no order is sent here. Otherwise the
                // order goes out with the cash-smart flag off and no dismiss use case, and only
                // when the item has a request URL.
                if (!wowSignupUrl.isNullOrEmpty()) {
                    viewState.handleSchemeUrl.setValue(Event(wowSignupUrl))
                    useCaseProvider.wowSignupRequestUseCase.invoke(WowSignupWithOrderState.REQUEST).subscribe()
                } else if (orderItem != null) {
                    orderItem.orderRequestUrl?.let {
                        requestOrder(it, orderItem.orderRequestData, false, ageLimitWarningWithdraw = false)
                    }
                }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).schemeUrl()
            .observe(owner) { schemeUrl ->
                schemeUrl?.let { viewState.handleSchemeUrl.setValue(Event(it)) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).snackBar()
            .observe(owner) { snackBar ->
                snackBar?.let { viewState.snackBar.setValue(Event(it)) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).refreshViewByQuantity()
            .observe(owner) { requestInfo ->
                requestInfo?.let { refreshByQuantity(it) }
            }
        // Unlike its neighbours, this handler passes null through, because refreshByCoupangCash
        // returns on null itself.
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).coupangCashRefresh()
            .observe(owner) { coupangCashRefreshVO ->
                refreshByCoupangCash(coupangCashRefreshVO)
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).betterOfferRefresh()
            .observe(owner) { info ->
                info?.let { refreshBetterOffer(it) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).close()
            .observe(owner) { _ ->
                viewState.close.setValue(VoidEvent())
            }
        // Updates land again at their own refresh URL for this page. A null update still reaches
        // the use case, with no URL to land on.
        LiveDataBus.get().of(CheckoutBizEvent::class.java, owner.hashCode()).updateParam()
            .observe(owner) { updateParamVo ->
                processUpdateParam(updateParamVo, updateParamVo?.refreshUrlForOnePurchase)
            }
        // Blank scheme URLs from the web view are dropped here and in the payment channel below.
        LiveDataBus.get().of(CheckoutWebviewEvent::class.java, owner.hashCode()).schemeUrl()
            .observe(owner) { schemeUrl ->
                if (!schemeUrl.isNullOrBlank()) {
                    viewState.handleSchemeUrl.setValue(Event(schemeUrl))
                }
            }
        LiveDataBus.get().of(CheckoutWebviewEvent::class.java, owner.hashCode()).paymentSchemeUrl()
            .observe(owner) { schemeUrl ->
                if (!schemeUrl.isNullOrBlank()) {
                    viewState.handleSchemeUrl.setValue(Event(schemeUrl))
                }
            }
        // A gift wrapping choice becomes an update that asks for re-landing. The vendor item
        // carries the applied flag, and then the option's click log is sent. Options with no event
        // data are ignored.
        LiveDataBus.get().of(CheckoutBizEvent::class.java, owner.hashCode()).giftWrappingOption()
            .observe(owner) { giftWrappingOption: GiftWrappingOptionVO? ->
                if (giftWrappingOption != null) {
                    val eventData = giftWrappingOption.eventData
                    if (eventData != null) {
                        val updateParamVo = CheckoutUpdateParamVO()
                        updateParamVo.type = giftWrappingOption.type
                        updateParamVo.vendorItem = mapOf("applyGiftWrapping" to eventData.applied)
                        updateParamVo.data = mapOf("reLanding" to true)
                        processUpdateParam(updateParamVo, giftWrappingOption.requestUrl)
                        giftWrappingOption.logging?.let { logClickLog(it) }
                    }
                }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).openQuickView()
            .observe(owner) { quickViewVo ->
                openQuickView(quickViewVo)
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).recoWidget()
            .observe(owner) { recoWidgetUrl ->
                fetchRecoWidget(recoWidgetUrl)
            }
        // Building the param mutates the widget's operating state before the update request
        // starts.
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).recommendOperation()
            .observe(owner) { operationVo ->
                operationVo?.let { requestRecoWidgetParamUpdate(getRecoOperationParam(it)) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).checkBox()
            .observe(owner) { checkBoxVo ->
                checkBoxVo?.let { processCheckBoxEvent(it) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).loyaltyWebEvent()
            .observe(owner) { loyaltyWebEvent: LoyaltyWebEventVO? ->
                when (loyaltyWebEvent?.event) {
                    // A successful signup records COMPLETE_WOW_SIGNUP. If the order is still
                    // needed, it fetches re-landing params and passes on the event's dismiss use
                    // case.
                    LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS -> {
                        checkWowSignup(
                            WowSignupWithOrderState.COMPLETE_WOW_SIGNUP,
                            loyaltyWebEvent?.dismissUseCase,
                        ) {
                            requestLandingParam(
                                useCaseProvider.getReLandingParamUseCase,
                                loyaltyWebEvent?.dismissUseCase,
                            )
                        }
                    }
                    // A failed signup records FAIL without waiting for the use case, then shows
                    // the failure dialog.
                    LoyaltyWebEventType.LOYALTY_REGISTER_FAIL -> {
                        useCaseProvider.wowSignupRequestUseCase.invoke(WowSignupWithOrderState.FAIL).subscribe()
                        showWowSignupFailDialog()
                    }
                    else -> CheckoutUtils.logError(Throwable("Unsupported events ${loyaltyWebEvent?.event}"))
                }
            }
        // Cancelling signup notifies the use case and refreshes the UI at once, without waiting
        // for a result.
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).wowSignupCancel()
            .observe(owner) { _ ->
                useCaseProvider.wowSignupCancelUseCase.invoke(VoidRequest).subscribe()
                viewState.refreshUI.setValue(VoidEvent())
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).keyboardHideListener()
            .observe(owner) { listener: OneTouchPurchaseCoupangCashView.OnKeyboardHideListener? ->
                listener?.let { setKeyboardHideListener(it) }
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).showMyPriceToolTip()
            .observe(owner) { _ ->
                viewState.showMyPriceToolTip.setValue(VoidEvent())
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).showBetterOfferMyPriceToolTip()
            .observe(owner) { _ ->
                viewState.showBetterOfferMyPriceToolTip.setValue(VoidEvent())
            }
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).removeMyPriceToolTip()
            .observe(owner) { _ ->
                viewState.removeMyPriceToolTip.setValue(VoidEvent())
            }
    }

    /**
     * Removes observers channel by channel, using the same class and owner-hash keys as
     * registration. A null owner does nothing.
     */
    fun unRegisterLiveDataBusEvent(owner: LifecycleOwner?) {
        owner ?: return
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).swipeLog().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).clickLog().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).orderRequest().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).schemeUrl().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).snackBar().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).refreshViewByQuantity().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).coupangCashRefresh().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).betterOfferRefresh().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).close().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).openQuickView().removeObservers(owner)
        LiveDataBus.get().of(CheckoutBizEvent::class.java, owner.hashCode()).updateParam().removeObservers(owner)
        LiveDataBus.get().of(CheckoutBizEvent::class.java, owner.hashCode()).giftWrappingOption().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).recoWidget().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).recommendOperation().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).checkBox().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).loyaltyWebEvent().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).wowSignupCancel().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).keyboardHideListener().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).showMyPriceToolTip().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).showBetterOfferMyPriceToolTip().removeObservers(owner)
        LiveDataBus.get().of(OneTouchPurchaseEvent::class.java, owner.hashCode()).removeMyPriceToolTip().removeObservers(owner)
    }

    /**
     * The first three names label the scroll log. RECO_WIDGET_OPERATE_EVENT and
     * REQUEST_BODY_PARAMS_VENDOR_ITEMS are the event value and body key used in the recommendation
     * operation request.
     */
    companion object {
        const val ONE_CLICK_SCROLL_EVENT_NAME = "checkout_page_scroll"
        const val DOMAIN_CHECKOUT = "checkout"
        const val PAGE_NAME_ONE_CLICK = "checkout_form"
        const val RECO_WIDGET_OPERATE_EVENT = "oneClickPurchaseRecommendOperate"
        const val REQUEST_BODY_PARAMS_VENDOR_ITEMS = "vendorItems"
    }
}
