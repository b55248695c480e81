/*
 * Drives a widget-list page: it loads pages of widgets through RequestWidgetListUseCase, hands
 * them to a WidgetListManager, and reports each UI change as a ViewState set on viewStateLiveData.
 * That LiveData is merged with the states of the list manager, processors, fallback, plugins and
 * action handler into the single state stream the view observes. All paging and loading flags live
 * in one ModelState that is replaced through updateModelState, so each step reads the fields the
 * step before it left. onViewCreated starts the first load, and handleLoaded applies extra page
 * data, fallbacks, logging and empty-state rules before adding widgets and possibly chaining to
 * the next page. Refreshes by pull-down, URL, web event or login change reuse loadPage or
 * handleLoaded, while add-to-cart results, async widget fetches and easy-login prompts report
 * through their own LiveData fields.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.Source
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Block
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Fail
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Success
import com.telvilia.mobile.domain.mlp.common.GnbStyle
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpPageFallback
import com.telvilia.mobile.domain.mlp.common.MlpPageName
import com.telvilia.mobile.domain.mlp.common.PageLoadType
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.RefreshEntityMode
import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpWidgetRefreshInfoEntity
import com.telvilia.mobile.domain.mlp.extension.filterPrefetchLogging
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import com.telvilia.mobile.domain.mlp.extension.mergeLiveData
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.logWidgetDataRetrieved
import com.telvilia.mobile.domain.mlp.extension.logRedirectTraffic
import com.telvilia.mobile.domain.mlp.extension.getPageName
import com.telvilia.mobile.domain.mlp.extension.getTargetOrLandingId
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpShareManger
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareContext
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareListener
import com.telvilia.mobile.domain.mlp.main.model.EventObserverWidgetOperator
import com.telvilia.mobile.domain.mlp.main.model.MlpActionHandler
import com.telvilia.mobile.domain.mlp.main.model.MlpActionHandlerImpl
import com.telvilia.mobile.domain.mlp.main.model.MlpEventObserverManager
import com.telvilia.mobile.domain.mlp.main.model.MlpFilterManagerImpl
import com.telvilia.mobile.domain.mlp.main.model.MlpFirebaseItemConverter
import com.telvilia.mobile.domain.mlp.main.model.MlpNamedViewStateLiveData
import com.telvilia.mobile.domain.mlp.main.model.MlpPluginManager
import com.telvilia.mobile.domain.mlp.main.model.MlpPluginManagerImpl
import com.telvilia.mobile.domain.mlp.main.model.MlpSearchFilterManagerImpl
import com.telvilia.mobile.domain.mlp.main.model.MlpWidgetRecommender
import com.telvilia.mobile.domain.mlp.main.model.MlpWidgetRecommenderImpl
import com.telvilia.mobile.domain.mlp.main.model.PageLayoutMode
import com.telvilia.mobile.domain.mlp.main.model.WidgetLisPreUpdateProcessor
import com.telvilia.mobile.domain.mlp.main.model.WidgetListManager
import com.telvilia.mobile.domain.mlp.main.model.WidgetListProcessor
import com.telvilia.mobile.domain.mlp.main.model.WidgetListProcessorManager
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperatorV2
import com.telvilia.mobile.domain.mlp.main.model.operator.DoubleGridProductOperator
import com.telvilia.mobile.domain.mlp.main.model.operator.StaggeredProductOperator
import com.telvilia.mobile.domain.mlp.main.model.productlayout.DynamicProductGroupProcessor
import com.telvilia.mobile.domain.mlp.main.model.widgetintercept.MlpTabListManagerImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.data.RequestError
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestWidgetListUseCase
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ModelState
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ViewState
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ViewState.*
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFragmentServiceProvider
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView.EmptyMode
import com.telvilia.mobile.domain.mlp.main.view.handler.EntityClickHandler
import com.telvilia.mobile.domain.mlp.main.viewmodel.MlpWidgetListViewModel
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent
import com.telvilia.mobile.domain.mlp.model.event.MlpEventAddToCart
import com.telvilia.mobile.domain.mlp.model.event.MlpEventRevisit
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpPageTracker
import com.telvilia.mobile.domain.mlp.parser.MlpPageDataParser
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Parameters without val are not kept as fields: initializers read them, and the lazy pageTracker
 * also captures pageName. Property initializers and the two init blocks run top to bottom, so
 * anything a later initializer reads must be declared above it, as processorManager and
 * preUpdateProcessor are above widgetListManager.
 */
