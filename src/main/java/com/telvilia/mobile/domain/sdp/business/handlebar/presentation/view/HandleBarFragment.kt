/*
 * Hosts a handlebar as a bottom-sheet dialog fragment. onCreate builds the use-case provider, view
 * model, context and event center, and starts the landing load. onViewCreated then attaches an
 * observer, a list and tooltips to the inflated layout. Through the HandleBarView callbacks the
 * fragment receives entity lists for the recycler and for the top and bottom widget containers,
 * and switches between the empty, progress and retry states. Messages to other components travel
 * on a LiveDataBus channel keyed by event class, member name and product detail instance. Call
 * order matters: scoped modules are bound in onAttach, and useCaseProvider must exist before the
 * lazy viewModel or configurator is first read.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.animation.doOnEnd
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.telvilia.front.datamodel.common.definition.rds.animation.view.TranslationYAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.event.time.tickChildren
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.animation.AnimationUtil
import com.telvilia.mobile.commonui.rds.animation.createDelayedTranslationYAnimation
import com.telvilia.mobile.commonui.rds.animation.createTranslationYAnimation
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.HandleBarRepositoryImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.di.factory.HandleBarViewModelFactory
import com.telvilia.mobile.domain.sdp.business.handlebar.di.module.lazyCheckoutOperation
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandlebarUseCaseProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandlebarUseCaseProviderImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.monitoring.logger.HandleBarLoggerImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.DefaultHandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.HandleBarEventCenter
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OperationCenterImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarConfigurator
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarObserver
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.widget.HandleBarView
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.business.handlebar.util.findSharedModel
import com.telvilia.mobile.domain.sdp.business.handlebar.util.isSdp
import com.telvilia.mobile.domain.sdp.business.handlebar.util.requestOptionDismissedRefresh
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentIndenpendentHandlebarBinding
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCaseImpl
import com.telvilia.mobile.domain.sdp.dto.BaseInfoEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.GenericCallback
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.util.SdpDialogHelperInterface
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LogSDPDuration
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActivityHashCode
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2Impl
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipLayer
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfig
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfigImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.rds.extension.bindSnackBarDefaults
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KCallable
import com.google.android.material.R as MaterialR

/**
 * Open so subclasses can pass their own initParam. The default argument gives a no-argument
 * constructor, which Android needs to recreate fragments; a recreated instance gets a default
 * HandleBarInitParam.
 */
