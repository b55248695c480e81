/*
 * Shows a list of widget entities in a full-screen bottom sheet dialog, driven by a
 * WidgetListViewModel built from injected services and a URL taken from the fragment arguments.
 * Scoped module bindings are registered in onAttach, the logger and view model are built in
 * onCreate, and the dialog is sized in onCreateDialog. The RecyclerView is wired and observation
 * of combinedState begins in onViewCreated. Each emitted state goes through handleViewState to
 * list updates, loading indicators, snackbars, dialogs or navigation, and clicks and add-to-cart
 * actions from list items come back into the view model through the bound navigators and proxies.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.CouponBottomSheetBinding
import com.telvilia.mobile.domain.mlp.databinding.MlpApiErrorViewBinding
import com.telvilia.mobile.domain.mlp.extension.isBottomVisible
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.interfaces.widget.ChameleonEventDispatcher
import com.telvilia.mobile.domain.mlp.interfaces.widget.ChameleonFooterFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.source.IntentData
import com.telvilia.mobile.domain.mlp.main.mvvm.factory.WidgetListViewModelFactory
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ViewState.*
import com.telvilia.mobile.domain.mlp.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.mlp.main.view.handler.RecyclerSectionViewCreateHandler
import com.telvilia.mobile.domain.mlp.monitor.logger.BaseMlpLogger
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger
import com.telvilia.mobile.domain.mlp.scopedmodule.ChameleonFooterFactoryImpl
import com.telvilia.mobile.domain.mlp.scopedmodule.EmptyBoundControllerImpl
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpCommonListEntityNavigatorImpl
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.mlp.scopedmodule.UiControllerProviderImpl
import com.telvilia.mobile.domain.mlp.utils.RecyclerViewDurationTracker
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewTypeManager
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.util.RecycleUtils
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

/**
 * Besides showing the sheet, the fragment acts as the scoped module container for its list
 * components and as the view that cartCountObserver reports cart counts to.
 */
@AndroidEntryPoint
class WidgetListBottomSheetFragment : Hilt_WidgetListBottomSheetFragment(), HasScopedModuleContainer, CartCountMvpView {
    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler

    /**
     * Container for which registerScopedModules exports its bindings through forFragment(this).
     */
    override val moduleContainer: ScopedModuleContainer = ScopedModuleContainer(this)

    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var network: CoupangNetwork

    @Inject
    lateinit var jsonExtractorManager: JsonExtractorManager

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    @Inject
    lateinit var cartService: ICartService

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    @Inject
    lateinit var cartModelProvider: CartModelProvider

    @Inject
    lateinit var plpModelProvider: PlpModelProvider

    @Inject
    lateinit var qATCUseCaseProvider: QATCUseCaseProvider

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var widgetDataStore: WidgetDataStore

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider

    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    @Inject
    lateinit var categoryHelper: CategoryHelperV2

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var getEasyLoginNudgeExposureUseCase: GetEasyLoginNudgeExposureUseCase

    @Inject
    lateinit var updateEasyLoginNudgeExposureUseCase: UpdateEasyLoginNudgeExposureUseCase

    /**
     * Assigned in onCreate by initViewModel; scroll, lifecycle or module callbacks that reach it
     * earlier would fail on the lateinit access.
     */
    private lateinit var widgetListViewModel: WidgetListViewModel
    /**
     * Inflated in onCreateView; bindingInitialized records that this happened, so onDestroy can
     * skip recycling when no view was ever created.
     */
    private lateinit var binding: CouponBottomSheetBinding
    private lateinit var adapter: CommonListAdapter
    private lateinit var mlpLogger: MlpLogger
    private lateinit var productListIntentDispatcher: ProductListIntentDispatcher
    private lateinit var sectionListCreateHandler: RecyclerSectionViewCreateHandler
    private lateinit var newExposureTrackingController: NewExposureTrackingController
    /**
     * Exposed to list items through its module binding and cleared in onDetach, so stored
     * horizontal positions do not outlive the attachment.
     */
    private val scrollPositionController = HorizontalSectionViewScrollPositionUIController(true)
    /**
     * Created lazily on first use; used to move ChameleonEventDispatcher removals onto the main
     * thread.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var progressBar: CoupangProgressBar? = null
    private var apiErrorView: View? = null
    private var durationTracker: RecyclerViewDurationTracker? = null
    /**
     * Fraction of the screen's long side used as the content height; 0 means no fixed height and
     * also leaves nested scrolling off in setupList.
     */
    private var maxHeightRatio: Float = 0f
    /**
     * Read once by initViewModel, so it must be set through setInitWidgets before onCreate; a null
     * or empty list adds nothing.
     */
    private var initWidgets: List<CommonListEntity>? = null
    private var bindingInitialized = false
    /**
     * Always null, so parentContainer reports no parent container.
     */
    private val parentModule: HasScopedModuleContainer? = null
    override val parentContainer: HasScopedModuleContainer?
        get() = parentModule
    /**
     * Receives every state that handleViewState does not handle itself; while it is null, those
     * states are dropped.
     */
    private var viewStateHolder: ViewStateHolder? = null

