/*
 * Holds the state for the cart interstitial (reminder) screen. It loads the recommendation list,
 * applies add, remove and quantity changes, reloads the cart total summary and starts checkout,
 * posting each result to LiveData that the screen observes. Work runs through use cases from
 * userCaseProvider, which are subscribed with autoDispose to this ViewModel's scope, and through
 * CartReminderInteractor, which reports back through the Callback methods implemented here. Page
 * data is read from repository.listModel on every access, so the landing, cart-change and checkout
 * paths all read and update that one shared model. initialize() must run before the click and
 * logging methods, because the interactor, tracking, impression handler, logger and crashlytics
 * fields stay null until then and calls through them are skipped. One-shot signals are wrapped in
 * Event or VoidEvent, while title, list, summary and similar values are kept as plain LiveData
 * state.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.business.interstitial.data.legacy.CartReminderInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.domain.CloseQuickViewUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.HandleTotalSummaryUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialAutoCheckoutUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialCheckoutUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialLandingUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.LoadTotalSummaryUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.domain.OpenQuickViewUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialPageHeader
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartNudge
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderAddCart
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderCategoryLinkVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderRemoveCart
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderSubstitute
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderUpdateQuantity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.FragmentResult
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.dto.findLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartRemovePayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartUpdatePayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderUpdateQuantityResp
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.CartReminderLoggingInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.CartReminderTracking
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.CartReminderTrackingImpl
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.applyCouponLogging
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.attachExtraAttributes
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.buildSpannedText
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.BetterViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.GoToSdpViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.GoToSrpViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.JumpToCheckoutViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.OriginalViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.ReminderListViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.ShowCheckoutRetailAlarmViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.ShowMessageViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.StartCheckoutActivityViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.TitleViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.TotalSummaryLoadingViewState
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.UpdateProgressViewState
import com.telvilia.mobile.domain.cart.common.SimpleViewState
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.di.provider.InterstitialUseCaseProvider
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.google.gson.internal.LinkedTreeMap

/**
 * reminderLogging is optional; when it is null, the lifecycle log methods below do nothing.
 */