@AndroidEntryPoint
open class HandleBarFragment(protected val initParam: HandleBarInitParam = HandleBarInitParam()) :
    Hilt_HandleBarFragment(), TooltipLayer,
    HandleBarView, HasScopedModuleContainer, SdpDialogHelperInterface, ChronometerSubscriber,
    ContextEventHelper {

    /**
     * Assigned in onCreateView and not cleared on destroy; every layout access in this class goes
     * through it.
     */
    private lateinit var binding: ProductDetailFragmentIndenpendentHandlebarBinding
    /**
     * A new adapter is created for each view in setupRecyclerView, and onEntityListUpdate replaces
     * its whole item list.
     */
    private lateinit var adapter: CommonListAdapter
    /**
     * Assigned in onCreate before anything reads viewModel or configurator, because both lazy
     * initializers capture it.
     */
    private lateinit var useCaseProvider: HandlebarUseCaseProvider
    /**
     * handleBarContext and eventCenter are built in onCreate and observer in onViewCreated.
     * getEventProcessor reads handleBarContext, so handleBarContext must be assigned first.
     */
    private lateinit var handleBarContext: HandleBarContext
    private lateinit var observer: HandleBarObserver
    private lateinit var eventCenter: HandleBarEventCenter
    /**
     * Stays null until setupLottieView finds a measured bottom sheet; once set, later
     * playLottieAnimation calls reuse it.
     */
    private var lottieView: LottieAnimationView? = null

    /** Recycler */
    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    /** Tooltip */
    private val toolTipManager: ToolTipManagerV2Impl by lazy { ToolTipManagerV2Impl() }

    /**
     * Lazily created container for the bindings from registerScopedModules; parentContainer links
     * it to the activity's container.
     */
    override val moduleContainer: ScopedModuleContainer by lazy { ScopedModuleContainer(this) }

    /**
     * Lazy because it needs useCaseProvider; it is first read in onCreate, after that field is
     * set.
     */
    private val configurator by lazy { HandleBarConfigurator(this, useCaseProvider, initParam.config) }

    /**
     * Application-level Hilt entry point for product detail dependencies. requireContext() means
     * the first access must come after attach.
     */
    private val productDetailEntryPoint: ProductDetailSingletonEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), ProductDetailSingletonEntryPoint::class.java)
    }

    private val commonEntryPoint: CommonModuleEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), CommonModuleEntryPoint::class.java)
    }

    @Inject
    lateinit var novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase

    @Inject
    lateinit var statusProvider: StatusProvider

    /**
     * The factory runs on first access, which is the HandleBarContext construction in onCreate,
     * after useCaseProvider and the injected fields are ready. Reading viewModel any earlier would
     * hit an uninitialized lateinit.
     */
    protected val viewModel: HandleBarViewModel by viewModels {
        HandleBarViewModelFactory(
            getProductDetailUseCase = GetProductDetailUseCaseImpl(
                repository = productDetailEntryPoint.productDetailRepository,
                wowTwoPriceRepository = productDetailEntryPoint.wowTwoPriceRepository,
                novaUpdateLayoutMapConfigurationStoreUseCase = novaUpdateLayoutMapConfigurationStoreUseCase,
                statusProvider = statusProvider,
            ),
            initParam = initParam,
            useCaseProvider = useCaseProvider,
            lifecycleOwner = this,
            crashlytics = commonEntryPoint.crashlytics,
            statusProvider = statusProvider,
        )
    }

    /**
     * Keeps one animator per view in animatorMap. On a cache hit the running animator is cancelled
     * and returned unchanged, so vo only matters the first time a view is animated. For example, a
     * second showParallaxContent run restarts the same 400 ms animator built on the first run.
     */
    private fun getOrCreateAnimator(
        view: View,
        vo: TranslationYAnimationVO
    ): Animator? {
        val animator = animatorMap[view]

        return if (animator != null) {
            animator.cancel()
            animator
        } else {
            AnimationUtil.createAnimator(view, vo).also {
                animatorMap[view] = it
            }
        }
    }

    /**
     * One instance, shared through the SdpRdsConfig binding in registerScopedModules.
     */
    private val rdsConfig: SdpRdsConfigImpl by lazy {
        SdpRdsConfigImpl()
    }

    /**
     * Keyed by view and filled only by getOrCreateAnimator.
     */
    private val animatorMap: HashMap<View, Animator?> by lazy { HashMap() }

    private val parallaxRatio = 0.5f
    /**
     * Tied to this fragment. It is subscribed from onViewCreated to onDestroyView, and each tick
     * reaches onTick.
     */
    private val chronometer: Chronometer = LifeCycleChronometer(this)
    /**
     * Value of config.animationType that turns on the parallax entrance and the confetti.
     */
    private val animationType = "PARALLAX_CONFETTI"

    /**
     * Each bind registers a provider lambda for an interface. The tooltip and rds config bindings
     * return this fragment's single lazy instances. The bound and exposure controller lambdas each
     * construct a new default instance.
     */
    fun registerScopedModules() {
        ScopedModuleExporter.Builder()
            .from(this)
            .bind(ToolTipManagerV2::class.java) { toolTipManager }
            .bind(BoundController::class.java) { DefaultBoundController() }
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(ListItemEntityNavigator::class.java) {
                // Only ProductVitaminEntity clicks are handled; any other entity type falls
                // through the when and does nothing. The link is read from the entity's
                // displayItem map under "link". A null map or a non-string value means no
                // navigation.
                ProductDetailListItemEntityNavigatorImpl { listItemEntity, _ ->
                    when (listItemEntity) {
                        is ProductVitaminEntity -> {
                            val info = listItemEntity.displayItem

                            val link = (info?.get("link") as? String)
                            if (info != null && link != null) {
                                processUrl(link, DisplayItemData(info).getLogging())
                            }
                        }
                    }
                }
            }
            .bind(SdpRdsConfig::class.java) {
                rdsConfig
            }
    }

    /**
     * Null while detached, so the scoped lookup chain stops at this fragment instead of throwing
     * from requireActivity.
     */
    override val parentContainer: HasScopedModuleContainer?
        get() = if (activity != null) {
            requireModuleContainer(requireActivity())
        } else {
            null
        }

    /**
     * Under ConstraintLayout, height 0 with top and bottom tied to the parent stretches the
     * tooltip layer to the parent's full height. It is full width less 16 dp on each side; at
     * density 2.0 each margin is 32 px.
     */
    override val layerParameter: ViewGroup.LayoutParams
        get() {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 0
            )
            val margin = dpToPixels(16, context)

            params.rightMargin = margin
            params.leftMargin = margin
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            return params
        }

    override val rootView: ViewGroup
        get() = binding.rootLayout

    protected val recyclerView: RecyclerView
        get() = binding.recyclerView

    val pageName: String
        get() = initParam.config.pageName

    /**
     * Binding scoped modules here, before onCreate, lets anything created later in the lifecycle
     * resolve them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerScopedModules()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()

        // Stores the caller's callback in the pool against this activity.
        HandleBarPool.setCallbackForContext(activity, initParam.callback)

        val contextHash = getActivityHashCode(activity)

        // Must be assigned before the next statement, because HandleBarContext reads viewModel and
        // the viewModel factory captures useCaseProvider.
        useCaseProvider = HandlebarUseCaseProviderImpl(
            contextHash = contextHash,
            user = commonEntryPoint.deviceUser,
            deviceInfoProvider = productDetailEntryPoint.deviceInfoProvider,
            linkParser = productDetailEntryPoint.linkParser,
            network = commonEntryPoint.network,
            repository = HandleBarRepositoryImpl(),
            productDetailRepository = productDetailEntryPoint.productDetailRepository,
            statusProvider = statusProvider,
        )

        // Pushes the config's page params into the shared model when one is found; with no shared
        // model the filters are skipped.
        handleBarContext = HandleBarContext(
            activity, viewModel, initParam.config
        ).also {
            val model = it.model.findSharedModel()
            model?.setPageFilters(initParam.config.params)
        }

        // Logger precedence: an explicit initParam.logger wins. Otherwise SDP configs get no
        // logger, and every other config gets a new HandleBarLoggerImpl.
        eventCenter = HandleBarEventCenter(
            lifecycleOwner = this,
            handleBarContext = handleBarContext,
            eventProcessor = getEventProcessor(activity),
            logger = initParam.logger ?: if (initParam.config.isSdp()) null else HandleBarLoggerImpl()
        )

        // First read of the lazy configurator, which happens after useCaseProvider is set.
        configurator.configure()

        // Starts the landing load in onCreate, before the view is inflated.
        viewModel.loadLanding(initParam)
    }

    /**
     * The operation center is passed as a Kotlin lazy, so createOperationCenter runs only when the
     * processor first reads it, not here.
     */
    private fun getEventProcessor(context: Context): HandleBarEventProcessor {
        return DefaultHandleBarEventProcessor(
            this,
            handleBarContext = handleBarContext,
            operationCenter = lazy { createOperationCenter(context) },
            customEventProcessor = initParam.eventProcessor
        )
    }

    /**
     * Returns null when the context does not resolve to an activity. checkoutInvoker is resolved
     * at once through .value. The other providers are lambdas evaluated on each call, so they read
     * the activity at the time of use.
     */
    private fun createOperationCenter(context: Context): OperationCenterImpl? {
        return ActivityUtil.findActivity(context)
            ?.let { activity ->
                OperationCenterImpl(
                    handleBarModel = handleBarContext.model.findSharedModel(),
                    showLoading = { handleBarContext.model.showLoading() },
                    setEnabled = { handleBarContext.model.setEnabled(it) },
                    cartCheckProvider = { activity.asCartCheck() },
                    orderSheetProvider = { activity.asOrderSheet() },
                    vendorItemSearchProvider = { activity.asVolatilityStorageManager() },
                    checkoutInvoker = lazyCheckoutOperation(activity).value,
                    logger = { activity.asOperationLogger() },
                    orderSheetInvoker = { activity.asOrderSheetInvoker() },
                )
            }
    }

    /**
     * Builds a fixed-style bottom sheet from the config. Theme and height are applied only when
     * set, and toInt truncates maxHeight, so 520.9 becomes 520.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = initParam.config
        return BaseBottomSheetDialog.Builder(requireActivity(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setStyleRes(config.style)
            .setTitle(config.title)
            .setShowCloseIcon(config.isShowCloseIcon)
            .setShowDivider(config.isShowDivider)
            .setMaskColorEnable(true)
            .setShowBar(config.isShowBar)
            .also {
                config.theme?.let { theme ->
                    it.setTheme(theme)
                }
                config.maxHeight?.let { maxHeight ->
                    it.setHeight(maxHeight.toInt())
                }
            }
            .setCustomFooterView(0)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ProductDetailFragmentIndenpendentHandlebarBinding.inflate(inflater, container, false)
        // With the group's referenced ids emptied, hideContent and showContent toggle each view
        // one by one, since both branch on an empty id list.
        with(binding.groupContent) {
            referencedIds = intArrayOf()
        }
        // Tagging the root with the fragment lets lookups that start from a view find this
        // fragment.
        return binding.root.apply {
            setTag(R.id.fragment_view_tag, this@HandleBarFragment)
        }
    }

    /**
     * The observer is attached to the view lifecycle, then the recycler gets its adapter. After
     * that the tooltips and chronometer start, the body-reload listener is registered, and the
     * parallax entrance may run. startParallaxAnimation reads the binding's containers, so it must
     * follow inflation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observer = HandleBarObserver(
            this,
            handleBarContext,
            eventCenter
        ).also {
            it.observe(viewLifecycleOwner)
        }

        // A clickable root consumes touches, so taps on empty space do not fall through to views
        // beneath.
        view.isClickable = true

        setupRecyclerView()

        super.onViewCreated(view, savedInstanceState)

        FragmentScopeModuleUtil.setFragmentTag(this, view)

        toolTipManager.attach(this)
        // Balanced by unsubscribe in onDestroyView.
        chronometer.subscribe(this)

        refreshOnBodyReloaded()

        startParallaxAnimation()
    }

    override fun onDestroyView() {
        // Unsubscribing first keeps later ticks from reaching onTick once the view is being torn
        // down.
        chronometer.unsubscribe(this)

        // With caching disabled, the view model's metadata is dropped so the next view starts
        // fresh.
        if (initParam.config.disableCache()) {
            viewModel.clearMetaData()
        }

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reason 0 means unknown or a non-RDS dialog, and then no impression is logged.
        if (dialog.getDismissReason() != 0) {
            viewModel.logImpression()
        }

        // The body is told, through the event bus, that the handlebar closed, under whatever
        // conditions requestOptionDismissedRefresh applies.
        requestOptionDismissedRefresh(viewModel) {
            postEvent(
                eventCenter,
                BodyEvent::class.java,
                BodyEvent::onHandleBarDismissed,
                "INDEPENDENT_HANDLEBAR"
            )
        }

        // For example, pageName "option" with dismiss reason 2 ends in the query
        // eventType=closePage&page=option&dismissReason=2.
        val closeEvent = "shopapp://productDetail?" +
                "eventType=closePage&page=" + pageName +
                "&dismissReason=" + dialog.getDismissReason()

        // The activity-side listener receives this URL through the same processUrl event channel
        // used for links.
        postEvent(this, ActivityEvent::class.java, ActivityEvent::onProcessUrl, closeEvent)

        refreshCart()
    }

    // Dismiss reason reported by the bottom sheet, 0 when unknown
    private fun DialogInterface.getDismissReason(): Int =
        (this as? RDSBottomSheetDialog)?.dismissReason ?: 0

    /**
     * Posts the refresh request only while the view model is enabled, then disables it. A further
     * dismissal does not post again until something re-enables it. The parent fragment manager
     * delivers the result to any listener on the "refreshCart" key.
     */
    private fun refreshCart() {
        if (viewModel.isEnabled) {
            viewModel.setEnabled(false)
            parentFragmentManager.setFragmentResult(
                "refreshCart",
                bundleOf("needRefreshCart" to true)
            )
        }
    }

    private fun setupRecyclerView() {
        // A fresh adapter per view. Item animations are turned off below, so the full
        // notifyDataSetChanged in onEntityListUpdate redraws without change animations.
        adapter = commonListAdapterFactory.create()

        binding.recyclerView.also {
            it.adapter = adapter
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(context)
            it.addOnItemTouchListener(SmoothCrossTouchListener())

            // Runs only when a fixed content height is configured. The dp value becomes the
            // recycler's pixel height, so 300 dp at density 3.0 gives 900 px. The root's
            // constraint set is then cloned, given default height mode 0 for the recycler and
            // applied back, leaving the other constraints as they were.
            initParam.config.fixContentHeight()?.run {
                val h = Dp.toPixels(this, context)
                it.layoutParams.height = h

                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.rootLayout)
                constraintSet.constrainDefaultHeight(it.id, 0)
                constraintSet.applyTo(binding.rootLayout)
            }
        }
    }

    /**
     * Without a lifecycle owner no listener is registered. A reload request that arrives while the
     * fragment is not visible is ignored.
     */
    private fun refreshOnBodyReloaded() {
        (lifecycleOwner ?: return).let {
            findEventLiveData(this, BodyEvent::class.java, BodyEvent::onBodyReloaded, "observe")
                ?.observe(it) { _ ->
                    if (isVisible) {
                        viewModel.loadLanding(initParam)
                    }
                }
        }
    }

    // Resolves the event bus channel keyed by event class, member name and product detail instance
    @Suppress("UNCHECKED_CAST")
    private fun findEventLiveData(
        helper: EventHelper,
        eventClass: Class<*>,
        callable: KCallable<*>,
        action: String
    ): LiveDataBus.BusMutableLiveData<Any?>? {
        // A zero context hash yields no channel, so callers skip posting or observing without an
        // error.
        if (helper.contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
        // For example, BodyEvent, onBodyReloaded and instance id 3 give "<canonical name of
        // BodyEvent>/onBodyReloaded/3". A class annotated with scope SCOPE_FRAGMENT also gets "/"
        // plus contextInfo, so each fragment context has its own channel; other events share one
        // channel per instance.
        var key = eventClass.canonicalName + "/" + callable.name + "/" + instanceId
        if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + helper.contextInfo
        }
        L.i(
            "EventHelper",
            helper.javaClass.simpleName + " " + action + " " + eventClass.simpleName + "::" +
                    callable.name + " [" + key + "]"
        )
        // A channel of a different type gives null through the safe cast rather than an exception.
        return LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<Any?>
    }

    // Off the main thread the value is posted and the call is reported
    private fun postEvent(
        helper: EventHelper,
        eventClass: Class<*>,
        callable: KCallable<*>,
        value: Any?
    ) {
        // On the main thread setValue delivers at once. On any other thread postValue hands
        // delivery to the main thread, and an exception is recorded for the crash collector, not
        // thrown.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(helper, eventClass, callable, "post")?.setValue(value)
        } else {
            findEventLiveData(helper, eventClass, callable, "post")?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    override fun onEntityListUpdate(entityList: List<CommonListEntity>) {
        // Replaces the whole list and redraws every row.
        adapter.setItemList(entityList, null, -1, null)
        adapter.notifyDataSetChanged()
    }

    override fun onTopWidgetsUpdate(topWidgets: List<CommonListEntity>) {
        // Rebuilds the top container from scratch on each update. Each entity is rendered by the
        // view holder factory registered for its commonViewType. An entity without a factory adds
        // no view but still uses up an index passed to bindEntity.
        binding.topWidgetsContainer.let { container ->
            container.removeAllViews()
            topWidgets.forEachIndexed { index, entity ->
                val viewHolderFactory =
                    EntryPointAccessors.fromApplication(
                        requireContext(),
                        CommonUiModuleEntryPoint::class.java
                    )
                        .commonViewTypeStore.getViewHolderFactory(entity.commonViewType)
                viewHolderFactory?.createViewHolder(container)?.let { holder ->
                    holder.bindEntity(entity, { container }, index)
                    container.addView(holder.itemView)
                }

                // A BaseInfoEntity whose vendor item id converts to Long also reports that id to
                // the SDP duration logger through the event bus.
                if (entity is BaseInfoEntity) {
                    entity.entity?.itemBasicInfo?.vendorItemId?.toLong()?.let {
                        postEvent(
                            this,
                            LogSDPDuration::class.java,
                            LogSDPDuration::onVendorItemIdLoaded,
                            it
                        )
                    }
                }
            }
        }
    }

    override fun onBottomWidgetsUpdate(bottomWidgets: List<CommonListEntity>) {
        // Same rebuild as the top container, without the vendor item reporting.
        binding.bottomWidgetsContainer.let { container ->
            container.removeAllViews()
            bottomWidgets.forEachIndexed { index, entity ->
                val viewHolderFactory =
                    EntryPointAccessors.fromApplication(
                        requireContext(),
                        CommonUiModuleEntryPoint::class.java
                    )
                        .commonViewTypeStore.getViewHolderFactory(entity.commonViewType)
                viewHolderFactory?.createViewHolder(container)?.let { holder ->
                    holder.bindEntity(entity, { container }, index)
                    container.addView(holder.itemView)
                }
            }
        }
    }

    override fun hideBottomButton() {
        binding.bottomButton.setGone()
    }

    /**
     * url is not used. Login starts with request code 10011, which onActivityResult checks for.
     */
    override fun login(url: String?) {
        Member.login(this, null, 10011)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for that same request code refreshes the login state.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            viewModel.observeLoginState()
        }
    }

    override fun processUrl(link: String, logging: LoggingVO) {
        // Does nothing when detached, since context is null then; processAction has the same
        // guard.
        context?.run {
            EventRouter.sendEvent(this, link, logging, null)
        }
    }

    override fun processAction(action: ActionInfo) {
        context?.let {
            EventRouter.routeAction(it, action)
        }
    }

    override fun onTick() {
        // Called on each chronometer tick while subscribed; only the bottom widgets are ticked.
        binding.bottomWidgetsContainer.let { container ->
            container.tickChildren()
        }
    }

    override fun empty() {
        // Shows the empty state and hides the content views.
        binding.emptyView.run {
            empty()
            setVisible()
            hideContent(binding)
        }
    }

    override fun dismissProgressBar() {
        // Ends progress by hiding the empty view and restoring the content.
        binding.emptyView.setGone()
        showContent(binding)
    }

    /**
     * message is not used here.
     */
    override fun showProgressBar(message: String?) {
        binding.emptyView.run {
            showProgress()
            setVisible()
        }

        hideContent(binding)
    }

    override fun showRetryDialog(
        contents: String?,
        retryListener: GenericCallback
    ) {
        // A retry click first switches back to the progress state, then invokes the callback with
        // null; contents is not shown.
        binding.emptyView.run {
            showRetry()
            setRetryClickListener {
                showProgressBar(message = null)
                retryListener.onSuccess(null)
            }
            setVisible()
        }

        hideContent(binding)
    }

    override fun showToast(text: String) {
        ToastUtil.showMessage(context, text, false)
    }

    override fun showOverEGiftQuantity(quantity: Int) {

        // quantity fills the resource's format placeholder using the default locale, so 5 appears
        // in that locale's digits.
        ToastUtil.showMessage(
            context,
            String.format(
                Locale.getDefault(),
                getString(R.string.msg_option_max_per_e_gift_error),
                quantity
            ),
            false
        )
    }

    override fun showSnackBar(snackBarVO: SnackbarVO?) {
        // A snackbar is shown only while the dialog exists. The container is looked up by id
        // inside the dialog's container view. If it is absent, a full-size CoordinatorLayout is
        // created, and later calls, including showSnackBarView, reuse it. A new view has no
        // layoutParams, so the MATCH_PARENT ones apply. Text is limited to 7 lines.
        if (snackBarVO == null) return

        // skip snackBar, if dialog is not shown
        val containerCl = dialog?.findViewById<ViewGroup>(R.id.containerCl)
        val dialogContext = dialog?.context ?: return

        dialog?.findViewById<ViewGroup>(R.id.container)?.let { dialogContainer ->
            var snackBarContainer =
                dialogContainer.findViewById<ViewGroup>(R.id.sdp_handlebar_snack_bar_container)
            if (snackBarContainer == null) {
                snackBarContainer = CoordinatorLayout(dialogContext).apply {
                    layoutParams = layoutParams ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    id = R.id.sdp_handlebar_snack_bar_container
                    dialogContainer.addView(this)
                }
            }

            SnackBar.obtain(snackBarContainer, containerCl, 0, maxLines = 7).apply {
                bindSnackBarDefaults(snackBarVO)
            }.show()
        }
    }

    override fun showRDSSnackBar(
        duration: Int?,
        message: String?,
        label: String?,
        clickListener: (() -> Unit)?,
        logging: LoggingVO?
    ) {
        // Shows the snackbar, then sends the exposure logs for logging.
        showSnackBarView(duration, message, label, clickListener)
        ComponentLogFacade.sendExposureLogs(logging)
    }

    private fun showSnackBarView(
        duration: Int?,
        message: String?,
        label: String?,
        clickListener: (() -> Unit)?
    ) {
        // Same container lookup and creation as showSnackBar, and nothing happens without a
        // dialog. A null duration falls back to Snackbar.LENGTH_SHORT, and the action lambda
        // tolerates a null clickListener.
        val containerCl = dialog?.findViewById<ViewGroup>(R.id.containerCl)
        val dialogContext = dialog?.context

        dialogContext?.let {
            dialog?.findViewById<ViewGroup>(R.id.container)?.let { dialogContainer ->
                var snackBarContainer =
                    dialogContainer.findViewById<ViewGroup>(R.id.sdp_handlebar_snack_bar_container)
                if (snackBarContainer == null) {
                    snackBarContainer = CoordinatorLayout(dialogContext).apply {
                        layoutParams = layoutParams ?: ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        id = R.id.sdp_handlebar_snack_bar_container
                        dialogContainer.addView(this)
                    }
                }

                SnackBar.obtain(snackBarContainer, containerCl, 0, maxLines = 7)
                    .withText(message = message)
                    .setDuration(duration ?: Snackbar.LENGTH_SHORT)
                    .withAction(
                        clickListener = { clickListener?.invoke() },
                        message = label
                    ).show()
            }
        }
    }

    private fun hideContent(binding: ProductDetailFragmentIndenpendentHandlebarBinding) {
        // The group branch runs only when referenced ids have been set. With the empty list from
        // onCreateView, each of the four views is hidden separately; showContent mirrors this.
        if (this.binding.groupContent.referencedIds.isEmpty()) {
            binding.topWidgetsContainer.setGone()
            binding.bottomButton.setGone()
            binding.bottomWidgetsContainer.setGone()
            binding.recyclerView.setGone()
        } else {
            this.binding.groupContent.setGone()
        }
    }

    private fun showContent(binding: ProductDetailFragmentIndenpendentHandlebarBinding) {
        if (this.binding.groupContent.referencedIds.isEmpty()) {
            binding.topWidgetsContainer.setVisible()
            binding.bottomButton.setVisible()
            binding.bottomWidgetsContainer.setVisible()
            binding.recyclerView.setVisible()
        } else {
            this.binding.groupContent.setVisible()
        }
    }

    private fun startParallaxAnimation() {
        // Runs only for the configured parallax type; the confetti follows when the list's
        // entrance ends.
        if (initParam.config.animationType == animationType) {
            showParallaxContent { playConfettiAnimation() }
        }
    }

    private fun playConfettiAnimation() {
        playLottieAnimation("lottie_animation/confetti_animation.json")
    }

    private fun playLottieAnimation(animationPath: String) {
        // On the first call lottieView is null, so the bottom sheet's frame is found by its
        // Material id. Setup is then posted to run after the pending layout pass, when a height
        // can be measured. Later calls go to the existing view. Without a dialog or sheet frame,
        // nothing happens.
        lottieView.let {
            if (it == null) {
                val dialogView =
                    dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet) as? FrameLayout
                dialogView?.let { frameLayout ->
                    frameLayout.post {
                        setupLottieView(frameLayout, animationPath)
                    }
                }
            } else {
                it.u()
            }
        }
    }

    private fun setupLottieView(dialogView: FrameLayout, animationPath: String) {
        // With a measured height, an overlay frame as tall as the sheet is pinned to its top and
        // hosts a full-width, wrap-height Lottie view scaled to fit. If the height is still 0, no
        // view is built; lottieView stays null and the final block is skipped.
        if (dialogView.measuredHeight > 0) {
            val dom = FrameLayout(dialogView.context)
            val domLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dialogView.measuredHeight
            )
            domLayoutParams.gravity = Gravity.TOP
            dom.layoutParams = domLayoutParams
            dialogView.addView(dom)
            lottieView = LottieAnimationView(context)
            lottieView?.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = true
                val lottieLayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lottieLayoutParams.gravity = Gravity.TOP
                dom.addView(this, lottieLayoutParams)
            }
        }
        lottieView?.apply {
            setAnimation(animationPath)
            u()
        }
    }

    private fun showParallaxContent(onEnd: () -> Unit) {
        // The top widgets animate at once for 400 ms. The list starts 100 ms later and runs 400
        // ms, ending at about 500 ms. onEnd hangs only on the list animator's end.
        val topWidgetTextViewAnimVo = createTranslationYAnimation(
            duration = 400L
        )
        val topWidgetTextViewAnim =
            getOrCreateAnimator(
                binding.topWidgetsContainer,
                topWidgetTextViewAnimVo,
            )
        topWidgetTextViewAnim?.start()

        val bottomWidgetScrollViewAnimVo = createDelayedTranslationYAnimation(
            startDelay = 100L,
            duration = 400L
        )
        val bottomWidgetScrollViewAnim =
            getOrCreateAnimator(
                binding.recyclerView,
                bottomWidgetScrollViewAnimVo
            )

        // The list is moved to the animation's start offset before starting, so it sits there
        // during the 100 ms delay instead of showing at rest; a missing from value means 0.
        // Without an animator, onEnd and the confetti do not run.
        bottomWidgetScrollViewAnim?.let { animator ->
            binding.recyclerView.translationY =
                dpToPx(context, bottomWidgetScrollViewAnimVo.data?.from ?: 0f)
            animator.doOnEnd { onEnd.invoke() }
            animator.start()
        }
    }

    companion object
}