    /**
     * Fires on every scroll callback while the last real item's bottom is visible, so onScrollEnd
     * can be called several times during one scroll.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isLastItemVisible(recyclerView)) {
                widgetListViewModel.onScrollEnd()
            }
        }
    }

    /**
     * Must be called before the fragment reaches onCreate for the widgets to reach the view model.
     */
    fun setInitWidgets(widgets: List<CommonListEntity>) {
        this.initWidgets = widgets
    }

    override fun updateCartCount(cartCount: Long) {
        // Skipped while the fragment is detached, because the observer call needs the activity.
        activity?.let { cartCountObserver.updateCartCount(it, cartCount) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, where the Hilt-generated base injects the fields, so the
        // bindings can capture injected values such as network.
        registerScopedModules()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model and the logger are created here, before any view exists, so they survive
        // view recreation within this fragment instance.
        initViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getFloat returns 0 for a missing key, and the elvis operator covers missing arguments,
        // so an instance not made by newInstance gets no fixed height. DialogFragment calls this
        // method before onCreateView, so setupList sees the value.
        maxHeightRatio = arguments?.getFloat("maxHeightRatio") ?: 0f

        return BaseBottomSheetDialog.Builder(requireContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN)
                .setTitle2(arguments?.getString("title"))
                .setShowCloseIcon(true)
                .setShowDivider(false)
                .setMaskColorEnable(true)
                .setShowBar(false)
                .setCustomFooterView(0)
                .build().apply {
                    // Each time the dialog is shown, this finds the sheet container view and
                    // forces its behavior to the expanded state.
                    setOnShowListener {
                        val bottomSheet = findViewById<View>(com.telvilia.mobile.domain.mlp.R.id.design_bottom_sheet) as View
                        RDSBottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // With a long side of 2400 px and a ratio of 0.6, the content height becomes
                    // 1440; a ratio of 0 or less leaves the style's own height.
                    if (maxHeightRatio > 0f) setContentHeight((getScreenLongSide(context) * maxHeightRatio).toInt())
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent; the returned root is attached by the dialog fragment.
        binding = CouponBottomSheetBinding.inflate(inflater)

        progressBar = binding.progressBar
        bindingInitialized = true
        return binding.root
    }

    override fun onDestroy() {
        // The view model is notified first, then the list views are recycled, and clearing the
        // store last triggers onCleared on the stored view models.
        widgetListViewModel.onDestroy()
        recycleContentList()
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun onDetach() {
        // Runs before super.onDetach so the saved horizontal positions are dropped while the
        // fragment is still attached.
        clearScrollPositions()
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        widgetListViewModel.onPause()
        // Pauses duration tracking together with the view model so that time spent in the
        // background is not counted.
        durationTracker?.pause()
    }

    override fun onResume() {
        super.onResume()
        widgetListViewModel.onResume()
        durationTracker?.resume()
        // Subscribes again on every resume, after the view model has been resumed.
        subscribeToCartCount()
    }

    override fun onStop() {
        widgetListViewModel.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // initView must run before observation starts, because setupList creates the adapter and
        // sectionListCreateHandler that the state handlers use.
        observeViewState()
        attachGlobalLayoutListener()
        // A fresh session id is generated on each view creation and is set before the view model's
        // onViewCreated call.
        widgetListViewModel.setSessionId(IdGenerator.generateId(context))
        widgetListViewModel.onViewCreated()
    }

    private fun observeViewState() {
        // Uses the view's lifecycle owner, so delivery stops when the view is destroyed while the
        // view model itself lives on with the fragment.
        widgetListViewModel.combinedState.observe(viewLifecycleOwner, Observer { handleViewState(it) })
    }

    private fun handleViewState(viewState: WidgetListContract.ViewState) {
        // Each state maps to one UI action here; states not listed fall through to the else
        // branch.
        when (viewState) {
            is UpdateWidgetList -> updateWidgetList(viewState.list)
            is MoveToCart -> moveToCart()
            is ShowLoadingView -> showLoading()
            is HideLoadingView -> hideLoading()
            is ShowFooterLoading -> showFooterLoading()
            is HideFooterLoading -> hideFooterLoading()
            is EmptyModeChanged -> updateEmptyMode(viewState.mode)
            is Refresh -> refresh()
            is ATCSuccess -> {
                // stringOrDefault supplies the standard added-to-cart text when the message does
                // not qualify, and -1 is passed as the icon for a success.
                showAddToCartMessage(viewState.message.stringOrDefault { getString(R.string.coupang_detail_text_add_cart_popup) }, viewState.showGoToCartAction, -1)
            }
            is ATCBlock -> showAddToCartMessage(viewState.message, viewState.showGoToCartAction, viewState.startIcon)
            is ATCFail -> showAddToCartMessage(viewState.message, false, viewState.startIcon)
            is ATCOverwrite -> showDuplicateDialog(viewState.message)
            is MoveToScheme -> schemeHandler.handleUrl(context, viewState.scheme)
            is DoEntityAction -> {
                // The view provider is invoked at dispatch time, so the extra carries the current
                // view; the extra is marked as not high quality with source type mlp.
                productListIntentDispatcher.dispatch(viewState.entityAction, ExtraDTO(null, null, viewState.viewProvider.invoke()).apply {
                    setHighQuality(false)
                    setSourceType("mlp")
                })
            }
            is UpdateEntityAction -> widgetListViewModel.updateWidget(viewState.commonListEntity)
            else -> viewStateHolder?.mutableState?.value = viewState
        }
    }

    private fun recycleContentList() {
        // Without this guard, touching the lateinit binding would throw when no view was ever
        // created.
        if (!bindingInitialized) return
        recycleView(binding.contentList)
    }

    private fun recycleView(view: View) {
        // Views are recycled first, then detached from the group without requesting a new layout.
        RecycleUtils.recycleViews(view)
        (view as? ViewGroup)?.removeAllViewsInLayout()
    }

    private fun registerScopedModules() {
        // These factories capture widgetListViewModel and mlpLogger, which are assigned only in
        // onCreate, after this runs in onAttach, so any factory resolved before onCreate would
        // throw on the lateinit access.
        ScopedModuleExporter.Builder()
                .forFragment(this)
                .bind(BoundController::class.java) { EmptyBoundControllerImpl() }
                .bind(ExposureController::class.java) { DefaultExposureController() }
                .bind(TrackingLogger::class.java) { TrackingLoggerImpl(this.getTrackingAction()) }
                .bind(UIControllerProvider::class.java) {
                    // The widget update callback is passed only when
                    // MlpConfig.isWidgetUpdateEnabled is true; otherwise null is passed in its
                    // place.
                    UiControllerProviderImpl(
                            null,
                            MlpCommonListEntityNavigatorImpl { entity, dto -> widgetListViewModel.onItemClick(entity, dto) },
                            if (MlpConfig.isWidgetUpdateEnabled()) {
                                { item: CommonListEntity, _: View -> widgetListViewModel.updateWidget(item) }
                            } else null
                    )
                }
                .bind(HorizontalSectionViewScrollPositionUIController::class.java) { scrollPositionController }
                .bind(SponsoredBadgeUIController::class.java) {
                    // Reads the activity on each call instead of capturing it, so the provider
                    // yields null once the fragment is detached.
                    SponsoredBadgeUIControllerImpl(object : ContextProvider {
                        override fun getContext(): FragmentActivity? {
                            return activity
                        }
                    })
                }
                .bind(ListItemEntityNavigator::class.java) {
                    // Context is passed as a lambda for the same reason, so each use reads the
                    // fragment's current context.
                    MlpListItemEntityNavigatorImpl({ context }) { entity, dto ->
                        handleItemClick(entity, dto)
                    }
                }
                .bind(CommonListEntityNavigator::class.java) { MlpCommonListEntityNavigatorImpl { entity, dto -> handleItemClick(entity, dto) } }
                .bind(TrackingLogger::class.java) { TrackingLoggerImpl(mlpLogger) }
                .bind(ProductVitaminProxy::class.java) {
                    ProductVitaminProxyImpl(
                            object : ContextProvider {
                                override fun getContext(): FragmentActivity? {
                                    return activity
                                }
                            },
                            createAddToCartAction(),
                            null,
                            null,
                            null
                    )
                }
                .bind(ChameleonFooterFactory::class.java) { ChameleonFooterFactoryImpl(network) }
                .bind(ChameleonEventDispatcher::class.java) {
                    // Removals reported by Chameleon widgets are turned into a coupon widget
                    // update on the view model.
                    object : ChameleonEventDispatcher {
                        override fun onRemoveItem(item: CommonListEntity) {
                            // Posting to the main looper runs the update on the main thread,
                            // whatever thread reported the removal.
                            mainHandler.post {
                                widgetListViewModel.updateCouponWidget(item)
                            }
                        }
                    }
                }
    }

    private fun createAddToCartAction(): ProductVitaminProxyImpl.AddToCartAction {
        return object : ProductVitaminProxyImpl.AddToCartAction {
            override fun addToCart(entity: ProductVitaminEntity, vo: ContributionVO) {
                // Only the entity is forwarded; the contribution value is not passed on.
                widgetListViewModel.addToCart(entity)
            }
        }
    }

    private fun initViewModel() {
        // Built before the view model, because the factory takes it and getTrackingAction returns
        // it for the TrackingLogger binding.
        mlpLogger = object : BaseMlpLogger(
                horizontalWidgetImpressionHandler,
                ttiLoggerProvider,
                fontScaleInfoProvider = fontScaleInfoProvider
        ) {
            override fun getDomain() = "mlsdp"

            override fun getPageSourceType() = ""

            override fun getPageName() = "mlsdp_bottomsheet"
        }

        // The observer reports to this view through updateCartCount and, once added, follows the
        // fragment lifecycle.
        cartCountObserver.setCartCountMvpView(this)
        lifecycle.addObserver(cartCountObserver)

        // requireActivity succeeds here because onCreate always follows onAttach.
        productListIntentDispatcher = ProductListIntentDispatcher(requireActivity(), schemeHandler, globalDispatcher, categoryHelper)

        val intentData = createIntentData()

        // ViewModelProvider returns a stored WidgetListViewModel for this fragment if one exists,
        // in which case the factory and its arguments go unused.
        widgetListViewModel = ViewModelProvider(this, WidgetListViewModelFactory(
                intentData,
                mlpLogger,
                deviceUser,
                network,
                jsonExtractorManager,
                crashlyticsWrapper,
                cartModelProvider,
                plpModelProvider,
                qATCUseCaseProvider,
                memberManager,
                cartService,
                firebaseAnalyticsLogger,
                marketingAnalyticLogger,
                getEasyLoginNudgeExposureUseCase,
                updateEasyLoginNudgeExposureUseCase,
        )).get(WidgetListViewModel::class.java).apply {
            // Initial widgets are passed to the view model on each onCreate, whether the view
            // model is new or reused.
            initWidgets?.takeIf { it.isNotEmpty() }?.let { addInitWidgets(it) }
        }
    }

    private fun showSnackBar(iconResId: Int, subIconTintColor: ColorStateList?, title: String, moveText: String?, onAction: ((View) -> Unit)?) {
        // The bar is obtained inside the sheet's own snackBarContainer, so it appears within the
        // dialog.
        val bar = SnackBar.obtain(binding.snackBarContainer)
                .withText(title)
                .withIcon(iconResId, subIconTintColor)
                .addCallback(SnackBarCallback(cartTooltipManager))

        // An action is attached only when moveText is non-null; its click passes the clicked view
        // to onAction.
        if (moveText != null) bar.withAction(moveText) { onAction?.invoke(it) }
        // The cart tooltip is paused before the bar shows, and SnackBarCallback restarts it on
        // dismissal. Nothing is shown once the fragment has no activity, even though the bar has
        // already been built.
        activity?.let {
            cartTooltipManager.onPauseCartTooltip()
            bar.show() }
    }

    private fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    private fun initView() {
        setupList()
        binding.contentList.addItemDecoration(ProductListItemDecoration(requireContext()))
        PromotionHeaderUtil.bindRecyclerView(requireContext(), binding.contentList)
    }

    private fun submitTti() {
        widgetListViewModel.submitTTI()
    }

    private fun attachGlobalLayoutListener() {
        // A one-shot listener that waits for the first layout whose last visible row is real
        // content, not the loading footer.
        binding.contentList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val listener = this
                (binding.contentList.layoutManager as? LinearLayoutManager)?.run {
                    val lastVisibleItem = findLastVisibleItemPosition()

                    // A position of -1 means nothing has been laid out yet, so the listener keeps
                    // waiting.
                    if (lastVisibleItem >= 0) {
                        if (!isLoadingFooter(findViewByPosition(lastVisibleItem))) {
                            // Removed before submitting, so TTI is submitted at most once per
                            // attachment of this listener.
                            CompatUtils.removeLayoutListener(binding.contentList, listener)
                            submitTti()
                            durationTracker?.start()
                        }
                    }
                }
            }
        })
    }

    private fun moveToCart() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing cart activity to the top and clears the
        // activities above it.
        cartActivityRemoteIntentBuilder.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .contentType("cart")
                .blockContribution()
                .start(requireActivity())
    }

