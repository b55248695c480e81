/*
 * Hosts a scrollable page of widgets backed by a WidgetListViewModel. onCreate builds the logger,
 * the product intent dispatcher and the view model from the fragment arguments. onCreateView
 * inflates the binding, and onViewCreated sets up the title bar, the list and the top pinner
 * before it starts observing a merged state stream. Each emitted ViewState is routed by
 * onViewStateChanged to a UI method, and any state not matched there goes to fragmentHelper.
 * Scroll callbacks flow back to the view model as visible-widget ranges and scroll-end signals. A
 * few mutable fields (GNB divider flag, page version, tab pinner offset, message box flag) carry
 * values from earlier states to later calls.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeViewModel
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.GnbStyle
import com.telvilia.mobile.domain.mlp.common.MlpABTestMap
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.databinding.MlpBaseFragmentBinding
import com.telvilia.mobile.domain.mlp.dto.BottomMessageBox
import com.telvilia.mobile.domain.mlp.extension.isBottomVisible
import com.telvilia.mobile.domain.mlp.extension.mergeLiveData
import com.telvilia.mobile.domain.mlp.extension.screenName
import com.telvilia.mobile.domain.mlp.extension.widgetType
import com.telvilia.mobile.domain.mlp.main.model.source.IntentData
import com.telvilia.mobile.domain.mlp.main.mvvm.factory.WidgetListViewModelFactory
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.common.DefaultWidgetScrollController
import com.telvilia.mobile.domain.mlp.main.view.common.MlpRecycleViewLayoutManager
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.mlp.main.view.common.TopPinnableWidgetController
import com.telvilia.mobile.domain.mlp.main.view.common.WidgetScrollController
import com.telvilia.mobile.domain.mlp.main.view.decorate.MlpListItemDecoration
import com.telvilia.mobile.domain.mlp.main.view.handler.DefaultGnbController
import com.telvilia.mobile.domain.mlp.main.view.handler.GnbController
import com.telvilia.mobile.domain.mlp.main.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.mlp.main.view.handler.SpecialWidgetHandler
import com.telvilia.mobile.domain.mlp.main.view.handler.SpecialWidgetHandlerManager
import com.telvilia.mobile.domain.mlp.main.view.handler.TitleBarBehavior
import com.telvilia.mobile.domain.mlp.monitor.logger.BaseMlpLogger
import com.telvilia.mobile.domain.mlp.monitor.logger.DefaultMlpLogger
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpCommonListEntityNavigatorImpl
import com.telvilia.mobile.domain.mlp.utils.RecyclerViewDurationTracker
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.RecycleUtils
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class MlpBaseFragment : IMlpFragment, Hilt_MlpBaseFragment() {

    /**
     * Window offset in dp reported by a GotTabListPinnerPosition state. When it is above zero,
     * scrollToWidget places the target widget at this fixed offset instead of asking the pinner
     * controller. Zero means no offset has been reported.
     */
    private var tabListPinnerPosition = 0
    /**
     * Remembered so that each GNB controller rebuilt by setupGnb, or created again in
     * initTitleBar, shows the same divider state that setGnbLine last applied.
     */
    private var gnbLineShown = false
    /**
     * Set by UpdatePageVersion states. The fallback logger's getPageVersion reads it on every call
     * and prefers it over the pageInfo "version" value, so a later update takes effect in the
     * logs.
     */
    private var pageVersion: String? = null
    /**
     * Makes the bottom message box expand only for the first StyleMessageBoxEntity. Later entities
     * of that type only replace its data.
     */
    private var messageBoxShown = false

    /**
     * Assigned in onCreateView. Anything that reads it earlier throws, including snackBarContainer
     * and the first access of the lazy widgetScrollController.
     */
    private lateinit var binding: MlpBaseFragmentBinding

    /**
     * Created in initList. Its itemList is the index source for scrollToWidget, isLastItemVisible
     * and dispatchVisibleWidgets, and those positions exclude list header rows.
     */
    private lateinit var adapter: CommonListAdapter

    /**
     * Owns the empty/failure view, the footer loading row and preparation of initial data for the
     * list. It is built in initList with the content container and list.
     */
    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler

    override val scrollPositionHelper: HorizontalSectionViewScrollPositionUIController =
        HorizontalSectionViewScrollPositionUIController(true)

    /**
     * Reads the binding on each access, so it is valid only while the view exists.
     */
    override val snackBarContainer: ViewGroup
        get() = binding.snackBarContainer

    /**
     * Created in onCreate. Every lifecycle callback, click, scroll signal and several ViewStates
     * are forwarded to it.
     */
    private lateinit var widgetListViewModel: WidgetListViewModel
    private lateinit var productListIntentDispatcher: ProductListIntentDispatcher
    /**
     * First built in initTitleBar and then replaced with a new controller on every UpdateGnbStyle
     * state through setupGnb.
     */
    private lateinit var gnbController: GnbController

    private var recyclerViewDurationTracker: RecyclerViewDurationTracker? = null
    /**
     * Set to true once onCreateView has inflated the binding. releaseContent checks it so that
     * onDestroy does not read an uninitialized binding when no view was ever created.
     */
    private var viewCreated = false
    /**
     * Created in initView. The lazy widgetScrollController captures whatever value this has on
     * first access, so that first access must happen after initView.
     */
    private var topPinnableWidgetController: TopPinnableWidgetController? = null

    /**
     * Assigned in initLoggerAndViewModel during onCreate. The title bar behaviors read its scheme
     * to derive the parent screen name.
     */
    override lateinit var mlpLogger: MlpLogger

    /**
     * Most injected fields below are only handed to objects built in this class: the view model
     * factory, the logger, the GNB controller, fragmentHelper or the product intent dispatcher.
     */
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var gnbBehavior: GnbBehavior

    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider

    @Inject
    lateinit var categoryHelper: CategoryHelperV2

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var cartModelProvider: CartModelProvider

    @Inject
    lateinit var plpModelProvider: PlpModelProvider

    @Inject
    lateinit var qATCUseCaseProvider: QATCUseCaseProvider

    @Inject
    lateinit var cartService: ICartService

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var network: CoupangNetwork

    @Inject
    lateinit var jsonExtractorManager: JsonExtractorManager

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var widgetDataStore: WidgetDataStore

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler

    @Inject
    lateinit var viewModelFactoryProvider: Provider<@JvmSuppressWildcards ViewModelProvider.Factory>

    @Inject
    lateinit var getEasyLoginNudgeExposureUseCase: GetEasyLoginNudgeExposureUseCase

    @Inject
    lateinit var updateEasyLoginNudgeExposureUseCase: UpdateEasyLoginNudgeExposureUseCase

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    /**
     * Fragment-scoped through the viewModels delegate. It is used only when the
     * MLP_REMOVE_SPLASH_NUDGE test is not in its B variant, both for requesting and for observing.
     */
    private val promotionNudgeViewModel by viewModels<PromotionNudgeViewModel>()

    /**
     * Built on first use, which is initAddToCart in onCreate, after injection. It handles scoped
     * modules, cart wiring, detach and every ViewState this fragment does not match itself.
     */
    private val fragmentHelper: MlpFragmentHelper by lazy {
        MlpFragmentHelperImpl(
            fragment = this,
            schemeHandler = schemeHandler,
            globalDispatcher = globalDispatcher,
            gnbBehavior = gnbBehavior,
            network = network
        )
    }

    /**
     * Evaluated once. If the activity is null or finishing at first access, it stays null for the
     * fragment's lifetime, and every call through it becomes a no-op. Item clicks from the handler
     * go through onItemClick back into widgetListViewModel.
     */
    private val specialWidgetHandler: SpecialWidgetHandler? by lazy {
        activity?.takeUnless { it.isFinishing }?.let {
            SpecialWidgetHandlerManager(
                activity = it,
                network = network,
                deviceUser = deviceUser,
                commonListEntityNavigator = MlpCommonListEntityNavigatorImpl { entity, extra ->
                    onItemClick(entity, extra)
                },
                logger = LifeCycleChronometer(this)
            )
        }
    }

    /**
     * Built on the first observe in onViewCreated. It merges the view model's combined state with
     * the special widget handler's state, and the handler part is null when no handler could be
     * created. Because it is lazy, the same merged LiveData is observed again on each new view
     * lifecycle.
     */
    private val stateLiveData: LiveData<WidgetListContract.ViewState> by lazy {
        val mlpState = widgetListViewModel.combinedState
        val helperState = specialWidgetHandler?.state

        mergeLiveData(mlpState, helperState)
    }

    private var newExposureTrackingController: NewExposureTrackingController? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Dead zone for message box toggling. The initial 2 is raw pixels, and initView replaces it
     * with 2dp converted to pixels, for example 6 at density 3.
     */
    private var scrollThresholdPx = 2

    /**
     * Attached to contentList in initList. When the widget scroll controller is enabled, visible
     * ranges come from that controller's onVisibleWidgets, so this listener dispatches them itself
     * only when the controller is off.
     */
    private val contentScrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollListener?.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!MlpConfig.useWidgetScrollController()) {
                dispatchVisibleWidgets(recyclerView = recyclerView)
            }

            // Fires on every scroll callback while the last row's bottom is on screen, so
            // onScrollEnd can be called many times in a row.
            if (recyclerView.isLastItemVisible()) {
                widgetListViewModel.onScrollEnd()
            }

            scrollListener?.onScrolled(recyclerView, dx, dy)

            // Shows or hides the bottom message box from the vertical scroll delta after the other
            // listeners have run.
            updateShadowingMessageBox(dx, dy)
        }
    }

    /**
     * Attached to topPinnerContainer in initView. Scrolling inside the pinned area re-measures
     * visibility, always on contentList, because pinning changes which rows count as uncovered.
     */
    private val bindingScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            dispatchVisibleWidgets(recyclerView = binding.contentList)
        }
    }

    /**
     * Exists only when MlpConfig enables it, and config is read once at first access. Creating it
     * needs the binding and captures the current topPinnableWidgetController.
     */
    private val widgetScrollController: WidgetScrollController? by lazy {
        if (MlpConfig.useWidgetScrollController()) {
            DefaultWidgetScrollController(
                contentView = binding.contentList,
                topPinnableWidgetController = topPinnableWidgetController
            ).apply {
                listener = object : WidgetScrollController.Listener {
                    // No widget gets a completion listener from this controller.
                    override fun getWidgetRequestedListener(entity: CommonListEntity?): WidgetScrollController.CompleteWidgetRequestedListener? = null

                    // The controller's reported first and last visible entities go straight to the
                    // view model, replacing dispatchVisibleWidgets.
                    override fun onVisibleWidgets(first: CommonListEntity?, last: CommonListEntity?) {
                        widgetListViewModel.onWidgetVisible(first, last)
                    }
                }
            }
        } else {
            null
        }
    }

    override val fragment: Fragment
        get() = this

    /**
     * True only when the last adapter row, after subtracting header rows, is laid out and its
     * bottom is visible. For example, with 1 header and 10 items, position 10 minus 1 is 9, which
     * reaches index 9. For an empty list, findViewByPosition gets no view, so the result is false.
     * The result is also false for any layout manager that is not a LinearLayoutManager.
     */
    private fun RecyclerView.isLastItemVisible(): Boolean {
        val layoutManager = this.layoutManager as? LinearLayoutManager ?: return false
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = (this.adapter as? CommonListAdapter)?.itemList?.size ?: 0
        val lastItemIndex = totalItemCount - 1

        val isLastVisible = lastItemPosition - CompatListViewUtil.getHeaderCount(binding.contentList) >= lastItemIndex &&
            layoutManager.findViewByPosition(lastItemPosition)?.isBottomVisible == true
        return isLastVisible
    }

    override fun registerScopedModules() {
        fragmentHelper.registerScopedModules()
    }

    /**
     * initAddToCart runs before initLoggerAndViewModel. Both need the injected fields and
     * requireActivity, which are available once the fragment is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAddToCart()
        initLoggerAndViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored; the freshly inflated binding root is the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MlpBaseFragmentBinding.inflate(inflater, container, false)
        viewCreated = true
        return binding.root
    }

    /**
     * Order matters: the view model is notified while it still exists. Then the list is recycled
     * while the binding is still referenced. Clearing viewModelStore clears the view models owned
     * by this fragment, including widgetListViewModel and promotionNudgeViewModel. The pinner
     * controller is reset last.
     */
    override fun onDestroy() {
        widgetListViewModel.onDestroy()
        releaseContent()
        viewModelStore.clear()
        topPinnableWidgetController?.reset()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Waits for the first laid-out non-header row. For example, with 1 header, a last visible
        // position of 0 keeps waiting and position 1 passes. The listener then removes itself, so
        // TTI is submitted once per view.
        binding.contentList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutManager = binding.contentList.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val lastItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                    if (lastItemPosition - CompatListViewUtil.getHeaderCount(binding.contentList) >= 0) {
                        CompatUtils.removeLayoutListener(binding.contentList, this)
                        triggerTti()
                        recyclerViewDurationTracker?.start()
                    }
                }
            }
        })
        // A new session id is generated every time a view is created, so a recreated view reports
        // under a fresh id.
        widgetListViewModel.setSessionId(IdGenerator.generateId(context))

        // Preloaded widgets from MlpContext are seeded into the view model before onViewCreated is
        // sent to it. prepareInitData runs even when MlpContext.itemList is null.
        if (arguments?.getBoolean(KEY_CHECK_INIT_DATA) == true) {
            MlpContext.itemList?.let {
                widgetListViewModel.addInitWidgets(it)
                mlpLogger.ttiLogger?.onInitDataLoaded()
            }
            sectionListCreateHandler.prepareInitData()
        }
        // Called after observers are registered and initial data is seeded, so states the view
        // model emits in response reach onViewStateChanged.
        widgetListViewModel.onViewCreated()

        // The nudge request is keyed by this class's simple name. It is skipped entirely in the B
        // variant of the test.
        if (MlpABTestMap.MLP_REMOVE_SPLASH_NUDGE.isB().not()) {
            promotionNudgeViewModel.requestNudge(MlpBaseFragment::class.java.simpleName)
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so that states are delivered only while a view exists and
        // stop when it is destroyed.
        stateLiveData.observe(viewLifecycleOwner) { state ->
            onViewStateChanged(state)
        }
        if (MlpABTestMap.MLP_REMOVE_SPLASH_NUDGE.isB().not()) {
            // Each scheme event from the nudge view model is opened through schemeHandler with the
            // current context.
            promotionNudgeViewModel.moveToSchemeEvent.observeLiveEvent(viewLifecycleOwner) { moveToScheme ->
                schemeHandler.handleUrl(context, moveToScheme.scheme)
            }
        }
    }

    /**
     * Order matters: the list must have its adapter and layout manager before
     * TopPinnableWidgetController wraps contentList. The pinner container's scroll listener needs
     * topPinnerContainer to be bound.
     */
    private fun initView() {
        initTitleBar()
        initList()
        binding.topPinnerContainer.setChronometer(LifeCycleChronometer(this))
        topPinnableWidgetController = TopPinnableWidgetController(
            recyclerView = binding.contentList,
            pinContainerView = binding.topPinnerContainer,
            scrollContainerView = binding.hiddenTopPinnerContainerMirror
        )
        binding.topPinnerContainer.addOnScrollListener(bindingScrollListener)
        // The bottom floating view is the page loading indicator. It starts hidden and is toggled
        // by showLoading and hideLoading.
        binding.bottomFloating.visibility = View.GONE
        // Converts the dead zone to pixels for this device's density.
        scrollThresholdPx = 2.dpToPixels(requireContext())
    }

    /**
     * The first GNB controller takes its title, style and search bar flag from arguments. The
     * parent screen comes from the logger's scheme, or "mlgw" when there is none. KEY_HIDE_GNB
     * hides it right after creation.
     */
    private fun initTitleBar() {
        gnbController = DefaultGnbController(
            activity = requireActivity(),
            parentView = binding.root,
            gnbBuilder = titleBarBuilder,
            titleBarBehavior = object : TitleBarBehavior {
                override fun getTitle(): String? = arguments?.getString(KEY_TITLE)

                override fun getTitleBarStyle(): String? = arguments?.getString(KEY_TITLE_BAR_STYLE)

                // The default covers a missing key, and the elvis covers null arguments.
                override fun showSearchBar(): Boolean = arguments?.getBoolean(KEY_SHOW_SEARCH_BAR, false) ?: false

                override fun getParentScreen(): String = mlpLogger.scheme?.screenName ?: "mlgw"
            }
        ).apply {
            // Reapplies the remembered divider state, which is false on a first creation.
            showLine(gnbLineShown)
        }
        if (arguments?.getBoolean(KEY_HIDE_GNB) == true) {
            gnbController.hide()
        }
    }

    private fun initAddToCart() {
        fragmentHelper.initAddToCart(cartCountObserver, cartTooltipManager)
    }

    private fun initList() {
        // The adapter is created fresh on each view creation, so the list content comes back only
        // through new UpdateWidgetList states.
        adapter = commonListAdapterFactory.create()
        adapter.setDisplayMode("DEFAULT")
        adapter.setChronometer(LifeCycleChronometer(this))

        // Failure-view retry clicks are sent to the view model as a page retry.
        sectionListCreateHandler = RecyclerSectionViewCreateHandler(
            binding.contentContainer,
            binding.contentList,
            adapter,
            widgetDataStore,
            null,
            0
        ).apply {
            setOnRequestClickListener(object : SectionListEmptyView.OnRequestClickListener {
                override fun onRequestClick() {
                    widgetListViewModel.onPageRetry()
                }
            })
            setEmptyBackgroundResource(R.color.rds_white)
        }
        binding.contentList.setBackgroundResource(R.color.rds_white)

        // The wrapper builds its own layout manager from the adapter, and that manager is what the
        // list uses.
        val gridLayoutManager = MlpRecycleViewLayoutManager(requireContext(), adapter)
        binding.contentList.layoutManager = gridLayoutManager.gridLayoutManager
        binding.contentList.adapter = adapter
        binding.contentList.addOnScrollListener(contentScrollListener)
        binding.contentList.addOnItemTouchListener(SmoothCrossTouchListener())
        (binding.contentList.itemAnimator as? SimpleItemAnimator)?.apply {
            addDuration = 0L
            moveDuration = 0L
            removeDuration = 0L
            changeDuration = 0L
        }

        // Exposure tracking is bound to this fragment and the new adapter.
        newExposureTrackingController = NewExposureTrackingController(this, adapter)
        recyclerViewDurationTracker = null

        binding.contentList.addItemDecoration(
            MlpListItemDecoration(requireContext())
        )

        // PromotionHeaderUtil is bound to the content list after its adapter and decorations are
        // in place.
        PromotionHeaderUtil.bindRecyclerView(requireContext(), binding.contentList)
    }

    /**
     * Saves the layout manager's state before replacing the items and restores it afterwards, so
     * the scroll position survives the update. The scroll controller is told about the new list
     * last.
     */
    private fun updateWidgetList(list: List<CommonListEntity?>?) {
        val listState = saveLayoutState()
        adapter.updateItemList(list)
        restoreLayoutState(listState)
        widgetScrollController?.onWidgetListUpdated(list)
    }

    private fun showLoading() {
        binding.bottomFloating.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.bottomFloating.visibility = View.GONE
    }

    /**
     * Jumps to the top before asking the view model for fresh data.
     */
    private fun refresh() {
        scrollToTop()
        widgetListViewModel.onRefresh()
    }

    /**
     * Builds a new GNB controller on every call. Any known style maps to FLEXIBLE_GNB, and only
     * GNB_UNKNOWN falls back to the title bar style sent with the state. The search bar is always
     * off here. The cart count subscription is renewed after each rebuild.
     */
    private fun setupGnb(gnbStyle: GnbStyle, fallbackTitleBarStyle: String?) {
        gnbController = DefaultGnbController(
            activity = requireActivity(),
            parentView = binding.root,
            gnbBuilder = titleBarBuilder,
            titleBarBehavior = object : TitleBarBehavior {
                override fun getTitle(): String? = arguments?.getString(KEY_TITLE)

                override fun getTitleBarStyle(): String? = when (gnbStyle) {
                    GnbStyle.GNB_UNKNOWN -> fallbackTitleBarStyle
                    else -> FLEXIBLE_GNB
                }

                override fun showSearchBar(): Boolean = false

                override fun getParentScreen(): String = mlpLogger.scheme?.screenName ?: "mlgw"
            }
        ).apply {
            showLine(gnbLineShown)
            updateMlpGnbStyle(gnbStyle)
        }
        fragmentHelper.subscribeToCartCount()
    }

    /**
     * Returns the window y coordinate of the list's top edge.
     */
    private fun getContentTopInWindow(): Int {
        val rect = IntArray(2)
        binding.contentList.getLocationInWindow(rect)
        return rect[1]
    }

    /**
     * Converts a window y into an offset from the list's top and shifts the position past the
     * header rows. For example, a topInWindow of 300 with the list top at 200 places the widget
     * 100px below the list top.
     */
    private fun scrollToWidgetPosition(position: Int, topInWindow: Int) {
        val contentTop = topInWindow - getContentTopInWindow()
        val widgetStartPosition = CompatListViewUtil.getHeaderCount(binding.contentList)
        (binding.contentList.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position + widgetStartPosition, contentTop)
    }

    /**
     * Targets the first item whose widgetType matches, and does nothing when there is none. A
     * reported tab pinner offset wins. Otherwise the target is aligned where the pinner will end
     * after scrolling when scrollToTop is set, or just below the pinner's current bottom when it
     * is not.
     */
    private fun scrollToWidget(widgetType: String, scrollToTop: Boolean) {
        val scrollToPosition = adapter.itemList.indexOfFirst { commonListEntity ->
            commonListEntity.widgetType == widgetType
        }
        if (scrollToPosition < 0) {
            return
        }

        if (tabListPinnerPosition > 0) {
            scrollToWidgetPosition(
                position = scrollToPosition,
                topInWindow = Dp.toPixel(tabListPinnerPosition, context)
            )
        } else if (scrollToTop) {
            // The widgets above the target are passed so the controller can compute where the
            // pinner will sit. The scroll happens in its callback, and nothing happens when the
            // controller is null.
            val widgetList = adapter.itemList.subList(0, scrollToPosition)
            topPinnableWidgetController?.computePinnerTopInWindowWithWidgets(widgetList) { topInWindow ->
                scrollToWidgetPosition(
                    position = scrollToPosition,
                    topInWindow = topInWindow
                )
            }
        } else {
            // Without a pinner controller there is no anchor, so no scroll happens.
            topPinnableWidgetController?.let {
                scrollToWidgetPosition(
                    position = scrollToPosition,
                    topInWindow = it.pinnerBottomInWindow
                )
            }
        }
    }

    /**
     * Only the FAIL mode hides the list so the failure view can show. Every other mode keeps the
     * list visible.
     */
    private fun updateEmptyMode(mode: SectionListEmptyView.EmptyMode) {
        sectionListCreateHandler.setEmptyMode(mode)
        binding.contentList.visibility =
            if (mode == SectionListEmptyView.EmptyMode.FAIL) View.GONE else View.VISIBLE
    }

    /**
     * Only the vertical delta is used. With a threshold of 6, a dy of -10 (content moving down)
     * hides the box, a dy of 10 shows it, and any dy from -6 to 6 leaves it unchanged.
     */
    private fun updateShadowingMessageBox(scrollX: Int, scrollY: Int) {
        if (scrollY < -scrollThresholdPx) {
            binding.bottomMessageBox.hide()
        } else if (scrollY > scrollThresholdPx) {
            binding.bottomMessageBox.show()
        }
    }

    /**
     * Skips when no view was ever inflated, because binding would be uninitialized.
     */
    private fun releaseContent() {
        if (!viewCreated) return

        recycleView(binding.contentList)
    }

    /**
     * Recycles the view tree first, then detaches its children without requesting a layout pass.
     */
    private fun recycleView(view: View) {
        RecycleUtils.recycle(view)

        (view as? ViewGroup)?.removeAllViewsInLayout()
    }

    private fun saveLayoutState(): Parcelable? {
        val layoutManager = binding.contentList.layoutManager
        return layoutManager?.onSaveInstanceState()
    }

    private fun restoreLayoutState(parcelable: Parcelable?) {
        val layoutManager = binding.contentList.layoutManager
        layoutManager?.onRestoreInstanceState(parcelable)
    }

    /**
     * Stores the flag before applying it so that later GNB rebuilds keep the same divider state.
     */
    private fun setGnbLine(show: Boolean) {
        gnbLineShown = show
        gnbController.showLine(show)
    }

    private fun updateGnbStyle(gnbStyle: GnbStyle, fallbackTitleBarStyle: String?) {
        setupGnb(gnbStyle, fallbackTitleBarStyle)
    }

    /**
     * Null entities are ignored. A StyleMessageBoxEntity fills the bottom message box, and every
     * other entity goes to the special widget handler, which is a no-op when no handler exists.
     */
    private fun updateSpecialWidget(entity: CommonListEntity?) {
        if (entity == null) {
            return
        }

        when (entity) {
            is StyleMessageBoxEntity -> {
                binding.bottomMessageBox.data = BottomMessageBox(
                    entity.rdsMessageBox,
                    entity.style,
                    entity.endButtonText,
                    entity.endIconPosition
                )
                if (messageBoxShown.not()) {
                    messageBoxShown = true
                    binding.bottomMessageBox.expand(false)
                }
            }

            else -> {
                specialWidgetHandler?.handleWidget(entity)
            }
        }
    }

    private fun setTopPinDivider(hidden: Boolean) {
        binding.topPinnerContainer.hideDivider(hidden)
    }

    /**
     * Argument keys shared by newInstance and the readers in this class. Values under the pageInfo
     * keys "fallback_scheme", "scheme", "itemId", "vendorItemId", "productId" and "version" must
     * be String or null, because the readers cast them with as String?.
     */
    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_TITLE_BAR_STYLE = "titlebar_style"
        private const val KEY_SHOW_SEARCH_BAR = "searchbar_show"
        private const val KEY_PAGE_NAME = "page_name"
        private const val KEY_PAGE_INFO = "pageInfo"
        private const val KEY_HIDE_GNB = "hide_gnb"
        private const val KEY_CHECK_INIT_DATA = "check_init_data"

        private const val FLEXIBLE_GNB = "MLP_FLEXIBLE_GNB"

        /**
         * All inputs are stored in the fragment's arguments, which are kept when the system
         * recreates the fragment. They are read back lazily by the title bar, the logger and
         * buildIntentData.
         */
        fun newInstance(
            url: String?,
            title: String?,
            titleBarStyle: String?,
            showSearchBar: Boolean,
            pageName: String?,
            pageInfo: HashMap<String?, Any?>?,
            checkInitData: Boolean,
            hideGnb: Boolean
        ): MlpBaseFragment {
            return MlpBaseFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_TITLE, title)
                    putString(KEY_TITLE_BAR_STYLE, titleBarStyle)
                    putBoolean(KEY_SHOW_SEARCH_BAR, showSearchBar)
                    putString(KEY_PAGE_NAME, pageName)
                    // Stored as a serializable HashMap. The readers cast it back with as?
                    // HashMap<*, *>, so any other type is treated as absent.
                    putSerializable(KEY_PAGE_INFO, pageInfo)
                    putBoolean(KEY_HIDE_GNB, hideGnb)
                    putBoolean(KEY_CHECK_INIT_DATA, checkInitData)
                }
            }
        }
    }

    /**
     * The helper is detached before the fragment itself detaches.
     */
    override fun onDetach() {
        fragmentHelper.detach()
        super.onDetach()
    }

    /**
     * Back presses are consumed only when the special widget handler reports it handled them.
     * Without a handler, the result is false.
     */
    override fun onBackPressed(): Boolean {
        return specialWidgetHandler?.onBackPressed() ?: false
    }

    override fun onAddToCart(entity: ProductVitaminEntity) {
        widgetListViewModel.addToCart(entity)
    }

    override fun onPause() {
        super.onPause()

        // The view model is paused after the fragment's own pause.
        widgetListViewModel.onPause()
        recyclerViewDurationTracker?.pause()
    }

    override fun onResume() {
        super.onResume()

        widgetListViewModel.onResume()
        recyclerViewDurationTracker?.resume()
        // Cart count is re-subscribed on every resume, as well as after each GNB rebuild.
        fragmentHelper.subscribeToCartCount()
    }

    override fun onStop() {
        // The view model is notified before the superclass stops.
        widgetListViewModel.onStop()
        super.onStop()
    }

    override fun onGoToCartClickInMessage() {
        widgetListViewModel.onGoToCartClickInMessage()
    }

    override fun onItemClick(
        commonListEntity: CommonListEntity,
        extraDTO: ExtraDTO
    ) {
        widgetListViewModel.onItemClick(commonListEntity, extraDTO)
    }

    private fun hideFooterLoading() {
        sectionListCreateHandler.resetFooter()
    }

    private fun showFooterLoading() {
        sectionListCreateHandler.showFooter()
    }

    /**
     * Wraps the state's view provider in an ExtraDTO, with highQuality off and the source type
     * "mlp", then launches the entity through the product list dispatcher.
     */
    private fun doEntityAction(action: WidgetListContract.ViewState.DoEntityAction) {
        val extraDTO = ExtraDTO(null, null, action.viewProvider())
        extraDTO.highQuality = false
        extraDTO.sourceType = "mlp"
        productListIntentDispatcher.dispatch(action.entity, extraDTO)
    }

    /**
     * Removal is delegated to the view model. The on-screen list changes only through a later
     * UpdateWidgetList state.
     */
    private fun removeWidget(entity: CommonListEntity?) {
        widgetListViewModel.removeWidget(entity)
    }

    /**
     * Reports the first row whose bottom lies below the pinner, and the last visible row, as
     * entities. For example, with 1 header, rows 3 to 8 visible and the pinner bottom at 400, a
     * row 3 bottom of 380 and a row 4 bottom of 450 give rows 4 and 8, which become indices 3 and
     * 7. Both indices are clamped to the list's last index. When no row qualifies, the first
     * entity is null.
     */
    private fun dispatchVisibleWidgets(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val entityList = (recyclerView.adapter as? CommonListAdapter)?.itemList

        if (entityList.isNullOrEmpty()) return
        val headerCount = CompatListViewUtil.getHeaderCount(binding.contentList)
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        val pinnerRect = Rect()
        val itemRect = Rect()
        binding.topPinnerContainer.getGlobalVisibleRect(pinnerRect)

        // first visible item whose bottom lies below the top pinner, -1 if none
        var firstUnpinnedPosition = -1
        if (startPosition <= endPosition) {
            for (position in startPosition..endPosition) {
                // Stops searching at the first position without a laid-out view, leaving the
                // result at -1.
                val itemView = layoutManager.findViewByPosition(position) ?: break
                itemView.getGlobalVisibleRect(itemRect)
                if (itemRect.bottom > pinnerRect.bottom) {
                    firstUnpinnedPosition = position
                    break
                }
            }
        }
        if (firstUnpinnedPosition > endPosition) return
        val adjustedStart = (firstUnpinnedPosition - headerCount).coerceAtMost(entityList.size - 1)
        val adjustedEnd = (endPosition - headerCount).coerceAtMost(entityList.size - 1)
        widgetListViewModel.onWidgetVisible(
            entityList.getOrNull(adjustedStart),
            entityList.getOrNull(adjustedEnd)
        )
    }

    /**
     * Carries the page URL and, when pageInfo has a "fallback_scheme" string, that scheme.
     */
    private fun buildIntentData(): IntentData {
        return IntentData.Builder()
            .url(arguments?.getString(KEY_URL))
            .apply {
                (arguments?.getSerializable(KEY_PAGE_INFO) as? HashMap<*, *>)?.let { pageInfo ->
                    (pageInfo["fallback_scheme"] as String?)?.let {
                        fallbackScheme(it)
                    }
                }
            }
            .build()
    }

    /**
     * Chooses the logger by config. DefaultMlpLogger receives the full arguments, while the
     * fallback reads page name and ids from arguments and pageInfo on each call. The view model is
     * created after the logger because the factory needs it.
     */
    private fun initLoggerAndViewModel() {
        val pageInfo = arguments?.getSerializable(KEY_PAGE_INFO) as? HashMap<*, *>
        mlpLogger = if (MlpConfig.useDefaultMlpLogger()) {
            DefaultMlpLogger(
                horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler,
                ttiLoggerProvider = ttiLoggerProvider,
                arguments = arguments,
                fontScaleInfoProvider = fontScaleInfoProvider
            )
        } else {
            object : BaseMlpLogger(
                horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler,
                ttiLoggerProvider = ttiLoggerProvider,
                fontScaleInfoProvider = fontScaleInfoProvider,
                scheme = (pageInfo?.get("scheme") as String?)?.let { Uri.parse(it) }
            ) {
                override fun getExposureEventName(): String = "mlp_page_view"

                override fun getDomain(): String = "mlp"

                override fun getPageName(): String = arguments?.getString(KEY_PAGE_NAME) ?: "mlgw"

                override fun getItemIdStr(): String? = pageInfo?.get("itemId") as String?

                override fun getVendorItemIdStr(): String? = pageInfo?.get("vendorItemId") as String?

                override fun getProductIdStr(): String? = pageInfo?.get("productId") as String?

                override fun getPageVersion(): String? = pageVersion ?: (pageInfo?.get("version") as String?)

                override fun getPageSourceType(): String = ""
            }
        }
        // Needs an attached activity, which onCreate guarantees.
        this.productListIntentDispatcher = ProductListIntentDispatcher(
            requireActivity(),
            schemeHandler,
            globalDispatcher,
            categoryHelper
        )
        val viewModelFactory = WidgetListViewModelFactory(
            intentData = buildIntentData(),
            mlpLogger = mlpLogger,
            deviceUser = deviceUser,
            network = network,
            jsonExtractorManager = jsonExtractorManager,
            crashlyticsWrapper = crashlyticsWrapper,
            cartModelProvider = cartModelProvider,
            plpModelProvider = plpModelProvider,
            qatcUseCaseProvider = qATCUseCaseProvider,
            memberManager = memberManager,
            cartService = cartService,
            firebaseAnalyticsLogger = firebaseAnalyticsLogger,
            marketingAnalyticLogger = marketingAnalyticLogger,
            easyLoginNudgeExposureUseCase = getEasyLoginNudgeExposureUseCase,
            updateEasyLoginNudgeExposureUseCase = updateEasyLoginNudgeExposureUseCase
        )
        // Scoped to this fragment's ViewModelStore, which onDestroy clears.
        widgetListViewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        )[WidgetListViewModel::class.java]
    }

    private fun scrollToTop() {
        binding.contentList.scrollToPosition(0)
    }

    /**
     * Called once per view, from the first qualifying global layout pass.
     */
    private fun triggerTti() {
        widgetListViewModel.submitTTI()
    }

    /**
     * Routes each merged state to a UI method. Some states are bounced back to the view model, and
     * anything not matched here goes to fragmentHelper.
     */
    private fun onViewStateChanged(state: WidgetListContract.ViewState?) {
        when (state) {
            is WidgetListContract.ViewState.UpdateWidgetList -> updateWidgetList(list = state.widgetList)
            is WidgetListContract.ViewState.ShowLoadingView -> showLoading()
            is WidgetListContract.ViewState.HideLoadingView -> hideLoading()
            is WidgetListContract.ViewState.ShowFooterLoading -> showFooterLoading()
            is WidgetListContract.ViewState.HideFooterLoading -> hideFooterLoading()
            is WidgetListContract.ViewState.EmptyModeChanged -> updateEmptyMode(mode = state.emptyMode)
            is WidgetListContract.ViewState.Refresh -> refresh()
            is WidgetListContract.ViewState.UpdateEntityAction -> {
                // The entity action goes back to the view model, which applies it to the widget.
                widgetListViewModel.updateWidget(state.action)
            }

            is WidgetListContract.ViewState.DoEntityAction -> doEntityAction(action = state)
            is WidgetListContract.ViewState.UpdatePinInfo -> {
                // Pin info changes only reach the pinner controller once initView has created it.
                topPinnableWidgetController?.updatePinInfo(state.pinInfo)
            }

            is WidgetListContract.ViewState.UpdateGnbStyle -> {
                updateGnbStyle(gnbStyle = state.gnbStyle, fallbackTitleBarStyle = state.titleBarStyle)
            }

            is WidgetListContract.ViewState.UpdateTopPinDivider -> {
                setTopPinDivider(hidden = state.hidden)
            }

            is WidgetListContract.ViewState.UpdateGnbDivider -> setGnbLine(show = state.show)
            is WidgetListContract.ViewState.ScrollToWidget -> {
                // Uses the same config switch that decided whether widgetScrollController exists.
                if (MlpConfig.useWidgetScrollController()) {
                    widgetScrollController?.scrollToWidget(state.widgetType, state.scrollToTop)
                } else {
                    scrollToWidget(widgetType = state.widgetType, scrollToTop = state.scrollToTop)
                }
            }

            is WidgetListContract.ViewState.GotTabListPinnerPosition -> tabListPinnerPosition = state.position
            is WidgetListContract.ViewState.UpdatePageVersion -> pageVersion = state.version
            is WidgetListContract.ViewState.UpdateSpecialWidget -> updateSpecialWidget(entity = state.entity)
            is WidgetListContract.ViewState.RemoveWidget -> removeWidget(entity = state.entity)
            is WidgetListContract.ViewState.UpdateGnbTitle -> gnbController.setTitle(state.title)
            is WidgetListContract.ViewState.OnAsyncWidgetFetched -> {
                // With the default logger, the view model records the result. Otherwise the
                // fragment logs it: success passes the response's widget types joined with commas
                // (for example "A,B"), and failure passes the URL in both positions. A missing
                // widget type is reported as "async_widget".
                if (MlpConfig.useDefaultMlpLogger()) {
                    widgetListViewModel.onAsyncWidgetFetched(
                        state.widget,
                        state.isSuccess,
                        state.response
                    )
                } else {
                    if (state.isSuccess) {
                        mlpLogger.logAsyncWidgetSuccess(
                            "",
                            state.widget.url,
                            state.response?.map { it.widgetType }?.joinToString(","),
                            state.widget.widgetType ?: "async_widget"
                        )
                    } else {
                        mlpLogger.logAsyncWidgetFailure(
                            state.widget.url,
                            state.widget.url,
                            state.widget.widgetType ?: "async_widget"
                        )
                    }
                }
            }

            else -> handleViewState(state!!)
        }
    }

    /**
     * Delegates every ViewState that onViewStateChanged does not match itself to fragmentHelper.
     */
    private fun handleViewState(state: WidgetListContract.ViewState) {
        fragmentHelper.handleState(state)
    }
}
