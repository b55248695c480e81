/*
 * Shows a two-column product list that runs in one of two modes: a category mode when the view
 * model holds category info, and a home mode otherwise. The mode changes the title bar, the bottom
 * tab type, back-press handling and logging. The lifecycle callbacks wire the injected loggers and
 * the view model together. observeUiState then maps each RluxHomeViewState emitted by the view
 * model onto the adapter, header, empty view and progress dialog. Scrolling drives the header, the
 * sticky filter shortcut bar, the floating-button animation and the view model's scroll reporting,
 * while registerScopedModules gives the list's item handlers navigators, trackers and loggers
 * built from this fragment's state.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.HeaderVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.WidgetAnimationVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.FamilyAppData
import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity
import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.wrapper.DialogWrapper
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLoggerImpl
import com.telvilia.mobile.commonui.rds.animation.attachAnimatedScrollListener
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.util.TTISnapshotCollector
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewABTrackingOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewFilterViewSettingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.NoOpsTooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler
import com.telvilia.mobile.domain.eats.schema.EatsCuClickTitlebarDropdownHeader
import com.telvilia.mobile.domain.eng.common.EngModeSwitch
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider
import com.telvilia.mobile.domain.home.common.module.IHomeLogger
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.isNotNullOrEmpty
import com.telvilia.mobile.domain.plp.databinding.FragmentRluxHomeBinding
import com.telvilia.mobile.domain.plp.domain.contract.LoadRluxHomeListUseCase
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.DummyStickyCommonEntityViewControllerImpl
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpBoundingController
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.RluxHomeListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxListNavigator
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxHomeHeaderView
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.StickyFilterShortcutController
import com.telvilia.mobile.domain.plp.presentation.viewmodels.RluxHomeViewModel
import com.telvilia.mobile.domain.plp.presentation.viewstate.ExpandedLogoViewState
import com.telvilia.mobile.domain.plp.presentation.viewstate.RluxHomeViewState
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.invisible
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements ActivityIntentActionInterface so the host can pass new intents to
 * onActivityNewIntentAction, and CartCountMvpView so cartCountObserver can push counts back
 * through updateCartCount.
 */
@AndroidEntryPoint
class RluxHomeFragment : Hilt_RluxHomeFragment(), ActivityIntentActionInterface, CartCountMvpView {

    @JvmField
    @Inject
    var productListUrlProvider: ProductListUrlProvider? = null

    @Inject
    lateinit var homeListLogger: RluxHomeListLogger

    @Inject
    lateinit var listImpressionInteractor: ProductListImpressionInteractor

    @Inject
    lateinit var dialogWrapper: DialogWrapper

    /**
     * Used only by createUWidgetDependencyFactory, which supplies the remaining constructor values
     * to this factory.
     */
    @Inject
    lateinit var plpUWidgetDependencyFactoryProxyAssistedFactory: PlpUWidgetDependencyFactoryProxy.AssistedFactory
    /**
     * Assigned in setupRecyclerView; createBoundController reads it, so the bound controller must
     * not be built before the recycler view has been set up.
     */
    private lateinit var newExposureTrackingController: NewExposureTrackingController

    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation but not the
     * fragment itself.
     */
    private val viewModel: RluxHomeViewModel by viewModels()

    @Inject
    lateinit var adapter: CommonListAdapter

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var videoPerformanceLogger: VideoPerformanceLogger

    @Inject
    lateinit var familyAppSelectorHandler: FamilyAppSelectorHandler

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var rdsMVVMProvider: RdsMVVMProvider

    @Inject
    lateinit var engModeSwitch: EngModeSwitch

    @Inject
    lateinit var filterViewController: FilterContract.ViewController

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var adUELogger: AdUELogger

    @Inject
    lateinit var networkInfoProvider: NetworkInfoProvider

    @Inject
    lateinit var imageLoadRequester: ImageLoadRequester

    @Inject
    lateinit var intentDispatcher: ProductListIntentDispatcher

    @Inject
    lateinit var guideSharedPreference: GuideSharedPreference

    @Inject
    lateinit var homeModelProvider: HomeModelProvider

    /**
     * Receives this fragment as its view in onCreate and is added as a lifecycle observer right
     * after, so it tracks this fragment's lifecycle events.
     */
    @Inject
    lateinit var cartCountObserver: CartCountObserver
    /**
     * Created in onCreateView only in home mode; showPermissionGuide, its only reader, is reached
     * only in home mode, so the lateinit is set before use.
     */
    private lateinit var userGuideHandler: UserGuideHandler
    private lateinit var binding: FragmentRluxHomeBinding
    /**
     * Registered with Member in onCreate and removed in onDestroy; its hasToReloadOnResume flag is
     * read and cleared in refreshLoginState.
     */
    private lateinit var loginCallback: RluxHomeLoginStatusCallback
    /**
     * True once the floating buttons container has been shifted away by hideHeaderOnScroll, and
     * false again after showHeader.
     */
    private var headerHidden: Boolean = false
    /**
     * True from an animation's start to its end; the scroll listener starts no new shift while it
     * is set, because translationYBy offsets would otherwise stack.
     */
    private var headerAnimating: Boolean = false
    /**
     * Holds the animated scroll listener once setAnimation attaches it; being non-null is what
     * stops a second attachment.
     */
    private var animatedScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Set by the first back press and cleared by the second press or by the 3000 ms timeout posted
     * on handler.
     */
    private var backPressPending: Boolean = false
    private var toastManager: ToastManager? = null
    /**
     * Set by the second back press; onDestroy reads it to kill the process, in home mode only.
     */
    private var exitRequested: Boolean = false
    /**
     * Guards loadInitialData so the follow-up loadHomeList request is sent after the first Success
     * only, not after later reloads.
     */
    private var initialLoadDone: Boolean = false
    /**
     * Built on first read of progressDialog from the current activity; the first read is in
     * onCreate, when the fragment already has an activity.
     */
    private val progressDialogLazy by lazy {
        dialogWrapper.createProgressDialogFrameless(
            activity,
            false,
            R.color.rds_bluegray_1000
        )
    }
    /**
     * Taken from the view model in onCreate; the header lazy and createTrackingLogger both read
     * it, so they must not run before onCreate.
     */
    private lateinit var homeLogger: IHomeLogger