class WidgetListViewModel(
    pageName: String?,
    showAutoEasyLogin: Boolean,
    autoEasyLoginV2Result: String,
    multiAccountsNotificationEnabled: Boolean,
    enableAutoEasyLoginFromFailedUser: String,
    private val requestWidgetListUseCase: RequestWidgetListUseCase,
    private val asyncWidgetUseCase: CommonListUseCase,
    override val mlpLogger: MlpLogger,
    private val crashlytics: CrashlyticsWrapper,
    private val jsonExtractorManager: JsonExtractorManager,
    addToCartUseCase: SingleUseCase,
    private val entityClickHandler: EntityClickHandler,
    private val memberManager: MemberManager,
    private val pageFallback: MlpPageFallback?,
    private val shareManager: MlpShareManger?,
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val marketingAnalyticLogger: MarketingAnalyticLogger,
    private val getEasyLoginNudgeExposure: GetEasyLoginNudgeExposureUseCase,
    private val updateEasyLoginNudgeExposure: UpdateEasyLoginNudgeExposureUseCase,
    private val fragmentServiceProvider: MlpFragmentServiceProvider?
) : AutoDisposeViewModel(), MlpWidgetListViewModel {

    /**
     * Set only when MlpConfig.isLoadingDisposeEnabled() is on, and holds the latest list request
     * from loadPage. refreshPageByUrl and refreshBelowWidget dispose it so that an older list
     * response cannot land after their own.
     */
    private var loadingDisposable: Disposable? = null
    /**
     * Holds the request started by refreshPageByUrl or refreshBelowWidget. Each of them disposes
     * the previous one before starting, so only the newest such refresh can deliver.
     */
    private var refreshDisposable: Disposable? = null
    private var recommendSetDisposable: Disposable? = null //추천세트 async 호출용 dispose
    /**
     * Set from outside through setGson. While it is null, processExtraData skips the pageInfo
     * entry entirely.
     */
    private var gson: Gson? = null

    private val latencyTracker = mlpLogger.getLatencyTracker()
    /**
     * Receives every ViewState this class emits, and is the first source merged into
     * combinedState.
     */
    private val viewStateLiveData = MlpNamedViewStateLiveData<ViewState>()

    /**
     * Built from the searchKey query parameter of the page scheme, which is null when there is no
     * scheme or no such parameter. It receives viewStateLiveData so it can post view states of its
     * own.
     */
    private val searchFilterManager: MlpSearchFilterManagerImpl by lazy {
        MlpSearchFilterManagerImpl(
            mlpLogger.getScheme()?.getQueryParameter("searchKey"),
            viewStateLiveData,
            this
        )
    }
    /**
     * Lazy, so it can refer to widgetListManager even though that field is declared further down.
     * By the time any caller touches it, construction has finished.
     */
    private val recommender: MlpWidgetRecommender by lazy {
        MlpWidgetRecommenderImpl(asyncWidgetUseCase, widgetListManager)
    }
    private val filterManager: MlpFilterManagerImpl by lazy { MlpFilterManagerImpl(this) }
    private val staggeredOperator: StaggeredProductOperator by lazy { StaggeredProductOperator() }
    private val dynamicProductProcessor: DynamicProductGroupProcessor by lazy { DynamicProductGroupProcessor() }
    /**
     * Built eagerly, which creates the lazy filterManager, searchFilterManager and
     * dynamicProductProcessor during construction. This chain is later passed into
     * widgetListManager.
     */
    private val processorManager: WidgetListProcessor =
        WidgetListProcessorManager(mutableListOf(filterManager, searchFilterManager, dynamicProductProcessor))

    private val eventObserverManager: MlpEventObserverManager by lazy { MlpEventObserverManager() }
    private val eventObserverOperator: EventObserverWidgetOperator by lazy {
        EventObserverWidgetOperator(eventObserverManager)
    }
    private val tabListManager: MlpTabListManagerImpl by lazy { MlpTabListManagerImpl() }
    /**
     * searchFilterManager appears here and in processorManager, so the same instance takes part in
     * both passes. staggeredOperator is the operator that processExtraData switches on for
     * staggered pages.
     */
    private val preUpdateProcessor: WidgetListProcessor = WidgetLisPreUpdateProcessor(
        mutableListOf<WidgetOperatorV2>(
            eventObserverOperator,
            searchFilterManager,
            tabListManager,
            staggeredOperator,
            DoubleGridProductOperator()
        )
    )

    /**
     * Must follow both processors because its initializer reads them. Its type is nullable, but
     * the initializer always builds an instance.
     */
    private val widgetListManager: WidgetListManager? =
        WidgetListManagerImpl(asyncWidgetUseCase, processorManager, preUpdateProcessor)

    /**
     * Exists only when plugins are enabled in MlpConfig; combinedState and onNewPlugin tolerate
     * its absence.
     */
    private val pluginManager: MlpPluginManager? =
        if (MlpConfig.isPluginEnabled()) MlpPluginManagerImpl.create() else null
    /**
     * The action-handler filter flag picks the constructor. With the filter on, the handler also
     * gets filterManager and, when loading dispose is enabled, this view model.
     */
    private val actionHandler: MlpActionHandler? =
        if (MlpConfig.isActionHandlerFilterEnabled()) {
            MlpActionHandlerImpl(
                pluginManager,
                widgetListManager,
                asyncWidgetUseCase,
                filterManager,
                if (MlpConfig.isLoadingDisposeEnabled()) this else null
            )
        } else {
            MlpActionHandlerImpl(pluginManager, widgetListManager, asyncWidgetUseCase)
        }

    /**
     * Turns each loaded DealListVO into the optional view-item event that handleLoaded logs.
     */
    private val firebaseItemConverter = MlpFirebaseItemConverter()

    /**
     * Created only when the page tracker is enabled. Its key joins the scheme's page name and
     * target-or-landing id with an underscore; with no scheme, both template parts render as the
     * text null, giving null_null.
     */
    private val pageTracker: MlpPageTracker? by lazy {
        if (MlpConfig.isPageTrackerEnabled()) MlpPageTracker(pageName, "${mlpLogger.getScheme()?.getPageName()}_${mlpLogger.getScheme()?.getTargetOrLandingId()}") else null
    }

    /**
     * The single stream the view observes: view states, entity click events, processor states,
     * list-manager states, fallback, plugin and action-handler states. widgetListManager is merged
     * only when non-null, and the event-observer source is left out completely while its flag is
     * off.
     */
    val combinedState: LiveData<Any> = viewStateLiveData
            .mergeLiveData(entityClickHandler.getEntityEvent())
            .mergeLiveData(processorManager.state)
            .let { merged -> widgetListManager?.let { merged.mergeLiveData(it.state) } ?: merged }
            .mergeLiveData(pageFallback?.state)
            .mergeLiveData(pluginManager?.state)
            .mergeLiveData(actionHandler?.state)
            .let { if (MlpConfig.isEventObserverEnabled()) it.mergeLiveData(eventObserverManager.state) else it }

    /**
     * Starts with one pending VoidEvent when the auto easy login flag was passed in, so the first
     * observer receives it; otherwise it starts without a value.
     */
    override val showAutoEasyLoginNotification: MutableLiveData<VoidEvent> =
        if (showAutoEasyLogin) MutableLiveData(VoidEvent()) else MutableLiveData()
    override val showAutoEasyLoginV2Notification = MutableLiveData<Event<Boolean>>()
    override val showEnableAutoEasyLoginFromFailedUserNotification = MutableLiveData<Event<Boolean>>()

    /**
     * Runs after the notification fields above exist. Only exactly Y or N sets a value, so any
     * other string, such as a lower-case y, leaves the field without a value.
     */
    init {
        if (autoEasyLoginV2Result == "Y") {
            showAutoEasyLoginV2Notification.value = Event(true)
        } else if (autoEasyLoginV2Result == "N") {
            showAutoEasyLoginV2Notification.value = Event(false)
        }

        if (enableAutoEasyLoginFromFailedUser == "Y") {
            showEnableAutoEasyLoginFromFailedUserNotification.value = Event(true)
        } else if (enableAutoEasyLoginFromFailedUser == "N") {
            showEnableAutoEasyLoginFromFailedUserNotification.value = Event(false)
        }
    }

    override val showEasyLoginV2Cancelled = MutableLiveData<VoidEvent>()
    /**
     * Seeded once from the constructor flag; nothing in this class changes it afterwards.
     */
    override val showAutoEasyLoginMultiAccountsNotification: MutableLiveData<Boolean> = MutableLiveData<Boolean>(multiAccountsNotificationEnabled)
    /**
     * tryShowEasyLoginNudge sets it to true when the exposure check allows it, and
     * updateEasyLoginNudgeExposureStatus sets it to false.
     */
    override val showEasyLoginNudge = MutableLiveData<Boolean>()

    override val state: LiveData<Any> = combinedState
    override val widgetListUpdater: WidgetListManager? = widgetListManager

    /**
     * initUrl is the address that pull-down refresh restarts from, and requestUrl the one the next
     * request will hit; both start as pageName. Only updateModelState assigns this field, always
     * with a copy.
     */
    var modelState: ModelState = ModelState(initUrl = pageName, requestUrl = pageName)
        private set

    /**
     * Handles each add-to-cart response. Success and Block both redraw the product widget, emit
     * MlpEventAddToCart when the event observer is on, and push the new cart state before any
     * toast. Fail changes nothing but the message shown.
     */
    private val addToCartHelper: AddToCartHelper = AddToCartHelper(addToCartUseCase) {
        if (it is Success) {
            updateWidget(it.addToCart)
            if (MlpConfig.isEventObserverEnabled()) {
                viewStateLiveData.value = OnEvent(MlpEventAddToCart)
            }
            updateCartState(it.addToCart, it.atcEventVO)
            // The toast is skipped only when pageInfo sets hideATCToast to true; a null pageInfo
            // or a null flag still shows it. A missing success message becomes an empty string.
            if (modelState.pageInfo?.hideATCToast != true) {
                viewStateLiveData.value = ATCSuccess(it.successMessage ?: "", it.uuid)
            }
        } else if (it is Block) {
            updateWidget(it.addToCart)
            if (MlpConfig.isEventObserverEnabled()) {
                viewStateLiveData.value = OnEvent(MlpEventAddToCart)
            }
            updateCartState(it.addToCart, it.atcEventVO)
            if (modelState.pageInfo?.hideATCToast != true) {
                viewStateLiveData.value = ATCBlock(it.message, it.uuid, it.imgType)
            }
        } else if (it is Fail) {
            if (modelState.pageInfo?.hideATCToast != true) {
                // isOverwrite picks the overwrite message over the plain failure, and only the
                // plain failure carries the uuid.
                if (it.isOverwrite) {
                    viewStateLiveData.value = ATCOverwrite(it.message ?: "")
                } else {
                    viewStateLiveData.value = ATCFail(it.message ?: "", it.uuid)
                }
            }
        }
    }

    /**
     * Runs after addToCartHelper exists. Every async widget request then gets interceptors from
     * the page performance tracker, if there is one.
     */
    init {
        registerShareListener()
        asyncWidgetUseCase.setDefaultInterceptorFactory {
            mlpLogger.getMlpPagePerfTracker()?.createInterceptors(it)
        }
    }

    /**
     * Share callbacks become view states: a popup scheme becomes MoveToScheme and share data
     * becomes ShowShareDialog.
     */
    private fun registerShareListener() {
        shareManager?.setListener(object : ShareListener {
            override fun onOpenPopup(scheme: String) {
                viewStateLiveData.value = MoveToScheme(scheme)
            }
            override fun onShowDialog(shareVO: ShareVO) {
                viewStateLiveData.value = ShowShareDialog(shareVO)
            }
        })
    }

    /**
     * Records the login state at creation so that refreshLoginState can spot a later change.
     */
    override fun onCreate() {
        val isLogin = memberManager.isLogin()
        updateModelState(modelState.copy(isLogin = isLogin))

        // The shared Gson of MlpPageDataParser is prepared on a background thread only when it is
        // missing and a provider exists. Nothing here waits for it to finish.
        if (MlpPageDataParser.sharedGson == null) {
            MlpContext.entryPoint?.commonGsonProvider?.let { commonGsonProvider ->
                Thread {
                    MlpPageDataParser.prepareSharedGson(commonGsonProvider, jsonExtractorManager)
                }.start()
            }
        }
        pageTracker?.onCreate()
    }

    /**
     * Subscribes to web events before the first load, then calls refreshPage(false), which loads
     * the current requestUrl without the refresh reset.
     */
    override fun onViewCreated() {
        subscribeWebEvents()
        latencyTracker.logViewCreatedTTILogger()
        mlpLogger.getMlpPagePerfTracker()?.onViewCreated()
        refreshPage(false)
    }

    /**
     * The tracker may report a view state back, and it is forwarded to the view unchanged.
     */
    override fun onFirstScreenReady() {
        mlpLogger.getMlpPagePerfTracker()?.onFirstScreenReady {
            viewStateLiveData.value = it
        }
    }

    override fun onContentReady() {
        mlpLogger.getMlpPagePerfTracker()?.onContentReady()
    }

    /**
     * isPageLogSent limits the page impression to once per view model. The web-event refresh
     * check, the login check and the recommender still run on every resume.
     */
    override fun onResume() {
        if (!modelState.isPageLogSent) {
            mlpLogger.logPageImpression(modelState.initUrl)
            updateModelState(modelState.copy(isPageLogSent = true))
        }
        doRefreshByWebEvent()
        refreshLoginState()
        if (MlpConfig.isPageInfoStateEnabled()) {
            viewStateLiveData.value = OnEvent(MlpEventRevisit)
        }
        recommender.onResume()
    }

    override fun onPause() {
        // Flushes pending impression tracking as the page leaves the foreground.
        mlpLogger.doImpressionTracking()
        pageTracker?.onPause()
        mlpLogger.getMlpPagePerfTracker()?.onPause()
    }

    override fun onStop() {
        latencyTracker.logStopTTILogger()
    }

    override fun onDestroy() {
        pageTracker?.onDestroy()
    }

    override fun onBack() {
        pageTracker?.onBack()
    }

    /**
     * Final teardown, which first unsubscribes the web-event id and then clears each helper.
     * shareManager and eventObserverManager are cleared only when extra cleanup is enabled, and
     * super.onCleared is called last.
     */
    public override fun onCleared() {
        clearEventStoreId()
        mlpLogger.clearHorizontalItemList()
        addToCartHelper.clear()
        entityClickHandler.cleanup()
        processorManager.clear()
        widgetListManager?.clear()
        if (MlpConfig.isExtraCleanupEnabled()) {
            shareManager?.clear()
            eventObserverManager.clear()
        }
        searchFilterManager.clear()
        recommender.clear()
        super.onCleared()
    }

    /**
     * Counterpart of onCleared for reusing this view model. It resets rather than cleans the click
     * handler and event observer, and clears share state unconditionally. It neither unsubscribes
     * the web-event id nor calls super.onCleared.
     */
    override fun onReset() {
        mlpLogger.clearHorizontalItemList()
        addToCartHelper.clear()
        entityClickHandler.reset()
        processorManager.clear()
        widgetListManager?.clear()
        shareManager?.clear()
        eventObserverManager.reset()
        searchFilterManager.clear()
        recommender.clear()
    }

    /**
     * Chains to the next page only while every response so far has produced zero deals. Example: a
     * first response with no deals but a nextUrl leaves nextRequestPosition at 0, so handleLoaded
     * ends by requesting nextUrl. Once any response adds deals, the position is above 0 and
     * further pages wait for onScrollEnd.
     */
    fun loadMoreIfNeeded() {
        if (modelState.isListLoaded && modelState.nextRequestPosition == 0) {
            loadNextPage()
        }
    }

    fun loadNextPage() {
        loadPage(true)
    }

    override fun onScrollEnd() {
        loadNextPage()
    }

    private fun subscribeWebEvents() {
        subscribeRefreshEvent()
    }

    /**
     * handle refresh event from web events.
     */
    private fun doRefreshByWebEvent() {
        // Posts at most one Refresh per call, because the return inside the inline forEach leaves
        // the whole method at the first refresh event. Until subscribeRefreshEvent has stored an
        // id, nothing happens.
        modelState.webEventId?.let {
            val eventList: List<WebEvent> = WebEventManager.getWebEventStore().getWebEventList(it)
            eventList.forEach { event ->
                if (LoyaltyWebEventType.LOYALTY_REFRESH.value == event.eventName) {
                    viewStateLiveData.value = Refresh
                    return
                }
            }
        }
    }

    /**
     * Creates a fresh id on each call and stores it in modelState, where doRefreshByWebEvent and
     * clearEventStoreId read it.
     */
    private fun subscribeRefreshEvent() {
        val eventStore: IWebEventStore = WebEventManager.getWebEventStore()
        val eventId: IWebEventId = eventStore.newId()
        eventStore.subscribeWebEvents(eventId, LoyaltyWebEventType.LOYALTY_REFRESH.value)
        updateModelState(modelState.copy(webEventId = eventId))
    }

    /**
     * Releases every event subscription for the stored id; with no id there is nothing to release.
     */
    private fun clearEventStoreId() {
        modelState.webEventId?.let {
            WebEventManager.getWebEventStore().unsubscribeAllWebEvents(it)
        }
    }

    /**
     * Calls the carousel's async API with a timeout of 3000 and redraws the carousel on success
     * and on error alike; the response itself is not read here. A carousel without asyncApiUrl is
     * ignored. Each call disposes the previous request, so only the latest carousel request can
     * finish.
     */
    private fun loadRecommendSetAsync(carouselEntity: MlpProductThumbnailCarouselEntity) {
        carouselEntity.asyncApiUrl?.let { apiUrl ->
            recommendSetDisposable?.dispose()
            recommendSetDisposable = asyncWidgetUseCase(CommonListUseCase.Param(requestUrl = apiUrl, timeout = 3000))
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleScopeProvider)
                .subscribe(Consumer {
                    updateWidget(carouselEntity)
                }, Consumer {
                    updateWidget(carouselEntity)
                })
        }
    }

    /**
     * @param isLoadMore 스크롤을 맨아래로 내려서 요청하는것인가(true)
     * Pull Down(false) 인가?
     */
    private fun loadPage(isLoadMore: Boolean) {
        // While a list request is outstanding, both load-more and pull-down calls are dropped, not
        // queued.
        if (modelState.isLoadingList) {
            return
        }

        if (isLoadMore) {
            // With no nextUrl there is no further page, so the empty state is evaluated instead of
            // sending a request.
            if (modelState.nextUrl.isNullOrEmpty()) {
                updateEmptyMode(EmptyMode.EMPTY)
                return
            }
            // Load-more copies nextUrl into requestUrl before the request, so requestUrl always
            // names the page in flight.
            viewStateLiveData.value = ShowFooterLoading
            updateModelState(
                modelState.copy(
                    requestUrl = modelState.nextUrl,
                    isLoadingList = true
                )
            )
        } else {
            // Pull-down resets the empty state and shows the full-page loader; requestUrl is left
            // as refreshPage set it.
            updateEmptyMode(EmptyMode.NONE)
            viewStateLiveData.value = ShowLoadingView
            updateModelState(modelState.copy(isLoadingList = true))
        }

        // The first page and later pages get different interceptors from the performance tracker;
        // both are null when there is no tracker.
        val disposable = requestWidgetListUseCase(
            RequestWidgetListUseCase.Param(modelState.requestUrl,
                if (isLoadMore) mlpLogger.getMlpPagePerfTracker()?.createInterceptors(modelState.requestUrl)
                else mlpLogger.getMlpPagePerfTracker()?.createFirstPageInterceptors(modelState.requestUrl)))
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleScopeProvider)
                .subscribe(Consumer { result ->
                    if (modelState.isRefreshing) {
                        // During a refresh the old widgets stay on screen until the new response
                        // or error arrives, and are cleared only then.
                        widgetListManager?.clearWidgets()
                    }
                    // The flags are reset before handleLoaded, so its closing loadMoreIfNeeded
                    // call is not blocked by the isLoadingList guard.
                    updateModelState(modelState.copy(isLoadingList = false, isRefreshing = false))
                    handleLoaded(result.dealList, isLoadMore)
                }, Consumer { throwable ->
                    if (modelState.isRefreshing) {
                        widgetListManager?.clearWidgets()
                    }
                    updateModelState(modelState.copy(isLoadingList = false, isRefreshing = false))
                    logRequestError(throwable, "requestWidgetListUseCase")
                    onLoadFailed()
                })

        // Kept only when loading dispose is enabled; without it, the URL-driven refreshes cannot
        // cancel this request.
        if (MlpConfig.isLoadingDisposeEnabled()) {
            loadingDisposable = disposable
        }
    }

    override fun onMlpAction(uri: Uri?) {
        actionHandler?.onMlpAction(uri)
    }

    override fun onEvent(event: MlpEvent) {
        if (MlpConfig.isEventObserverEnabled()) {
            eventObserverManager.dispatchEvent(event)
        }
    }

    /**
     * For PreCheckPhoneLogin, a logged-in member gets the popup closed at once. A guest with
     * stored accounts gets the popup closed and ShowEasyLogin(false). A guest with no accounts, or
     * with no service provider, keeps the popup open.
     */
    override fun onModelState(modelState: ViewModelState) {
        when (modelState) {
            is PreCheckPhoneLogin -> {
                if (memberManager.isLogin()) {
                    postClosePopup()
                    return
                }

                fragmentServiceProvider?.multiAccountsLocalDataSource?.accounts?.let { accounts ->
                    if (accounts.isNotEmpty()) {
                        postClosePopup()
                        viewStateLiveData.value = ShowEasyLogin(false)
                    }
                }
            }
            is UpdateWidget -> updateWidget(modelState.commonListEntity)
            is LoadRecommendSetAsync -> loadRecommendSetAsync(modelState.carouselEntity)
        }
    }

    private fun postClosePopup() {
        viewStateLiveData.value = ClosePopup
    }

    /**
     * Logs out, then posts showEasyLoginV2Cancelled and reloads from initUrl through onRefresh.
     */
    override fun cancelAutoEasyLogin() {
        memberManager.logoutWithObservable(null)
            .f0()
            .z()
            .observeOn(appCacheSchedulerProvider.main())
            .autoDispose(lifecycleScopeProvider)
            .subscribe {
                showEasyLoginV2Cancelled.value = VoidEvent()
                onRefresh()
            }
    }

    /**
     * 응답 목록의 entity type 들을 ","로 이어 붙여 반환합니다.
     */
    private fun buildEntityIds(responseList: DealListVO): String {
        // With scheme logging enabled, no list is built and an empty string is logged. Otherwise,
        // entity types A, B and C give A,B,C, and a null entity list gives an empty string.
        if (MlpConfig.isSchemeLoggingEnabled()) return ""
        return StringBuilder().also { sb ->
            responseList.entityList?.forEachIndexed { index, entity ->
                if (index != 0) {
                    sb.append(",")
                }
                sb.append(entity.getEntityType())
            }
        }.toString()
    }

    /**
     * Drops nextUrl and marks the list loaded, so no further page is requested after a failure.
     */
    private fun onLoadFailed() {
        updateModelState(modelState.copy(nextUrl = null, isListLoaded = true))
        // The page fallback is tried only while nothing has been received (position 0). If it
        // returns true, the failure is logged and the loaders are left alone; otherwise the
        // loaders are hidden and the FAIL empty state is evaluated, which yields NONE once content
        // exists.
        if (modelState.nextRequestPosition == 0 && modelState.nextUrl.isNullOrEmpty() &&
                pageFallback?.run() == true) {
            mlpLogger.logPageLoadFail(modelState.initUrl, modelState.requestUrl)
        } else {
            viewStateLiveData.value = HideLoadingView
            viewStateLiveData.value = HideFooterLoading
            updateEmptyMode(EmptyMode.FAIL)
        }
    }

    /**
     * Shared by paged loads, refreshPageByUrl and refreshBelowWidget. isLoadMore false marks a
     * first page, which notifies the page tracker and applies extraDataMap. The order of the steps
     * matters because each one reads the modelState written before it.
     */
    private fun handleLoaded(listVO: DealListVO, isLoadMore: Boolean) {
        if (!isLoadMore) {
            pageTracker?.onPageLoaded()
        }
        if (MlpConfig.isPrefetchLoggingFilterEnabled()) {
            // When the prefetch filter is on, entityList is filtered in place on the response
            // before anything reads it.
            listVO.entityList = listVO.entityList.filterPrefetchLogging()
        }
        // nextRequestPosition counts the deals received so far. Example: starting at 0, a page of
        // 20 deals gives 20, which from then on disables the empty-state, fallback and
        // auto-chaining checks for this list.
        updateModelState(
            modelState.copy(
                nextUrl = listVO.nextUrl,
                isListLoaded = true,
                nextRequestPosition = modelState.nextRequestPosition + listVO.dealList.size
            )
        )
        viewStateLiveData.value = HideLoadingView
        viewStateLiveData.value = HideFooterLoading

        // Extra data is applied before the fallback checks because it sets pageInfo and initUrl,
        // and the instant fallback below reads pageInfo.
        if (!isLoadMore) {
            processExtraData(listVO.extraDataMap)
        }

        if (MlpConfig.isInstantFallbackEnabled()) {
            // A non-empty instant fallback scheme in pageInfo ends the handling: its exposure logs
            // are sent and the page redirects, so no widget from this response is added.
            modelState.pageInfo?.instantFallback?.scheme?.nullIfEmpty()?.let { instantFallbackScheme ->
                ComponentLogFacade.sendExposureLogs(modelState.pageInfo?.instantFallback?.logging)
                viewStateLiveData.value = Redirect(instantFallbackScheme)
                return
            }
        }

        // The data-empty fallback applies only when no deal has been received and there is no next
        // page; the extra data must also be empty unless the prefetch filter is on. If the
        // fallback returns true, the failure is logged and the response is dropped. Otherwise the
        // empty list is handled normally below.
        if (modelState.nextRequestPosition == 0 && modelState.nextUrl.isNullOrEmpty() &&
                (MlpConfig.isPrefetchLoggingFilterEnabled() || listVO.extraDataMap.isNullOrEmpty()) &&
                (pageFallback?.run(RedirectReason.DATA_EMPTY_FALLBACK) == true)) {
            mlpLogger.logPageLoadFail(modelState.initUrl, modelState.requestUrl)
            return
        }

        // Logged only after both fallbacks have had their turn, so a redirected page produces no
        // data-retrieved log.
        mlpLogger.loggingDataRetrieved(modelState.sid, modelState.requestUrl, buildEntityIds(listVO))

        // Firebase viewItem 선정
        firebaseItemConverter.convert(listVO)?.let {
            // When the converter picks a view item, the event is tagged with the logger's currency
            // before it is sent.
            it.setCurrency(firebaseAnalyticsLogger.currency())
            marketingAnalyticLogger.logViewItem(it)
        }

        // EMPTY here is only a request; updateEmptyMode turns it into NONE once deals exist or a
        // next page is pending.
        if (listVO.dealList.isNullOrEmpty()) {
            updateEmptyMode(EmptyMode.EMPTY)
        } else {
            updateEmptyMode(EmptyMode.NONE)
        }
        if (!listVO.dealList.isNullOrEmpty()) {
            // Posted before addWidgets, so the view hears that a widget update is coming before
            // the list changes.
            viewStateLiveData.value = WaitWidgetUpdateForBottomCheck
        }
        widgetListManager?.addWidgets(listVO.dealList)
        // Runs last, after the new nextRequestPosition and nextUrl are stored.
        loadMoreIfNeeded()
    }

    override fun onRefresh() {
        refreshPage(true)
    }

    override fun onRefreshByApi(api: String) {
        // Replaces initUrl with api, so this refresh and every later one load from it.
        updateModelState(modelState.copy(initUrl = api))
        onRefresh()
    }

    /**
     * isRefresh false means a first load or a retry: it starts page tracking and loads requestUrl
     * as it stands. isRefresh true restarts from initUrl, resets nextRequestPosition and sets
     * isRefreshing, so the old widgets are cleared when the response arrives. With no initUrl, the
     * refresh is skipped.
     */
    fun refreshPage(isRefresh: Boolean) {
        if (!isRefresh) {
            pageTracker?.onPageLoadStart()
        }
        if (isRefresh) {
            if (modelState.initUrl.isNullOrEmpty()) {
                return
            }
            updateModelState(modelState.copy(
                    requestUrl = modelState.initUrl,
                    nextRequestPosition = 0,
                    isRefreshing = true))
        }
        loadPage(false)
    }

    /**
     * Initial widgets count toward nextRequestPosition. Example: three initial widgets set it to
     * 3, so an empty first response no longer triggers the data-empty fallback, the EMPTY state or
     * auto-chaining.
     */
    override fun addInitWidgets(initWidgets: MutableList<CommonListEntity>) {
        updateModelState(
            modelState.copy(
                nextRequestPosition = modelState.nextRequestPosition + initWidgets.size))
        widgetListManager?.addWidgets(initWidgets)
    }

    fun sortById(orderId: String?) {
        // A null order id is ignored.
        orderId ?: return
        searchFilterManager.sortById(orderId)
    }

    fun filterRocketDelivery(isRocketDelivery: Boolean) {
        searchFilterManager.filterRocketDelivery(isRocketDelivery)
    }

    /**
     * Turns optional page-level extras into view states. Each key is handled on its own, and a
     * missing key, or a value that fails its as? cast, is skipped.
     */
    private fun processExtraData(extraDataMap: Map<String, Any>?) {
        extraDataMap?.let {
            it["gnbStyle"]?.let { v ->
                val gnbStyle = v.toString()
                // An unknown style name maps to GNB_UNKNOWN, and the raw string is still passed
                // along.
                val style = try {
                    GnbStyle.valueOf(gnbStyle)
                } catch (e: IllegalArgumentException) {
                    GnbStyle.GNB_UNKNOWN
                }
                viewStateLiveData.value = UpdateGnbStyle(style, gnbStyle)
            }

            it["gnbTitle"]?.let { v ->
                viewStateLiveData.value = UpdateGnbTitle(v.toString())
            }

            (it["hiddenTopPinDivider"] as? Boolean)?.let { hiddenTopPinDivider ->
                viewStateLiveData.value = UpdateTopPinDivider(hiddenTopPinDivider)
            }

            (it["showGnbDivider"] as? Boolean)?.let { showGnbDivider ->
                viewStateLiveData.value = UpdateGnbDivider(showGnbDivider)
            }

            (it["tabListPinnerPosition"])?.let { position ->
                val pos = when (position) {
                    is Long -> position.toInt()
                    is Int -> position
                    else -> 0
                }
                // Only Long or Int values count, and any other type becomes 0. A position of 0 or
                // less posts nothing. Example: Long 3 posts 3, while a Double 3.0 posts nothing.
                if (pos > 0) {
                    viewStateLiveData.value = GotTabListPinnerPosition(pos)
                }
            }

            (it["pageVersion"])?.let { pageVer ->
                viewStateLiveData.value = UpdatePageVersion(pageVer.toString())
            }

            // Overwrites initUrl, so later pull-down refreshes load from this URL instead of the
            // page's starting one.
            it["refreshUrl"]?.let { apiUrl ->
                updateModelState(modelState.copy(initUrl = apiUrl.toString()))
            }

            (it["pageInfo"] as? Map<*, *>)?.let { pageInfoMap ->
                gson?.apply {
                    if (MlpConfig.isPageInfoStateEnabled()) {
                        // The map is turned back into JSON and parsed as PageInfoVO. A parse
                        // failure yields null, which still replaces any earlier pageInfo.
                        val pageInfoVO: PageInfoVO? = kotlin.runCatching {
                            fromJson<PageInfoVO>(toJson(pageInfoMap), object : TypeToken<PageInfoVO>() {}.type)
                        }.getOrNull()
                        updateModelState(modelState.copy(pageInfo = pageInfoVO))
                        viewStateLiveData.value = UpdatePageInfo(pageInfoVO)
                        // A staggered layout also switches on staggeredOperator and double-grid
                        // mode in the search filter. With stagger spacing enabled, the view
                        // receives the spacing; otherwise it gets a plain EnableStaggered.
                        if (pageInfoVO?.staggeredInfo?.enable == true) {
                            if (MlpConfig.isStaggerSpacingEnabled()) {
                                viewStateLiveData.value =
                                    UpdateStaggerInfo(true, pageInfoVO.staggeredInfo!!.spacing)
                            } else {
                                viewStateLiveData.value = EnableStaggered
                            }
                            staggeredOperator.setEnabled(true)
                            searchFilterManager.setDoubleGridEnabled(true)
                        }
                    } else {
                        // With the page-info state flag off, the parsed value only goes to the
                        // view; modelState.pageInfo stays as it was, so hideATCToast and the
                        // instant fallback read nothing new.
                        viewStateLiveData.value = UpdatePageInfo(kotlin.runCatching {
                            fromJson<PageInfoVO>(toJson(pageInfoMap),
                                object : TypeToken<PageInfoVO>() {}.type)
                        }.getOrNull())
                    }
                }
            }
        }
    }

    /**
     * Loads the next chunk of a mixed product group in place. The more-link URL is cleared before
     * the request, so repeated calls while it is in flight do nothing. On success, the new
     * entities are appended and the response's footer, which may carry the next more-link,
     * replaces the old one. On error, the link stays cleared and the group stops paging.
     */
    override fun fetchNextPageForGroup(group: GroupBase?) {
        val mixedProductGroupEntity = group as? MixedProductGroupEntity ?: return
        (mixedProductGroupEntity.listFooter?.moreLink?.url)?.let {
            mixedProductGroupEntity.listFooter?.moreLink?.url = null
            asyncWidgetUseCase(CommonListUseCase.Param(requestUrl = it, timeout = 3000))
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleScopeProvider)
                .subscribe(Consumer { commonListResult ->
                    (commonListResult.list?.firstOrNull() as? MixedProductGroupEntity)?.let { entity ->
                        mixedProductGroupEntity.entityList?.addAll(entity.entityList)
                        mixedProductGroupEntity.listFooter = entity.listFooter
                        mixedProductGroupEntity.productEntitiesMasterList = null
                    }
                    updateWidget(mixedProductGroupEntity)
                }, Consumer {
                    updateWidget(mixedProductGroupEntity)
                })
        }
    }

    override fun updateWidget(commonListEntity: CommonListEntity?) {
        commonListEntity?.let {
            widgetListManager?.updateItem(it)
        }
    }

    override fun updateEasyLoginNudgeExposureStatus(daysShouldBeWaited: Int) {
        updateEasyLoginNudgeExposure(
            UpdateEasyLoginNudgeExposureUseCase.Params(Source.MLP, daysShouldBeWaited)
        )
        // The nudge is hidden in the same call that records the waiting period for the MLP source.
        showEasyLoginNudge.value = false
    }

    fun setGson(gson: Gson?) {
        this.gson = gson
    }

    fun setProductLayout(layout: String?) {
        layout ?: return
        // Only the exact string GRID selects grid mode. Any other non-null value means list mode,
        // and null leaves the layout unchanged.
        searchFilterManager.updateProductLayout(if (layout == "GRID") PageLayoutMode.GRID else PageLayoutMode.LIST)
    }

    /**
     * Posts Refresh only when the login state differs from the one recorded at onCreate or at the
     * previous resume.
     */
    private fun refreshLoginState() {
        val isLogin = memberManager.isLogin()
        val before = modelState.isLogin
        updateModelState(modelState.copy(isLogin = isLogin))
        if (isLogin != before) {
            viewStateLiveData.value = Refresh
        }
    }

    /**
     * Reloads the whole page from url, and a null or empty url does nothing. A response with deals
     * posts ResetPage and is then handled as a first page. An empty response or an error runs the
     * fallback with REFRESH_API_FAILED and gds instead.
     */
    fun refreshPageByUrl(url: String?, gds: String? = null) {
        url ?: return
        if (url.isEmpty()) {
            return
        }
        // Both stored requests are disposed first, so a pending list or refresh response cannot
        // overwrite this reload.
        refreshDisposable?.disposeIfActive()
        refreshDisposable = null
        loadingDisposable?.disposeIfActive()
        loadingDisposable = null
        viewStateLiveData.value = ShowCustomLoading("mlp_top_widget_id")
        // Paging restarts from position 0 with no nextUrl, and isLoadingList makes loadPage drop
        // scroll and pull-down loads until this response arrives.
        updateModelState(modelState.copy(initUrl = url, requestUrl = url, nextUrl = null, isListLoaded = false, isLoadingList = true, nextRequestPosition = 0))
        refreshDisposable = requestWidgetListUseCase(
            RequestWidgetListUseCase.Param(modelState.requestUrl, null))
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleScopeProvider)
                .subscribe(Consumer { result ->
                    updateModelState(modelState.copy(isLoadingList = false))
                    viewStateLiveData.value = HideCustomLoading
                    val responseDTO = result.dealList
                    if (responseDTO.dealList.isNullOrEmpty()) {
                        pageFallback?.run(RedirectReason.REFRESH_API_FAILED, gds)
                    } else {
                        viewStateLiveData.value = ResetPage
                        handleLoaded(responseDTO, false)
                    }
                }, Consumer {
                            updateModelState(modelState.copy(isLoadingList = false))
                            viewStateLiveData.value = HideCustomLoading
                            logRequestError(it, "refreshDataAfterWidget")
                            pageFallback?.run(RedirectReason.REFRESH_API_FAILED, gds)
                        }
                )
    }

    /**
     * Only CouponEntity values are handled; a copy marked valid goes to the list manager, and the
     * passed object itself is not modified.
     */
    fun updateCouponWidget(entity: CommonListEntity) {
        if (entity is CouponEntity) {
            widgetListManager?.updateItem(entity.copy(isCouponValid = true))
        }
    }

    /**
     * Replaces the widgets below the one identified by VendorItemId with a list loaded from
     * scheme, and both values must be non-empty. The loader is shown at that widget rather than
     * page-wide. requestUrl becomes scheme while initUrl is kept.
     */
    fun refreshBelowWidget(VendorItemId: String?, scheme: String?, gds: String?) {
        VendorItemId ?: return
        if (VendorItemId.isEmpty() || scheme.isNullOrEmpty()) {
            return
        }
        refreshDisposable?.disposeIfActive()
        refreshDisposable = null
        loadingDisposable?.disposeIfActive()
        loadingDisposable = null
        viewStateLiveData.value = ShowCustomLoading(VendorItemId)
        updateModelState(modelState.copy(requestUrl = scheme, isLoadingList = true))
        refreshDisposable = requestWidgetListUseCase(
                RequestWidgetListUseCase.Param(modelState.requestUrl, null))
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleScopeProvider)
                .subscribe(Consumer { result ->
                    updateModelState(modelState.copy(isLoadingList = false))
                    viewStateLiveData.value = HideCustomLoading
                    val responseDTO = result.dealList
                    if (responseDTO.dealList.isNullOrEmpty()) {
                        pageFallback?.run(RedirectReason.REFRESH_API_FAILED, gds)
                    } else {
                        widgetListManager?.refreshBelowWidgets(VendorItemId, responseDTO.dealList)
                        // refreshBelowWidgets has already placed these deals, so the list is
                        // emptied before handleLoaded. handleLoaded then adds no duplicate widgets
                        // and leaves nextRequestPosition unchanged, but still takes nextUrl and
                        // logs this response's entity list.
                        responseDTO.dealList = emptyList()
                        handleLoaded(result.dealList, true)
                        // The scheme's productId, itemId and vendorItemId query values, each null
                        // when absent, tell the view which main product is now shown.
                        Uri.parse(scheme).let { uri ->
                            viewStateLiveData.value = OnSwitchMainProduct(uri.getQueryParameter("productId"),
                                uri.getQueryParameter("itemId"),
                                uri.getQueryParameter("vendorItemId")
                            )
                        }
                    }
                }, Consumer {
                    updateModelState(modelState.copy(isLoadingList = false))
                    viewStateLiveData.value = HideCustomLoading
                    logRequestError(it, "refreshDataAfterWidget")
                    pageFallback?.run(RedirectReason.REFRESH_API_FAILED, gds)
                }
                )
    }

    fun showQuickLogin(loginScheme: String) {
        // Logged-in members never get the quick login prompt.
        if (memberManager.isLogin()) {
            return
        }
        viewStateLiveData.value = ShowQuickLogin(loginScheme)
    }

    override fun onPopupWebViewShareWithOptionResult(isSuccess: Boolean) {
        shareManager?.onPopupWebViewShareWithOptionResult(isSuccess)
    }

    override fun share(shareContext: ShareContext) {
        shareManager?.requestShare(shareContext)
    }

    /**
     * Picks the empty state actually shown: the requested mode applies only while no deal has been
     * received and there is no next page; in every other case it is NONE. Example: at position 0
     * with nextUrl null, FAIL stays FAIL and logs a page-load failure. At position 0 with a
     * nextUrl, or at position 12, the result is NONE.
     */
    private fun updateEmptyMode(emptyMode: EmptyMode) {
        val noError = if (modelState.nextRequestPosition == 0) {
            when {
                modelState.nextUrl.isNullOrEmpty() -> emptyMode
                else -> EmptyMode.NONE
            }
        } else {
            EmptyMode.NONE
        }
        if (noError == EmptyMode.FAIL) {
            mlpLogger.logPageLoadFail(modelState.initUrl, modelState.requestUrl)
        }
        viewStateLiveData.value = EmptyModeChanged(noError)
    }

    override fun submitTTI() {
        latencyTracker.logSummitTTILogger()
        this.pageTracker?.onSubmitTTI()
    }

    override fun doFallback(fallbackScheme: String) {
        // Tab-list fallbacks go through the page fallback with the given scheme; without a page
        // fallback, nothing happens.
        pageFallback?.run(RedirectReason.TABLIST_FALLBACK, fallbackScheme)
    }

    override fun setSessionId(sessionId: String?) {
        updateModelState(modelState.copy(sid = sessionId))
    }

    override fun tryShowEasyLoginNudge(pageName: String?) {
        // Only the MLSDP page may show the nudge. An error from the exposure check is swallowed
        // and leaves showEasyLoginNudge unchanged.
        if (pageName !in setOf(MlpPageName.MLSDP.value)) {
            return
        }
        getEasyLoginNudgeExposure(
            GetEasyLoginNudgeExposureUseCase.Params(Source.MLP)
        ).autoDispose(lifecycleScopeProvider)
            .subscribe({ it ->
                if (it.dataShouldBeShown) {
                    showEasyLoginNudge.value = true
                }
            }, {})
    }

    /**
     * On success, the retrieved entity types go either through scheme logging or, as a
     * comma-joined list, to loggingDataRetrieved. On failure, a page-load failure is logged in
     * every case, plus a redirect-traffic entry when scheme logging is on. A widget with no entity
     * type is logged as async_widget.
     */
    override fun onAsyncWidgetFetched(widget: AsyncWidgetEntity, success: Boolean, entities: List<CommonListEntity>?) {
        if (success) {
            if (MlpConfig.isSchemeLoggingEnabled()) {
                mlpLogger.getScheme()?.logWidgetDataRetrieved(widget.getEntityType(), widget.url, PageLoadType.ASYNC_WIDGET.value)
            } else {
                mlpLogger.loggingDataRetrieved(
                    null,
                    widget.url,
                    entities?.map { it.getEntityType() }?.joinToString(separator = ","),
                    null,
                    widget.getEntityType() ?: ASYNC_WIDGET
                )
            }
        } else {
            if (MlpConfig.isSchemeLoggingEnabled()) {
                mlpLogger.getScheme()?.logRedirectTraffic(null, RedirectReason.ASYNC_WIDGET_FAIL.value)
            }
            mlpLogger.logPageLoadFail(
                modelState.initUrl,
                widget.url,
                null,
                widget.getEntityType() ?: ASYNC_WIDGET
            )
        }
    }

    override fun onProductClick(product: ProductVitaminEntity) {
        recommender.onProductClick(product)
    }

    override fun addToCart(product: ProductVitaminEntity) {
        addToCartHelper.addToCart(product)
    }

    override fun onItemClick(commonListEntity: CommonListEntity, extraDTO: ExtraDTO) {
        // The clicked view is passed as a lambda, not read here.
        entityClickHandler.onEntityClick(commonListEntity) { extraDTO.clickedView }
    }

    override fun onWidgetVisible(firstItem: CommonListEntity?, lastVisibleItem: CommonListEntity?) {
        widgetListManager?.onWidgetVisible(firstItem, lastVisibleItem)
    }

    override fun refreshUi() {
        widgetListManager?.refreshUi()
    }

    override fun onGoToCartClickInMessage() {
        mlpLogger.logAddToCartMessageGoToCartClick()
        viewStateLiveData.value = MoveToCart
    }

    /**
     * Logs the retry against the current URLs, then reloads requestUrl, the URL of the last
     * request, without the refresh reset, so the paging position is kept.
     */
    override fun onPageRetry() {
        mlpLogger.logPageRetry(modelState.initUrl, modelState.requestUrl)
        refreshPage(false)
    }

    override fun refreshWidget(refreshInfo: MlpWidgetRefreshInfoEntity?) {
        // 0. logging 데이터 전송
        ComponentLogFacade.sendExposureLogs(refreshInfo?.logging)

        // 0. 정상 동작인지 체크
        if(refreshInfo?.replaceInfo.isNullOrEmpty() && refreshInfo?.removeInfo.isNullOrEmpty()) {
            MlpContext.landingConfig?.logRedirect(
                null,
                when {
                    // Any mode other than LOCAL, including a null refreshInfo, is reported as a
                    // remote failure. Even after this log, the steps below still run.
                    refreshInfo?.mode == RefreshEntityMode.LOCAL.value -> RedirectReason.REFRESH_WIDGET_LOCAL_FAILED
                    else -> RedirectReason.REFRESH_WIDGET_REMOTE_FAILED
                })
        }

        // 1. REFRESH
        refreshInfo?.replaceInfo?.forEach { (k, v) ->
            widgetListManager?.replaceWidget(k, v)
        }

        // 2. DELETE
        refreshInfo?.removeInfo?.forEach { removeId ->
            widgetListManager?.removeWidget(removeId)
        }

        // 3. ADD
        if(MlpConfig.isRefreshWidgetAddEnabled()) {
            // Additions apply only when the add flag is on; replacements and removals do not
            // depend on it.
            refreshInfo?.addInfo?.let {
                widgetListManager?.addWidgets(it)
            }
        }
    }

    override fun removeWidget(commonListEntity: CommonListEntity?) {
        commonListEntity?.let {
            widgetListManager?.removeWidget(it)
        }
    }

    override fun onNewPlugin(pluginEntity: WidgetGroupEntity?) {
        pluginManager?.onNewPlugin(pluginEntity)
    }

    companion object {
        /**
         * Entity type used in logs for async widgets that report none.
         */
        private const val ASYNC_WIDGET: String = "async_widget"
    }

    private fun logRequestError(throwable: Throwable, callSite: String) {
        // RequestError.UrlEmpty is not reported. Every other error is wrapped in a new Throwable
        // whose message is the call site, a newline and the original error's text, e.g.
        // requestWidgetListUseCase followed by the error.
        if (throwable !is RequestError.UrlEmpty) {
            crashlytics.logException(Throwable("$callSite \n ${throwable.toString()}"))
        }
    }

    /**
     * The only writer of modelState. Callers pass a copy, so a step sees fresh fields only if it
     * reads modelState again after this call.
     */
    private fun updateModelState(state: ModelState) {
        modelState = state
    }

    /**
     * 장바구니 담기 결과로 해당 상품의 카트 상태를 갱신한다.
     */
    private fun updateCartState(product: ProductVitaminEntity?, atcEventVO: ListAddToCartVO?) {
        // Both the product and the add-to-cart event are required; if either is missing, no cart
        // state is posted. The vendor item id is read by wrapping the product in DisplayItemData.
        if (product != null && atcEventVO != null) {
            val vendorItemId: String = DisplayItemData(product).vendorItemId
            viewStateLiveData.value = CartStateUpdate(vendorItemId, atcEventVO)
       }
    }
}