    private fun scrollToTop() {
        binding.contentList.scrollToPosition(0)
    }

    /**
     * Returns true only when a LinearLayoutManager is in use, the visible range reaches the end of
     * the data, and the last visible view is real content with its bottom on screen.
     */
    private fun isLastItemVisible(view: RecyclerView): Boolean {
        val layoutManager = view.layoutManager
        var returnValue = false

        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager?
            val firstVisibleItemIndex = linearLayoutManager!!.findFirstVisibleItemPosition()
            val visibleItemCount = linearLayoutManager.childCount
            val totalItemCount = linearLayoutManager.itemCount
            val lastIndex = linearLayoutManager.findLastVisibleItemPosition()

            // For example, with the first visible item at 5, 4 children and 9 items, 5 + 4 = 9
            // reaches the total, so the last view is checked.
            if (firstVisibleItemIndex + visibleItemCount >= totalItemCount) {
                val view = linearLayoutManager.findViewByPosition(lastIndex)

                // A footer spinner at the end does not count as the end of content, so no extra
                // load is requested while one is showing.
                if (view != null && !isLoadingFooter(view) && view.isBottomVisible()) {
                    returnValue = true
                }
            }
        }
        return returnValue
    }

    private fun hideFooterLoading() {
        sectionListCreateHandler.resetFooter()
    }

    private fun refresh() {
        // Scrolls to the top before the refresh, so the reloaded list starts from its first item.
        scrollToTop()
        widgetListViewModel.onRefresh()
    }

    private fun initErrorView() {
        // The empty view is hidden first, so only the error view can appear in the shared
        // container.
        sectionListCreateHandler.hideEmptyView()
        val errorView = MlpApiErrorViewBinding.inflate(requireActivity().layoutInflater)
        errorView.root.visibility = View.GONE
        // Inserted hidden at index 0, so it is drawn beneath any other children of emptyContainer
        // until updateEmptyMode shows it.
        binding.emptyContainer.addView(errorView.root, 0)
        // Retry goes to the same onPageRetry call as the empty view's request button in setupList.
        ClickHookDispatcher.setOnClickListener(errorView.btnRetry) { widgetListViewModel.onPageRetry() }
        apiErrorView = errorView.root
    }

    private fun showAddToCartMessage(title: String, showGoToCartAction: Boolean, icon: Int) {
        // The move label is used only when the state asks for the go-to-cart action; clicking it
        // reports to the view model.
        val moveText = if (showGoToCartAction) getString(com.telvilia.mobile.commonui.R.string.move) else ""
        showSnackBar(icon, null, title, moveText) { widgetListViewModel.onGoToCartClickInMessage() }
    }

    private fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    private fun subscribeToCartCount() {
        cartCountObserver.subscribeToCartCount()
    }

    private fun setupList() {
        adapter = commonListAdapterFactory.create()
        // The adapter resolves local view types through the shared MlpLocalViewTypeManager
        // instance.
        adapter.setLocalViewTypeStore(MlpLocalViewTypeManager.getInstance())
        // The adapter keeps the fixed session id DEFAULT, separate from the generated id given to
        // the view model in onViewCreated.
        adapter.sessionId = "DEFAULT"
        // The chronometer is tied to this fragment's lifecycle.
        adapter.setChronometer(LifeCycleChronometer(this))
        // The handler controls both the empty container and the list, and its footer methods drive
        // showFooterLoading and hideFooterLoading.
        sectionListCreateHandler = RecyclerSectionViewCreateHandler(
                binding.emptyContainer,
                binding.contentList,
                adapter,
                widgetDataStore,
                null,
                0).apply {
            setOnRequestClickListener(object : SectionListEmptyView.OnRequestClickListener {
                override fun onRequestClick() {
                    widgetListViewModel.onPageRetry()
                }
            })

            setEmptyBackgroundResource(com.telvilia.mobile.domain.mlp.R.color.rds_white)
        }
        binding.contentList.setBackgroundResource(com.telvilia.mobile.domain.mlp.R.color.rds_white)
        binding.contentList.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is enabled only when onCreateDialog read a positive height ratio, that
        // is, when the sheet has a fixed content height.
        binding.contentList.isNestedScrollingEnabled = maxHeightRatio > 0
        binding.contentList.adapter = adapter
        binding.contentList.addOnScrollListener(scrollListener)
        binding.contentList.addOnItemTouchListener(SmoothCrossTouchListener())
        (binding.contentList.itemAnimator as? SimpleItemAnimator)?.apply {
            addDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        // Exposure tracking is bound to this fragment and to the adapter created above.
        newExposureTrackingController = NewExposureTrackingController(this, adapter)
        durationTracker = null
        // Must run after sectionListCreateHandler exists, because initErrorView calls
        // hideEmptyView on it.
        initErrorView()
    }

    private fun isLoadingFooter(view: View?): Boolean {
        // Delegates to the section handler, which owns the footer view.
        return sectionListCreateHandler.isLoadingFooter(view)
    }

    private fun handleItemClick(entity: CommonListEntity, extraDTO: ExtraDTO) {
        widgetListViewModel.onItemClick(entity, extraDTO)
    }

    private fun clearScrollPositions() {
        scrollPositionController.clearPositions()
    }

    private fun saveListState(): Parcelable? {
        val layoutManager = binding.contentList.layoutManager
        // Returns null when no layout manager is set.
        return layoutManager?.onSaveInstanceState()
    }

    private fun restoreListState(listState: Parcelable?) {
        val layoutManager = binding.contentList.layoutManager
        // Restoring is skipped when no layout manager is set.
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(listState)
        }
    }

    private fun updateWidgetList(list: List<CommonListEntity>) {
        // Keep the scroll position across the item list update.
        val listState = saveListState()
        // The state saved just before this call is reapplied right after, so the item update does
        // not move the scroll position.
        adapter.updateItemList(list)
        restoreListState(listState)
    }

    private fun createIntentData(): IntentData {
        // The url argument written by newInstance becomes the primary value the view model loads
        // from.
        return IntentData.Builder().setPrimaryValue(arguments?.getString("url")).build()
    }

    private fun showDuplicateDialog(message: String) {
        // Inflated without a parent, because the dialog hosts the view.
        val contentView = layoutInflater.inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false)
        contentView.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message)?.text = message.stringOrDefault {
            getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
        }

        // If createViewDialog returns null, no dialog is shown and the message is lost.
        CommonDialog.createViewDialog(requireContext(), contentView)?.run {
            TouchHookDispatcher.showDialog(this)

            contentView.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    // The confirm button only dismisses the dialog; no cart action follows.
                    dismiss()
                }
            }
        }
    }

    private fun getTrackingAction(): TrackingActionHolder.TrackingAction {
        // The logger doubles as the tracking action, so it must already exist, which means this
        // runs after onCreate.
        return mlpLogger
    }

    private fun showFooterLoading() {
        sectionListCreateHandler.showFooter()
    }

    private fun updateEmptyMode(mode: SectionListEmptyView.EmptyMode) {
        // NONE hides the error view and shows the list, FAIL shows the error view and hides the
        // list, and any other mode shows both.
        apiErrorView?.visibility = if (mode == SectionListEmptyView.EmptyMode.NONE) View.GONE else View.VISIBLE
        binding.contentList.visibility = if (mode == SectionListEmptyView.EmptyMode.FAIL) View.GONE else View.VISIBLE
    }

    /**
     * Set this before states that handleViewState does not handle are emitted; earlier states are
     * not replayed.
     */
    fun setViewStateHolder(viewStateHolder: ViewStateHolder) {
        this.viewStateHolder = viewStateHolder
    }

    companion object {

        /**
         * The keys written here must match those read in onCreateDialog and createIntentData; a
         * null url or title is stored as null.
         */
        fun newInstance(url: String?, title: String?, maxHeightRatio: Float): WidgetListBottomSheetFragment {
            return WidgetListBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                    putFloat("maxHeightRatio", maxHeightRatio)
                }
            }
        }
    }

    /**
     * Pairs with showSnackBar, which pauses the cart tooltip before each bar is shown.
     */
    private class SnackBarCallback(private val cartTooltipManager: CartTooltipWrapper) : BaseTransientBottomBar.BaseCallback<SnackBar>() {

        override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Restarts the tooltip on every dismissal, whatever event closed the bar.
            cartTooltipManager.onRestartCartTooltip()
        }
    }
}