    /**
     * First read in setupWindowInsets during onCreateView, after binding is inflated and
     * homeLogger is assigned; both loggers are attached once, on that first read.
     */
    private val header: RluxHomeHeaderView by lazy {
        binding.headerView.apply {
            setHomeListLogger(homeListLogger)
            setHomeSectionLogger(homeLogger)
        }
    }
    /**
     * Added as a scroll listener in setupRecyclerView and fed filter lists by updateItemList and
     * updateFilterList.
     */
    private val stickyFilterController: StickyFilterShortcutController by lazy {
        StickyFilterShortcutController(
            binding.stickyFilterShortcutView,
            CommonViewType.SEARCH_FILTER_SHORTCUT
        )
    }

    /**
     * Two spans per row; spanSizeLookup is read on first access, which happens after construction,
     * so the field declared below is already set by then.
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 2).apply {
            spanSizeLookup = this@RluxHomeFragment.spanSizeLookup
        }
    }

    /**
     * Used only to post the back-press timeout in handleBackPress.
     */
    private val handler: Handler = Handler()

    /**
     * Runs on every scroll step: it forwards the raw deltas to the header, then derives positions
     * for the floating buttons and the view model.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With nothing laid out, each finder returns RecyclerView.NO_POSITION, which is
                // -1.
                val firstVisibleItemPos = gridLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPos = gridLayoutManager.findLastVisibleItemPosition()
                val firstCompletelyVisibleItemPosition =
                    gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                header.onScrolled(recyclerView, dx, dy)
                // The second argument is last minus first, not a true count. For example,
                // positions 3 to 9 give 6.
                onScrolled(
                    firstVisibleItemPos,
                    lastVisibleItemPos - firstVisibleItemPos,
                    firstCompletelyVisibleItemPosition
                )
            }

            private fun onScrolled(
                firstVisibleItemPos: Int,
                visibleItemCount: Int,
                firstCompletelyVisibleItemPosition: Int
            ) {
                // Zero means first and last coincide, which covers a single visible row and also
                // an empty list (-1 minus -1). In those cases neither the buttons move nor does
                // the view model hear anything.
                if (visibleItemCount == 0) {
                    return
                }
                // At the very top the floating buttons move back, elsewhere they move away
                if (firstCompletelyVisibleItemPosition == 0 && headerHidden && !headerAnimating) {
                    showHeaderOnScroll()
                } else if (firstCompletelyVisibleItemPosition != 0 && !headerHidden && !headerAnimating) {
                    hideHeaderOnScroll()
                }
                // First plus the difference is the last visible position, so positions 3 to 9
                // report 9 to the view model.
                viewModel.onListScrolled(firstVisibleItemPos + visibleItemCount)
            }
        }
    /**
     * Footer shown as the list's last row by renderEmptyInfo; its filter reset button calls
     * resetList, and its other callbacks are empty.
     */
    private val emptyFooterFactory: ItemEmptyFooterVHFactory = ItemEmptyFooterVHFactory(object :
        ListEmptyView.OnListEmptyViewListenerAdapter() {
        override fun onFilterResetClick(view: View) {
            resetList()
        }

        override fun onMoreLinkClick(view: View) {}

        override fun onRequestButtonClick(view: View) {}

        override fun onMobileWebVisibleClick(view: View) {}
    }
    )
    /**
     * Kept as fields so every render of the tabs hands the header the same lambda instances;
     * selection uses tabSelectedHandler and sticky gender tabs use tabReselectedHandler.
     */
    private val tabSelectedHandler = { tab: RluxTabVO ->
        onTabSelected(tab)
    }
    private val tabReselectedHandler = { tab: RluxTabVO ->
        onTabReselected(tab)
    }

    /**
     * Items of any grid view type other than DOUBLE_GRID take one of the two spans, so two sit
     * side by side. Accessory positions, DOUBLE_GRID, non-grid types and positions with no entity
     * take both spans, which is a full row.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (!adapter.isAccessoryPosition(position)
                        && adapter.getEntity(position)?.commonViewType != CommonViewType.DOUBLE_GRID
                        && adapter.getEntity(position)?.commonViewType?.let { CommonViewType.isGridType(it) } == true
                    ) 1 else 2
            }
        }
    /**
     * Set true again on each view creation in setupWindowInsets; scrollToPosition uses it to
     * offset by the title bar height, and reportFirstVisibleItem passes it to the sticky
     * controller.
     */
    private var titleBarVisible: Boolean = true
    /**
     * Distance in pixels from a dimension resource. showHeader adds it and hideHeaderOnScroll
     * subtracts it, so one hide followed by one show returns the container to its start.
     */
    private val floatingButtonsTransition by lazy {
        resources.getDimension(R.dimen.floating_buttons_container_transition)
    }
    /**
     * Chosen from isCategoryMode on first read; passed to the bottom tab menu and the header
     * title.
     */
    private val screenTitle by lazy {
        resources.getString(if (isCategoryMode) R.string.category else R.string.home_coupang)
    }

    /**
     * Fixed on first read for the fragment's life. The first read is in onCreate through
     * setupViewModelState, so later changes to categoryInfo do not switch modes.
     */
    private val isCategoryMode: Boolean by lazy {
        viewModel.categoryInfo != null
    }

    /**
     * Returns null when the host activity does not implement PageViewName;
     * ProductImageLoadErrorLoggerImpl then gets null.
     */
    private fun getPageViewNameOrNull(): PageViewName? {
        return activity as? PageViewName
    }

