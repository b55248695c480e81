/*
 * Runs the home screen's state. It turns home-list load results, splash and notice nudges, message
 * box nudges, auto easy login outcomes, lite configuration and review actions into LiveData
 * streams that the screen observes, and it forwards logging and latency data. Most requests follow
 * one pattern: call a use case that returns an Rx stream, bind it to the view model scope with
 * autoDispose, and post the outcome as an Event or state value. Some flows keep their Disposable
 * in a field, so a repeat call replaces the previous subscription. Shared mutable state lives in
 * one HomeModel built in init, which holds paging keys, nudge flags, TTI and reload flags that
 * several methods read and reset. Order matters: home-list states are handled only while
 * observeHomeListState's subscription is live, loadInitialData stores the web event id that
 * checkReloadHome reads, and isTtiImagesLoaded stays false until submitTtiLog has run.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.CompletableSubscribeProxy
import autodispose2.autoDispose
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.feedTypeOf
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.CompassAccessEvent
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.StartupStage
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.tti.TtiUtils
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCartUseCaseProvider
import com.telvilia.mobile.domain.advertising.AdvertisingInitializer
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository.AutoEasyLoginState
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference
import com.telvilia.mobile.domain.home.common.domain.usecase.LoadSplashScreenUseCase
import com.telvilia.mobile.domain.home.common.domain.usecase.RequestCartCountUseCase
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.home.common.initializer.DeviceSecurityManagerInitializer
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientState
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCaseV2
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase
import com.telvilia.mobile.domain.home.common.splash.usecase.UpdatePromotionNudgeUseCase
import com.telvilia.mobile.domain.home.data.repository.PromotionNudgeClientStateRepository
import com.telvilia.mobile.domain.home.data.repository.RequestError
import com.telvilia.mobile.domain.home.data.repository.ShowLoginCrossMarketAccountNudgeRepository
import com.telvilia.mobile.domain.home.di.provider.QuickCategoryUseCaseProvider
import com.telvilia.mobile.domain.home.di.provider.SplashNudgeUseCaseProvider
import com.telvilia.mobile.domain.home.domain.usecase.AddToCartUseCaseProvider
import com.telvilia.mobile.domain.home.domain.usecase.AsyncLoadProductUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CancelAutoEasyLoginUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CheckIfSubscribeNotificationUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CheckReloadHomeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CloseMessageBoxNudgingUseCase
import com.telvilia.mobile.domain.home.domain.usecase.CloseNoticePopupUseCase
import com.telvilia.mobile.domain.home.domain.usecase.DelayTimeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.DisplayM1BannerUseCase
import com.telvilia.mobile.domain.home.domain.usecase.FeedListUpdateStatus
import com.telvilia.mobile.domain.home.domain.usecase.GetUnfinishedIntentQueryUseCase
import com.telvilia.mobile.domain.home.domain.usecase.MarketSelectionUseCase
import com.telvilia.mobile.domain.home.domain.usecase.MoreViewNudgingEvaluateUseCase
import com.telvilia.mobile.domain.home.domain.usecase.ObserveHomeListStateUseCase
import com.telvilia.mobile.domain.home.domain.usecase.ObserveNextRequestInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.PreLiteConfigurationUseCase
import com.telvilia.mobile.domain.home.domain.usecase.PreloadM1BannerUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestHomeListUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestMessageBoxNudgingUseCase
import com.telvilia.mobile.domain.home.domain.usecase.RequestNoticePopupUseCase
import com.telvilia.mobile.domain.home.domain.usecase.ShowHeaderDropdownToolTipUseCase
import com.telvilia.mobile.domain.home.domain.usecase.SubmitProductReviewRatingUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpRankProductUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAdvertisementUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAtcWidgetUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateFeedListUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateNoticePopupImpressionCountUseCase
import com.telvilia.mobile.domain.home.domain.usecase.UpdateTabContentsUseCase
import com.telvilia.mobile.domain.home.dto.ExposureStrategy
import com.telvilia.mobile.domain.home.dto.UnfinishedCategorySearchInfo
import com.telvilia.mobile.domain.home.dto.homelist.Request
import com.telvilia.mobile.domain.home.dto.homelist.State
import com.telvilia.mobile.domain.home.dto.source.MainSectionIntentData
import com.telvilia.mobile.domain.home.initializer.AlvotiaInitializer
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.schema.HomeMultipleNudgesCheckImpression
import com.telvilia.mobile.domain.home.monitoring.schema.TrackHomePromotionNudging
import com.telvilia.mobile.domain.home.presentation.model.HomeModel
import com.telvilia.mobile.domain.home.presentation.model.MarketSelectionNudgeState
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.model.isScheme
import com.telvilia.mobile.domain.home.presentation.navigation.HomeNavigator
import com.telvilia.mobile.domain.home.presentation.view.widget.EatsBenefitMessageBoxNudging
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.home.presentation.viewmodels.addtocart.AddToCartPresenter
import com.telvilia.mobile.domain.home.presentation.viewmodels.addtocart.AddToCartPresenterContract
import com.telvilia.mobile.domain.home.presentation.viewmodels.splash.DefaultSplashNudgeInterceptor
import com.telvilia.mobile.domain.home.presentation.viewmodels.splash.SplashNudgeInterceptor
import com.telvilia.mobile.domain.home.presentation.viewstate.DispatchActionState
import com.telvilia.mobile.domain.home.presentation.viewstate.ExpandedLogoViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.HeaderUiState
import com.telvilia.mobile.domain.home.presentation.viewstate.HomeLoadingViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.HomeLocalNotifyViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.LoggingStream
import com.telvilia.mobile.domain.home.presentation.viewstate.MessageBoxNudgeViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.QuickCategoryToolTipState
import com.telvilia.mobile.domain.home.presentation.viewstate.ReviewEntityUpdateState
import com.telvilia.mobile.domain.home.presentation.viewstate.SplashNudgeViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.WriteReviewNavigationState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.postEvent
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.performance.Frame
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.implicitlogging.PageInteraction
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.MigrateEasyLoginUseCase
import com.telvilia.mobile.tti.TtiLogger
import com.google.gson.JsonObject
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt-injected view model that also implements HomeNavigator, so list item views can call
 * dispatchIntent, updateAdvertisement and the click-log overrides directly on it.
 * DeviceSecurityManagerInitializer and AdvertisingInitializer arrive as dagger Lazy wrappers, so
 * each is created on its first get() call; for both, that call happens during construction (init
 * and initLogger).
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val intentData: MainSectionIntentData,
    private val checkReloadHomeUseCase: CheckReloadHomeUseCase,
    private val updateFeedListUseCase: UpdateFeedListUseCase,
    private val requestHomeListUseCase: RequestHomeListUseCase,
    private val observeHomeListStateUseCase: ObserveHomeListStateUseCase,
    private val observeNextRequestInfoUseCase: ObserveNextRequestInfoUseCase,
    private val observeCommonListUseCase: ObserveCommonListUseCase,
    private val latencyTrackerInteractor: LatencyInteractor,
    val homeSectionLogger: HomeSectionLogger,
    private val updateAdvertisementUseCase: UpdateAdvertisementUseCase,
    private val requestCartCountUseCase: RequestCartCountUseCase,
    private val homeDataStore: HomeDataStore,
    private val checkIfSubscribeNotificationUseCase: CheckIfSubscribeNotificationUseCase,
    private val requestLiteConfigurationUseCaseV2: RequestLiteConfigurationUseCaseV2,
    private val timeProvider: CurrentTimeProvider,
    private val preLiteConfigurationUseCase: PreLiteConfigurationUseCase,
    private val splashNudgeUseCaseProvider: SplashNudgeUseCaseProvider,
    private val quickCategoryUseCaseProvider: QuickCategoryUseCaseProvider,
    private val crashlytics: CrashlyticsWrapper,
    private val requestNoticePopupUseCase: RequestNoticePopupUseCase,
    private val closeNoticePopupUseCase: CloseNoticePopupUseCase,
    private val updateNoticePopupImpressionCountUseCase: UpdateNoticePopupImpressionCountUseCase,
    private val updateAtcWidgetUseCase: UpdateAtcWidgetUseCase,
    private val addToCartUseCaseProvider: AddToCartUseCaseProvider,
    private val productUnitCartUseCaseProvider: ProductUnitCartUseCaseProvider?,
    private val guideSharedPreference: GuideSharedPreference,
    private val appStartTimeTracker: AppStartTimeTracker,
    private val requestMessageBoxNudgingUseCase: RequestMessageBoxNudgingUseCase,
    private val closeMessageBoxNudgingUseCase: CloseMessageBoxNudgingUseCase,
    private val unfinishedIntentQueryUseCaseProvider: Provider<GetUnfinishedIntentQueryUseCase>,
    private val asyncLoadProductUseCase: AsyncLoadProductUseCase,
    private val showHeaderDropdownToolTipUseCase: ShowHeaderDropdownToolTipUseCase,
    private val promotionHeaderRepository: PromotionHeaderRepository,
    private val displayM1BannerUseCase: DisplayM1BannerUseCase,
    private val preloadM1BannerUseCase: PreloadM1BannerUseCase,
    private val languageConfigurationProvider: LanguageConfigurationProvider,
    private val upRankProductUseCase: UpRankProductUseCase,
    val rdsMVVMProvider: RdsMVVMProvider,
    private val moreViewNudgingEvaluateUseCase: MoreViewNudgingEvaluateUseCase,
    private val promotionNudgeClientStateRepository: PromotionNudgeClientStateRepository,
    private val loadSplashScreenUseCase: LoadSplashScreenUseCase,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val updatePromotionNudgeUseCase: UpdatePromotionNudgeUseCase,
    private val updateTabContentsUseCase: UpdateTabContentsUseCase,
    private val delayTimeUseCase: DelayTimeUseCase,
    private val exposurePresenter: ExposurePresenter,
    private val homeAutoEasyLoginRepository: HomeAutoEasyLoginRepository,
    private val cancelAutoEasyLoginUseCase: CancelAutoEasyLoginUseCase,
    private val marketSelectionUseCase: MarketSelectionUseCase,
    private val handleAutoEasyLoginFailureUseCase: HandleAutoEasyLoginFailureUseCase,
    private val appLaunchLogger: AppLaunchLogger,
    private val showLoginCrossMarketAccountNudgeRepository: ShowLoginCrossMarketAccountNudgeRepository,
    sduiAddToCartUseCase: AddToCartUseCase,
    private val memberManager: MemberManager,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val migrateEasyLoginUseCase: MigrateEasyLoginUseCase,
    private val submitProductReviewRatingUseCase: SubmitProductReviewRatingUseCase,
    private val alvotiaInitializer: AlvotiaInitializer,
    private val lazyDeviceSecurityManagerInitializer: Lazy<DeviceSecurityManagerInitializer>,
    private val advertisingInitializer: Lazy<AdvertisingInitializer>,
    private val context: Context,
) : AutoDisposeViewModel(), HomeNavigator {

    // The single mutable model that every flow below reads and writes. initHomeModel assigns it
    // from the init block, so it is set before any public method can run; a property initializer
    // placed above init that touched it would throw UninitializedPropertyAccessException.
    private lateinit var model: HomeModel
    // Read-only alias for model; both names refer to the same instance, so a write through one is
    // seen through the other.
    private val homeModel: HomeModel get() = model

    // Each Disposable field keeps the latest subscription of one flow, so a repeat call can
    // dispose the earlier subscription before starting again; this one holds the page request made
    // by requestNextHomeList.
    private var onLoadingDisposable: Disposable? = null
    // Subscription to home-list states made by observeHomeListState; disposed there before
    // resubscribing, and by both reqeustHomeListUseCaseDispose and disposeHomeListObservers.
    private var requestDisposable: Disposable? = null
    // Subscription that copies next-page paging info into the model; see
    // observeHomeListNextRequestInfo.
    private var nextInfoDisposable: Disposable? = null
    // Latest updateFeedList request; also disposed by onHomeListPrepare so that a running feed
    // update stops when a new list load begins.
    private var feedDisposable: Disposable? = null
    // Latest updateAdvertisement request; onHomeListPrepare disposes it together with the feed
    // update.
    private var advertisementDisposable: Disposable? = null
    // Latest notice popup request; hideAllNudges disposes it, which drops a request that is still
    // in flight.
    private var noticePopupDisposable: Disposable? = null
    // Latest message box nudge request from requestMessageBoxNudging.
    private var messageBoxDisposable: Disposable? = null
    // Pending delayed banner image preload; a new successful list load replaces it, so only the
    // newest list is preloaded.
    private var preloadDisposable: Disposable? = null
    // Latest async product load started by loadAsyncProducts after a page arrives.
    private var tabDisposable: Disposable? = null

    // Current home list from observeCommonListUseCase. onListScrolled and getVisibleFeedTypes read
    // its value synchronously; onListScrolled counts a missing value as size 0, and
    // getVisibleFeedTypes returns null for it.
    val homeListStateLiveData = observeCommonListUseCase().toLiveData()

    // Holds the last Request built by requestHomeList; publishing here is the only thing
    // requestHomeList does.
    private val homeListRequestLiveData = MutableLiveData<Request>()
    val homeListRequest: LiveData<Request> = homeListRequestLiveData

    // Loading phases: FirstLoading on prepare, NextLoading for a next page, then Loaded or Failed.
    // Values are posted with postValue, so if two phases are posted before the main thread
    // dispatches, observers see only the later one.
    private val loadingLiveData = MutableLiveData<Event<HomeLoadingViewState>>()
    val loading: LiveData<Event<HomeLoadingViewState>> = loadingLiveData

    // Written by applyLiteConfiguration only when the header UI state flag is off; when the flag
    // is on, header is written instead.
    private val expandedLogoLiveData = MutableLiveData<ExpandedLogoViewState>()
    val expandedLogo: LiveData<ExpandedLogoViewState> = expandedLogoLiveData

    // Header state built from the lite configuration; written only when
    // CommonABTestMap.isHeaderUiStateEnabled() is true.
    private val headerLiveData = MutableLiveData<HeaderUiState>()
    val header: LiveData<HeaderUiState> = headerLiveData

    private val headerDropdownToolTipLiveData = MutableLiveData<Event<Boolean>>()
    val headerDropdownToolTip: LiveData<Event<Boolean>> = headerDropdownToolTipLiveData

    private val homeLocalNotifyLiveData = MutableLiveData<Event<HomeLocalNotifyViewState>>()
    val homeLocalNotify: LiveData<Event<HomeLocalNotifyViewState>> = homeLocalNotifyLiveData

    // Carries the reviewed product once submitProductReviewRating succeeds.
    private val reviewRatingSubmittedLiveData = MutableLiveData<Event<ProductReviewVO>>()
    val reviewRatingSubmitted: LiveData<Event<ProductReviewVO>> = reviewRatingSubmittedLiveData

    // Holds the last write-review navigation request; onWriteReviewCompleted reads it back with
    // peekContent.
    private val reviewNavigationLiveData = MutableLiveData<Event<WriteReviewNavigationState>>()
    val reviewNavigation: LiveData<Event<WriteReviewNavigationState>> = reviewNavigationLiveData

    // Updated review state, set after a completed rating or after a written review returns.
    private val reviewEntityLiveData = MutableLiveData<ReviewEntityUpdateState>()
    val reviewEntity: LiveData<ReviewEntityUpdateState> = reviewEntityLiveData

    // Splash nudge view states produced by handleSplashNudgeResponse, the review nudge fallback
    // and dismissSplashNudge.
    private val splashNudgeLiveData = MutableLiveData<Event<SplashNudgeViewState>>()
    val splashNudge: LiveData<Event<SplashNudgeViewState>> = splashNudgeLiveData

    // Progress of the splash nudge request chain (see SplashNudgeState); always posted, so it can
    // be written from background callbacks.
    private val splashNudgeStateLiveData = MutableLiveData<SplashNudgeState>()
    val splashNudgeState: LiveData<SplashNudgeState> = splashNudgeStateLiveData

    private val regionNudgeLiveData = MutableLiveData<Event<MarketSelectionNudgeState>>()
    val regionNudge: LiveData<Event<MarketSelectionNudgeState>> = regionNudgeLiveData

    private val marketSelectionLiveData = MutableLiveData<Event<MarketSelectionNudgeState>>()
    val marketSelection: LiveData<Event<MarketSelectionNudgeState>> = marketSelectionLiveData

    private val cartLiveData = MutableLiveData<Event<Unit>>()
    val cart: LiveData<Event<Unit>> = cartLiveData

    private val quickCategoryRefreshLiveData = MutableLiveData<Event<Unit>>()
    val quickCategoryRefresh: LiveData<Event<Unit>> = quickCategoryRefreshLiveData

    private val homeLoadedLiveData = MutableLiveData<Event<Unit>>()
    val homeLoaded: LiveData<Event<Unit>> = homeLoadedLiveData

    private val homeFeedLiveData = MutableLiveData<Event<Unit>>()
    val homeFeed: LiveData<Event<Unit>> = homeFeedLiveData

    // Shared by three producers: showNoticePopup, a MoveToScheme splash response that the
    // interceptor does not handle, and the interceptor's own callback.
    private val schemeLiveData = MutableLiveData<Event<String>>()
    val scheme: LiveData<Event<String>> = schemeLiveData

    private val quickCategoryToolTipLiveData = MutableLiveData<Event<QuickCategoryToolTipState>>()
    val quickCategoryToolTip: LiveData<Event<QuickCategoryToolTipState>> = quickCategoryToolTipLiveData

    private val nudgesHiddenLiveData = MutableLiveData<Event<Unit>>()
    val nudgesHidden: LiveData<Event<Unit>> = nudgesHiddenLiveData

    private val subscribeNotificationLiveData = MutableLiveData<Event<Unit>>()
    val subscribeNotification: LiveData<Event<Unit>> = subscribeNotificationLiveData

    // Each dispatchIntent call from a list item posts its entity and extras here.
    private val dispatchLiveData = MutableLiveData<Event<DispatchActionState>>()
    val dispatch: LiveData<Event<DispatchActionState>> = dispatchLiveData

    // true when checkReloadHome gets Reload and false when it gets NotReload.
    private val tabLiveData = MutableLiveData<Event<Boolean>>()
    val tab: LiveData<Event<Boolean>> = tabLiveData

    // Posted when checkChangedUserStateForObserveSplashNudge finds no change in user state.
    private val userStateUnchangedLiveData = MutableLiveData<Event<Unit>>()
    val userStateUnchanged: LiveData<Event<Unit>> = userStateUnchangedLiveData

    // Posted after the promotion nudge request finishes, on success and on failure alike.
    private val splashNudgeRequestLiveData = MutableLiveData<Event<Unit>>()
    val splashNudgeRequest: LiveData<Event<Unit>> = splashNudgeRequestLiveData

    private val homeEventLiveData = MutableLiveData<Event<Unit>>()
    val homeEvent: LiveData<Event<Unit>> = homeEventLiveData

    // Message box nudge states, posted through postEvent so callbacks on any thread can write
    // them.
    private val messageBoxLiveData = MutableLiveEvent<MessageBoxNudgeViewState>()
    val messageBox: LiveEvent<MessageBoxNudgeViewState> = messageBoxLiveData

    // Result of the unfinished category search query; set to null when the query fails.
    private val unfinishedCategorySearchInfoLiveData = MutableLiveData<UnfinishedCategorySearchInfo?>()
    val unfinishedCategorySearchInfo: LiveData<UnfinishedCategorySearchInfo?> = unfinishedCategorySearchInfoLiveData

    // Ghost logging payloads from splash nudge responses are pushed into this stream by
    // handleSplashNudgeResponse and exposed to the view as logging.
    private val loggingStream = LoggingStream()
    val logging = loggingStream().toLiveData()

    private val autoEasyLoginFailureResponseLiveData = MutableLiveEvent<HandleAutoEasyLoginFailureUseCase.Response>()
    val autoEasyLoginFailureResponse: LiveEvent<HandleAutoEasyLoginFailureUseCase.Response> =
        autoEasyLoginFailureResponseLiveData

    // true only when no unfinished category search intent is left
    private val noUnfinishedIntentLiveData = MediatorLiveData<Boolean>().apply {
        var hasUnfinishedIntent = true
        var isPending = true
        addSource(unfinishedCategorySearchInfo) { info ->
            hasUnfinishedIntent = info?.keyword != null || info?.guideText != null
            value = !hasUnfinishedIntent && !isPending
        }
    }
    val noUnfinishedIntent: LiveData<Boolean> = noUnfinishedIntentLiveData

    // Built once during construction with the use case that addToCartUseCaseProvider.get() returns
    // at that time. The cart operation result use case is null whenever
    // productUnitCartUseCaseProvider is null. cleanup() is called in onCleared.
    val addToCartPresenter: AddToCartPresenterContract = AddToCartPresenter(
        addToCartUseCaseProvider.get(),
        updateAtcWidgetUseCase,
        productUnitCartUseCaseProvider?.getGetCartOperationResultUseCase(),
        homeSectionLogger,
        upRankProductUseCase
    )

    // Created on first access through lazy. onCleared calls cleanup() on it, which creates the
    // instance even if no splash response ever used it.
    private val splashNudgeInterceptor: SplashNudgeInterceptor by lazy {
        // When the interceptor hands back a scheme, it is posted on the same scheme stream that
        // other flows use.
        DefaultSplashNudgeInterceptor { scheme ->
            schemeLiveData.postValue(Event(scheme))
        }
    }

    // Snackbar streams passed straight through from the repository; getShowSuccessState and
    // getShowCancelState read the current values of the first two.
    val autoEasyLoginSucceeded = homeAutoEasyLoginRepository.showAutoEasyLoginSucceededSnackBar
    val autoEasyLoginCancelled = homeAutoEasyLoginRepository.showAutoEasyLoginCancelledSnackBar
    val autoEasyLoginFailed = homeAutoEasyLoginRepository.showEnableAutoEasyLoginFromFailedUserSnackBar

    // Results of the add-to-cart use case's result channel, turned into LiveData for the view.
    val sduiAddToCartResult = sduiAddToCartUseCase.resultChannel.toLiveData()

    private val crossMarketLiveData = MutableLiveEvent<String>()
    val crossMarketLogin: LiveEvent<String> = crossMarketLiveData

    // Receives AppendTab or ClearTab after each successful lite configuration request, but only
    // while the related A/B flag is on.
    private val compassAccessLiveData = MutableLiveData<Event<CompassAccessEvent>>()
    val compassAccess: LiveData<Event<CompassAccessEvent>> = compassAccessLiveData

    // Property initializers and init blocks run in source order, so this block runs after every
    // property above it and before isAutoEasyLoginEligible and the auto easy login mediators
    // below.
    init {
        initHomeModel()
        initLogger()
        // initialize here is paired with release in onCleared.
        alvotiaInitializer.initialize()
        // start here is paired with cancel in onCleared, reached through the same Lazy instance.
        lazyDeviceSecurityManagerInitializer.get().start()
        initPromotionNudgeClientState()
    }

    // Read once, at construction. Later changes to the repository state do not update it, yet
    // isAutoEasyLoginPending keeps using this snapshot for the whole life of the view model.
    private val isAutoEasyLoginEligible =
        homeAutoEasyLoginRepository.autoEasyLoginState.value is AutoEasyLoginState.Eligible

    // Relays repository auto easy login states to the four derived mediators below. Removing its
    // source (in cancelAutoEasyLogin or postAutoEasyLoginState) cuts all of them off from later
    // repository states at once. Being a MediatorLiveData, it listens to the repository only while
    // it has an active observer, and those observers are the derived mediators.
    private val autoEasyLoginStateMediator = MediatorLiveData<AutoEasyLoginState>().apply {
        addSource(homeAutoEasyLoginRepository.autoEasyLoginState) { state ->
            value = state
        }
    }

    // Declared as MutableLiveData so that cancelAutoEasyLogin can set a Cancelled state directly,
    // alongside what the mediator source emits.
    private val _showEasyLogin: MutableLiveData<Event<AutoEasyLoginState>> =
        MediatorLiveData<Event<AutoEasyLoginState>>().apply {
            // A Failed state from the Splash entry point is emitted at once. A Cancelled state
            // from Splash is emitted only after the account switch check returns true. Any other
            // state or entry point emits nothing here.
            addSource(autoEasyLoginStateMediator) { state ->
                if (state is AutoEasyLoginState.Failed &&
                    state.entryPoint == AutoEasyLoginState.EntryPoint.Splash
                ) {
                    value = Event(state)
                } else if (state is AutoEasyLoginState.Cancelled &&
                    state.entryPoint == AutoEasyLoginState.EntryPoint.Splash
                ) {
                    // The switch check runs on the io scheduler and reports on main, so the
                    // captured state is emitted later, even if a newer state has arrived in the
                    // meantime.
                    cancelAutoEasyLoginUseCase.checkSwitchAccounts()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.main())
                        .autoDispose(scopeProvider)
                        .subscribe { canSwitch ->
                            if (canSwitch) {
                                value = Event(state)
                            }
                        }
                }
            }
        }
    val showEasyLogin: LiveData<Event<AutoEasyLoginState>> = _showEasyLogin

    val showAutoEasyLoginSucceeded: LiveData<Event<AutoEasyLoginState>> =
        MediatorLiveData<Event<AutoEasyLoginState>>().apply {
            // Only Succeeded states from the Splash or Scheme entry point are emitted; a Succeeded
            // state from any other entry point is ignored.
            addSource(autoEasyLoginStateMediator) { state ->
                if (state is AutoEasyLoginState.Succeeded &&
                    state.entryPoint == AutoEasyLoginState.EntryPoint.Splash
                ) {
                    value = Event(state)
                } else if (state is AutoEasyLoginState.Succeeded &&
                    state.entryPoint == AutoEasyLoginState.EntryPoint.Scheme
                ) {
                    value = Event(state)
                }
            }
        }

    val showAutoEasyLoginSingleV2CancelledSnackBar: LiveData<Event<AutoEasyLoginState>> =
        MediatorLiveData<Event<AutoEasyLoginState>>().apply {
            addSource(autoEasyLoginStateMediator) { state ->
                L.debug("HomeViewModel", "autoEasyLoginState, onChanged: $state")
                // A Cancelled state from HomeBottomSheet is emitted at once. From any other entry
                // point it waits for the switch check, so a Cancelled from Splash with a true
                // check emits here and on showEasyLogin.
                if (state is AutoEasyLoginState.Cancelled) {
                    if (state.entryPoint == AutoEasyLoginState.EntryPoint.HomeBottomSheet) {
                        value = Event(state)
                    } else {
                        cancelAutoEasyLoginUseCase.checkSwitchAccounts()
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.main())
                            .autoDispose(scopeProvider)
                            .subscribe { canSwitch ->
                                if (canSwitch) {
                                    value = Event(state)
                                }
                            }
                    }
                }
            }
        }

    val showAutoEasyLoginFailedBottomSheet: LiveData<Event<AutoEasyLoginState>> =
        MediatorLiveData<Event<AutoEasyLoginState>>().apply {
            // A Failed state from HomeBottomSheet goes to this bottom sheet stream; a Failed state
            // from Splash goes to showEasyLogin instead.
            addSource(autoEasyLoginStateMediator) { state ->
                if (state is AutoEasyLoginState.Failed &&
                    state.entryPoint == AutoEasyLoginState.EntryPoint.HomeBottomSheet
                ) {
                    value = Event(state)
                }
            }
        }

    // Fetches the logger from the latency interactor on every access; methods that make several
    // writes copy it into a local first.
    val ttiLogger: TtiLogger
        get () = latencyTrackerInteractor.getTTILogger()

    // Seeds a fresh model with the section from the launch intent and the system language
    // configuration before any flow uses it.
    private fun initHomeModel() {
        val newModel = HomeModel()
        newModel.homeSection = intentData.section
        newModel.languageConfiguration = languageConfigurationProvider.systemLanguageConfiguration
        model = newModel
    }

    fun initLogger() {
        // The startup wait time is traced when either of the two trace flags is on.
        if (CommonABTestMap.isStartupWaitTraceEnabled() || CommonABTestMap.isStartupWaitTraceV2Enabled()) {
            val startupWaitTime = StartupAsyncTaskManager.getStartupWaitTime()
            appLaunchLogger.traceStartupWaitTime(startupWaitTime)
        }
        appLaunchLogger.trace(StartupStage.DomainPageInit)
        // runCatching swallows any exception from adding the start type or submitting the launch
        // log, so the TTI setup below still runs.
        runCatching {
            intentData.startType?.let {
                appLaunchLogger.addPageStartType(it.name)
            }
            appLaunchLogger.submit()
        }
        // The TTI logger must be initialized before the putValue calls below write startType into
        // it.
        latencyTrackerInteractor.initTTILogger(true)
        latencyTrackerInteractor.logCreateTTILogger()
        latencyTrackerInteractor.getTTILogger().putValue("startType", intentData.startType?.name)
        // ORGANIC and RELOAD mark the launch as organic and SCHEME or SCHEME_SELF as not organic;
        // any other or null start type leaves the flag unset.
        isOrganicLaunch(intentData.startType)?.let {
            latencyTrackerInteractor.setOrganicLaunch(it)
        }
        // For scheme launches the home screen is not where the user is headed, so the latency
        // tracker is told to bounce this measurement with that reason.
        if (intentData.startType.isScheme()) {
            latencyTrackerInteractor.forceBounce("Home is not the target page")
        }
        advertisingInitializer.get().dcoDeferredInit(context, AdvertisingInitializer.DeferredTiming.AFTER_APP_STARTUP)
    }

    // An ORGANIC launch adds both login nudge client states; every other start type, including
    // null, removes them.
    private fun initPromotionNudgeClientState() {
        if (intentData.startType == StartType.ORGANIC) {
            promotionNudgeClientStateRepository.values += PromotionNudgeClientState.LOGIN_PROMPT_VISIBLE
            promotionNudgeClientStateRepository.values += PromotionNudgeClientState.EASY_LOGIN_NUDGE_VISIBLE
        } else {
            promotionNudgeClientStateRepository.values -= PromotionNudgeClientState.LOGIN_PROMPT_VISIBLE
            promotionNudgeClientStateRepository.values -= PromotionNudgeClientState.EASY_LOGIN_NUDGE_VISIBLE
        }
    }

    // Removes both login nudge client states whatever the start type was.
    fun removeLoginNudgeClientStates() {
        promotionNudgeClientStateRepository.values -= PromotionNudgeClientState.LOGIN_PROMPT_VISIBLE
        promotionNudgeClientStateRepository.values -= PromotionNudgeClientState.EASY_LOGIN_NUDGE_VISIBLE
    }

    // Uses postValue, so it is safe to call from the Rx callbacks below that may run off the main
    // thread.
    fun updateSplashNudgeState(state: SplashNudgeState) {
        splashNudgeStateLiveData.postValue(state)
    }

    // region observeHomeListStateUseCase
    fun observeHomeListState() {
        // Disposes any earlier subscription first, so only one observer handles states and results
        // are not processed twice.
        requestDisposable?.dispose()
        requestDisposable = observeHomeListStateUseCase
            .invoke()
            .autoDispose(scopeProvider)
            .subscribe({ state ->
                when (state) {
                    is State.Prepare -> {
                        onHomeListPrepare(state.data)
                    }
                    is State.RawResponse -> {
                        onRawResponse(state)
                    }
                    is State.Success -> {
                        onHomeListSuccess(state.data)
                    }
                    is State.Error -> {
                        // A State.Error both logs and marks the load Failed; an error on the
                        // stream itself is only logged and leaves the loading state unchanged.
                        logError(state.error, "requestHomeListUseCase1")
                        onHomeListFailed()
                    }
                }
            }, { throwable ->
                logError(throwable, "requestHomeListUseCase1")
            })

        // Each call also starts a new next-page info subscription, so paging keys keep flowing
        // into the model while states are observed.
        observeHomeListNextRequestInfo()
    }

    // Disposes the same two subscriptions as disposeHomeListObservers.
    fun reqeustHomeListUseCaseDispose() {
        requestDisposable?.dispose()
        nextInfoDisposable?.dispose()
    }

    // endregion

    // region observeNextRequestInfoUseCase
    private fun observeHomeListNextRequestInfo() {
        // Copies the paging key, URL and request position into the model; requestNextHomeList and
        // onListScrolled depend on these. Errors are ignored, which leaves the last known values
        // in place.
        nextInfoDisposable = observeNextRequestInfoUseCase
            .invoke()
            .autoDispose(scopeProvider)
            .subscribe({
                model.nextPageKey = it.nextPageKey
                model.nextPageUrl = it.nextPageUrl
                model.requestPosition = it.requestPosition
            }, {
            })
    }

    // endregion

    // region requestHomeListUseCase

    fun requestHomeList(isForce: Boolean, isFirstLoad: Boolean) {
        // Only publishes a Request on homeListRequest and does not call requestHomeListUseCase
        // itself. setValue requires the main thread.
        homeListRequestLiveData.setValue(Request(isForce = isForce, isNextLoad = false, isFirstLoad = isFirstLoad))
    }

    // Returns when both the next page key and URL are empty, so the last page never triggers a
    // request; one non-empty value is enough to continue.
    fun requestNextHomeList() {
        if (StringUtil.isEmpty(homeModel.nextPageKey) && StringUtil.isEmpty(homeModel.nextPageUrl)) {
            return
        }

        loadingLiveData.postValue(Event(HomeLoadingViewState.NextLoading))
        // With isForce false and isFirstLoad false this sets isForceRefresh to false and keeps the
        // paging keys, because the use case still needs them for this request.
        resetNextPageInfo(false)
        onLoadingDisposable?.dispose()
        // Params(false, true) asks for a non-forced next-page load; a new call disposes any
        // next-page request still running.
        onLoadingDisposable = requestHomeListUseCase
            .invoke(RequestHomeListUseCase.Params(false, true))
            .autoDispose(scopeProvider)
            .subscribe({
                onNextHomeListSuccess(it.dealList)
            }, {
                logError(it, "requestHomeListUseCase2")
                loadingLiveData.postValue(Event(HomeLoadingViewState.Loaded))
            })
        // Cleared right after subscribing, so onListScrolled's emptiness check fails and no second
        // next-page request starts until observeHomeListNextRequestInfo stores the following
        // page's keys.
        homeModel.nextPageKey = null
        homeModel.nextPageUrl = null
    }

    // Runs when a new list load begins: it stops running feed and advertisement updates, sets up
    // TTI values, shows first loading and resets paging according to the request.
    private fun onHomeListPrepare(request: Request) {
        feedDisposable?.dispose()
        advertisementDisposable?.dispose()

        prepareTtiLogging()

        loadingLiveData.postValue(Event(HomeLoadingViewState.FirstLoading))

        resetNextPageInfo(request.isForce, request.isFirstLoad)
    }

    private fun prepareTtiLogging() {
        requestListLogging()
    }

    // The TTI logging value is the current section id, which may be null; it is read back from the
    // interactor before being passed on as a parameter.
    private fun requestListLogging() {
        val ttiLoggingValue = homeModel.homeSection?.id

        latencyTrackerInteractor.apply {
            setTTILoggingValue(ttiLoggingValue)
            setParamsTTILogger(getTTILoggingValue(), null)
        }
    }

    // isForceRefresh is true only for a forced, non-first load. Examples: (force true, first true)
    // gives false and clears keys; (true, false) gives true and clears keys; (false, false) gives
    // false and keeps the keys.
    private fun resetNextPageInfo(isForce: Boolean, isFirstLoad: Boolean = false) {
        homeModel.isForceRefresh = !isFirstLoad && isForce
        if (isFirstLoad || isForce) {
            homeModel.nextPageKey = null
            homeModel.nextPageUrl = null
        }
    }

    private fun onRawResponse(data: State.RawResponse) {
        // Horizontal item logs are cleared only for a first-page response whose request asks for
        // it; next-page responses keep what has been logged so far.
        if (!data.request.isNextLoad && data.request.shouldClearLogWhenFirstLoad) {
            homeSectionLogger.clearHorizontalItemList()
        }
    }

    // Handles a first-page success. The section logger is reset before the loaded data is logged,
    // so counts start fresh; the steps after it (splash data, banner records, loading state,
    // impressions, quick category refresh, async products) run only after that.
    private fun onHomeListSuccess(item: DealListVO) {
        model.isRefreshRequested = false
        initSectionLogger(item)
        sendLoadedDataLog(item)
        loadSplashScreenData()
        recordDisplayedM1Banner(item)
        // Image preloading runs only when that feature id is enabled.
        FeatureControl.runIfEnabled("ECFS-74380") {
            val list = item.entityList
            preloadM1BannerImage(list)
        }

        onHomeListLoaded()
        homeSectionLogger.logAdzerkImpression(item.entityList)
        postEvent(quickCategoryRefreshLiveData, Unit)
        loadAsyncProducts(item)
    }

    // A next page is added to the current list, so the section logger is not reset here, unlike
    // onHomeListSuccess. The page's async refresh bundles replace the ones stored in the model.
    private fun onNextHomeListSuccess(item: DealListVO) {
        sendLoadedDataLog(item)
        onHomeListLoaded()
        homeModel.asyncRefreshBundles = item.asyncRefreshBundles
        homeSectionLogger.logAdzerkImpression(item.entityList)
        loadAsyncProducts(item)
        // Banner records for next pages depend on their own flag, while first pages depend only on
        // the flag checked inside recordDisplayedM1Banner.
        if (CommonABTestMap.isRecordM1BannerOnNextPageEnabled()) {
            recordDisplayedM1Banner(item)
        }
    }

    private fun onHomeListLoaded() {
        loadingLiveData.postValue(Event(HomeLoadingViewState.Loaded))
        // The homeLoaded event fires only when the model asks for it; the Loaded loading state is
        // posted either way.
        if (homeModel.shouldNotifyLoaded) {
            postEvent(homeLoadedLiveData, Unit)
        }
    }

    private fun onHomeListFailed() {
        loadingLiveData.postValue(Event(HomeLoadingViewState.Failed))
    }

    // Reset comes first so that the total count and expiry belong to the new list; the feed update
    // notice then tells the view to refresh the feed.
    private fun initSectionLogger(item: DealListVO) {
        homeSectionLogger.reset()
        homeSectionLogger.setTotalCount(item.totalCount)
        val time = item.expiresAtTimeStampWrapper.formattedTime
        homeSectionLogger.setExpiresAt(time)
        notifyFeedUpdated()
    }

    private fun logLoadedDealList(item: DealListVO) {
        homeSectionLogger.setSearchId(item.searchId)
        homeSectionLogger.loggingLoadedData(item)
    }

    private fun sendLoadedDataLog(item: DealListVO) {
        logLoadedDealList(item)
    }

    // The preload starts 1500 ms after subscribing. A new list within that window disposes the
    // pending one, so only the latest list's images are preloaded; errors are ignored.
    private fun preloadM1BannerImage(list: List<CommonListEntity>) {
        preloadDisposable?.dispose()
        preloadDisposable = preloadM1BannerUseCase
            .invoke(list)
            .delaySubscription(1500L, TimeUnit.MILLISECONDS)
            .autoDispose(scopeProvider)
            .subscribe({
            }, {
            })
    }

    private fun recordDisplayedM1Banner(item: DealListVO) {
        // Runs only when the displayed-banner record flag is on; both the result and any error are
        // discarded.
        if (HomeFeatureFlag.isDisplayedM1BannerRecordEnabled()) {
            displayM1BannerUseCase.invoke(DisplayM1BannerUseCase.Param(item.entityList))
                .autoDispose(scopeProvider)
                .subscribe({
                }, {
                })
        }
    }

    private fun loadSplashScreenData() {
        loadSplashScreenUseCase.invoke(Unit)
            .autoDispose(scopeProvider)
            .subscribe({
            }, {
            })
    }

    // endregion

    // region requestMessageBoxNudgingUseCase
    fun requestMessageBoxNudging() {
        // No message box is requested while an auto easy login is pending or its result is still
        // shown.
        if (isAutoEasyLoginPending()) {
            return
        }

        messageBoxDisposable?.dispose()
        messageBoxDisposable = requestMessageBoxNudgingUseCase.invoke(VoidRequest)
            .autoDispose(scopeProvider)
            .subscribe({
                onMessageBoxNudgingResult(it)
            }, {
                // On any error every message box nudge is hidden; errors whose message is exactly
                // "url is empty" are left out of the crash reporter.
                messageBoxLiveData.postEvent(MessageBoxNudgeViewState.HideAllMessageBoxNudge)
                if (it.message != "url is empty") {
                    logError(it, "requestFloatingMessageUseCase")
                }
            })
    }

    private fun onMessageBoxNudgingResult(result: RequestMessageBoxNudgingUseCase.Result) {
        // Maps each use case result to a message box state; only the failed benefit variant hides
        // a nudge, the others show or set one up.
        when (result) {
            is RequestMessageBoxNudgingUseCase.Result.PostPurchaseMessageBoxNudgingLoaded -> {
                messageBoxLiveData.postEvent(
                    MessageBoxNudgeViewState.ShowPostPurchaseMessageBoxNudge(result.configuration),
                )
            }
            is RequestMessageBoxNudgingUseCase.Result.EatsBenefitMessageBoxNudgingLoaded -> {
                messageBoxLiveData.postEvent(
                    MessageBoxNudgeViewState.ShowEatsBenefitMessageBoxNudge(result.configuration),
                )
            }
            is RequestMessageBoxNudgingUseCase.Result.EatsBenefitMessageBoxNudgingFailed -> {
                messageBoxLiveData.postEvent(
                    MessageBoxNudgeViewState.HideEatsBenefitMessageBoxNudge,
                )
            }
            is RequestMessageBoxNudgingUseCase.Result.FirstPurchaseMessageBoxNudgingLoaded -> {
                messageBoxLiveData.postEvent(
                    MessageBoxNudgeViewState.ShowFirstPurchaseMessageBoxNudge(result.configuration),
                )
            }
            is RequestMessageBoxNudgingUseCase.Result.MoreViewMessageBoxNudgingLoaded -> {
                messageBoxLiveData.postEvent(
                    MessageBoxNudgeViewState.SetUpMoreViewMessageBoxNudge(result.data),
                )
            }
        }
    }

    fun onEatsBenefitMessageBoxNudgingEvent(event: EatsBenefitMessageBoxNudging.Event) {
        when (event) {
            is EatsBenefitMessageBoxNudging.Event.CloseButtonClick -> {
                // Errors from the close request are logged under the same tag as the request flow.
                closeMessageBoxNudgingUseCase.invoke(VoidRequest)
                    .subscribe({
                    }, {
                        logError(it, "requestFloatingMessageUseCase")
                    })
            }
        }
    }

    fun checkMoreViewNudging() {
        moreViewNudgingEvaluateUseCase.invoke()
            .autoDispose(scopeProvider)
            .subscribe({
                // The more-view nudge is shown only when the evaluation returns true; false posts
                // nothing.
                if (it) {
                    messageBoxLiveData.postEvent(MessageBoxNudgeViewState.ShowMoreViewMessageBoxNudge)
                }
            }, {
                logError(it, "checkIfSubscribeNotificationUseCase")
            })
    }
    // endregion

    // region RequestNoticePopupUseCase

    fun requestNoticePopup() {
        // closeNoticePopup turns this flag off, so no popup is requested again until hideAllNudges
        // turns it back on.
        if (!homeDataStore.isAllowNoticePopup) return

        if (isAutoEasyLoginPending()) {
            return
        }

        noticePopupDisposable?.dispose()
        // Three callbacks: success, error, and completion without a value. Every path other than a
        // shown popup records the popup as not shown, so the combined nudge impression log can
        // still fire.
        noticePopupDisposable = requestNoticePopupUseCase.invoke()
            .autoDispose(scopeProvider)
            .subscribe({ result ->
                if (result is RequestNoticePopupUseCase.Result.Success) {
                    // A delay of 0 or less counts as none: with delayTime 0, takeIf yields null
                    // and the popup is shown at once; with 3000 it is shown after the delay use
                    // case completes.
                    val delayTime = result.delayTime?.takeIf { it > 0L }
                    if (delayTime != null) {
                        delayTimeUseCase.invoke(delayTime)
                            .autoDispose(scopeProvider)
                            .subscribe({
                                showNoticePopup(result)
                            }, {
                                updateNoticePopupShown(false)
                            })
                    } else {
                        showNoticePopup(result)
                    }
                } else {
                    updateNoticePopupShown(false)
                }
            }, {
                updateNoticePopupShown(false)
                logError(it, "requestNoticePopupUseCase")
            }, {
                updateNoticePopupShown(false)
            })
    }

    // Marks the popup as shown, keeps its exposure strategy for the later impression count, then
    // opens it through its scheme.
    private fun showNoticePopup(success: RequestNoticePopupUseCase.Result.Success) {
        updateNoticePopupShown(true)
        model.noticeExposureStrategy = success.exposureStrategy
        schemeLiveData.postValue(Event(success.scheme))
    }

    // Disallows notice popups before sending the close request, so a later requestNoticePopup
    // returns early.
    fun closeNoticePopup(data: JsonObject) {
        homeDataStore.isAllowNoticePopup = false
        requestCloseNoticePopup(data)
    }

    private fun requestCloseNoticePopup(data: JsonObject) {
        closeNoticePopupUseCase.invoke(CloseNoticePopupUseCase.Param(data))
            .autoDispose(scopeProvider)
            .subscribe {
            }
    }

    // Counts an impression only when the view reports exposure and showNoticePopup has stored a
    // strategy; otherwise nothing happens.
    fun onNoticePopupExposed(isExposed: Boolean) {
        if (!isExposed) {
            return
        }
        model.noticeExposureStrategy?.let {
            onNoticePopupExpose(it)
        }
    }

    private fun onNoticePopupExpose(exposureStrategy: ExposureStrategy) {
        updateNoticePopupImpressionCountUseCase
            .invoke(UpdateNoticePopupImpressionCountUseCase.Param(exposureStrategy))
            .autoDispose(scopeProvider)
            .subscribe({
            }, {
                logError(it, "updateNoticePopupImpressionCountUseCase")
            })
    }

    // Each outcome triggers the combined impression check, which waits until the splash nudge
    // result is also known.
    private fun updateNoticePopupShown(isShown: Boolean) {
        model.isNoticePopupShown = isShown
        logMultipleNudgesImpression()
    }

    // endregion

    // region RequestSplashNudgeUseCase V2
    fun requestSplashNudge(ignoreTime: Boolean) {
        // Without accepted permissions no nudge is requested, and the state says so, so observers
        // do not wait for one.
        if (guideSharedPreference.acceptPermission.not()) {
            updateSplashNudgeState(SplashNudgeState.WILL_NOT_REQUEST)
            return
        }

        // ignoreTime true also ends in WILL_NOT_REQUEST without any request.
        if (ignoreTime) {
            updateSplashNudgeState(SplashNudgeState.WILL_NOT_REQUEST)
            return
        }
        updateSplashNudgeState(SplashNudgeState.REQUESTING)

        requestPromotionNudge()
    }

    private fun requestPromotionNudge() {
        // A pending auto easy login blocks the promotion nudge and, with it, the follow-up review
        // nudge.
        if (isAutoEasyLoginPending()) {
            updateSplashNudgeState(SplashNudgeState.WILL_NOT_REQUEST)
            return
        }

        // doOnError sends the failure to tracking before the subscriber's own error handler runs,
        // so one failure is both tracked and logged.
        splashNudgeUseCaseProvider.requestPromotionNudgeUseCase.invoke(
            RequestPromotionNudgeUseCase.Param(
                RequestPromotionNudgeUseCase.OnUsed.REFRESH,
                homeDataStore.appSchemeChannel
            )
        )
            .doOnError { throwable ->
                logPromotionNudgeFailure(throwable)
            }
            .autoDispose(scopeProvider)
            .subscribe({ response ->
                splashNudgeRequestLiveData.postValue(Event(Unit))

                // The shown flag is recorded before the response is handled. The review nudge is
                // requested only when handleSplashNudgeResponse finds a Not response.
                updateSplashNudgeShown(response)
                handleSplashNudgeResponse(response) {
                    requestReviewNudge()
                }

                FeatureControl.runIfEnabled(
                    CommonFeatureControl.ADD_EXTRA_INFO_FOR_GW_TTI.featureId
                ) {
                    logPromotionNudgeTti(response)
                }

                // The scheme channel is cleared on both success and error, so it applies to one
                // promotion nudge request only.
                homeDataStore.appSchemeChannel = null
            }, {
                // A failed promotion nudge counts as no nudge shown and still falls through to the
                // review nudge.
                updateSplashNudgeShown(SplashNudgeResponse.Not())
                requestReviewNudge()
                splashNudgeRequestLiveData.postValue(Event(Unit))
                logError(it, "requestPromotionNudgeUseCase")

                homeDataStore.appSchemeChannel = null
            })
    }

    private fun requestReviewNudge() {
        // The flag picks the review nudge use case or the first-review one; both paths handle
        // responses and failures the same way.
        if (CommonABTest.isReviewNudgeEnabled()) {
            splashNudgeUseCaseProvider.requestReviewNudgeUseCase.invoke()
                .autoDispose(scopeProvider)
                .subscribe({ response ->
                    handleSplashNudgeResponse(response) {
                        // A review response of Not ends the chain: state COMPLETED, and a Not view
                        // state tells the view that no splash nudge is coming.
                        updateSplashNudgeState(SplashNudgeState.COMPLETED)
                        splashNudgeLiveData.postValue(Event(SplashNudgeViewState.Not))
                    }
                    logReviewNudgeTti(response)
                }, {
                    // A failed review nudge request ends the chain in FAILED without posting a
                    // view state.
                    updateSplashNudgeState(SplashNudgeState.FAILED)
                    logError(it, "requestReviewNudgeUseCase")
                })
        } else {
            splashNudgeUseCaseProvider.requestFirstReviewNudgeUseCase.invoke()
                .autoDispose(scopeProvider)
                .subscribe({ response ->
                    handleSplashNudgeResponse(response) {
                        updateSplashNudgeState(SplashNudgeState.COMPLETED)
                        splashNudgeLiveData.postValue(Event(SplashNudgeViewState.Not))
                    }
                    logReviewNudgeTti(response)
                }, {
                    updateSplashNudgeState(SplashNudgeState.FAILED)
                    logError(it, "requestFirstReviewNudgeUseCase")
                })
        }
    }

    // Applies one splash response and runs action only for Not; the promotion chain passes
    // requestReviewNudge as action, the review chain passes its completion steps.
    private fun handleSplashNudgeResponse(
        response: SplashNudgeResponse,
        action: () -> Unit,
    ) {
        // Not sets REQUESTING because action may start another request; every other response sets
        // COMPLETED before its view state is posted.
        val isNot = response is SplashNudgeResponse.Not
        if (isNot) {
            updateSplashNudgeState(SplashNudgeState.REQUESTING)
        } else {
            updateSplashNudgeState(SplashNudgeState.COMPLETED)
        }

        when (response) {
            is SplashNudgeResponse.Not -> {
                // For Not, the deal list and its ghost logging are optional; for Show, the deal
                // list is always present and only the logging may be missing.
                response.dealListVO?.nudgingMeta?.ghostLogging?.let {
                    loggingStream(it)
                }
                action()
            }

            is SplashNudgeResponse.Show -> {
                response.dealListVO.nudgingMeta?.ghostLogging?.let {
                    loggingStream(it)
                }
                splashNudgeLiveData.postValue(Event(SplashNudgeViewState.Show(response.dealListVO)))
            }

            is SplashNudgeResponse.ShowPopupNudge -> {
                splashNudgeLiveData.postValue(Event(SplashNudgeViewState.ShowPopupNudge(response.dealListVO, response.showImageModal)))
            }

            is SplashNudgeResponse.MoveToScheme -> {
                // The interceptor gets the first chance at a scheme response; the scheme is posted
                // directly only when intercept returns false.
                if (splashNudgeInterceptor.intercept(response).not()) {
                    schemeLiveData.postValue(Event(response.scheme))
                }
            }

            is SplashNudgeResponse.EasyLogin -> postEvent(splashNudgeLiveData, SplashNudgeViewState.EasyLogin)
            is SplashNudgeResponse.BiometricLogin -> postEvent(splashNudgeLiveData, SplashNudgeViewState.BiometricLogin)
            is SplashNudgeResponse.LoginPrompt -> postEvent(splashNudgeLiveData, SplashNudgeViewState.LoginPrompt)
            is SplashNudgeResponse.EasyLoginPrompt -> postEvent(splashNudgeLiveData, SplashNudgeViewState.EasyLoginPrompt)
            is SplashNudgeResponse.SavingEasyLoginNudge -> postEvent(splashNudgeLiveData, SplashNudgeViewState.SavingEasyLoginNudge.fromResponse(response))
            is SplashNudgeResponse.ShowRdsBottomSheet -> {
                postEvent(splashNudgeLiveData, SplashNudgeViewState.ShowRdsBottomSheet(response.dealListVO, response.domain, response.authInputLevel))
            }
            is SplashNudgeResponse.ShowCommonListBottomSheet -> {
                postEvent(splashNudgeLiveData, SplashNudgeViewState.ShowCommonListBottomSheet(response.dealListVO, response.domain))
            }
        }
    }

    private fun updateSplashNudgeShown(response: SplashNudgeResponse) {
        // Every response except Not counts as shown; only Show, ShowPopupNudge and MoveToScheme
        // also record a nudge id for the impression log.
        when (response) {
            is SplashNudgeResponse.Not -> {
                model.isSplashNudgeShown = false
            }
            is SplashNudgeResponse.Show -> {
                model.isSplashNudgeShown = true
                model.splashNudgeId = response.nudgeId
            }
            is SplashNudgeResponse.ShowPopupNudge -> {
                model.isSplashNudgeShown = true
                model.splashNudgeId = response.nudgeId
            }
            is SplashNudgeResponse.MoveToScheme -> {
                model.isSplashNudgeShown = true
                model.splashNudgeId = response.nudgeId
            }
            is SplashNudgeResponse.EasyLogin,
            is SplashNudgeResponse.BiometricLogin,
            is SplashNudgeResponse.ShowRdsBottomSheet -> {
                model.isSplashNudgeShown = true
            }
            is SplashNudgeResponse.LoginPrompt -> {
                model.isSplashNudgeShown = true
            }
            is SplashNudgeResponse.EasyLoginPrompt -> {
                model.isSplashNudgeShown = true
            }
            is SplashNudgeResponse.SavingEasyLoginNudge -> {
                model.isSplashNudgeShown = true
            }
            is SplashNudgeResponse.ShowCommonListBottomSheet -> {
                model.isSplashNudgeShown = true
            }
        }
        logMultipleNudgesImpression()
    }

    // Logs once both the splash nudge and the notice popup results are known, then resets them
    private fun logMultipleNudgesImpression() {
        // Logs nothing until both flags are set. Example: splash result true while the notice
        // result is still null returns here; when the notice later reports false, true or false is
        // true, the log is sent and all three fields are cleared.
        val isSplashNudgeShown = model.isSplashNudgeShown ?: return
        val isNoticePopupShown = model.isNoticePopupShown ?: return
        if (isSplashNudgeShown || isNoticePopupShown) {
            val builder = HomeMultipleNudgesCheckImpression.Builder(model.isSplashNudgeShown, model.isNoticePopupShown)
                .setSplashNudgeId(model.splashNudgeId)
            FluentLogger.getLogger().withData(builder.build()).send()
        }
        // Cleared even when both flags are false, so each pair of results is checked once.
        model.isSplashNudgeShown = null
        model.isNoticePopupShown = null
        model.splashNudgeId = null
    }

    // Maps each response type to the action name written into the TTI log.
    private fun splashNudgeActionType(response: SplashNudgeResponse): String {
        return when (response) {
            is SplashNudgeResponse.Not -> "noNudge"
            is SplashNudgeResponse.Show -> "showSplashNudge"
            is SplashNudgeResponse.ShowPopupNudge -> "showPopupNudge"
            is SplashNudgeResponse.MoveToScheme -> "moveToScheme"
            is SplashNudgeResponse.EasyLogin -> "easyLogin"
            is SplashNudgeResponse.BiometricLogin -> "biometricLogin"
            is SplashNudgeResponse.LoginPrompt -> "loginPrompt"
            is SplashNudgeResponse.EasyLoginPrompt -> "easyLoginPrompt"
            is SplashNudgeResponse.SavingEasyLoginNudge -> "savingEasyLoginNudge"
            is SplashNudgeResponse.ShowRdsBottomSheet -> "rdsBottomSheet"
            is SplashNudgeResponse.ShowCommonListBottomSheet -> "pagingCarouselBottomSheet"
        }
    }

    // Always writes all three keys, with FIRST_REVIEW or NONE as content type. It runs after the
    // promotion nudge, so its values overwrite the same keys from logPromotionNudgeTti.
    private fun logReviewNudgeTti(response: SplashNudgeResponse) {
        val ttiLogger = ttiLogger
        ttiLogger.putValue("splashNudgeActionType", splashNudgeActionType(response))
        if (response !is SplashNudgeResponse.Not) {
            ttiLogger.putValue("splashNudgeContentType", "FIRST_REVIEW")
            ttiLogger.putValue("withSplashNudge", "true")
        } else {
            ttiLogger.putValue("splashNudgeContentType", "NONE")
            ttiLogger.putValue("withSplashNudge", "false")
        }
    }

    private fun logPromotionNudgeTti(response: SplashNudgeResponse) {
        // Writes only when a promotion nudge was produced; for Not, the review nudge log supplies
        // these keys instead.
        if (response !is SplashNudgeResponse.Not) {
            val ttiLogger = ttiLogger
            ttiLogger.putValue("splashNudgeActionType", splashNudgeActionType(response))
            ttiLogger.putValue("splashNudgeContentType", "TARGET_PROMOTION")
            ttiLogger.putValue("withSplashNudge", "true")
        }
    }

    private fun logPromotionNudgeFailure(throwable: Throwable) {
        // Uses the throwable's message, or a fixed text when the message is null, along with the
        // cached member number.
        val nudging = TrackHomePromotionNudging.Builder()
            .setErrorMessage(throwable.message ?: "Promotion nudge request failed")
            .setMemberSrl(memberManager.memberInfoCache.memberSrl)
            .build()
        FluentLogger.getLogger().withData(nudging).send()
    }

    private fun dismissSplashNudge() {
        splashNudgeLiveData.postValue(Event(SplashNudgeViewState.Dismiss))
    }

    fun removeDisplayedNudge(nudgeId: String?) {
        splashNudgeUseCaseProvider.removeDisplayedNudgeUseCase.invoke(nudgeId)
            .autoDispose(scopeProvider)
            .also { subscribeWithErrorLog(it, "removeDisplayedNudgeUseCase") }
    }

    // blockingGet blocks the calling thread until the use case returns and rethrows its error.
    fun isRefreshTimeExpired(): Boolean {
        return splashNudgeUseCaseProvider.getRefreshTimeExpiredUseCase.invoke().blockingGet()
    }

    fun updateSavingEasyLoginSplashNudge(nudgeType: String?, nudgeValue: Int?, isEnabled: Boolean) {
        // Nothing is sent unless both the nudge type and value are present; the outcome and errors
        // are discarded.
        if (nudgeType != null && nudgeValue != null) {
            updatePromotionNudgeUseCase.invoke(UpdatePromotionNudgeUseCase.Param(nudgeType, nudgeValue, isEnabled))
                .autoDispose(scopeProvider)
                .subscribe({
                }, {
                })
        }
    }

    // endregion

    fun requestUnfinishedIntentQuery() {
        // Runs only when that feature id is enabled; a failed query posts null so observers see
        // that no search info exists.
        FeatureControl.runIfEnabled("SPE-6859") {
            unfinishedIntentQueryUseCaseProvider.get()
                .invoke(VoidRequest)
                .autoDispose(scopeProvider)
                .subscribe({ info ->
                    unfinishedCategorySearchInfoLiveData.postValue(info)
                }, {
                    unfinishedCategorySearchInfoLiveData.postValue(null)
                })
        }
    }

    // region review
    fun submitProductReviewRating(reviewState: ReviewRatingState, review: ProductReviewVO, rating: Int, invokeDelayMillis: Long?) {
        val params = SubmitProductReviewRatingUseCase.Params(review, rating, invokeDelayMillis)
        // observeOn(main) is needed because the success path uses setValue, which LiveData allows
        // only on the main thread.
        submitProductReviewRatingUseCase(params)
            .observeOn(schedulerProvider.main())
            .autoDispose(scopeProvider)
            .subscribe({
                reviewRatingSubmittedLiveData.setValue(Event(review))
                onReviewRatingUpdated(reviewState)
            }, {
            })
    }

    private fun onReviewRatingUpdated(reviewState: ReviewRatingState) {
        // The review entity is updated only when the rating completed the review state; a partial
        // rating posts only reviewRatingSubmitted.
        if (reviewState.isCompleted()) {
            reviewEntityLiveData.setValue(ReviewEntityUpdateState(reviewState))
        }
    }

    fun navigateToWriteReview(reviewState: ReviewRatingState, review: ProductReviewVO, buttonName: String?, invokeDelayMillis: Long?) {
        // The posted state is kept in reviewNavigationLiveData; onWriteReviewCompleted later reads
        // this same state.
        postEvent(
            reviewNavigationLiveData,
            WriteReviewNavigationState(
                review.productId,
                review.completedOrderVendorItemId,
                review.orderId,
                invokeDelayMillis,
                buttonName,
                reviewState.reviewSource,
                reviewState,
            ),
        )
    }

    fun onWriteReviewCompleted() {
        // Returns when no navigation was ever posted. Otherwise it lets the stored review state
        // handle completion and republishes it; setValue means a main-thread call.
        val value = reviewNavigationLiveData.value ?: return
        val state = value.peekContent()
        state.reviewState.handleReviewCompletion(state.reviewSent)
        reviewEntityLiveData.setValue(ReviewEntityUpdateState(state.reviewState))
    }
    // endregion

    fun checkHeaderDropdownToolTip(isEnabled: Boolean) {
        FeatureControl.runIfEnabled("EATSE-28093") {
            showHeaderDropdownToolTipUseCase.invoke()
                .autoDispose(scopeProvider)
                .subscribe({
                    headerDropdownToolTipLiveData.postValue(Event(it))
                }, {
                })
        }
    }

    private fun checkIfSubscribeNotification() {
        checkIfSubscribeNotificationUseCase.invoke()
            .autoDispose(scopeProvider)
            .subscribe({
                // Posts the subscribe prompt only when the use case returns true.
                if (it) {
                    postEvent(subscribeNotificationLiveData, Unit)
                }
            }, {
                logError(it, "checkIfSubscribeNotificationUseCase")
            })
    }

    private fun postHomeLocalNotify() {
        homeLocalNotifyLiveData.postValue(
            Event(HomeLocalNotifyViewState(homeDataStore.homeLocalNotifyInfo))
        )
    }

    // Runs the home start-up requests in order; the loyalty event subscription sets the web event
    // id that checkReloadHome and checkChangedUserStateForObserveSplashNudge read.
    fun loadInitialData() {
        postHomeLocalNotify()
        checkIfSubscribeNotification()
        subscribeLoyaltyWebEvents()
        requestPromotionHeaderReload()
        requestLiteConfiguration()
    }

    fun requestPromotionHeaderReload() {
        promotionHeaderRepository.requestReloadData(null)
    }

    private fun subscribeLoyaltyWebEvents() {
        val webEventStore = WebEventManager.getWebEventStore()
        // Each call takes a new store id and overwrites the one in the model, so clearEventStoreId
        // in onCleared unsubscribes only the latest id.
        val newEventStoreId = webEventStore.newId()
        webEventStore.subscribeWebEvents(
            newEventStoreId,
            LoyaltyWebEventType.LOYALTY_REFRESH.value,
            LoyaltyWebEventType.LOYALTY_REFRESH_BY_STUDENT_VERIFICATION.value
        )
        homeModel.webEventId = newEventStoreId
    }

    private fun clearEventStoreId() {
        // Does nothing when no id was ever stored.
        homeModel.webEventId?.let { eventId ->
            WebEventManager.getWebEventStore().unsubscribeAllWebEvents(eventId)
        }
    }

    fun checkReloadHome() {
        val webEventId = homeModel.webEventId
        val needsReload = model.needsReload
        // Passes the web event id and the needsReload flag that
        // checkChangedUserStateForObserveSplashNudge may have set.
        checkReloadHomeUseCase.invoke(CheckReloadHomeUseCase.Request(webEventId, needsReload))
            .autoDispose(scopeProvider)
            .subscribe({ response ->
                if (response is CheckReloadHomeUseCase.Response.Reload) {
                    postEvent(tabLiveData, true)
                } else if (response is CheckReloadHomeUseCase.Response.NotReload) {
                    postEvent(tabLiveData, false)
                }
                // needsReload is reset after any successful response, so one pending reload
                // request is used only once.
                model.needsReload = false
            }, {
                logError(it, "checkReloadHomeUseCase")
            })
    }

    fun checkChangedUserStateForObserveSplashNudge() {
        // Unlike checkReloadHome, a Reload answer posts nothing here; it sets needsReload so that
        // the next checkReloadHome reports a reload.
        checkReloadHomeUseCase.invoke(CheckReloadHomeUseCase.Request(homeModel.webEventId))
            .autoDispose(scopeProvider)
            .subscribe({ response ->
                if (response is CheckReloadHomeUseCase.Response.Reload) {
                    model.needsReload = true
                } else if (response is CheckReloadHomeUseCase.Response.NotReload) {
                    postEvent(userStateUnchangedLiveData, Unit)
                }
            }, {
                logError(it, "checkChangedUserStateForObserveSplashNudge")
            })
    }

    fun notifyFeedUpdated() {
        postEvent(homeFeedLiveData, Unit)
    }

    fun updateReloadState(isResume: Boolean) {
        // Resuming enables feed updates and starts a forced first load; a false value turns both
        // flags off and requests nothing.
        homeModel.isFeedUpdatable = isResume
        homeModel.isRefreshRequested = isResume
        if (isResume) {
            requestHomeList(isForce = true, isFirstLoad = true)
        }
    }

    fun hideAllNudges() {
        // Disposing the notice request drops a popup still being fetched; the steps after it
        // dismiss the splash nudge and tooltip and notify the view.
        noticePopupDisposable?.dispose()
        dismissSplashNudge()
        postEvent(quickCategoryToolTipLiveData, QuickCategoryToolTipState.Hide)
        postEvent(nudgesHiddenLiveData, Unit)
        // Tooltips are turned back on after the other nudges are hidden.
        quickCategoryUseCaseProvider.setToolTipEnableUseCase.invoke(true)
            .autoDispose(scopeProvider)
            .also { subscribeWithErrorLog(it, "setToolTipEnableUseCase") }
        messageBoxLiveData.postEvent(MessageBoxNudgeViewState.HidePostPurchaseMessageBoxNudge)
        // Turns notice popups back on after closeNoticePopup had turned them off.
        homeDataStore.isAllowNoticePopup = true
    }

    fun requestCartCount() {
        requestCartCountUseCase.invoke()
            .autoDispose(scopeProvider)
            .subscribe({
                // Only signals that the count request succeeded; the count itself is not part of
                // the event.
                cartLiveData.postValue(Event(Unit))
            }, {
                logError(it, "requestCartCountUseCase")
            })
    }

    override fun updateAdvertisement(advertisementType: String?, state: DynamicTemplateEntity) {
        // A new advertisement update disposes the previous one; the returned Disposable is kept so
        // onHomeListPrepare can stop it too.
        advertisementDisposable?.dispose()
        advertisementDisposable = updateAdvertisementUseCase(advertisementType, state)
            .autoDispose(scopeProvider)
            .let { subscribeWithErrorLog(it, "updateAdvertisementUseCase") }
    }

    // Subscribes a Completable, ignores completion and logs errors under the given tag; the
    // Disposable is returned for callers that keep it.
    private fun subscribeWithErrorLog(proxy: CompletableSubscribeProxy, tag: String): Disposable {
        return proxy.subscribe({
        }, {
            logError(it, tag)
        })
    }

    private fun logError(throwable: Throwable, tag: String) {
        // URL-empty request errors and HTTP network errors are not reported; any other error is
        // wrapped in a new Throwable whose message holds the tag and the original text.
        if (throwable !is RequestError.UrlEmpty && throwable !is HttpNetworkError) {
            crashlytics.logException(Throwable("$tag \n $throwable"))
        }
    }

    // region auto easy login
    fun willTryAutoEasyLoginV2(): String? {
        // Only an ORGANIC start counts as organic here; RELOAD counts as organic in
        // isOrganicLaunch but not in this check.
        val isOrganicLaunch = intentData.startType == StartType.ORGANIC
        return homeAutoEasyLoginRepository.willTryAutoEasyLoginV2(isOrganicLaunch)
    }

    fun willTryAutoEasyLogin(): Boolean {
        val isOrganicLaunch = intentData.startType == StartType.ORGANIC
        return homeAutoEasyLoginRepository.willTryAutoEasyLogin(isOrganicLaunch)
    }

    // While an auto easy login is pending or its result is still shown, other nudges are not requested
    private fun isAutoEasyLoginPending(): Boolean {
        // True when either auto login check says a login will be tried, when a success or cancel
        // snackbar is still to be shown, or when the state was Eligible at construction.
        return willTryAutoEasyLogin() ||
            willTryAutoEasyLoginV2() != null ||
            getShowSuccessState().showSucceeded ||
            getShowCancelState().showCancelled ||
            isAutoEasyLoginEligible
    }

    fun getShowCancelState(): HomeAutoEasyLoginRepository.ShowCancel {
        // Defaults to nothing shown when the repository LiveData has no value yet.
        return homeAutoEasyLoginRepository.showAutoEasyLoginCancelledSnackBar.value
            ?: HomeAutoEasyLoginRepository.ShowCancel(false, false)
    }

    fun getShowSuccessState(): HomeAutoEasyLoginRepository.ShowSuccess {
        return homeAutoEasyLoginRepository.showAutoEasyLoginSucceededSnackBar.value
            ?: HomeAutoEasyLoginRepository.ShowSuccess(false, false, false)
    }

    fun cancelAutoEasyLogin() {
        // When accounts can be switched, the result is (showDialog true, refresh false). Otherwise
        // the mediator stops following the repository, auto login is cancelled, and the result is
        // (false, true), which reloads home.
        cancelAutoEasyLoginUseCase.checkSwitchAccounts()
            .observeOn(schedulerProvider.main())
            .flatMap { canSwitch ->
                L.debug("HomeViewModel", "cancelAutoEasyLogin, canSwitch: $canSwitch")
                if (canSwitch) {
                    Single.just(true to false)
                } else {
                    // Removing the source first keeps states from the cancel that follows out of
                    // the derived mediators.
                    autoEasyLoginStateMediator.removeSource(homeAutoEasyLoginRepository.autoEasyLoginState)
                    cancelAutoEasyLoginUseCase.cancelAutoLogin()
                        .andThen(Single.just(false to true))
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .autoDispose(scopeProvider)
            .subscribe { (showDialog, requestRefreshHome) ->
                if (showDialog) {
                    _showEasyLogin.setValue(Event(AutoEasyLoginState.Cancelled(AutoEasyLoginState.EntryPoint.Home)))
                }
                if (requestRefreshHome) {
                    checkReloadHome()
                }
            }
    }

    fun postAutoEasyLoginState(state: AutoEasyLoginState, shouldRemoveSource: Boolean = false) {
        // With shouldRemoveSource true, the state posted here and every later repository state no
        // longer reach the derived mediators.
        if (shouldRemoveSource) {
            autoEasyLoginStateMediator.removeSource(homeAutoEasyLoginRepository.autoEasyLoginState)
        }
        homeAutoEasyLoginRepository.postAutoEasyLoginState(state)
    }

    fun setAutoEasyLoginNotEligible() {
        homeAutoEasyLoginRepository.postAutoEasyLoginState(AutoEasyLoginState.NotEligible)
    }

    fun postEnableAutoEasyLoginFromFailedUserNotification(hasAutoEasyLoginAccount: Boolean) =
        homeAutoEasyLoginRepository.postEnableAutoEasyLoginFromFailedUserNotification(hasAutoEasyLoginAccount)

    fun onAutoEasyLoginCancel(showDialog: Boolean = false) {
        homeAutoEasyLoginRepository.onAutoEasyLoginCancel(HomeAutoEasyLoginRepository.CancelParams(showDialog))
    }

    fun onAutoEasyLoginSuccess(success: Boolean, changeIdSuccess: Boolean) =
        homeAutoEasyLoginRepository.onAutoEasyLoginSuccess(
            HomeAutoEasyLoginRepository.SuccessParams(success, changeIdSuccess)
        )

    fun saveAutoEasyLoginFailureAccount(account: Account) {
        handleAutoEasyLoginFailureUseCase.saveFailureAccount(account)
    }

    fun compareLoginAccountWithAutoLogin(type: AutoEasyLoginFailureType? = null) {
        handleAutoEasyLoginFailureUseCase.invoke(HandleAutoEasyLoginFailureUseCase.Params(type))
            .autoDispose(scopeProvider)
            .subscribe({ response ->
                when (response) {
                    is HandleAutoEasyLoginFailureUseCase.Response.ShowEnrollmentDialog -> {
                        // Only the enrollment dialog response goes to the view; the snackbar
                        // response is sent through the repository, and Ignore does nothing.
                        autoEasyLoginFailureResponseLiveData.postEvent(response)
                    }
                    is HandleAutoEasyLoginFailureUseCase.Response.ShowRegisterAutologinSnackBar -> {
                        homeAutoEasyLoginRepository.postEnableAutoEasyLoginFromFailedUserNotification(true)
                    }
                    is HandleAutoEasyLoginFailureUseCase.Response.Ignore -> Unit
                }
            }, {
            })
    }

    fun logEasyLoginAccountStatusImpression() {
        getAccountsUseCase.getAccounts()
            .autoDispose(scopeProvider)
            .subscribe({
            }, {
            })
    }

    fun onFragmentCreate() {
        homeAutoEasyLoginRepository.onFragmentCreate()
    }

    fun onFragmentPause() {
        homeAutoEasyLoginRepository.onFragmentPause()
    }

    fun shouldRequestBiometricLogin(startType: StartType?, launchCount: Long): Boolean {
        // Needs an ORGANIC start, a launch count of at most 1 and an enabled biometric account;
        // launch counts 0 and 1 pass, 2 does not.
        return startType == StartType.ORGANIC && launchCount <= 1L && isBiometricAccountEnabled()
    }

    private fun isBiometricAccountEnabled(): Boolean {
        // Blocks for the stored account; any error, including a missing account, yields false.
        return runCatching {
            biometricAccountRepository.getAccount().blockingGet().isEnabled
        }.getOrDefault(false)
    }

    // Waits until the TTI images are loaded before migrating easy login accounts
    fun triggerEasyLoginMigration(startType: StartType?) {
        // With the scheme migration flag on, ORGANIC and SCHEME starts migrate; with it off, only
        // ORGANIC does.
        if (CommonABTestMap.isEasyLoginMigrationOnSchemeEnabled()) {
            if (startType != StartType.ORGANIC && startType != StartType.SCHEME) {
                return
            }
        } else if (startType != StartType.ORGANIC) {
            return
        }
        // Polls every 100 ms until isTtiImagesLoaded returns true, takes the first hit and then
        // runs the migration once; errors are ignored.
        Observable.interval(100L, TimeUnit.MILLISECONDS, Schedulers.d())
            .filter { isTtiImagesLoaded() }
            .take(1L)
            .W0(5L, TimeUnit.SECONDS)
            .flatMapCompletable { migrateEasyLoginUseCase.invoke() }
            .autoDispose(scopeProvider)
            .subscribe({
            }, {
            })
    }

    fun isTtiImagesLoaded(): Boolean {
        // Stays false until submitTtiLog sets isTtiSubmitted; after that it is true once no
        // recorded image lacks an end time, which includes the case of no images.
        if (!model.isTtiSubmitted) {
            return false
        }
        return ttiLogger.images.firstOrNull { it.endTime == null } == null
    }
    // endregion

    // region market selection
    fun showMarketSelectionPopup() {
        // Skips the request once market selection has been checked.
        if (marketSelectionUseCase.hasChecked()) return

        marketSelectionUseCase.getRegionNudgeState()
            .autoDispose(scopeProvider)
            .subscribe({
                regionNudgeLiveData.postValue(Event(it))
            }, {
            })
    }

    fun showDuplicateAccountPopupAfterMarketSwitch() {
        marketSelectionUseCase.getDuplicateAccountNudgeStage()
            .autoDispose(scopeProvider)
            .subscribe({
                marketSelectionLiveData.postValue(Event(it))
            }, {
            })
    }

    fun requestShowLoginCrossMarketAccount() {
        if (CommonABTest.isLoginCrossMarketAccountNudgeEnabled()) {
            showLoginCrossMarketAccountNudgeRepository.getUserName()
                .autoDispose(scopeProvider)
                .subscribe({ userName ->
                    if (userName.isNotEmpty()) {
                        crossMarketLiveData.setEvent(userName)
                    }
                }, {
                })
        }
    }
    // endregion

    // region quick category tooltip
    fun clearToolTipShowingInfo() {
        // Marks the tooltip as no longer showing; errors are logged under their own tag.
        quickCategoryUseCaseProvider.setToolTipShowingInfoUseCase.invoke(false)
            .autoDispose(scopeProvider)
            .also { subscribeWithErrorLog(it, "setToolTipShowingInfoUseCase2") }
    }

    fun saveToolTipClosedInfo() {
        // Records the tooltip as shown and closed, with no timestamp.
        quickCategoryUseCaseProvider.setToolTipShownInfoUseCase.invoke(true, null, true)
            .autoDispose(scopeProvider)
            .also { subscribeWithErrorLog(it, "setToolTipShownInfoUseCase1") }
    }

    fun saveToolTipShownTime() {
        // Records the current wall-clock time as the shown time, not closed.
        quickCategoryUseCaseProvider.setToolTipShownInfoUseCase.invoke(false, Calendar.getInstance().timeInMillis, false)
            .autoDispose(scopeProvider)
            .also { subscribeWithErrorLog(it, "setToolTipShownInfoUseCase2") }
    }

    fun saveToolTipInfo(isShowing: Boolean, toolTip: SpannedToolTipVO?) {
        // Two separate writes, showing flag and tooltip content; each logs its own failure, and
        // neither waits for the other.
        quickCategoryUseCaseProvider.setToolTipShowingInfoUseCase.invoke(isShowing)
            .autoDispose(scopeProvider)
            .also { subscribeWithErrorLog(it, "setToolTipShowingInfoUseCase1") }
        quickCategoryUseCaseProvider.setTooltipInfoUseCase.invoke(toolTip)
            .autoDispose(scopeProvider)
            .also { subscribeWithErrorLog(it, "setTooltipInfoUseCase") }
    }

    fun requestQuickCategoryToolTip(entity: LinkGroupEntity, view: QuickCategoryView, position: Int, offset: Int) {
        // The model flag stops new tooltip requests; isToolTipRequestBlocked exposes the same
        // flag.
        if (homeModel.isToolTipRequestBlocked) {
            return
        }
        quickCategoryUseCaseProvider.requestToolTipUseCase.invoke(entity, position, offset)
            .autoDispose(scopeProvider)
            .subscribe({ toolTipInfo ->
                val toolTip = toolTipInfo.first
                // The first pair element is the tooltip and the second is passed to Show; a null
                // tooltip shows nothing.
                if (toolTip != null) {
                    postEvent(
                        quickCategoryToolTipLiveData,
                        QuickCategoryToolTipState.Show(view, toolTipInfo.second, toolTip)
                    )
                }
            }, {
                logError(it, "requestToolTipUseCase")
            })
    }

    fun isToolTipRequestBlocked(): Boolean {
        return model.isToolTipRequestBlocked
    }
    // endregion

    fun submitTtiLog() {
        // Puts the app start time into the TTI logger when the tracker stops, then adds experiment
        // info, submits the logger and notifies page stability.
        appStartTimeTracker.stop { appStartTime ->
            latencyTrackerInteractor.getTTILogger().putValue("appStartTime", appStartTime.toString())
        }
        // 실험 정보 로깅
        if (HomeFeatureFlag.getExperimentCount() > 0L) {
            latencyTrackerInteractor.getTTILogger().putValue("exptInfo", HomeFeatureFlag.getExperimentInfo())
        }

        latencyTrackerInteractor.logSummitTTILogger()
        // ClickHook 페이지 안정성 통보
        ClickHookDispatcher.notifyPageStable()

        // The interceptor sees the logger at submit time; the flag set afterwards lets
        // isTtiImagesLoaded return true, which the migration polling waits for.
        splashNudgeInterceptor.onTtiSubmit(ttiLogger)
        model.isTtiSubmitted = true
    }

    fun disposeHomeListObservers() {
        requestDisposable?.dispose()
        nextInfoDisposable?.dispose()
    }

    fun onListScrolled(lastVisiblePosition: Int) {
        // Example: with 30 items and a threshold of 5, the cut-off is 25, so a last visible
        // position of 26 requests the next page and 25 does not. Nothing is requested when both
        // paging values are empty.
        val itemListCount = homeListStateLiveData.value?.size ?: 0
        if (StringUtil.isNotEmpty(homeModel.nextPageKey) || StringUtil.isNotEmpty(homeModel.nextPageUrl)) {
            val threshold = itemListCount - NEXT_REQUEST_THRESHOLD
            if (lastVisiblePosition > threshold) {
                requestNextHomeList()
            }
        }
    }

    // Converts visible indices into offsets inside the entity range. Example: entity 10..19 and
    // visible 15..25 give 5..9; visible 5..12 gives 0..2; visible 20..30 gives an empty range.
    private fun getRelativeVisibleRange(entityRangeInResponse: IntRange, visibleIndices: IntRange): IntRange {
        return when {
            entityRangeInResponse.isEmpty() || visibleIndices.isEmpty() -> IntRange.EMPTY
            visibleIndices.first > entityRangeInResponse.last || visibleIndices.last < entityRangeInResponse.first -> IntRange.EMPTY
            else -> IntRange(
                max(visibleIndices.first - entityRangeInResponse.first, 0),
                min(visibleIndices.last, entityRangeInResponse.last) - entityRangeInResponse.first
            )
        }
    }

    private fun getVisibleFeedTypes(visibleEntityIndices: IntRange): List<String>? {
        // The offsets are used as indices into the current list, and any range that does not fit
        // inside it gives null. Only FeedItemEntity items produce a feed type; other items are
        // skipped.
        val itemList = homeListStateLiveData.value as? List<CommonListEntity> ?: return null

        return when {
            itemList.isEmpty() -> null
            visibleEntityIndices.isEmpty() -> null
            visibleEntityIndices.first < 0 -> null
            visibleEntityIndices.last >= itemList.size -> null
            else -> itemList.subList(visibleEntityIndices.first, visibleEntityIndices.last + 1).mapNotNull {
                (it as? FeedItemEntity)?.feedTypeOf()
            }
        }
    }

    // region updateFeedListUseCase

    fun updateFeedList(entityRange: IntRange, visibleRange: IntRange) {
        val visibleFeedTypes = getVisibleFeedTypes(getRelativeVisibleRange(entityRange, visibleRange))

        // No visible feed items means no request, and any running feed update keeps going.
        if (visibleFeedTypes.isNullOrEmpty()) return

        feedDisposable?.dispose()
        // isFeedUpdatable goes to the use case; after a Blocked response it stays false until
        // updateReloadState(true) sets it again.
        feedDisposable = updateFeedListUseCase.invoke(homeModel.isFeedUpdatable, visibleFeedTypes)
            .autoDispose(scopeProvider)
            .subscribe({ response ->
                onFeedListUpdated(response)
            }, {
                logError(it, "updateFeedListUseCase")
            })
    }

    private fun onFeedListUpdated(response: FeedListUpdateStatus) {
        // Blocked turns feed updates off, UnUsed does nothing, and any other status tells the view
        // the feed changed.
        if (response is FeedListUpdateStatus.Blocked) {
            homeModel.isFeedUpdatable = false
        } else if (response !is FeedListUpdateStatus.UnUsed) {
            notifyFeedUpdated()
        }
    }

    // endregion

    // region updateTabContentsUseCase
    fun updateTabWidgetContents(requestUrl: String, widgetVO: MixedProductGroupEntity) {
        // Errors go straight to the crash reporter, without logError's filtering.
        updateTabContentsUseCase.invoke(UpdateTabContentsUseCase.Param.RequestContents(requestUrl, widgetVO))
            .autoDispose(scopeProvider)
            .subscribe({
            }, {
                crashlytics.logException(it)
            })
    }

    fun clearTabWidgetCache() {
        updateTabContentsUseCase
            .invoke(UpdateTabContentsUseCase.Param.ClearCache)
            .autoDispose(scopeProvider)
            .subscribe({
            }, {
                crashlytics.logException(it)
            })
    }
    // endregion

    // region asyncLoadProductUseCase

    private fun loadAsyncProducts(item: DealListVO) {
        // Pages without request URIs load nothing; a new page's load disposes the previous one.
        val uris = item.requestUris ?: return
        tabDisposable?.dispose()
        tabDisposable = asyncLoadProductUseCase(uris)
            .autoDispose(scopeProvider)
            .subscribe({ result ->
                onAsyncLoadProductResult(result)
            }, {
                logError(it, "asyncLoadProductUseCase")
            })
    }

    private fun onAsyncLoadProductResult(result: UseCaseContract.Response) {
        // A successful async load that added a category widget hides the quick category tooltip.
        if (result is AsyncLoadProductUseCase.Result.LoadAsyncListSuccess && result.isAddCategoryWidget) {
            postEvent(quickCategoryToolTipLiveData, QuickCategoryToolTipState.Hide)
        }
    }

    // endregion

    // region lite configuration
    fun loadPreMainLiteConfiguration() {
        // The pre-main configuration is applied but, unlike requestLiteConfiguration, does not
        // store the logo in the model.
        preLiteConfigurationUseCase.invoke()
            .autoDispose(scopeProvider)
            .subscribe({
                applyLiteConfiguration(it)
            }, {
            })
    }

    fun refreshLiteConfigurationIfNeeded() {
        val currentTimeMillis = timeProvider.getCurrentTimeMillis()
        // Requests a new configuration when the last one asked for refresh, or when a stored logo
        // has expired; with no stored logo and no refresh flag nothing happens.
        if (model.isLiteConfigRefresh != true) {
            val coupangLogo = model.coupangLogo
            if (coupangLogo == null || !coupangLogo.isExpired(currentTimeMillis)) {
                return
            }
        }
        requestLiteConfiguration()
    }

    fun requestLiteConfiguration() {
        // Sends the first server timestamp that applyLiteConfiguration saved, or null before any
        // configuration has arrived.
        requestLiteConfigurationUseCaseV2.invoke(model.currentTimestamp)
            .autoDispose(scopeProvider)
            .subscribe({
                model.coupangLogo = it.coupangLogo
                applyLiteConfiguration(it)

                if (CommonABTest.isCompassEnabled()) {
                    postEvent(
                        compassAccessLiveData,
                        it.compassData?.let { compassDataVO ->
                            CompassAccessEvent.AppendTab(compassDataVO)
                        } ?: CompassAccessEvent.ClearTab,
                    )
                }
            }, {
                logError(it, "requestLiteConfigurationUseCase")
                // A failure is applied as null, which hides the expanded logo or builds the header
                // state from null.
                applyLiteConfiguration(null)
            })
    }

    private fun applyLiteConfiguration(data: LiteConfigurationVO?) {
        // With the header UI state flag on, only the header is updated and the expanded logo
        // stream is left untouched.
        if (CommonABTestMap.isHeaderUiStateEnabled()) {
            updateHeaderUiState(data)
            return
        }

        val expandedLogoImage = data?.expandLogoSymbol
        // Three cases: data with a logo gives the server-driven header; data with only an expanded
        // symbol gives the family app view if family app info exists, or else a plain Show;
        // anything else, null included, gives Hide.
        if (data != null && data.coupangLogo != null) {
            val familyApp = ExpandedLogoViewState.HandleFamilyApp(
                expandedLogoImage,
                data.expandLogoSelectedSymbol,
                data.expandLogoSymbolTooltip,
                data.familyAppInfo,
                data.rightFlexBoxInfo,
                data.searchBarLayoutMargin
            )
            expandedLogoLiveData.postValue(
                ExpandedLogoViewState.HandleServerDrivenGnb(
                    familyApp,
                    data.coupangLogo,
                    backgroundColor = data.backgroundColor,
                    noUseBackgroundColor = data.noUseBackgroundColor,
                    backgroundImage = data.backgroundImage,
                    backgroundDecorationImage = data.backgroundDecorationImage,
                    searchBarBorderWidth = data.searchBarBorderWidth,
                    searchBarCornerRadius = data.searchBarCornerRadius,
                    notificationIconColor = data.notificationIconColor,
                    leftFlexBoxVO = data.leftFlexBoxVO,
                    leftRollingBubble = data.leftRollingBubble,
                    isFirstRemoteData = data.isFirstRemoteData,
                    ghostLogging = data.ghostLogging,
                    appIcon = data.appIcon,
                    statusBarTheme = data.statusBarTheme,
                )
            )
        } else if (data != null && expandedLogoImage != null) {
            if (data.familyAppInfo != null) {
                expandedLogoLiveData.postValue(
                    ExpandedLogoViewState.HandleFamilyApp(
                        expandedLogoImage,
                        data.expandLogoSelectedSymbol,
                        data.expandLogoSymbolTooltip,
                        data.familyAppInfo,
                        data.rightFlexBoxInfo,
                        data.searchBarLayoutMargin,
                        data.ghostLogging,
                        data.appIcon,
                    ),
                )
            } else {
                expandedLogoLiveData.postValue(
                    ExpandedLogoViewState.Show(
                        expandedLogoImage,
                        data.rightFlexBoxInfo,
                        data.ghostLogging,
                        data.appIcon,
                    ),
                )
            }
        } else {
            expandedLogoLiveData.postValue(
                ExpandedLogoViewState.Hide(
                    data?.rightFlexBoxInfo,
                    data?.ghostLogging,
                    data?.appIcon,
                ),
            )
        }

        // A null configuration resets the refresh flag to null, which
        // refreshLiteConfigurationIfNeeded treats as no refresh. The timestamp is stored only
        // once, from the first configuration that has one.
        model.isLiteConfigRefresh = data?.isRefresh
        if (model.currentTimestamp == null && data?.currentTimestamp != null) {
            model.currentTimestamp = data.currentTimestamp
        }
    }

    private fun updateHeaderUiState(configurationVO: LiteConfigurationVO?) {
        // Same bookkeeping as the end of applyLiteConfiguration, so both paths keep refresh and
        // timestamp in step.
        headerLiveData.postValue(HeaderUiState.fromConfiguration(configurationVO))

        model.isLiteConfigRefresh = configurationVO?.isRefresh
        if (model.currentTimestamp == null && configurationVO?.currentTimestamp != null) {
            model.currentTimestamp = configurationVO.currentTimestamp
        }
    }
    // endregion

    // region logging
    fun isOrganicLaunch(startType: StartType?): Boolean? {
        // true for ORGANIC and RELOAD, false for SCHEME and SCHEME_SELF, null for any other or
        // missing start type.
        return when (startType) {
            StartType.ORGANIC,
            StartType.RELOAD,
                -> true

            StartType.SCHEME,
            StartType.SCHEME_SELF,
                -> false

            else -> null
        }
    }

    @Throws(JSONException::class)
    fun logImageFrameDurations(collector: FramesCollector) {
        // Returns early, and leaves the collector intact, when it has no frames or the TTI logger
        // has no image range.
        if (collector.getFrames().isEmpty()) {
            return
        }
        val ttiLogger = ttiLogger
        val range = TtiUtils.getImageRange(ttiLogger) ?: return
        // Keeps frames inside the image range that last longer than 10 ms. Example: 12, 20 and 150
        // ms give an average of about 60.67, counts of 2, 1, 0 and 0 over 16, 100, 200 and 500,
        // and a maximum of 150.
        val frames = collector.getFrames(range.start to range.end).filter { it.duration > 10L }
        ttiLogger.putValue("img_avg_frame_duration", averageFrameDuration(frames).toString())
        listOf(16, 100, 200, 500).forEach { threshold ->
            logFrameCountOver(frames, threshold, ttiLogger)
        }
        val maxDuration = frames.maxOfOrNull { it.duration } ?: 0L
        ttiLogger.putValue("img_max_frame_duration", maxDuration.toString())
        ttiLogger.putValue("img_frames", framesToJson(frames).toString())
        // The collector is cleared only after logging, so the next call measures new frames.
        collector.clear()
    }

    // Sums durations as Long and divides as Double, so fractional averages are kept.
    private fun averageFrameDuration(frames: List<Frame>): Double {
        var total = 0L
        for (frame in frames) {
            total += frame.duration
        }
        return total.toDouble() / frames.size
    }

    private fun logFrameCountOver(frames: List<Frame>, threshold: Int, ttiLogger: TtiLogger) {
        // Keys take the threshold as a suffix, such as img_num_frames_100; a frame counts only
        // when strictly longer than the threshold.
        val key = "img_num_frames_$threshold"
        val count = frames.filter { it.duration > threshold }.size
        ttiLogger.putValue(key, count.toString())
    }

    @Throws(JSONException::class)
    private fun framesToJson(frames: List<Frame>): JSONArray {
        val array = JSONArray()
        for (frame in frames) {
            val jsonObject = JSONObject()
            jsonObject.put("start", frame.start)
            jsonObject.put("end", frame.end)
            jsonObject.put("message", frame.message)
            array.put(jsonObject)
        }
        return array
    }

    fun logPageInteraction() {
        val interaction = PageInteraction.Builder("home", "home", "page_interact").build()
        // A missing start type is sent as an empty string.
        interaction.extra["startType"] = intentData.startType?.name ?: ""
        FluentLogger.getLogger().withData(interaction).send()
    }

    fun setListPosition(position: Int) {
        homeSectionLogger.setListPosition(position)
    }

    fun doImpressionTracking(position: Int?) {
        homeSectionLogger.doImpressionTracking(position)
    }

    fun setLoggerPageType() {
        homeSectionLogger.setPageType("HOME")
    }

    fun sendClickLog(name: String?, id: String?, type: String?, value: String?) {
        homeSectionLogger.sendClickLog(name, id, type, value)
    }

    fun sendImpressionLog(name: String?, id: String?, type: String?) {
        homeSectionLogger.sendImpressionLog(name, id, type)
    }

    override fun dispatchIntent(listItemEntity: ListItemEntity, extraDTO: ExtraDTO) {
        postEvent(dispatchLiveData, DispatchActionState(listItemEntity, extraDTO))
    }

    override fun itemClickLog(vo: LinkVO?, viewType: CommonViewType) {
        homeSectionLogger.sendItemLogging(vo, viewType)
    }

    override fun itemClickLog(entity: ListItemEntity?, isInner: Boolean) {
        // Inner items and top-level items are logged under different paths.
        val path = if (isInner) "/click_inner_item_list_page" else "/click_item_list_page"
        homeSectionLogger.sendItemLogging(entity, path)
    }

    override fun logABTracking(vo: LoggingVO?) {
        ComponentLogFacade.logAbTracking(vo)
    }

    override fun logCreativeClick(vo: LoggingVO?) {
        // A null logging value sends nothing; otherwise both the click and its ad log are tracked.
        if (vo != null) {
            ComponentLogFacade.logClick(vo)
            AdzerkTrackingLogFacade.trackClick(vo.adLog)
        }
    }

    fun logOnActivityCreated() {
        latencyTrackerInteractor.logViewCreatedTTILogger()
        homeSectionLogger.onActivityCreated()
    }

    fun logOnDestroy() {
        latencyTrackerInteractor.clear()
    }

    fun logOnResume() {
        // View tracking is sent once per visible period; logOnStop clears the flag, so the next
        // resume sends it again.
        if (!homeModel.isViewTracked) {
            homeSectionLogger.sendViewTracking(homeModel.viewTrackingSection, homeModel.viewTrackingParams)
            homeModel.isViewTracked = true
        }
    }

    fun logOnStop() {
        resetViewTracked()
        latencyTrackerInteractor.logStopTTILogger()
    }

    private fun resetViewTracked() {
        homeModel.isViewTracked = false
    }

    fun logTTISnapshot(pageSnapshot: String?, pageSnapshotTime: Long) {
        // Without a snapshot, nothing is written, the time included.
        if (pageSnapshot != null) {
            with(latencyTrackerInteractor) {
                getTTILogger().putValue("pageSnapshot", pageSnapshot)
                getTTILogger().putValue("pageSnapshotTime", pageSnapshotTime.toString())
            }
        }
    }
    // endregion

    fun setPvIdToModel(pvId: String?) {
        // A null page view id is stored as an empty string.
        homeModel.pvId = pvId ?: ""
    }

    // Cancels and releases what init started, unsubscribes web events, clears logs and releases
    // the presenter and interceptor before the base class disposes the scope.
    override fun onCleared() {
        lazyDeviceSecurityManagerInitializer.get().cancel()
        alvotiaInitializer.release()
        clearEventStoreId()
        homeSectionLogger.clearHorizontalItemList()
        addToCartPresenter.cleanup()
        splashNudgeInterceptor.cleanup()
        super.onCleared()
    }

    companion object {
        /**
         * Same strings as the keys written into the TTI logger in submitTtiLog and initLogger.
         */
        const val KEY_APP_START_TIME = "appStartTime"
        const val KEY_START_TYPE = "startType"
        /**
         * Number of items from the end of the list at which onListScrolled starts the next page.
         */
        private const val NEXT_REQUEST_THRESHOLD = 5
    }

    // Progress of the splash nudge chain: WILL_NOT_REQUEST when skipped, REQUESTING while a
    // promotion or review request is pending, COMPLETED once a nudge or final Not is handled,
    // FAILED when the review request errors.
    enum class SplashNudgeState {
        WILL_NOT_REQUEST,
        REQUESTING,
        COMPLETED,
        FAILED
    }
}
