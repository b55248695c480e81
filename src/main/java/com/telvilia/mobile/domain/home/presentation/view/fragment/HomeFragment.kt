/*
 * Declares the home screen as a Hilt fragment that gets its many collaborators through field
 * injection and keeps its screen state in nullable fields and flags. Sections are shown in a
 * two-column grid. The span lookup maps each section's loggingModuleKey, or a span-count flag in
 * its extras, to a full row or half a row. A scroll listener hides the keyboard when scrolling
 * stops. It also forwards every scroll delta to a lazily built exposure controller. Most helpers
 * are created lazily or left null, so code that reads them must cope with their first-use creation
 * or with null.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.compass.CompassDataController
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.AppIconChangeManager
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler
import com.telvilia.mobile.domain.eng.common.EngModeSwitch
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher
import com.telvilia.mobile.domain.home.presentation.preload.HomeViewPreloader
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.home.presentation.scopedmodule.RecommendationPageNavigatorImpl
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.home.presentation.view.widget.MoreViewNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.dialog.MarketSelectionDialog
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashPopupNudge
import com.telvilia.mobile.domain.home.util.PreloadingIdleHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.module.ProductDetailExtractorPreloader
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.timezone.TimezoneBehaviorProvider
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter
import com.telvilia.mobile.platform.member.biometric.presentation.BiometricDialogController
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.platform.member.passkey.PasskeyDialogController
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeFragmentInterface, IHomeLogManager, CartCountMvpView, SplashNudgeView.Listener, LocalNotifyActionListener, AdsSnackBarListener, ActivityIntentActionInterface {

    companion object {
        /**
         * The whole grid is two columns wide, and spanSizeLookup only ever returns this value or
         * 1. A full-width section takes a row alone, and two half-width sections share a row. For
         * example, sections [big banner, small item, small item] get spans 2, 1, 1 and lay out as
         * two rows.
         */
        const val GRID_LAYOUT_SPAN_COUNT = 2

        /**
         * These string values act as keys shared with whatever stores or reads data under them, so
         * changing one breaks matching against data stored under the old value.
         */
        const val KEY_SECTION_INFO = "section_info"
        const val KEY_START_TYPE = "startType"
        const val KEY_LATENCY_KEY = "latency_key"
    }

    @Inject
    lateinit var adUELogger: AdUELogger

    /**
     * Dagger's Lazy builds the initializer on the first get() and returns that same instance on
     * later calls, so the cost is paid only if it is used.
     */
    @Inject
    lateinit var advertisingInitializer: dagger.Lazy<AdvertisingInitializer>

    /**
     * A Provider is asked on each get(), so repeated calls can yield separate repository instances
     * unless the binding is scoped.
     */
    @Inject
    lateinit var dynamicModuleRepositoryProvider: Provider<DynamicModuleRepository>

    @Inject
    lateinit var geminiNanoStatusChecker: dagger.Lazy<GeminiNanoStatusChecker>

    @Inject
    lateinit var factoryProvider: Provider<ToolTipPopup.FactoryProvider>

    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    @Inject
    lateinit var engModeSwitch: EngModeSwitch

    @Inject
    lateinit var familyAppSelectorHandler: FamilyAppSelectorHandler

    @Inject
    lateinit var languagesConfigurationLogger: LanguagesConfigurationLogger

    @Inject
    lateinit var languageConfigurationProvider: LanguageConfigurationProvider

    @Inject
    lateinit var addToCartUseCase: AddToCartUseCase

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    @Inject
    lateinit var reviewModelProvider: ReviewModelProvider

    @Inject
    lateinit var cartService: ICartService

    @Inject
    lateinit var notificationModelProvider: NotificationModelProvider

    @Inject
    lateinit var snsNotificationManager: SnSNotificationManager

    @Inject
    lateinit var guideSharedPreference: GuideSharedPreference

    @Inject
    lateinit var productUnitCartDataSource: ProductUnitCartDataSource

    @Inject
    lateinit var moreViewProvider: Provider<MoreViewComponent.Factory>

    @Inject
    lateinit var deviceInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var homeViewPreloader: HomeViewPreloader

    @Inject
    lateinit var homeIntentDispatcher: HomeIntentDispatcher

    /**
     * Fully qualified because the DeviceInfoProvider imported from common.util already names the
     * type of deviceInfoProvider. The two fields hold different types.
     */
    @Inject
    lateinit var homeDeviceInfoProvider: com.telvilia.mobile.domain.home.util.DeviceInfoProvider

    @Inject
    lateinit var timezoneBehaviorProvider: TimezoneBehaviorProvider

    @Inject
    lateinit var imageLoadsPerformanceReporter: ImageLoadsPerformanceReporter

    @Inject
    lateinit var imageLoadRequester: ImageLoadRequester

    /**
     * The imported Lazy is dagger.Lazy, the same type spelled out on advertisingInitializer, so
     * ReviewNavigator is also built on the first get() and then reused.
     */
    @Inject
    lateinit var reviewNavigatorLazy: Lazy<ReviewNavigator>

    @Inject
    lateinit var homeUWidgetDependencyFactoryProxyAssistedFactory: HomeUWidgetDependencyFactoryProxy.AssistedFactory

    @Inject
    lateinit var displayM1BannerRepository: DisplayM1BannerRepository

    @Inject
    lateinit var qatcUseCaseProvider: QATCUseCaseProvider

    @Inject
    lateinit var updateItemCartStateUseCase: UpdateItemCartStateUseCase

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var videoPerformanceLogger: VideoPerformanceLogger

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var miniSdpHandler: MiniSdpHandler

    @Inject
    lateinit var advertisingABTest: AdvertisingABTest

    /**
     * These booleans all start false, and startType, pendingData and the nudge views start null.
     * Any reader must treat those initial values as the state before anything has been assigned.
     */
    private var isRefreshing = false

    private var startType: StartType? = null

    private var hasInitialized = false

    private var isImpressionSent = false

    private var hasPendingRefresh = false
    private var fromDeepLink = false

    /**
     * Starts at zero, so code comparing against it must treat zero as "not yet assigned" rather
     * than a real time.
     */
    private var timestamp = 0L

    private var guideSkipped = false
    private var splashNudgeView: SplashNudgeView? = null
    private var splashPopupNudge: SplashPopupNudge? = null

    private var autoLoginPending = false

    private var pendingData: Any? = null

    /**
     * The view references are nullable, so every access must go through a safe call or a null
     * check whenever no view is bound.
     */
    private var rootView: PromotionHeaderAttachableLayout? = null
    private var binding: ViewHomeMainBinding? = null

    /**
     * viewModels returns a Lazy. The HomeViewModel is created on the first .value and scoped to
     * this fragment, so it outlives view recreation within the same fragment instance.
     */
    private val homeViewModelLazy = viewModels<HomeViewModel>()

    /**
     * NONE skips synchronization, so the first access must happen on a single thread.
     * analyticsInterface is read only at that first access, not at construction.
     */
    private val analyticsLazy = lazy(LazyThreadSafetyMode.NONE) {
        HomeAnalyticsUtil(analyticsInterface)
    }

    /**
     * Built once per fragment instance, so it persists across view recreation while the fragment
     * lives.
     */
    private val scrollPositionController = HorizontalSectionViewScrollPositionUIController()

    /**
     * The three main-looper Handlers are kept separate so that clearing one with
     * removeCallbacksAndMessages(null) cancels only the work posted through it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val delayedHandler = Handler(Looper.getMainLooper())
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Public and mutable, so code outside this class can set or read it. Nothing here assigns it
     * beyond the false default.
     */
    var activityCreated = false

    @Inject
    lateinit var recommendationPageNavigator: RecommendationPageNavigatorImpl
    /**
     * Nullable and unset by default, so every use must expect null.
     */
    private var moreViewNudge: MoreViewNudge? = null

    @Inject
    lateinit var homeModelProvider: HomeModelProvider

    /**
     * This uses the default synchronized lazy, so the chronometer is created once, on the first
     * access from any thread.
     */
    private val chronometerLazy = lazy {
        AppStartUpChronometer()
    }

    @Inject
    lateinit var imagePreloaderManager: ImagePreloaderManager

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var basicNavigator: BasicNavigator

    @Inject
    lateinit var widgetDataStore: WidgetDataStore

    @Inject
    lateinit var homeSharedPreference: HomeSharedPreference

    @Inject
    lateinit var linkCategoryGroupNavigator: LinkCategoryGroupNavigator

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var commonViewTypeStore: CommonViewTypeStore

    @Inject
    lateinit var compassDataController: CompassDataController

    @Inject
    lateinit var gnbBehavior: GnbBehavior

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var disparityComponentProvider: DisparityComponentProvider

    @Inject
    lateinit var rightFlexboxTooltipManager: TooltipManager

    @Inject
    lateinit var cartTooltipWrapper: CartTooltipWrapper

    @Inject
    lateinit var homeDataStore: HomeDataStore

    @Inject
    lateinit var autoEasyLoginLogger: AutoEasyLoginLogger

    @Inject
    lateinit var appLaunchLogger: AppLaunchLogger

    @Inject
    lateinit var appIconChangeManager: AppIconChangeManager

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var featureFlagMap: FeatureFlagMap

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var productDetailExtractorPreloader: ProductDetailExtractorPreloader

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var networkInfoProvider: NetworkInfoProvider

    @Inject
    lateinit var pushOptInPopupHandler: PushOptInPopupHandler

    /**
     * These helpers start null and are nullable, so each caller has to handle the case where one
     * has not been created or has been cleared.
     */
    private var sectionListCreateHandler: RecyclerSectionViewCreateHandler? = null
    private var adapter: CommonListAdapter? = null
    private var toolTipPopup: ToolTipPopup? = null
    private var gnbAppBarController: GnbAppBarController? = null
    private var userGuideHandler: UserGuideHandler? = null
    private var toastManager: ToastManager? = null
    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null
    private var preloadingIdleHandler: PreloadingIdleHandler? = null

    /**
     * Holds at most one coroutine Job. Assigning a new one does not cancel the previous Job, which
     * keeps running unless cancel() is called on it.
     */
    private var job: Job? = null
    @Inject
    lateinit var schemeHandler: SchemeHandler

    /**
     * Nullable, with no logger until one is assigned.
     */
    private var homeSectionLogger: HomeSectionLogger? = null

    private val eatsBenefitMessageBoxLazy = lazy {
        EatsBenefitMessageBox()
    }

    /**
     * The timer receives the fragment itself, but only when first accessed, because of the lazy
     * wrapper.
     */
    private val firstPurchaseTimerLazy = lazy {
        FirstPurchaseTimer(this)
    }

    /**
     * Starts null. It is separate from exposureControllerLazy, which is the controller that scroll
     * events reach.
     */
    private var exposureTrackingController: NewExposureTrackingController? = null

    /**
     * The dialog and both bottom-sheet references start null, so showing or dismissing them must
     * check for an existing instance first.
     */
    private var marketSelectionDialog: MarketSelectionDialog? = null

    private var bottomSheetFragment: BottomSheetDialogFragment? = null
    private var bottomSheetDialog: BaseBottomSheetDialog? = null

    /**
     * The current home section, null until one is assigned.
     */
    private var homeSection: HomeSectionVO? = null

    /**
     * Starts null and holds a title bar state of its own type, separate from the live title bar.
     */
    private var initialTitleBarState: InitialStateBeforeApplyingServerDrivenTitleBar? = null

    /**
     * Both controllers are constructed during the fragment's own construction, before it is
     * attached. Anything they need from the fragment's context is not available at that moment.
     */
    private val passkeyDialogController = PasskeyDialogController(this)

    private val biometricDialogController = BiometricDialogController(this)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state triggers this, so the keyboard stays put while a drag or fling
            // is in progress. If the fragment has no context, the safe call skips the work.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                contextOfNullable()?.let(OnShowKeyboardListener::hideKeyboard)
            }
        }

        // Every delta, horizontal and vertical, goes to the exposure controller. The first scroll
        // event is what creates that controller through .value.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            exposureControllerLazy.value.onScrolled(dx, dy)
        }
    }

    /**
     * Declared after scrollListener, whose onScrolled reads it. This works because the read
     * happens at scroll time, after construction has finished. childFragmentManager is only
     * obtainable while the fragment is attached, which scrolling implies.
     */
    private val exposureControllerLazy = lazy {
        HomeExposureController(childFragmentManager)
    }

    /**
     * The grid asks this for each adapter position. The answer depends only on the section at that
     * position in sectionList.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With no sections, any position the grid asks about gets a full row.
            if (ListUtil.isEmpty(sectionList)) return GRID_LAYOUT_SPAN_COUNT

            // Positions past the end of sectionList also get a full row. For example, with 3
            // sections, position 5 yields null from getOrNull and returns 2.
            val section = sectionList.getOrNull(position) ?: return GRID_LAYOUT_SPAN_COUNT

            // Matching is on loggingModuleKey strings, so a section whose key is not listed below
            // falls through to the extras check.
            return when (section.loggingModuleKey) {
                // All of these keys take the full row of 2 columns.
                HomeSectionModule.MODULE_BIG_BANNER.moduleKey,
                HomeSectionModule.MODULE_BIG_BANNER_LOOP.moduleKey,
                HomeSectionModule.MODULE_ECM_TOP_BANNER.moduleKey,
                HomeSectionModule.MODULE_RCM_TOP_BANNER.moduleKey,
                HomeSectionModule.MODULE_RCM_VIDEO_TOP_BANNER.moduleKey,
                HomeSectionModule.MODULE_SERVER_DRIVEN_WIDGET_BANNER_2.moduleKey,
                HomeSectionModule.MODULE_PRIME.moduleKey,
                HomeSectionModule.MODULE_LEFT_AD_RECOMMEND_WIDGET_TEMPLATE.moduleKey,
                HomeSectionModule.MODULE_M1_ITEM_SMALL.moduleKey,
                HomeSectionModule.MODULE_M1_ITEM_MID_NORMAL.moduleKey,
                HomeSectionModule.MODULE_M1_ITEM_MID_DARK.moduleKey,
                HomeSectionModule.MODULE_REBUY_NEW_LARGE.moduleKey,
                HomeSectionModule.MODULE_OPINION_PHOTO_LARGE.moduleKey,
                HomeSectionModule.MODULE_BIG_BANNER_M1_ITEM_MID_NORMAL.moduleKey,
                HomeSectionModule.MODULE_BIG_BANNER_M1_ITEM_MID_DARK.moduleKey,
                HomeSectionModule.MODULE_PRIME_H.moduleKey,
                HomeSectionModule.MODULE_M1_SINGLE_BANNER.moduleKey,
                HomeSectionModule.MODULE_PRIME_ENHANCED.moduleKey,
                HomeSectionModule.MODULE_CART_AI_BATCH_INFO.moduleKey,
                HomeSectionModule.MODULE_RCM_ADS_BANNER_CAROUSEL.moduleKey,
                HomeSectionModule.MODULE_RCM_ADS_TOP_BANNER.moduleKey,
                HomeSectionModule.MODULE_BIG_BANNER_BUYTWICE_ITEM_LARGE.moduleKey -> GRID_LAYOUT_SPAN_COUNT

                // These keys take half a row. Two in a row share one line. A lone one followed by
                // a full-width section leaves the other column empty, because the full-width item
                // must start a new row.
                HomeSectionModule.MODULE_ITEM_SMALL.moduleKey,
                HomeSectionModule.MODULE_ITEM_MID.moduleKey,
                HomeSectionModule.MODULE_BIG_BANNER_ITEM_MID.moduleKey,
                HomeSectionModule.MODULE_RCM_BANNER_ITEM_SMALL_2.moduleKey,
                HomeSectionModule.MODULE_RCM_ADS_SINGLE_BANNER_CAROUSEL.moduleKey-> 1

                else -> {
                    // Sections flagged with a span count of one in their extras take the full width
                    val extras = section.extras
                    // All three conditions must hold. For example, extras containing the key with
                    // value SPANCOUNT_ONE give 2. Extras that are null, lack the key, or hold any
                    // other value give 1. The containsKey check keeps a missing key from being
                    // read as a value.
                    val isBanner = (extras != null && extras.containsKey(KEY_SPANN_COUNT_EXTRA_KEY) &&
                            extras.getInt(KEY_SPANN_COUNT_EXTRA_KEY) == HomeUWidgetDependencyFactoryProxy.SpanCount.SPANCOUNT_ONE)
                    if (isBanner) GRID_LAYOUT_SPAN_COUNT else 1
                }
            }
        }
    }

    /**
     * Unlike the lazy helpers, this is built as soon as the fragment instance is constructed, so
     * AppRuntime.getPreference() is called at that moment.
     */
    private val framesCollector: FramesCollector = FramesCollector(AppRuntime.getPreference())
}