    /**
     * Each bind registers a lambda that supplies the instance for one interface. Several lambdas
     * capture fragment state such as activity, homeLogger, viewLifecycleOwner and
     * newExposureTrackingController, so what they produce depends on when they are invoked.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter
            .Builder()
            .with(this)
            .bind(BoundController::class.java) { createBoundController() }
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(TrackingLogger::class.java) { createTrackingLogger() }
            .bind(AdzerkTrackingLinkNavigator::class.java) { createAdzerkNavigator() }
            .bind(RdsMVVMProvider::class.java) { rdsMVVMProvider }
            .bind(RDSDynamicViewHolderCache::class.java) { RDSDynamicViewHolderCacheImpl() }
            .bind(RdsExtensionServiceProviderProxy::class.java) {
                // Overrides nothing, so every member used comes from defaults declared in the
                // interface itself.
                object : RdsExtensionServiceProviderProxy {
                }
            }
            .bind(ProductImageLoadErrorLogger::class.java) {
                ProductImageLoadErrorLoggerImpl(
                    getPageViewNameOrNull(),
                    networkInfoProvider
                )
            }
            .bind(InjectedImageLoadRequesterProxy::class.java) {
                InjectedImageLoadRequesterProxyImpl(
                    imageLoadRequester
                )
            }
            .bind(VideoPerformanceLogger::class.java) { videoPerformanceLogger }
            .bind(ListItemEntityNavigator::class.java) { createListItemEntityNavigator() }
            .bind(MultiLinkBannerNavigator::class.java) { createMultiLinkBannerNavigator() }
            .bind(RluxListNavigator::class.java) {
                // List widgets navigate through openUrl, which ignores a null scheme.
                object : RluxListNavigator {
                    override fun navigate(scheme: String?) {
                        openUrl(scheme)
                    }
                }
            }
            .bind(UWidgetDependencyFactoryProxy::class.java) { createUWidgetDependencyFactory() }
            .bind(TooltipStateProxy::class.java) { createTooltipStateProxy() }
    }

    /**
     * The order matters: loggers are configured before the view model gets them, homeLogger is set
     * before onCreateView reads the header, and the progress dialog is shown before the first load
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the list logger the mode, category and section before it is handed to the view
        // model and before any load starts.
        setupViewModelState()
        viewModel.initTabId()
        cartCountObserver.setCartCountMvpView(this)
        lifecycle.addObserver(cartCountObserver)
        // Must precede onCreateView, where the header lazy attaches this logger, and any call to
        // createTrackingLogger, which casts it.
        homeLogger = viewModel.getHomeLogger()
        viewModel.setFilterViewController(filterViewController)
        // In category mode the interactor gets PlpType.CATEGORY and the category info; in home
        // mode it gets two nulls. It is set up before being handed to the view model.
        viewModel.setListImpressionInteractor(listImpressionInteractor.apply {
            initImpressionLogger(
                if (isCategoryMode) PlpType.CATEGORY else null,
                if (isCategoryMode) viewModel.categoryInfo else null
            )
        })
        // Dismissed later by showEmptyStatus or hideProgress, once the view model reports Loading,
        // Fail or Success.
        TouchHookDispatcher.showDialog(progressDialog)
        viewModel.loadInitialHomeList()
        // The callback holds the view model so that login changes can trigger a reload even while
        // the fragment is paused.
        loginCallback = RluxHomeLoginStatusCallback(viewModel)
        Member.addLoginStatusCallback(loginCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRluxHomeBinding.inflate(inflater)
        // The toast manager and guide handler exist only in home mode, since the back-press exit
        // and the permission guide run only there.
        if (!isCategoryMode) {
            toastManager = ToastManager(requireContext())
            createUserGuideHandler()
        }
        setupWindowInsets()
        return binding.root
    }

    private fun setupWindowInsets() {
        titleBarVisible = true
        // Each insets pass pads the filter drawer's top by the status bar height and sets the
        // status bar colour. The insets are returned unconsumed, so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.filterDrawer) { _, insets ->
            val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val statusBarHeight = statusBarInset.top
            binding.filterDrawer.setPadding(0, statusBarHeight, 0, 0)
            NewGnbUtils.setStatusBarColor(activity, WidgetUtil.parseColor("#00000000"), StatusBarTheme.DARK)
            insets
        }
        // This is the first read of header, which attaches its loggers.
        stickyFilterController.setupWindowInsets(header.view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Generates a fresh session id each time the host activity is created.
        viewModel.setSessionId(IdGenerator.generate(context))
        if (!isCategoryMode) {
            viewModel.setIntentAction()
            showPermissionGuide()
        }
    }

    /**
     * An open end-side drawer is closed and the press is consumed. Otherwise, in home mode, the
     * two-press exit logic runs, and the result comes from super.
     */
    override fun onBackPressed(): Boolean {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        }
        if (!isCategoryMode) {
            handleBackPress()
        }
        return super.onBackPressed()
    }

    private fun setupViewModelState() {
        homeListLogger.setPlpMode(isCategoryMode)
        homeListLogger.setCategoryVO(viewModel.categoryInfo)
        homeListLogger.setHomeSectionVO(viewModel.getHomeSectionVO())
        viewModel.setHomeListLogger(homeListLogger)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiState()
        setupTitleBar()
        setupTabMenuHelper()
        setupRecyclerView()
        registerShortcuts()
        setupDrawerLayout()
        setupEmptyMessageListener()
        viewModel.logOnActivityCreated()
    }

    override fun onPause() {
        // Stores the current display width, or null when detached, before flushing impression
        // logs; reloadList refreshes the same value.
        viewModel.setDisplayWidth(activity?.let { DisplayMetricsProvider.getDisplayWidth(it) })
        homeListLogger.flushImpressionLogForUnit()
        listImpressionInteractor.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Checks login first, then reloads if a login or logout happened while away.
        refreshLoginState()
        viewModel.logOnResume()
    }

    /**
     * Flushes and clears the loggers and unregisters the login callback. The process is killed
     * only after super.onDestroy, and only when a home-mode exit was requested.
     */
    override fun onDestroy() {
        homeListLogger.flushImpressionLogForUnit()
        listImpressionInteractor.onDestroy()
        videoPerformanceLogger.clear()
        Member.removeLoginStatusCallback(loginCallback)
        super.onDestroy()
        if (exitRequested && !isCategoryMode) killProcess()
    }

    /**
     * Logs stop, then flushes impressions and sends video performance data before the fragment
     * stops.
     */
    override fun onStop() {
        viewModel.logOnStop()
        homeListLogger.flushImpressionLogForUnit()
        videoPerformanceLogger.send()
        super.onStop()
    }

    /**
     * A login or logout sets hasToReloadOnResume. The next resume then reloads the initial list
     * once and clears the flag, so further resumes do not reload.
     */
    private fun refreshLoginState() {
        viewModel.checkLoginStatus()
        if (loginCallback.hasToReloadOnResume) {
            viewModel.loadInitialHomeList()
            loginCallback.hasToReloadOnResume = false
        }
    }

    /**
     * A non-empty tab_id selects that tab and forces a reload with source_type. need_reload_home
     * alone reloads the current tab, and an empty tab_id counts as absent. In every case the list
     * returns to the top.
     */
    override fun onActivityNewIntentAction(data: Intent?) {
        val tabId = data?.getStringExtra("tab_id")
        val sourceType = data?.getStringExtra("source_type")
        tabId?.takeIf {
            it.isNotEmpty()
        }?.apply {
            viewModel.setTabId(this)
        }
        if (
            data?.getBooleanExtra("need_reload_home", false) == true ||
            !tabId.isNullOrEmpty()
        ) {
            reloadList(false, sourceType)
        }
        scrollToTop()
    }

    /**
     * Stops any fling first so it cannot carry the list away again. It then jumps to position 0,
     * collapses the header without animation and forces its ratio to 1.0.
     */
    private fun scrollToTop() {
        stopListScroll()
        gridLayoutManager.scrollToPositionWithOffset(0, 0)
        header.collapseWithoutAnimation()
        header.forceRatio(1.0f)
    }

    /**
     * Runs each time the view model emits a requestCartCount event.
     */
    private fun subscribeToCartCount() {
        cartCountObserver.subscribeToCartCount()
    }

    /**
     * Counts arriving while the fragment has no activity are dropped.
     */
    override fun updateCartCount(count: Long) {
        activity?.let {
            cartCountObserver.updateCartCount(
                it,
                count
            )
        }
    }


    /**
     * Shows the loading state and refreshes the display width before loading. A filtered reload
     * uses LoadType.ReloadByFilter and ignores sourceType; an unfiltered one passes sourceType
     * with the default load type.
     */
    private fun reloadList(filtered: Boolean = false, sourceType: String? = null) {
        showEmptyStatus(ListEmptyView.LoadStatus.LOADING)
        viewModel.setDisplayWidth(activity?.let { DisplayMetricsProvider.getDisplayWidth(it) })
        if (filtered) {
            viewModel.loadInitialHomeList(LoadRluxHomeListUseCase.LoadType.ReloadByFilter)
        } else {
            viewModel.loadInitialHomeList(sourceType = sourceType)
        }
    }

    /**
     * A null info or one with isVisible true leaves the list as it is. Otherwise the empty footer
     * is removed, rebound with info.title, and added again, so it appears at most once. With more
     * than one item, the list scrolls to the last row so the message is in view.
     */
    private fun renderEmptyInfo(info: LoadRluxHomeListUseCase.EmptyInfo?) {
        if (info?.isVisible == true) {
            return
        }
        if (null != info) {
            adapter.removeFooterViewFactory(emptyFooterFactory, false)
            emptyFooterFactory.setOnBindEmptyView {
                it.apply {
                    setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER_RLUX)
                    setNoResultMassage(info.title)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            adapter.addFooterViewFactory(emptyFooterFactory, true)
            if (adapter.itemCount > 1)
                gridLayoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
        }
    }

    /**
     * The item animator is removed, so list updates appear without animations. The own scroll
     * listener is added before the sticky filter controller, so on each scroll it runs first.
     */
    private fun setupRecyclerView() {
        binding.productList.apply {
            itemAnimator = null
            layoutManager = gridLayoutManager
            adapter = this@RluxHomeFragment.adapter
            addItemDecoration(ProductListItemDecoration(requireContext()))
            addOnScrollListener(scrollListener)
            addOnScrollListener(stickyFilterController)

            // Waits for the first layout that shows content, records render timing and a snapshot,
            // then removes itself, so it runs once per view.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Needs a last visible position above 0, meaning at least two rows. A layout
                    // showing only row 0 keeps waiting.
                    if (gridLayoutManager.findLastVisibleItemPosition() > 0 && this@apply.childCount > 0) {
                        CompatUtils.removeOnGlobalLayoutListener(this@apply, this)
                        ListViewSupportUtil.markListRendered(viewModel.ttiTracker.ttiLogger, this@apply)
                        val snapshot: Pair<String, Long>? = TTISnapshotCollector.takeSnapshot(
                            binding.root,
                            if (isCategoryMode) "plp" else "home"
                        )

                        if (snapshot != null) {
                            viewModel.logTTISnapshot(snapshot.first, snapshot.second)
                        }

                        viewModel.onRenderListCompleted()
                    }
                }
            })
        }
        // Built here rather than in onCreate; createBoundController depends on it.
        newExposureTrackingController = NewExposureTrackingController(this, adapter)
    }

    /**
     * architecture.MVVM 적용을 위한 ViewModel.Observe 설정
     */
    private fun observeUiState() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again in the next onViewCreated.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is RluxHomeViewState.Loading -> {
                    showEmptyStatus(ListEmptyView.LoadStatus.LOADING)
                }

                is RluxHomeViewState.Fail -> {
                    showEmptyStatus(ListEmptyView.LoadStatus.FAIL)
                }

                is RluxHomeViewState.Success -> {
                    renderSuccess(uiState)
                    // Called on every Success; loadInitialData itself makes sure the extra request
                    // is sent only once.
                    loadInitialData()
                }

                is RluxHomeViewState.FilterLoadSuccess -> {
                    renderFilterLoad(uiState)
                }

                is RluxHomeViewState.LoadNextPageSuccess -> updateItemList(uiState.data)
                is RluxHomeViewState.UpdateItemList -> updateItemList(uiState.itemList)
                is RluxHomeViewState.ShowLoadingProgress -> {
                    showLoadingProgress(uiState)
                }

                is RluxHomeViewState.RenderHeaderTab -> {
                    renderHeaderTab(uiState)
                }

                is RluxHomeViewState.RenderStickyGenderTab -> {
                    renderStickyGenderTab(uiState)
                }

                is RluxHomeViewState.RemoveStickyGenderTab -> {
                    header.removeStickyGenderTab()
                }

                is RluxHomeViewState.SaveTabId -> setTabId(uiState.tabId)

                is RluxHomeViewState.ResetStickyFilter -> {
                    updateFilterList(null)
                }
            }
        }

        // Hides the expanded logo, shows it with an image, or binds the family app dropdown logos.
        viewModel.expandedLogoViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ExpandedLogoViewState.Hide -> hideExpandedLogo()
                is ExpandedLogoViewState.Show -> showExpandedLogo(state)
                is ExpandedLogoViewState.HandleFamilyApp -> showFamilyAppLogos(state)
            }
        }

        // Subscribes to cart count updates each time the view model asks for them.
        viewModel.requestCartCount.observe(viewLifecycleOwner, EventObserver {
            subscribeToCartCount()
        })
    }

    /**
     * Used for the loading and fail states and before reloads. It shows the empty view, dismisses
     * the dialog and makes the list invisible, which keeps its layout size.
     */
    private fun showEmptyStatus(status: ListEmptyView.LoadStatus) {
        binding.emptyView.run {
            setEmptyView(status)
            visible()
        }
        progressDialog.dismiss()
        binding.productList.invisible()
    }

    /**
     * Every access goes through the single lazily built dialog.
     */
    private val progressDialog: Dialog
        get() = progressDialogLazy

    /**
     * Restores full opacity, undoing any alpha set by showLoadingProgress.
     */
    private fun hideProgress() {
        binding.productList.visible()
        binding.productList.alpha = 1.0F
        progressDialog.dismiss()
    }

    /**
     * Stops scrolling before swapping data so an ongoing fling does not run over the new list. The
     * list is bound before the landing scroll and the empty info, since both act on adapter
     * positions.
     */
    private fun renderSuccess(state: RluxHomeViewState.Success) {
        stopListScroll()
        hideProgress()
        binding.emptyView.gone()
        removeEmptyFooter()
        setAnimation(state.itemListWithOptionInfo.widgetAnimation)
        adapter.updateItemList(state.itemListWithOptionInfo.entityList)
        state.itemListWithOptionInfo.searchBarConfig?.run {
            header.setAnimationDuration(this)
        }
        // No landing position means no scroll; otherwise the value is converted with toInt and
        // passed with the sticky filter sync flag.
        state.landingPosition?.run {
            scrollToPosition(this.toInt(), state.needsStickyFilterSync)
        }
        renderEmptyInfo(state.emptyInfo)
        // Logs after the list is bound, then setAutoLanding(null) clears the flag that tab taps
        // set to false.
        logLandingImpression()
    }

    /**
     * 애니메이션 값을 가지고 있다면 [RecyclerView]에 애니메이션 스크롤 리스너를 한 번만 설정합니다.
     */
    private fun setAnimation(animationVO: WidgetAnimationVO?) {
        // Attaches only on the first state that carries animations; later animation configs are
        // ignored for this fragment's life.
        if (animatedScrollListener == null &&
            animationVO?.animations.isNotNullOrEmpty()
        ) {
            animatedScrollListener = binding.productList.attachAnimatedScrollListener(
                animationVO = animationVO
            )
        }
    }

    private fun stopListScroll() {
        binding.productList.stopScroll()
    }

    /**
     * 홈 화면에서 첫 로딩 성공 후 한 번만 추가 로딩을 요청합니다.
     */
    private fun loadInitialData() {
        // Only in home mode: after the first successful load, one more loadHomeList is requested;
        // category mode never sends it.
        if (!initialLoadDone && !isCategoryMode) {
            viewModel.loadHomeList()
            initialLoadDone = true
        }
    }

    private fun reportFirstVisibleItem() {
        // GridLayoutManager extends LinearLayoutManager, so the cast succeeds with the grid used
        // here; any other manager makes this return.
        val manager = binding.productList.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePos = manager.findFirstVisibleItemPosition()
        stickyFilterController.updateStickyState(firstVisiblePos, titleBarVisible)
    }


    private fun removeEmptyFooter() {
        // Checking first avoids removing a footer that was never added.
        if (adapter.hasFooterViewFactory(emptyFooterFactory)) {
            adapter.removeFooterViewFactory(emptyFooterFactory, true)
        }
    }

    /**
     * The sticky filter controller gets the same list as the adapter, so it can find filter rows
     * in it.
     */
    private fun updateItemList(newList: List<ListItemEntity>) {
        adapter.updateItemList(newList)
        stickyFilterController.setFilterList(newList)
    }

    private fun updateFilterList(newList: List<ListItemEntity>?) {
        stickyFilterController.setFilterList(newList)
    }


    /**
     * [RluxHomeViewState.FilterLoadSuccess]일 경우 리스트를 갱신해줍니다.
     */
    private fun renderFilterLoad(
        filterLoadSuccess: RluxHomeViewState.FilterLoadSuccess
    ) {
        // The sticky controller first gets filterList, then updateItemList passes it the item
        // data.
        updateFilterList(filterLoadSuccess.filterList)
        updateItemList(filterLoadSuccess.data)
    }

    /**
     * A null url or a detached fragment does nothing; otherwise an ACTION_VIEW intent for the
     * parsed URI is started.
     */
    private fun openUrl(url: String?) {
        if (null != url) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            activity?.startActivity(intent)
        }
    }

    private fun logLandingImpression() {
        homeListLogger.logLandingImpression(isCategoryMode)
        homeListLogger.setAutoLanding(null)
    }

    /**
     * Stops scrolling, shows progress and marks the load as not auto-landed before the view model
     * loads the new tab. A fresh selection also drops the sticky gender tab.
     */
    private fun onTabSelected(newTab: RluxTabVO) {
        stopListScroll()
        TouchHookDispatcher.showDialog(progressDialog)
        homeListLogger.setAutoLanding(false)
        viewModel.selectTabAndLoadList(newTab)
        header.removeStickyGenderTab()
        ComponentLogFacade.sendLog(newTab.logging)
    }

    /**
     * Same steps as onTabSelected, except that the sticky gender tab is kept and the view model's
     * reselect path is used.
     */
    private fun onTabReselected(newTab: RluxTabVO) {
        stopListScroll()
        TouchHookDispatcher.showDialog(progressDialog)
        homeListLogger.setAutoLanding(false)
        viewModel.reselectTabAndLoadList(newTab)
        ComponentLogFacade.sendLog(newTab.logging)
    }

    /**
     * Dims the list to the given alpha. The dialog is skipped while the end drawer is open, so it
     * does not cover the filter drawer.
     */
    private fun showLoadingProgress(loadingProgressState: RluxHomeViewState.ShowLoadingProgress) {
        binding.productList.alpha = loadingProgressState.alpha
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            TouchHookDispatcher.showDialog(progressDialog)
        }
    }

    private fun renderHeaderTab(renderHeaderTab: RluxHomeViewState.RenderHeaderTab) {
        // Header tabs report taps through tabSelectedHandler.
        header.renderTabs(renderHeaderTab.tabGroup, tabSelectedHandler)
        selectActiveTab(renderHeaderTab.tabGroup)
    }

    private fun renderStickyGenderTab(renderStickyGenderTab: RluxHomeViewState.RenderStickyGenderTab) {
        // Sticky gender tabs report taps through tabReselectedHandler, so tapping them reloads
        // without removing the sticky tab.
        header.renderStickyGenderTab(
            renderStickyGenderTab.tabGroup,
            renderStickyGenderTab.genderTabGroup,
            tabReselectedHandler
        )
        selectActiveTab(renderStickyGenderTab.tabGroup)
    }

    /**
     * Uses the first tab that is selected and has a non-empty tabId; if there is none, the current
     * tab id stays.
     */
    private fun selectActiveTab(tabGroup: RluxTabGroupEntity?) {
        tabGroup?.tabs?.find {
            it.isSelected && !it.tabId.isNullOrEmpty()
        }?.also {
            setTabId(it.tabId)
        }
    }

    /**
     * Keeps the bottom tab menu and the impression interactor on the same tab id.
     */
    private fun setTabId(tabId: String?) {
        binding.bottomTabMenu.setTabId(tabId)
        listImpressionInteractor.updateTabCategoryId(tabId)
    }

    private fun setupTabMenuHelper() {
        // The tab type follows the mode; only category mode also gives the menu the category and
        // enables category search.
        tabMenuHelper.bindData(
            binding.bottomTabMenu,
            if (isCategoryMode) TabType.RLUX_CATEGORY
            else TabType.RLUX_HOME
        )

        if (isCategoryMode) {
            binding.bottomTabMenu.setCategoryVO(viewModel.categoryInfo)
            binding.bottomTabMenu.setAvailableInCategorySearch(true)
        }
        binding.bottomTabMenu.setParentScreen(screenTitle)

        // A long press on the my-page tab toggles engineering mode; the listener returns false.
        binding.bottomTabMenu.findTabView(TabType.RLUX_MY_PAGE)?.run {
            ClickHookDispatcher.setOnLongClickListener(this) {
                engModeSwitch.toggleEngMode(requireContext())
                false
            }
        }

        // Expands the header folding state, jumps to the top, then moves the floating buttons back
        // and fades the top button out.
        ClickHookDispatcher.setOnClickListener(binding.topButton) {
            initializeFoldingState(true)
            scrollToTop()
            showHeader()
        }

        // Starts the bottom menu and impression interactor on the view model's current tab id.
        setTabId(viewModel.tabId)
    }

    /**
     * Reads viewLifecycleOwner when invoked, which throws unless the fragment currently has a
     * view.
     */
    private fun createUWidgetDependencyFactory(): UWidgetDependencyFactoryProxy {
        return plpUWidgetDependencyFactoryProxyAssistedFactory.create(
            RdsLoggingManipulator.Bypass,
            AndroidLifecycleScopeProvider.from(viewLifecycleOwner),
            null
        )
    }

    /**
     * Clicks on list items reach onListItemClicked through the lambda passed here.
     */
    private fun createListItemEntityNavigator(): ListItemEntityNavigator {
        return RluxHomeListItemEntityNavigatorImpl(
            ContextProvider { activity },
            schemeHandler,
            homeLogger,
            { item: ListItemEntity, extra: ExtraDTO -> onListItemClicked(item, extra) },
            isCategoryMode,
            homeListLogger
        )
    }

    private fun onListItemClicked(listItemEntity: ListItemEntity, extraDTO: ExtraDTO) {
        dispatchItemAction(listItemEntity, extraDTO)
    }

    /**
     * Only entities that implement EntityType.EntityAction are dispatched; clicks on other
     * entities do nothing here.
     */
    private fun dispatchItemAction(
        listItemEntity: ListItemEntity,
        extraDTO: ExtraDTO
    ) {
        (listItemEntity as? EntityType.EntityAction)?.also {
            intentDispatcher.dispatch(it, extraDTO)
        }
    }

    private fun createUserGuideHandler() {
        userGuideHandler = homeModelProvider.newUserGuideHandler(requireActivity())
    }

    /**
     * Does nothing when detached or when the permission is already accepted; the dialog's result
     * goes to an empty action.
     */
    private fun showPermissionGuide() {
        activity ?: return

        if (!guideSharedPreference.getAcceptPermission()) {
            userGuideHandler.showPermissionDialog(::emptyPermissionAction)
        }
    }

    private fun emptyPermissionAction() = Unit

    private fun setupTitleBar() {
        // With category info, the existing object is changed in place to use a back-tab search
        // header. Without it, a new CategoryVO with a family-tab search header is built. Both use
        // the RLUX theme.
        val categoryVO = viewModel.categoryInfo?.apply {
            header = HeaderVO().also {
                it.viewType = "RLUX_BACK_TAB_SEARCH_HEADER"
            }
            theme = Theme.RLUX
        } ?: CategoryVO().apply {
            header = HeaderVO().also {
                it.viewType = "RLUX_FAMILY_TAB_SEARCH_HEADER"
            }
            theme = Theme.RLUX
        }

        header.apply {
            showRluxSearchBar(
                categoryVO
            )
            setTitle(null, categoryVO, null, screenTitle, view)
            setScrollDelegate()
            forceRatio(1.0f)
        }

        NewGnbUtils.updateGnb(activity)
    }

    /**
     * 빈화면에 대한 리스너
     */
    private fun setupEmptyMessageListener() {
        // The empty view's request button runs an unfiltered reload with no source type.
        binding.emptyView.setOnListEmptyViewListenerAdapter(
            object : ListEmptyView.OnListEmptyViewListenerAdapter() {
                override fun onRequestButtonClick(view: View?) {
                    reloadList(false, null)
                }
            }
        )
    }

    /**
     * Locked closed, so the drawer cannot be swiped open or closed by the user; onBackPressed
     * closes it when it is open.
     */
    private fun setupDrawerLayout() {
        binding.drawerLayout.run {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            setScrimColor(
                WidgetUtil.getColor(
                    resources,
                    com.telvilia.mobile.commonui.R.color.drawer_dimmer_background
                )
            )
            setDrawerShadow(com.telvilia.mobile.commonui.R.drawable.drawer_shadow, GravityCompat.END)
        }
    }

    private fun registerShortcuts() {
        filterViewController.apply {
            // The main shortcut view takes two bar types; the sub view takes the other nine; the
            // filter drawer is registered last.
            registerShortcuts(
                binding.stickyFilterShortcutView.shortcutView,
                FilterShortcutBar.Type.SERVICE,
                FilterShortcutBar.Type.SIMPLIFIED
            )
            registerShortcuts(
                binding.stickyFilterShortcutView.subShortcutView,
                FilterShortcutBar.Type.SERVICE_FOLDED,
                FilterShortcutBar.Type.SUB_SERVICE,
                FilterShortcutBar.Type.CUSTOM,
                FilterShortcutBar.Type.RESULT,
                FilterShortcutBar.Type.DIRECT_SELECT,
                FilterShortcutBar.Type.IMAGE_CAROUSEL,
                FilterShortcutBar.Type.FILTER_TAB_WITH_HEADER,
                FilterShortcutBar.Type.FILTER_TABLE,
                FilterShortcutBar.Type.HORIZONTAL_EXPOSED_FILTER
            )
            registerDrawer(binding.filterDrawer)
        }
    }

    private fun initializeFoldingState(expand: Boolean) {
        header.initializeFoldingState(expand)
    }

    /**
     * The first press shows a toast and gives 3000 ms for a second press. The second press in that
     * window marks the exit, moves the task back, cancels the toast, broadcasts the kill intent
     * and finishes the activity, and onDestroy then kills the process.
     */
    private fun handleBackPress() {
        if (!backPressPending) {
            backPressPending = true
            toastManager?.show(getString(com.telvilia.mobile.commonui.R.string.msg_app_finish))
            handler.postDelayed({
                backPressPending = false
            }, 3000L)
        } else {
            backPressPending = false
            exitRequested = true
            try {
                activity?.moveTaskToBack(true)
            } catch (e: Exception) {
                L.error(context, e.message, e)
            }
            toastManager?.cancel()
            sendKillBroadcast()
            finishActivity()
        }
    }

    /**
     * Sends an intent with the "kill" action and this MIME type to any receiver registered for
     * them.
     */
    private fun sendKillBroadcast() {
        val intent = Intent("kill")
        intent.type = "com.telvilia.rlux/killAll"
        activity?.sendBroadcast(intent)
    }

    /**
     * If finishing throws, the process is killed at once instead of waiting for onDestroy.
     */
    private fun finishActivity() {
        try {
            activity?.finish()
        } catch (e: Exception) {
            killProcess()
        }
    }

    /**
     * Flushes Molly before killing this process's own pid, so pending output is written first.
     */
    private fun killProcess() {
        Molly.flush()
        Process.killProcess(Process.myPid())
    }

    /**
     * Reads newExposureTrackingController, so it must run after setupRecyclerView. Filter view
     * settings and the adapter are passed as providers and resolved when used.
     */
    private fun createBoundController(): BoundController = PlpBoundingController(
        newExposureTrackingController,
        NewImpressionOnBoundController(
            NewImpressionOnBoundController.ImpressionAction { baseEntity: CommonListEntity, _: Int ->
                homeListLogger.markImpressedItem(baseEntity)
                // Every bound entity is marked in all three loggers: the list logger, the home
                // logger and the impression interactor.
                homeLogger.markForImpression(baseEntity)
                listImpressionInteractor.markImpressionLog(baseEntity)
            }
        ),
        NewABTrackingOnBoundController(),
        NewFilterViewSettingController(
            NewFilterViewSettingController.FilterViewControllerProvider {
                filterViewController
            }
        ),
        pageWidgetImpressionTracker,
        CommonListAdapterProvider { adapter },
        adUELogger,
        DummyStickyCommonEntityViewControllerImpl()
    )

    /**
     * Throws ClassCastException if homeLogger is not a BaseLogInteractor.
     */
    private fun createTrackingLogger(): TrackingLogger = TrackingLoggerImpl(
        homeLogger as BaseLogInteractor
    )

    /**
     * The activity is supplied lazily, so it may be null when the navigator runs after detachment.
     */
    private fun createAdzerkNavigator(): AdzerkTrackingLinkNavigator =
        AdzerkTrackingLinkNavigatorImpl(
            {
                activity
            }, true
        )

    /**
     * Binds the main dropdown logo and, when the header has one, the sub logo; missing views are
     * skipped.
     */
    private fun showFamilyAppLogos(logoState: ExpandedLogoViewState.HandleFamilyApp) {
        binding.headerView.familyAppDropDownImageView?.let {
            bindFamilyAppLogo(it, logoState)
        }
        binding.headerView.subFamilyAppDropDownImageView?.let {
            bindFamilyAppLogo(it, logoState, true)
        }
    }

    private fun bindFamilyAppLogo(
        logoView: ImageView?,
        logoState: ExpandedLogoViewState.HandleFamilyApp,
        isSubLogo: Boolean = false
    ) {
        if (logoView == null) return

        // Binds the current logo image before the selector handler is set up.
        logoView.bindImageVO(logoView, isSubLogo, logoState.logo)
        // Builds the selector call and runs it at once with logoView. The callbacks rebind the
        // logo image, open URLs for apps whose type is not "RLUX", and replace an
        // EatsCuClickTitlebarDropdownHeader schema with a new one built with this logger's flags;
        // other schemas pass through.
        val handler: (View) -> Unit = {
            familyAppSelectorHandler.handleByRluxGw(
                this,
                header.titleBar,
                binding.familyAppContainer,
                it,
                FamilyAppData(
                    logoState.logo,
                    logoState.familyApps,
                    logoState.selectedApp,
                    logoState.logging
                ),
                { imageVO: ImageVO ->
                    logoView.bindImageVO(logoView, isSubLogo, imageVO)
                },
                { appItemVO: FamilyAppItemVO ->
                    if (appItemVO.type != "RLUX") {
                        openUrl(appItemVO.url)
                    }
                },
                { schema: SchemaModel ->
                    if (schema is EatsCuClickTitlebarDropdownHeader) {
                        EatsCuClickTitlebarDropdownHeader.Builder(
                            "gnb",
                            "list"
                        ).rlux(homeListLogger.isRlux)
                            .farfetch(homeListLogger.isFarfetch)
                            .build()
                    } else schema
                }
            )
        }
        handler(logoView)

        // Only the main logo makes a tap on the header logo act as a tap on the dropdown view, and
        // only while that view is visible.
        if (!isSubLogo) {
            header.logoImageView?.apply {
                ClickHookDispatcher.setOnClickListener(this) { _ ->
                    if (logoView.visibility == View.VISIBLE) {
                        logoView.performClick()
                    }
                }
            }
        }
    }

    /**
     * marginContextView only supplies the Context for the dp conversion of the margins; both
     * callers pass the receiver itself.
     */
    private fun ImageView.bindImageVO(marginContextView: ImageView, isSubLogo: Boolean, vo: ImageVO) {
        val imageContext = context
        // The tint is applied only when the VO carries a colour; otherwise any earlier tint stays.
        vo.tintColor?.let {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(WidgetUtil.parseColor(it))
            )
        }

        // Missing margins count as 0 dp. For example, a left margin of 8 becomes dpToPx(8) pixels,
        // and a null imageMargin gives zero on all four sides.
        val imageMargin = vo.imageMargin
        val left = dpToPx(imageMargin?.left ?: 0, marginContextView.context)
        val top = dpToPx(imageMargin?.top ?: 0, marginContextView.context)
        val right = dpToPx(imageMargin?.right ?: 0, marginContextView.context)
        val bottom = dpToPx(imageMargin?.bottom ?: 0, marginContextView.context)

        WidgetUtil.setMargins(this, left, top, right, bottom)
        ImageLoader.with(imageContext)
            .load(vo.url)
            .size(
                Dp.toPx(vo.width, imageContext),
                Dp.toPx(vo.height, imageContext)
            )
            .into(this)

        // The main logo is always made visible; the sub logo keeps its current visibility.
        if (!isSubLogo) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Tooltip state is not tracked on this screen.
     */
    private fun createTooltipStateProxy(): TooltipStateProxy = NoOpsTooltipStateProxy

    private fun createMultiLinkBannerNavigator(): MultiLinkBannerNavigator =
        MultiLinkBannerNavigatorImpl {
            activity
        }

    /**
     * Landing Position을 위한 padding 값
     */
    private fun adjustPositionForShortcut(position: Int): Int {
        val adapterPosition = position - 1
        return if (adapter.getEntity(adapterPosition)?.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT) {
            adapterPosition
        } else {
            position
        }
    }

    /**
     * Position 0 jumps to the top. A positive position collapses the header, optionally syncs the
     * sticky filter, adds the adapter's header count and adjusts for a shortcut row. For example,
     * 5 with one header row targets 6, or 5 if a shortcut sits there. A negative position only
     * collapses the header.
     */
    private fun scrollToPosition(position: Int, syncStickyFilter: Boolean) {
        if (position != 0) {
            header.collapseWithoutAnimation()
        }
        if (position == 0) {
            scrollToTop()
        } else if (position > 0) {
            if (syncStickyFilter) {
                reportFirstVisibleItem()
            }
            val finalPosition: Int = adjustPositionForShortcut(position + adapter.headerCount)

            gridLayoutManager.scrollToPositionWithOffset(
                finalPosition,
                if (titleBarVisible) header.titleBarHeight else 0
            )
        }
    }

    private fun showExpandedLogo(success: ExpandedLogoViewState.Show) {
        header.showExpandedLogo(success.logoImg)
    }

    private fun hideExpandedLogo() {
        header.hideExpandedLogo()
    }

    /**
     * Called from the scroll listener; the top button calls showHeader directly.
     */
    private fun showHeaderOnScroll() {
        showHeader()
    }

    /**
     * Moves the floating buttons back by the transition over 200 ms while fading the top button
     * out; headerAnimating covers the animation's run.
     */
    private fun showHeader() {
        headerHidden = false
        binding.floatingButtonsContainer.animate()
            .setDuration(200L)
            .translationYBy(floatingButtonsTransition)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    headerAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    headerAnimating = false
                }
            })
            .withStartAction {
                binding.topButton.animate()
                    .setDuration(200L)
                    .alpha(0.0f)
            }
            .start()
    }

    /**
     * Moves the floating buttons away by the transition over 200 ms while fading the top button
     * in.
     */
    private fun hideHeaderOnScroll() {
        headerHidden = true
        binding.floatingButtonsContainer.animate()
            .setDuration(200L)
            .translationYBy(-floatingButtonsTransition)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    headerAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    headerAnimating = false
                }
            })
            .withStartAction {
                binding.topButton.animate()
                    .setDuration(200L)
                    .alpha(1.0f)
            }
            .start()
    }

    /**
     * Clears the sticky filter state in the view model before a filtered reload.
     */
    private fun resetList() {
        viewModel.setResetStickyFilterState()
        reloadList(filtered = true, sourceType = null)
    }

    /**
     * A login or a logout reloads at once through the view model and also flags a second initial
     * load for the next onResume.
     */
    class RluxHomeLoginStatusCallback(private val viewModel: RluxHomeViewModel) :
        LoginStatusCallback {
        var hasToReloadOnResume = false

        override fun onLogin() {
            hasToReloadOnResume = true
            viewModel.resetAndReloadHomeList()
        }

        override fun onLogout() {
            hasToReloadOnResume = true
            viewModel.resetAndReloadHomeList()
        }

        /**
         * Sign-up and withdrawal trigger no reload.
         */
        override fun onSignUp(method: String) = Unit

        override fun onWithdraw() = Unit
    }

    /**
     * Argument keys for the fragment bundle; createFragment writes only the category info and
     * organic-launch keys.
     */
    companion object {

        const val KEY_CATEGORY_INFO = "category_info"
        const val KEY_IS_ORGANIC_LAUNCH = "is_organic_launch"
        const val KEY_SECTION_INFO = "section_info"

        /**
         * Stores the category and the launch flag as serializable arguments on a new fragment.
         */
        @JvmStatic
        fun createFragment(categoryVO: CategoryVO, isOrganicLaunch: Boolean): Fragment {
            val data = Bundle()
            data.putSerializable(KEY_CATEGORY_INFO, categoryVO)
            data.putSerializable(KEY_IS_ORGANIC_LAUNCH, isOrganicLaunch)
            val fragment: Fragment = RluxHomeFragment()
            fragment.setArguments(data)
            return fragment
        }
    }
}