internal class CartReminderViewModel(
        private val repository: CartReminderRepository,
        private val userCaseProvider: InterstitialUseCaseProvider,
        private val interstitialLandingHelper: InterstitialLandingHelper,
        private val reminderLogging: CartReminderLoggingInteractor?,
) : AutoDisposeViewModel(), CartReminderInteractor.Callback, CartReminderTracking.Callback {

    //Interactors
    private var reminderInteractor: CartReminderInteractor? = null
    /**
     * Like reminderInteractor, these are set only by initialize(). Until then every ?. call
     * through them does nothing, so actions and logs that arrive before initialize() are dropped
     * without an error.
     */
    private var reminderTracking: CartReminderTrackingImpl? = null
    private var impressionHandler: HorizontalWidgetImpressionHandler? = null
    private var loggingInteractor: CartLoggingInteractor? = null
    private var crashlytics: CrashlyticsWrapper? = null

    //State
    //1.title
    private val _title = MutableLiveData<TitleViewState>()
    /**
     * Set on landing success. It holds either the page header or the plain title, never both, as
     * chosen in handleLandingSuccess.
     */
    val title: LiveData<TitleViewState> = _title

    //2.Reminder List
    private val _reminderList = MutableLiveData<ReminderListViewState>()
    /**
     * Replaced only on landing success. It is an empty list, not null, when the landing result had
     * no freshReco.
     */
    val reminderList: LiveData<ReminderListViewState> = _reminderList

    //3.Purchase area
    private val _purchaseArea = MutableLiveData<Any?>()
    /**
     * Fed by handleTotalSummary's UpdatePurchaseArea result. The landing path is the one caller in
     * this class that asks for purchase-area updates.
     */
    val purchaseArea: LiveData<Any?> = _purchaseArea

    //4.totalSummaryLoading
    private val _totalSummaryLoading = MutableLiveData<TotalSummaryLoadingViewState>()
    /**
     * True while a total-summary request is in flight. It is set back to false by
     * handleTotalSummary or by a Fail result.
     */
    val totalSummaryLoading: LiveData<TotalSummaryLoadingViewState> = _totalSummaryLoading

    //5.startCheckout
    private val _startCheckout = MutableLiveData<Event<StartCheckoutActivityViewState>>()
    /**
     * Posted when checkout validation returns a request URL and cart item ids but no landing URL;
     * handleCheckoutResult decides which of the two checkout signals is used.
     */
    val startCheckout: LiveData<Event<StartCheckoutActivityViewState>> = _startCheckout

    //6.jumpCheckout
    private val _jumpCheckout = MutableLiveData<Event<JumpToCheckoutViewState>>()
    /**
     * Carries a landing URL plus post data whose vendorItems already have enableGiftWrapping
     * applied.
     */
    val jumpCheckout: LiveData<Event<JumpToCheckoutViewState>> = _jumpCheckout

    //7、progress 更新进度条
    private val _progress = MutableLiveData<UpdateProgressViewState>()
    val progress: LiveData<UpdateProgressViewState> = _progress

    //8、showMessage
    private val _showMessage = MutableLiveData<Event<ShowMessageViewState>>()
    val showMessage: LiveData<Event<ShowMessageViewState>> = _showMessage

    //9.refresh data
    private val _refresh = MutableLiveData<VoidEvent>()
    /**
     * Full-page refresh signal. It is posted by every onReceiveError, by a removal that leaves no
     * selected items, and after checkout starts with zero entities.
     */
    val refresh: LiveData<VoidEvent> = _refresh

    //10.点击事件打开详情页面
    private val _productClick = MutableLiveData<Event<CartInterstitialProductEntity>>()
    val productClick: LiveData<Event<CartInterstitialProductEntity>> = _productClick

    //11.错误 toast
    private val _toast = MutableLiveData<Event<String?>>()
    val toast: LiveData<Event<String?>> = _toast

    //12.构成组件 refresh
    private val _reminderRefresh = MutableLiveData<VoidEvent>()
    /**
     * Narrower signal that redraws the reminder list only. It is used after local item state
     * changes, after failed cart requests, and after quick-view closes that need it.
     */
    val reminderRefresh: LiveData<VoidEvent> = _reminderRefresh

    //13.优惠组件
    private val _coupon = MutableLiveData<Any?>()
    val coupon: LiveData<Any?> = _coupon

    //14.跳转 sdp
    private val _goToSdp = MutableLiveData<Event<GoToSdpViewState>>()
    val goToSdp: LiveData<Event<GoToSdpViewState>> = _goToSdp

    //15.跳转 srp
    private val _goToSrp = MutableLiveData<Event<GoToSrpViewState>>()
    val goToSrp: LiveData<Event<GoToSrpViewState>> = _goToSrp

    //16.正常页面的跳转
    private val _link = MutableLiveData<Event<SimpleViewState<String?>>>()
    val link: LiveData<Event<SimpleViewState<String?>>> = _link

    //17.请最少选择一项
    private val _selectedOneLeast = MutableLiveData<VoidEvent>()
    val selectedOneLeast: LiveData<VoidEvent> = _selectedOneLeast

    //18.api失败
    private val _apiError = MutableLiveData<VoidEvent>()
    val apiError: LiveData<VoidEvent> = _apiError

    //19.落地页
    private val _landing = MutableLiveData<Event<Boolean>>()
    val landing: LiveData<Event<Boolean>> = _landing

    //20.弹窗
    private val _retailAlarm = MutableLiveData<Event<ShowCheckoutRetailAlarmViewState>>()
    val retailAlarm: LiveData<Event<ShowCheckoutRetailAlarmViewState>> = _retailAlarm

    //21. quickview
    private val _quickView = MutableLiveData<Any?>()
    val quickView: LiveData<Any?> = _quickView

    private val _quickViewFail = MutableLiveData<VoidEvent>()
    val quickViewFail: LiveData<VoidEvent> = _quickViewFail


    //22.浮层曝光
    private val _viewableLog = MutableLiveData<LoggingVO?>()
    val viewableLog: LiveData<LoggingVO?> = _viewableLog

    //23.SnackBar
    private val _snackBar = MutableLiveData<Event<Any?>>()
    val snackBar: LiveData<Event<Any?>> = _snackBar

    //24.better
    private val _better = MutableLiveData<Event<Any?>>()
    val better: LiveData<Event<Any?>> = _better

    //25.nudge
    private val _nudge = MutableLiveData<Event<SimpleViewState<CartNudge?>>>()
    val nudge: LiveData<Event<SimpleViewState<CartNudge?>>> = _nudge

    //26.preMeasure
    private val _preMeasure = MutableLiveData<Event<Any?>>()
    val preMeasure: LiveData<Event<Any?>> = _preMeasure

    //27.better查看详情
    private val _betterView = MutableLiveData<Event<BetterViewState>>()
    val betterView: LiveData<Event<BetterViewState>> = _betterView

    //28.original查看详情
    private val _original = MutableLiveData<Event<OriginalViewState>>()
    val original: LiveData<Event<OriginalViewState>> = _original

    //29.pageInfo
    private val _pageInfo = MutableLiveData<CartInterstitialPageHeader?>()
    val pageInfo: LiveData<CartInterstitialPageHeader?> = _pageInfo

    //30.总价汇总信息
    private val _summaryInfo = MutableLiveData<Any?>()
    /**
     * handleTotalSummary reads this before overwriting it, to tell the first summary apart from
     * later ones.
     */
    val summaryInfo: LiveData<Any?> = _summaryInfo

    //32.initialRefresh
    private val _initialRefresh = MutableLiveData<VoidEvent>()
    /**
     * Posted at the start of each summary load while the list model's lastFlag is true.
     */
    val initialRefresh: LiveData<VoidEvent> = _initialRefresh


    /**
     * Set to true by onReceiveError and never cleared in this class; it is read through
     * hasReceivedError().
     */
    private var errorReceived = false


    /**
     * Builds the cart item VO that goes into add, remove and update payloads, taking the cart id
     * from the local entity. Any entity that is not a product yields null. Add and remove pass qty
     * 1 with a null level, while update passes the target quantity and the current limit.
     */
    private fun toCartItemVo(entity: CommonListEntity?, qty: Long, level: Int?): CartInterstitialItemVO? {
        return when (entity) {
            is CartInterstitialProductEntity -> {
                val displayItem = CartInterstitialDisplayItem.obtain(entity)
                CartInterstitialItemVO(displayItem.localEntity.cartId, qty, level, displayItem.vendorItemId, itemId = displayItem.itemId, productId = displayItem.productId)
            }
            else -> null
        }
    }

    /**
     * Starts a summary reload that also updates the purchase area, which only this path requests.
     * It then fills the title, list, nudge, impression config and page info from the landing
     * result and sends its exposure logs.
     */
    private fun handleLandingSuccess(res: InterstitialLandingUseCase.Result.Success) {
        refreshTotalSummary(true)
        val freshReco = res.data.freshReco
        val pageHeader = freshReco?.pageHeader
        // The page header takes precedence: when a header exists, the plain title is passed as
        // null; otherwise the header is null.
        if (pageHeader != null) {
            _title.value = TitleViewState(null, pageHeader)
        } else {
            _title.value = TitleViewState(freshReco?.title, null)
        }
        _landing.value = Event(true)
        _reminderList.value = ReminderListViewState(freshReco?.entityList ?: arrayListOf())
        _nudge.value = Event(SimpleViewState(freshReco?.nudge))
        _viewableLog.value = freshReco?.viewableImpressionLogConfig
        _pageInfo.value = res.data.pageInfo
        ComponentLogFacade.sendExposureLogs(freshReco?.logging)
    }

    /**
     * Changes postData in place. Under the "data" map, each vendorItems entry that is a
     * LinkedTreeMap gets enableGiftWrapping set to the list model's checkoutEnabled. Missing keys,
     * or entries of another type, are left as they are without an error.
     */
    private fun applyEnableGiftWrapping(postData: MutableMap<String, Any>?) {
        postData ?: return
        (postData["data"] as? MutableMap<String, Any>)
                ?.let { data ->
                    (data["vendorItems"] as? MutableList<Any>)?.map {
                        (it as? LinkedTreeMap<String, Any>)?.apply {
                            this["enableGiftWrapping"] = currentListModel.checkoutEnabled
                        }
                    }
                }
    }

    private fun handleCheckoutLanding(data: CheckoutLandingDTO?, orderMappingData: OrderMappingLogging?) {
        data ?: return
        // No checkout jump is posted unless both the DTO and its landingUrl are present.
        val url = data.landingUrl ?: return
        // Gift wrapping is applied to the same postData object that is then placed in the view
        // state.
        val postData = data.postData?.also { applyEnableGiftWrapping(it) }
        _jumpCheckout.value = Event(JumpToCheckoutViewState(url, postData, orderMappingData))
    }

    /**
     * Called from UpdateViewWhenRemoveListener when the progress animation ends. A true isRemove
     * posts ADD_TO_CART with addCart's message; a false isRemove posts REMOVE_FROM_CART with
     * removeCart's message.
     */
    internal fun showAddOrRemoveMessage(isRemove: Boolean, addCart: CartReminderAddCart?, removeCart: CartReminderRemoveCart?) {
        if (isRemove) {
            _showMessage.value = Event(ShowMessageViewState(CartUpdateMode.ADD_TO_CART, addCart?.addItemMessage))
        } else {
            _showMessage.value = Event(ShowMessageViewState(CartUpdateMode.REMOVE_FROM_CART, removeCart?.removeItemMessage))
        }
    }

    /**
     * Posts the mode's message right away, then reloads the total summary without a purchase-area
     * update. Only if that reload succeeds with non-null rdata is the same message posted again,
     * after handleTotalSummary has been called. A failed reload leaves only the first message.
     */
    private fun updateWithSummary(mode: CartUpdateMode, addCart: CartReminderAddCart?, removeCart: CartReminderRemoveCart?, updateCart: CartReminderUpdateQuantity?) {
        showMessageForMode(mode, addCart, removeCart, updateCart)
        loadTotalSummaryWithBinding(SummaryZipBinding<JsonResponse> { newResponse, _, isSuccess ->
            if (!isSuccess || newResponse?.rdata == null) return@SummaryZipBinding
            showMessageForMode(mode, addCart, removeCart, updateCart)
        }, false)
    }

    internal fun updateProgress(header: List<HeaderContent>? = null, updateOnlyText: Boolean = false) {
        // Posts only when initialFlag is exactly true; a null or false flag drops the update.
        if (currentListModel.initialFlag == true) {
            _progress.value = UpdateProgressViewState(header,updateOnlyText)
        }
    }

    /**
     * ADD, REMOVE and UPDATE each take their message from the matching response object. Any other
     * mode, such as OTHER, posts nothing.
     */
    private fun showMessageForMode(mode: CartUpdateMode, addCart: CartReminderAddCart?, removeCart: CartReminderRemoveCart?, updateCart: CartReminderUpdateQuantity?) {
        when (mode) {
            CartUpdateMode.ADD_TO_CART -> _showMessage.value = Event(ShowMessageViewState(mode, addCart?.addItemMessage))
            CartUpdateMode.REMOVE_FROM_CART -> _showMessage.value = Event(ShowMessageViewState(mode, removeCart?.removeItemMessage))
            CartUpdateMode.UPDATE_QUANTITY -> _showMessage.value = Event(ShowMessageViewState(mode, updateCart?.updateItemMessage))
            else -> Unit
        }
    }

    /**
     * Always adds a quantity of one on top of the current selected items. overwriteQuantity is
     * true only when the repository mode is UNDER_THRESHOLD_DIRECT_BUY. widgetSource is set only
     * for product entities.
     */
    private fun buildAddPayload(entity: CommonListEntity): CartAddPayLoad {
        return CartAddPayLoad().apply {
            selectedItems = currentListModel.freshReco?.selectedItems
            newItem = toCartItemVo(entity, 1, null)
            overwriteQuantity = repository.mode == InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY
            if (entity is CartInterstitialProductEntity) {
                widgetSource = entity.toDisplayItem().widgetSource
            }
        }
    }

    /**
     * Works like buildAddPayload but for deletion: it sends qty 1 with no level and does not set
     * overwriteQuantity.
     */
    private fun buildRemovePayload(entity: CommonListEntity): CartRemovePayLoad {
        return CartRemovePayLoad().apply {
            selectedItems = currentListModel.freshReco?.selectedItems
            deleteItem = toCartItemVo(entity, 1, null)
            if (entity is CartInterstitialProductEntity) {
                widgetSource = entity.toDisplayItem().widgetSource
            }
        }
    }

    /**
     * qty is the target quantity, not a delta. onPlusClick passes duration + 1 and onQuantityMinus
     * passes duration - 1, each with the item's current level as the limit.
     */
    private fun buildUpdatePayload(entity: CommonListEntity, qty: Long, level: Int?): CartUpdatePayLoad {
        return CartUpdatePayLoad().apply {
            selectedItems = currentListModel.freshReco?.selectedItems
            updateItem = toCartItemVo(entity, qty, level)
            if (entity is CartInterstitialProductEntity) {
                widgetSource = entity.toDisplayItem().widgetSource
            }
        }
    }

    /**
     * A missing validation result, or a result with no popup, counts as a fatal error. That also
     * marks the landing helper's memory error and requests a full refresh.
     */
    internal fun showRetailAlarm(data: ValidateCartVO?) {
        data ?: return onReceiveError(true)
        val popup = data.rDSPopup ?: return onReceiveError(true)
        _retailAlarm.value = Event(ShowCheckoutRetailAlarmViewState(data, popup))
    }

    internal fun interactor() = reminderInteractor

    /**
     * Derived from the legacy page type in the current landing data. It can differ from
     * pageMode(), which is the mode stored in the repository and used to build add payloads.
     */
    internal fun mode(): InterstitialPageMode {
        return InterstitialPageMode.fromLegacyPageType(currentListModel.freshReco?.legacyPageType)
    }

    internal fun pageMode(): InterstitialPageMode = repository.mode

    internal fun hasReceivedError() = errorReceived

    internal fun showLoadingSummary() {
        _totalSummaryLoading.value = TotalSummaryLoadingViewState(true)
    }

    /**
     * Pairs a response class, which is passed to the summary use case, with a callback. On Success
     * the handler is called after handleTotalSummary; on a Fail result it gets null, null, false;
     * if the stream itself errors, it is not called at all.
     */
    class SummaryZipBinding<T : JsonResponse>(
            val responseClass: Class<T>? = null,
            val handler: (JsonResponse?, CartTotalSummary?, isSuccess: Boolean) -> Unit,
    )

    /**
     * Debounce helper: isWithinInterval is true when less than intervalMs has passed since
     * markClicked. lastClickTime starts at 0, so the first check is false. With intervalMs 500, a
     * mark at t=1000 makes a check at t=1300 true and one at t=1600 false. Checking does not
     * record a click.
     */
    class QuickViewFastClick(private val intervalMs: Long) {
        private var lastClickTime = 0L
        fun isWithinInterval() = System.currentTimeMillis() - lastClickTime < intervalMs
        fun markClicked() {
            lastClickTime = System.currentTimeMillis()
        }
    }

    /**
     * Read from the repository on every access rather than cached, so a list model replaced in the
     * repository is seen at once by every method here.
     */
    internal val currentListModel: CartReminderListModel
        get() = repository.listModel

    fun setPvIdToModel(trackingPvId: String?) {
        currentListModel.tracking = trackingPvId
    }

    /**
     * Must be called before any click, cart or logging method. It stores the collaborators and
     * registers this ViewModel as the tracking callback. The interactor callback is not registered
     * here; instead this ViewModel is passed as the callback with each request.
     */
    internal fun initialize(cartReminderInteractor: CartReminderInteractor, cartReminderTracking: CartReminderTrackingImpl, horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler, loggingInteractor: CartLoggingInteractor, crashlyticsWrapper: CrashlyticsWrapper) {
        reminderInteractor = cartReminderInteractor
        reminderTracking = cartReminderTracking
        impressionHandler = horizontalWidgetImpressionHandler
        this.loggingInteractor = loggingInteractor
        crashlytics = crashlyticsWrapper
        cartReminderTracking.setCallback(this)
    }

    override fun markGroupWidgetForImpression(entity: CommonListEntity) {
        impressionHandler?.markGroupWidgetForImpression(entity)
    }

    internal fun logSummitTTI() {
        reminderLogging?.logSummitTTILogger()
    }

    internal fun logOnCreate() {
        reminderLogging?.initOnCreate()
    }

    internal fun logOnActivityCreated() {
        reminderLogging?.logOnActivityCreated()
    }

    internal fun logOnStop() {
        reminderLogging?.logOnStop()
    }

    /**
     * Unlike the other lifecycle log methods, this one flushes impressions through the impression
     * handler instead of going through reminderLogging.
     */
    fun logOnPause() {
        impressionHandler?.doImpressionTracking()
    }

    /**
     * Clears the impression handler's horizontal list and cancels both loggers and the interactor.
     * autoDispose subscriptions are not touched here.
     */
    internal fun cancelAll() {
        impressionHandler?.clearHorizontalItemList()
        loggingInteractor?.cancel()
        reminderLogging?.cancel()
        reminderInteractor?.cancel()
    }


    /**
     * Non-product entities are ignored. The add request goes out first, and its outcome arrives in
     * onRequestAddToCart or onRequestAddToCartError; three click logs are then sent.
     */
    internal fun onAddToCartClick(item: CommonListEntity, position: Int) {
        if (item !is CartInterstitialProductEntity) return
        reminderInteractor?.requestAddToCart(currentListModel.addCartUrl, item, buildAddPayload(item), position, this)
        val displayItem = CartInterstitialDisplayItem.obtain(item)
        logItemClick(displayItem.recommendationWidgetClick, item, 1)
        ComponentLogFacade.sendClickLogs(displayItem.sdpAddToCart)
        logItemClick(displayItem.interstitialAddBtnClick, item, 1)
        // In a multi-item list whose parent has coupon tips, the missed-coupon impression is
        // stored on the parent's local entity instead of being sent. Otherwise it is sent at once
        // with coupon logging applied.
        if (currentListModel.multiItem && item.parent?.couponTipList != null) {
            item.parent?.let { findLocalEntity(it) }?.apply { missedCouponImp = displayItem.missedCouponImp }
        } else {
            ComponentLogFacade.sendExposureLogs(displayItem.missedCouponImp?.applyCouponLogging(item.parent?.couponTip, true, item))
        }
    }

    /**
     * In multi-item lists whose parent has coupon tips, the parent's local summary is attached.
     * Otherwise the parent's single couponTip and groupPosition are applied. Add paths pass 1 and
     * removal paths pass -1.
     */
    internal fun logItemClick(logging: LoggingVO?, item: CartInterstitialProductEntity, groupPosition: Int = 1) {
        val log: LoggingVO? = if (currentListModel.multiItem && item.parent?.couponTipList != null) {
            logging?.attachExtraAttributes(item.parent?.let { findLocalEntity(it) }?.summary, false)
        } else {
            logging?.applyCouponLogging(item.parent?.couponTip, false, item, groupPosition)
        }
        ComponentLogFacade.sendClickLogs(log)
    }

    internal fun onProductClick(entity: CartInterstitialProductEntity) {
        _productClick.value = Event(entity)
        // Posts the entity for the screen to open and logs a bypass click with the entity's
        // loggingVO.
        reminderTracking?.handleByPassLogAsType("click", entity.loggingVO)
    }

    /**
     * duration holds the current cart quantity and level holds the purchase limit. At a quantity
     * of 1 or less the item is removed instead of updated: duration 3 sends an update to 2, while
     * duration 1 sends a remove. The minus-button log is sent in both cases.
     */
    internal fun onQuantityMinus(entity: CommonListEntity?, adapterPosition: Int) {
        if (entity !is CartInterstitialProductEntity) return
        val displayItem = CartInterstitialDisplayItem.obtain(entity)
        val duration = displayItem.localEntity.duration
        val limit = displayItem.localEntity.level
        when (duration <= 1) {
            true -> {
                reminderInteractor?.requestRemoveFromCart(currentListModel.removeCartUrl, entity, buildRemovePayload(entity), adapterPosition, this)
                logItemClick(displayItem.bottomQuantityPicker?.removeButtonClick, entity, -1)
            }

            false -> {
                reminderInteractor?.requestUpdateQuantity(currentListModel.updateCartUrl, entity, buildUpdatePayload(entity, duration - 1, limit), adapterPosition, this)
            }
        }
        ComponentLogFacade.sendClickLogsForObject(displayItem.bottomQuantityPicker?.minusButtonLogging)
        // Unlike onPlusClick, no missed-coupon exposure is sent when the multi-item condition
        // fails.
        if (currentListModel.multiItem && entity.parent?.couponTipList != null) {
            entity.parent?.let { findLocalEntity(it) }?.apply { missedCouponImp = displayItem.missedCouponImp }
        }
    }

    /**
     * A quantity of 0 means the item is not in the cart, so it is added with qty 1. Otherwise an
     * update to duration + 1 is sent (for example, 2 becomes 3) with the current level as the
     * limit; the level is not compared with the quantity here.
     */
    internal fun onPlusClick(entity: CommonListEntity?, adapterPosition: Int) {
        if (entity !is CartInterstitialProductEntity) return
        val displayItem = CartInterstitialDisplayItem.obtain(entity)
        val duration = displayItem.localEntity.duration
        val limit = displayItem.localEntity.level
        if (duration == 0L) {
            reminderInteractor?.requestAddToCart(currentListModel.addCartUrl, entity, buildAddPayload(entity), adapterPosition, this)
            logItemClick(displayItem.recommendationWidgetClick, entity, 1)
            ComponentLogFacade.sendClickLogs(displayItem.sdpAddToCart)
            logItemClick(displayItem.bottomQuantityPicker?.addButtonClick, entity, 1)
        } else {
            reminderInteractor?.requestUpdateQuantity(currentListModel.updateCartUrl, entity, buildUpdatePayload(entity, duration + 1, limit), adapterPosition, this)
            ComponentLogFacade.sendClickLogsForObject(displayItem.bottomQuantityPicker?.plusButtonLogging)
        }
        if (currentListModel.multiItem && entity.parent?.couponTipList != null) {
            entity.parent?.let { findLocalEntity(it) }?.apply { missedCouponImp = displayItem.missedCouponImp }
        } else {
            ComponentLogFacade.sendExposureLogs(displayItem.missedCouponImp?.applyCouponLogging(entity.parent?.couponTip, true, entity))
        }
    }

    /**
     * Removes the item whatever its quantity, unlike onQuantityMinus, and logs the remove button
     * with group position -1.
     */
    internal fun removeItem(item: CommonListEntity, position: Int) {
        if (item !is CartInterstitialProductEntity) return
        reminderInteractor?.requestRemoveFromCart(currentListModel.removeCartUrl, item, buildRemovePayload(item), position, this)
        logItemClick(CartInterstitialDisplayItem.obtain(item).removeCartButton, item, -1)
    }

    /**
     * On Success, handleCheckoutResult picks between a landing jump and the checkout activity. A
     * toast is posted only for Error results whose rMessage is not empty.
     */
    internal fun checkout(isDirectCheckout: Boolean = false) {
        userCaseProvider.checkoutUseCase(isDirectCheckout)
                .autoDispose(scopeProvider())
                .subscribe({ value ->
                    when (value) {
                        is InterstitialCheckoutUseCase.Result.SelectedOneLeastToast -> _selectedOneLeast.value = VoidEvent()
                        is InterstitialCheckoutUseCase.Result.Success -> handleCheckoutResult(value.data.rdata, value.orderMappingData, value.entitySize)
                        is InterstitialCheckoutUseCase.Result.Fail -> onReceiveError(value.isFatal)
                        is InterstitialCheckoutUseCase.Result.CheckoutThresholdFail -> showRetailAlarm(value.data.rdata)
                        is InterstitialCheckoutUseCase.Result.Error -> {
                            if (!StringUtil.isEmpty(value.rMessage)) _toast.value = Event(value.rMessage)
                            onReceiveError(value.isFatal)
                        }
                    }

                }, {
                    // A stream error counts as non-fatal, so the landing helper's memory error is
                    // not marked, but a full refresh is still requested.
                    onReceiveError(false)
                    CartAvailabelityLogger.runIfReportable(it) {
                        CartAvailabelityLogger.logUnavailableEvent(
                            eventType = CspUnavailableEvent.EventType.ACTIONABLE,
                            eventPage = "interstitialCheckout",
                            errorCode = "cartInterstitialRequestCheckoutException",
                            errorMessage = it.message,
                            errorSource = "CartReminderActivity"
                        )
                    }
                })
    }


    /**
     * Subscribes without handlers, so the use case's result is discarded.
     */
    internal fun logClickCheckout(isAddCart: Boolean = false) {
        userCaseProvider.logClickCheckoutUseCase(loggingInteractor, isAddCart)
                .autoDispose(scopeProvider())
                .subscribe()
    }

    /**
     * Gift wrapping is applied to postData before either branch runs. A non-empty landingUrl wins
     * and returns early. Otherwise the checkout activity starts only when requestUrl and
     * cartItemIds are both present, and an entitySize of 0 also posts a full refresh. If neither
     * case holds, nothing is posted.
     */
    internal fun handleCheckoutResult(data: ValidateCartVO?, orderMappingData: OrderMappingLogging?, entitySize: Int) {
        val url = data?.requestUrl
        val items = data?.cartItemIds
        applyEnableGiftWrapping(data?.postData)
        val landingUrl = data?.landingUrl
        if (data != null && landingUrl != null && StringUtil.isNotEmpty(landingUrl)) {
            _jumpCheckout.value = Event(JumpToCheckoutViewState(landingUrl, data.postData, orderMappingData))
            return
        }
        if (data != null && url != null && items != null) {
            val result = StartCheckoutActivityViewState(url, items, data.isDirectUrl)
            _startCheckout.value = Event(result)
            if (entitySize == 0) _refresh.value = VoidEvent()
        }
    }

    /**
     * Returns false only for RET0000, which leaves the response to the caller. Every other code
     * counts as handled: rMessage is shown as a toast, or, when it is empty, an exception is
     * recorded instead.
     */
    override fun handleRCode(rCode: String, rMessage: String?): Boolean {
        when (rCode) {
            "RET0000" -> return false
            else -> {
                if (!StringUtil.isEmpty(rMessage)) _toast.value = Event(rMessage)
                else crashlytics?.logException(Exception("Response no rMessage to show"))
                return true
            }
        }
    }

    /**
     * Shared error path: it sets errorReceived, marks the landing helper's memory error only when
     * the error is fatal, and always requests a full refresh.
     */
    override fun onReceiveError(isFatal: Boolean) {
        errorReceived = true
        if (isFatal) interstitialLandingHelper.memError()
        _refresh.value = VoidEvent()
    }


    /**
     * Both arguments are ignored; every network error, and every failed total-summary result, maps
     * to the same apiError event.
     */
    override fun onRequestError(networkError: HttpNetworkError?, message: String?) {
        _apiError.value = VoidEvent()
    }

    /**
     * 加购接口成功
     * 1.更新选中项并显示信息、重新加载总价
     * 2.更新本地的item
     */
    override fun onRequestAddToCart(position: Int, item: CommonListEntity, addCart: CartReminderAddCart?) {
        // Replaces the selected items with the server's list, even when that list is null, before
        // the summary reload. It then sets the local entity to isVisible false and copies the new
        // cart id, the quantity (0 when missing) and the purchase limit.
        if (item !is CartInterstitialProductEntity) return
        currentListModel.freshReco?.selectedItems = addCart?.selectedItems
        updateWithSummary(CartUpdateMode.ADD_TO_CART, addCart, null, null)
        CartInterstitialDisplayItem.obtain(item).run {
            localEntity.cartId = addCart?.newItem?.cartItemId
            localEntity.isVisible = false
            localEntity.duration = addCart?.newItem?.quantity ?: 0
            localEntity.level = addCart?.newItem?.maximumBuyForPerson
        }
        ComponentLogFacade.sendExposureLogs(addCart?.addLog)
        // Items whose parent has coupon tips do not trigger a list redraw here.
        if (item.parent?.couponTipList == null) _reminderRefresh.value = VoidEvent()
    }

    /**
     * 加购接口报错
     * 更新列表
     */
    override fun onRequestAddToCartError(addCart: CartReminderAddCartResp?, position: Int, entity: CommonListEntity?) {
        if (entity !is CartInterstitialProductEntity) return
        // RET31420 shows the add-item message from rData as plain text built from its spans; any
        // other code shows rMessage. The list is redrawn in both cases.
        if ("RET31420" == addCart?.getrCode()) {
            _toast.value = Event(addCart?.rData?.addItemMessage?.buildSpannedText()?.toString())
        } else {
            _toast.value = Event(addCart?.getrMessage())
        }
        _reminderRefresh.value = VoidEvent()
    }


    /**
     * 移除接口成功
     * 1.选中项为空时发出刷新指令
     * 2.更新本地item
     * 3.刷新列表
     */
    override fun onRequestRemoveFromCart(position: Int, item: CommonListEntity, removeCart: CartReminderRemoveCart?) {
        if (item !is CartInterstitialProductEntity) return
        // If landing data exists and the response has no selected items left, a full refresh is
        // posted and the method returns before the summary or the local entity is touched. Without
        // freshReco, this check is skipped.
        currentListModel.freshReco?.let { freshReco ->
            val selectedItems = removeCart?.selectedItems
            if (selectedItems.isNullOrEmpty()) {
                _refresh.value = VoidEvent()
                return
            }
            freshReco.selectedItems = selectedItems
        }
        updateWithSummary(CartUpdateMode.REMOVE_FROM_CART, null, removeCart, null)
        // Resets the local entity to the not-in-cart state: no cart id, visible again, quantity 0.
        // The purchase limit is kept.
        item.toDisplayItem().run {
            localEntity.cartId = null
            localEntity.isVisible = true
            localEntity.duration = 0
        }
        if (item.parent?.couponTipList == null) _reminderRefresh.value = VoidEvent()
    }

    /**
     * 移除接口失败
     * 刷新列表
     */
    override fun onRequestRemoveFromCartError(position: Int, entity: CommonListEntity?) {
        if (entity !is CartInterstitialProductEntity) return
        _reminderRefresh.value = VoidEvent()
    }

    /**
     * 更新购物车接口成功
     * 1.更新选中项并显示信息、重新加载总价
     * 2.更新本地item
     * 3.刷新列表
     */
    override fun onRequestUpdateQuantity(position: Int, item: CommonListEntity, updateCart: CartReminderUpdateQuantity?) {
        // Same flow as onRequestAddToCart, except that isVisible is left unchanged and the message
        // comes from updateItemMessage.
        if (item !is CartInterstitialProductEntity) return
        currentListModel.freshReco?.selectedItems = updateCart?.selectedItems
        updateWithSummary(CartUpdateMode.UPDATE_QUANTITY, null, null, updateCart)
        CartInterstitialDisplayItem.obtain(item).run {
            localEntity.cartId = updateCart?.updateItem?.cartItemId
            localEntity.duration = updateCart?.updateItem?.quantity ?: 0
            localEntity.level = updateCart?.updateItem?.maximumBuyForPerson
        }
        if (item.parent?.couponTipList == null) _reminderRefresh.value = VoidEvent()
    }

    /**
     * 更新购物车接口失败
     * 显示信息
     */
    override fun onRequestUpdateQuantityError(updateCartResp: CartReminderUpdateQuantityResp?) {
        // Uses mode OTHER, so rMessage goes in the third argument of the view state and the
        // message slot stays null.
        _showMessage.value = Event(ShowMessageViewState(CartUpdateMode.OTHER, null, updateCartResp?.getrMessage()))
    }

    /**
     * Turns the loading state off first in every case. On success, each result the use case emits
     * is routed to its own LiveData, and a null coupon or snackbar event is skipped rather than
     * posted. On failure, the apiError path is used.
     */
    internal fun handleTotalSummary(summary: CartTotalSummary?, success: Boolean, isUpdatePurchaseArea: Boolean = false) {
        _totalSummaryLoading.value = TotalSummaryLoadingViewState(false)
        if (success) {
            // Errors from this use-case stream are dropped by the empty error handler.
            userCaseProvider.handleTotalSummaryUseCase(summary, isUpdatePurchaseArea)
                    .autoDispose(scopeProvider())
                    .subscribe({ result: HandleTotalSummaryUseCase.Result ->
                        when (result) {
                            is HandleTotalSummaryUseCase.Result.UpdatePurchaseArea -> _purchaseArea.value = result.purchaseAreaViewState
                            is HandleTotalSummaryUseCase.Result.UpdateHeaderContent -> updateProgress(result.headerContents)
                            is HandleTotalSummaryUseCase.Result.UpdateSummaryInfo -> {
                                // summaryInfo still holds the previous value at this point, so
                                // exposed becomes true on the second and later summary updates,
                                // never on the first.
                                if (summaryInfo.value != null && !repository.listModel.exposed) {
                                    repository.listModel.exposed = true
                                }
                                _summaryInfo.value = result.summaryWithInfo
                            }
                            is HandleTotalSummaryUseCase.Result.UpdateCoupon -> result.couponGroupEntity?.also {
                                _coupon.value = it
                            }
                            is HandleTotalSummaryUseCase.Result.ShowSnackBar -> result.snackBarEvent?.also {
                                _snackBar.value = it
                            }
                            is HandleTotalSummaryUseCase.Result.Error -> onReceiveError(result.fatal)
                        }
                    }, { })
        } else {
            onRequestError(null, "request_total_summary_failed")
        }
    }

    internal fun refreshTotalSummary(isUpdatePurchaseArea: Boolean = false) {
        loadTotalSummaryWithBinding(null,isUpdatePurchaseArea)
    }

    /**
     * Posts initialRefresh when lastFlag is true and turns the loading state on before
     * subscribing. A Success result goes to handleTotalSummary, which turns loading off, and then
     * to the binding. A Fail result turns loading off itself, redraws the list when a
     * multi-coupon-tips widget is present, records the throwable, and reports failure to the
     * binding. A stream error only reaches the availability logger.
     */
    internal fun loadTotalSummaryWithBinding(binding: SummaryZipBinding<*>?,isUpdatePurchaseArea: Boolean){
        if (repository.listModel.lastFlag == true) _initialRefresh.value = VoidEvent()
        _totalSummaryLoading.value = TotalSummaryLoadingViewState(true)
        userCaseProvider.loadTotalSummaryUseCase(binding?.responseClass).autoDispose(scopeProvider())
                .subscribe({ result:LoadTotalSummaryUseCase.Result ->
                    when(result){
                        is LoadTotalSummaryUseCase.Result.Success ->{
                            handleTotalSummary(result.totalSummary,result.success,isUpdatePurchaseArea)
                            binding?.handler?.invoke(result.binding as? JsonResponse, result.totalSummary, result.success)
                        }
                        is LoadTotalSummaryUseCase.Result.Fail ->{
                            _totalSummaryLoading.value = TotalSummaryLoadingViewState(false)
                            if (result.hasMultiCouponTipsWidget) _reminderRefresh.value = VoidEvent()
                            crashlytics?.logException(Exception("Cart-Interstitial: TotalSummary Throwable ${result.throwable.message}"))
                            binding?.handler?.invoke(null, null, false)
                        }
                    }
                },{
                    CartAvailabelityLogger.runIfReportable(it) {
                        CartAvailabelityLogger.logUnavailableEvent(
                            eventType = CspUnavailableEvent.EventType.RENDER,
                            eventPage = "interstitialPage",
                            errorCode = "cartInterstitialRequestTotalsummaryException",
                            errorMessage = it.message,
                            errorSource = "CartReminderActivity"
                        )
                    }
                })

    }

    internal fun openQuickView(entity: CommonListEntity?) {
        userCaseProvider.openQuickViewUseCase(entity).autoDispose(scopeProvider())
                .subscribe({ result: OpenQuickViewUseCase.Result ->
                    when(result){
                        is OpenQuickViewUseCase.Result.Success -> _quickView.value = result.updateEvent
                        is OpenQuickViewUseCase.Result.Fail -> _quickViewFail.value = VoidEvent()
                    }
                },{})
    }

    /**
     * The summary is reloaded after every close; the list is redrawn too, but only when the use
     * case asks for it.
     */
    internal fun closeQuickView(result: FragmentResult) {
        userCaseProvider.closeQuickViewUseCase(result).autoDispose(scopeProvider())
                .subscribe({ res: CloseQuickViewUseCase.Result ->
                    if (res.shouldRefresh) _reminderRefresh.value = VoidEvent()
                    refreshTotalSummary()
                },{})
    }

    /**
     * 处理链接点击
     */
    internal fun handleLinkClick(entity: CommonListEntity?) {
        // Entities that are not links are ignored. The request URI may be null and is posted as it
        // is.
        if (entity is LinkEntity) {
            ComponentLogFacade.sendClickLogs(entity.link?.logging)
            _link.value = Event(SimpleViewState(entity.link?.requestUri))
        }
    }

    internal fun handleGoToSdp(item: CommonListEntity, adapterPosition: Int) {
        // Records a Throwable naming this method on every call, before the type check.
        crashlytics?.logException(Throwable("CartReminderViewModel.goToSdp() is using"))
        if (item !is CartInterstitialProductEntity) return
        val displayItem = CartInterstitialDisplayItem.obtain(item)
        // The click log is sent even when isAllowGoToSDP is false and no navigation follows.
        ComponentLogFacade.sendClickLogs(displayItem.goToSdpClick?.applyCouponLogging(item.parent?.couponTip, false))
        if (!displayItem.isAllowGoToSDP) return
        // sourceType falls back to "cart_reminder" when it is null.
        GoToSdpViewState(
                displayItem.searchId.toString(),
                displayItem.productId.toString(),
                displayItem.vendorItemId.toString(),
                displayItem.image,
                displayItem.sourceType ?: "cart_reminder",
                displayItem.goToSdpClick?.contribution
        ).run { _goToSdp.value = Event(this) }
    }

    internal fun handleGoToSrp(entity: CommonListEntity?) {
        if (entity is CartReminderCategoryLinkVO) {
            _goToSrp.value = Event(
                    GoToSrpViewState(
                            entity.category,
                            entity.keyword
                    )
            )
        }
    }

    /**
     * Calls CartInterstitialDisplayItem.release() before cancelAll().
     */
    internal fun release() {
        CartInterstitialDisplayItem.release()
        cancelAll()
    }

    internal fun showBetterView(substitute: CartReminderSubstitute?, vo: CommonListEntity, index: Int, checked: Boolean) {
        _betterView.value = Event(BetterViewState(substitute, vo, index, checked))
    }

    internal fun showOriginal(substitute: CartReminderSubstitute?, vo: CommonListEntity, index: Int, checked: Boolean) {
        _original.value = Event(OriginalViewState(substitute, vo, index, checked))
    }

    internal fun initFromIntent(checkoutUrl: String?, orderCode: String?, isDirectUrl: Boolean?, orderResultMemoryData: CheckoutLandingDTO?, origin: String?, isFullFilled: Boolean?, requireCartLanding: Boolean?) {
        // Hands every intent value to the use case; its return value is not used here.
        userCaseProvider.initFromIntentUseCase(checkoutUrl,orderCode,isDirectUrl,orderResultMemoryData,origin,isFullFilled,requireCartLanding)
    }

    /**
     * Entry point for page data. Each landing result picks one path: render the list, fail,
     * auto-checkout fallback with the selected items, direct checkout, or pre-measure. Other
     * results are ignored, and a stream error is only passed to the availability logger.
     */
    internal fun loadReminderList(orderCode: String?) {
        userCaseProvider.landingUseCase(orderCode)
                .autoDispose(scopeProvider()).subscribe({ res ->
                    when (res) {
                        is InterstitialLandingUseCase.Result.Success -> handleLandingSuccess(res)
                        is InterstitialLandingUseCase.Result.Fail -> onReceiveError(res.fatal)
                        is InterstitialLandingUseCase.Result.Fallback -> handleAutoCheckoutFallback(res.selectedItems)
                        is InterstitialLandingUseCase.Result.Checkout -> checkout()
                        is InterstitialLandingUseCase.Result.PreMeasure -> _preMeasure.value = Event(res.list)
                        else -> Unit
                    }
                },{
                    CartAvailabelityLogger.runIfReportable(it) {
                        CartAvailabelityLogger.logUnavailableEvent(
                            eventType = CspUnavailableEvent.EventType.RENDER,
                            eventPage = "interstitialPage",
                            errorCode = "cartInterstitialRequestLandingException",
                            errorMessage = it.message,
                            errorSource = "CartReminderActivity"
                        )
                    }
                })
    }

    /**
     * A null or empty selection is a non-fatal error. Otherwise null cart ids are dropped and
     * duplicates merged, so [a, null, a] gives {a}. Here Error results and stream errors are
     * fatal, unlike in checkout().
     */
    internal fun handleAutoCheckoutFallback(selectedItems: List<CartInterstitialItemVO>?) {
        if (selectedItems.isNullOrEmpty()) {
            onReceiveError(false)
        } else {
            val ids = selectedItems.mapNotNull { it.cartItemId }.toSet()
            userCaseProvider.autoCheckoutUseCase(ids)
                    .autoDispose(scopeProvider())
                    .subscribe({res ->
                        when(res){
                            is InterstitialAutoCheckoutUseCase.Result.Success -> handleCheckoutResult(res.data.rdata, res.orderMappingData, res.entitySize)
                            is InterstitialAutoCheckoutUseCase.Result.DirectCheckout -> handleCheckoutLanding(res.data,res.orderMappingData)
                            is InterstitialAutoCheckoutUseCase.Result.Fail  -> onReceiveError(res.isFatal)
                            is InterstitialAutoCheckoutUseCase.Result.Error -> {
                                if (!StringUtil.isEmpty(res.rMessage)) _toast.value = Event(res.rMessage)
                                onReceiveError(true)
                            }
                            else -> Unit
                        }

                    },{

                        onReceiveError(true)
                    })
        }
    }

}
