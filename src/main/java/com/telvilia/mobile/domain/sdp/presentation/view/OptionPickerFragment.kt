/*
 * Runs an option picker screen. Its inputs are bus events from other product-detail components,
 * the activity view model's LiveData and its own view model's LiveData. Bus events and clicks are
 * forwarded to the view model, whose LiveData results in turn drive the option list, navigation
 * bar, loading and error visibility, a floating message box and exposure logging. Events travel
 * over a LiveDataBus whose channel key combines the event class, event name, product-detail
 * instance index and, for fragment-scoped events, the context info. The tooltip manager is created
 * with the fragment, registered for child widgets in initOnAttach and attached in onViewCreated,
 * while window insets size a status bar strip.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.domain.sdp.business.handlebar.util.nonEmptyOr
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentOptionPickerBinding
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonEventVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.OptionListEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.OptionPickerModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandler
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.TableOptionListView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.ToolTipWidgetType
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2Impl
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipLayer
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.OptionPickerViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.OptionPickerViewModelFactory
import com.telvilia.mobile.domain.sdp.presentation.viewstate.FloatingMessageBoxViewState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfig
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfigImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.util.toTheme
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorCompat
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KFunction1

/**
 * initialPageName feeds getPageName and the close-page URI, and options is handed to the view
 * model factory as previousOptionState; both have defaults, so the fragment can be built with no
 * arguments.
 */
@AndroidEntryPoint
class OptionPickerFragment constructor(
    private val initialPageName: String? = "",
    private val options: List<Pair<String, String>>? = null,
) : Hilt_OptionPickerFragment<OptionPickerModel, OptionPickerViewModel>() , TooltipLayer, ContextEventHelper {
    
    /**
     * Assigned in inflateView; being lateinit, any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailFragmentOptionPickerBinding
    /**
     * Lazy because requireActivity only works once the fragment is attached; the factory comes
     * from the activity's Hilt entry point.
     */
    private val viewModelFactory: OptionPickerViewModelFactory by lazy {
        EntryPointAccessors.fromActivity(
            requireActivity(),
            ProductDetailEntryPoint::class.java
        ).getOptionPickerViewModelFactory()
    }
    /**
     * The factory is shared, so its pageName, activityViewModel and previousOptionState are set
     * just before viewModels asks it to create the view model; they must be set here or the view
     * model would be built with whatever values the factory held last.
     */
    override val viewModel: OptionPickerViewModel by viewModels {
        viewModelFactory.apply {
            pageName = this@OptionPickerFragment.getPageName()
            activityViewModel = this@OptionPickerFragment.activityViewModel
            previousOptionState = options
        }
    }

    /**
     * Created with the fragment so the same instance can be registered for child widgets in
     * initOnAttach and attached to this layer in onViewCreated.
     */
    private val toolTipManager: ToolTipManagerV2 = ToolTipManagerV2Impl()

    private val rdsConfig: SdpRdsConfigImpl by lazy { SdpRdsConfigImpl() }

    /**
     * Stores the binding before returning the root, so every later callback can read binding.
     */
    override fun inflateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ProductDetailFragmentOptionPickerBinding.inflate(layoutInflater, parent, false).also {
        binding = it
    }.root

    override fun bindViews(view: View) {
        binding.errorView.setRetryClickListener { onRetryClick(it) }
        binding.errorView.setBackButtonClickListener { onBackClick(it) }
    }

    /**
     * Each bus event is mapped to one view model call; if there is no lifecycle owner or the
     * context hash is 0, observeEvent registers nothing and the event is silently missed.
     */
    override fun registerGlobalObserving() {
        super.registerGlobalObserving()
        observeEvent(OptionListEvent::updateVendorItem) {
            onOptionDetailSelected(it)
        }
        observeEvent(OptionListEvent::updateOptionList) {
            onTableMaxlineUpdate(it)
        }
        observeEvent(OptionViewEvent::onOptionChanged) {
            onOptionPicked(it)
        }
        observeEvent(OptionViewEvent::onChangeOption) {
            onTabSelected(it)
        }
        observeEvent(OptionListEvent::updateOptionTableMaxline) {
            updateOptionTable()
        }
        observeEvent(OptionListEvent::saveCollapse) {
            selectVendorItem(it)
        }
    }

    override fun initOnAttach() {
        super.initOnAttach()
        // Binds an exposure controller, the tooltip manager and the rds config for this fragment,
        // so widgets inside it resolve these same instances.
        ScopedModuleExporter
            .Builder()
            .forFragment(this@OptionPickerFragment)
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(ToolTipManagerV2::class.java) { toolTipManager }
            .bind(SdpRdsConfig::class.java) { rdsConfig }
    }

    override fun onInitStep() {
        super.onInitStep()
        // The nav bar LiveData can be null for a page name, in which case the safe call skips
        // observing.
        activityViewModel.getNavBarLiveData(getPageName())
            ?.observe(viewLifecycleOwner) {
                updateOptions(it)
            }
        activityViewModel.firstVendorItemIdLiveDate.observe(viewLifecycleOwner) {
            // Only acts when getPageName returns the default name; the order is reset the previous
            // data, then lock the price, then reset the list's collapse state, all for the same
            // first vendor item id.
            if (getPageName() == "PAGE_OPTION_PICKER") {
                resetViewModelPreviousData(it.vendorItemId)
                setIsPriceLocked(it.vendorItemId)
                binding.optionList.initCollapse()
            }
        }
    }

    override fun registerViewModelObserving() {
        super.registerViewModelObserving()
        viewModel.getIsShowFloatingLiveData().observe(viewLifecycleOwner, ::setErrorViewVisibility)
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner, ::applyLoadingVisibility)
        viewModel.getExposureLogLiveData().observe(viewLifecycleOwner) {
            if (it) {
                postExposureLog()
            }
        }
        viewModel.result.observe(viewLifecycleOwner, ::bindOptionList)
        viewModel.isScrollToPosition.observe(viewLifecycleOwner, ::scrollToPosition)
        viewModel.observeNavigationLiveData().observe(viewLifecycleOwner, ::bindNavigation)
        viewModel.getBottomButtonLiveData().observe(viewLifecycleOwner) {
            postEvent(PageEvent::onBottomButtonUpdate, it)
        }
        // A back click closes the activity, refreshes the product body and scrolls it to the top,
        // in that order, each with an empty payload.
        viewModel.getBackButtonClickLiveData().observe(viewLifecycleOwner) {
            postEvent(ActivityEvent::close, "")
            postEvent(BodyEvent::refreshBody, "")
            postEvent(BodyEvent::gotoTop, "")
        }
        viewModel.getFloatingMessageBoxLiveData().observe(viewLifecycleOwner, ::bindFloatingMessageBox)
        viewModel.observeCommonActionLiveData().observe(viewLifecycleOwner, ::handleCommonAction)
    }

    /**
     * Resolves the bus channel of [event], keyed by the event class, the event name,
     * the product detail instance and, for fragment-scoped events, the context info.
     */
    private inline fun <reified T : Any, V> findEventLiveData(
        event: KFunction1<T, LiveDataBus.BusMutableLiveData<V>>,
        action: String
    ): LiveDataBus.BusMutableLiveData<V>? {
        // A context hash of 0 means no product-detail instance can be resolved, so null is
        // returned and callers skip observing or posting.
        if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        // The instance index keeps channels of separate product-detail instances apart; e.g. class
        // a.b.OptionListEvent, event updateVendorItem and index 2 give the key
        // a.b.OptionListEvent/updateVendorItem/2.
        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
        var key = T::class.java.canonicalName + "/" + event.name + "/" + instanceIndex
        // Fragment-scoped events also get the context info appended, so each fragment has its own
        // channel for the same event.
        if (T::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + getContextInfo()
        }
        L.trace(
            "EventHelper",
            javaClass.simpleName + " " + action + " " + T::class.java.simpleName + "::" + event.name + " [" + key + "]"
        )
        // The cast only checks the raw type; the value type V is unchecked, and a channel of
        // another type yields null.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<V>
    }

    /**
     * crossinline is needed because onChanged runs inside the observer lambda rather than directly
     * in this inline body.
     */
    private inline fun <reified T : Any, V> observeEvent(
        event: KFunction1<T, LiveDataBus.BusMutableLiveData<V>>,
        crossinline onChanged: (V) -> Unit
    ) {
        val lifecycleOwner = getLifecycleOwner() ?: return
        findEventLiveData(event, "observe")?.observe(lifecycleOwner) { onChanged(it) }
    }

    private inline fun <reified T : Any, V> postEvent(
        event: KFunction1<T, LiveDataBus.BusMutableLiveData<V>>,
        value: V
    ) {
        // On the main thread the value is set at once and observers run synchronously; from any
        // other thread postValue delivers it later on the main thread, and an exception is
        // reported to the crash collector rather than thrown.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(event, "post")?.value = value
        } else {
            findEventLiveData(event, "post")?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    private fun setErrorViewVisibility(isVisible: Boolean) {
        binding.errorView.isVisible = isVisible
    }

    /**
     * Re-sets the back listener on every navigation update, so it stays bound after setData.
     */
    private fun bindNavigation(data: NavigationItemDTO) = binding.navigation.run {
        setData(data)
        setBackButtonListener { onBackClick(it) }
    }

    /**
     * Binds one floating message box state. A null box hides it; otherwise the content, logging
     * and click handler are set, and the tooltip manager is used to decide whether it is shown now
     * or queued.
     */
    private fun bindFloatingMessageBox(floatingBoxViewState: FloatingMessageBoxViewState) {
        floatingBoxViewState.let {
            val managerLayer = it.type
            val messageBoxVo = it.floatingMessageBox
            val strategyInfoVo = it.strategyInfoVO
            val styleVo = it.styleVo
            val endIconPosition = it.endIconPosition
            val exposureStrategyVO = it.exposureStrategyVO
            val isFixed = it.isFixed
            val isShowWithToolTip = it.isShowWithToolTip
            binding.floatingCouponMessageBox.apply {
                if (messageBoxVo != null) {
                    (layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        this@OptionPickerFragment.context.dpToPx(
                            16
                        )
                    // Reassigning layoutParams to itself requests a new layout, so the 16dp bottom
                    // margin takes effect.
                    layoutParams = layoutParams
                    setBoxContent(
                        messageBoxVO = messageBoxVo,
                        styleParam = styleVo,
                        iconPosition = endIconPosition,
                        strategyInfoVO = exposureStrategyVO,
                        isFixed = isFixed,
                        isShowWithToolTip = isShowWithToolTip,
                        implLoggingMap = floatingBoxViewState.implLoggingMap
                    )
                    ImplicitManager.getInstance().collectImplicitLoggerData(
                        context,
                        floatingBoxViewState.implLoggingMap
                    )
                    // An SdpCommonEventVO with data is routed by URL and params, and a close
                    // action hides the box and reports the close to the view model; separately, if
                    // the state's impl flag is true, any click hides the box.
                    setClickListener { action: ActionVO<*>, logging: LoggingVO? ->
                        if (action is SdpCommonEventVO) {
                            val eventInfo = action.data
                            if (eventInfo != null) {
                                EventRouter.open(
                                    this@OptionPickerFragment.requireContext(),
                                    eventInfo.url,
                                    logging,
                                    eventInfo.params
                                )
                            }
                        } else if ("SDP_COMMON_CLOSE" == action.getType()) {
                            this.hide()
                            viewModel.onFloatingCloseClicked(exposureStrategyVO, logging)
                        }
                        if (floatingBoxViewState.impl) {
                            hide()
                        }
                        ImplicitLoggingUtil.consoleLog(
                            binding.floatingCouponMessageBox,
                            implLoggingMap = floatingBoxViewState.implLoggingMap
                        )
                    }
                    setScrollBehavior(floatingBoxViewState.scrollBehavior)
                    // With a strategy, a box already showing for this widget type ends the whole
                    // method, skipping doShowTopData; otherwise the box is made invisible, marked
                    // not shown and queued in the tooltip manager.
                    if (strategyInfoVo != null) {
                        val widgetType = ToolTipWidgetType.FLOATING_MESSAGE_BOX
                        if (managerLayer.isShowing(this, widgetType)) {
                            return
                        }
                        this.visibility = View.INVISIBLE
                        this.setShowState(false)
                        managerLayer.push(this, widgetType, strategyInfoVo)
                    }
                    // While the manager is in a higher-order mode nothing more is shown; otherwise
                    // it shows its top queued entry, which may be this box.
                    if (managerLayer.isShowingHigherOrderMode) {
                        return
                    }
                    managerLayer.doShowTopData()
                } else {
                    setShowState(false)
                }
            }
        }
    }

    /**
     * While loading, the navigation bar and the nullable views are hidden (safe calls skip absent
     * ones), and the option list takes the opposite visibility.
     */
    private fun applyLoadingVisibility(isLoading: Boolean){
        binding.navigation.isGone = isLoading
        recyclerView?.isGone = isLoading
        dscOptionPicker?.isGone = isLoading
        viewBtsLarge?.isGone = isLoading
        viewPartition?.isGone = isLoading
        binding.optionList.isGone = !isLoading
    }

    /**
     * Tooltips fill the parent with 16dp left and right margins.
     */
    override fun getLayerParameter(): ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ).apply {
        leftMargin = dpToPixels(16, context)
        rightMargin = dpToPixels(16, context)
    }

    override fun getRootView(): ConstraintLayout = binding.rootLayout

    /**
     * A null action is ignored.
     */
    private fun handleCommonAction(action: ActionVO<*>?) {
        action?.let { vo ->
            SdpCommonActionHandler.handleAction(context, vo)
        }
    }

    private fun bindOptionList(item: OptionListItemDTO) {
        binding.optionList.setData(item)
    }

    private fun onOptionDetailSelected(vendorItemId: String?) {
        viewModel.selectOptionAndStoreState(vendorItemId)
    }

    private fun onTableMaxlineUpdate(vendorItemId: String?) {
        viewModel.updateOptionTableMaxLine(vendorItemId)
    }

    private fun updateOptionTable() {
        viewModel.updateFirstTabIsExpanded()
    }

    /**
     * A null vendor item id is ignored, so no expansion is toggled.
     */
    private fun selectVendorItem(vendorItemId: String?) {
        vendorItemId?.let { vendorId ->
            viewModel.toggleTableOptionListExpansion(vendorId)
        }
    }

    private fun onOptionPicked(item: OptionPickerItem) {
        viewModel.togglePickerStateAndResetPickedIds(item)
    }

    private fun onTabSelected(item: CommonTabItemDTO) {
        viewModel.updateSwitchedTabData(item)
    }

    private fun onRetryClick(view: View) {
        viewModel.retryFetchOptions()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Posts a close-page URI that ends with the raw initialPageName, not the trimmed getPageName
     * value, and returns true unconditionally.
     */
    override fun onBackPressed(): Boolean {
        postEvent(ActivityEvent::closePage, "exampleshop://productDetail?eventType=closePage&page=" + initialPageName)
        return true
    }

    /**
     * Re-checks restock status on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkRestockNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated so the tooltip manager attaches to a layer whose views
        // exist.
        toolTipManager.attach(this)
        setupWindowInsets()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v: View, insets: WindowInsetsCompat ->
            applyWindowInsets(v, insets)
        }
    }

    /**
     * Uses the union of system bar, display cutout and IME insets; only the top value is applied,
     * to the root and to the option list, and the insets are returned as they came, so children
     * still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )
        WidgetUtil.applyTopInset(v, systemBars.top)
        WidgetUtil.applyTopInset(binding.optionList, systemBars.top)
        // The RLUX theme gets the rds_bluegray_1000 status bar colour; any other theme gets white.
        if (activityViewModel.resolvedAppTheme.value.toTheme() == Theme.RLUX) {
            binding.statusBarContainer.setBackgroundColor(
                context.getColorCompat(R.color.rds_bluegray_1000)
            )
        } else {
            binding.statusBarContainer.setBackgroundColor(Color.WHITE)
        }
        // Sizes the status bar strip to the top inset; e.g. a 63px top inset gives a 63px strip.
        val statusBarContainer = binding.statusBarContainer
        val layoutParams = statusBarContainer.layoutParams as? ViewGroup.LayoutParams
        if (layoutParams != null) {
            layoutParams.height = systemBars.top
            statusBarContainer.layoutParams = layoutParams
        }
        return insets
    }

    /**
     * Trims initialPageName and passes it to nonEmptyOr with "PAGE_OPTION_PICKER" as the fallback;
     * onInitStep compares the result against that same string.
     */
    override fun getPageName(): String? = initialPageName?.trim().nonEmptyOr("PAGE_OPTION_PICKER")

    private fun postExposureLog(){
        // Posting to the recycler view defers logging until queued layout work has run, so the
        // visible indices are current; a null recycler view means nothing is logged.
        recyclerView?.post {
            logExposure()
        }
    }

    /**
     * Logs which option items are on screen. It gives up when the activity has no exposure log
     * data, fills the mandatory schema map in place and sends the log.
     */
    private fun logExposure() {
        val exposureLogData =
            activityViewModel.exposureLogVo.value ?: return
        val optionListIndex: Int = binding.optionList.recyclerViewLastVisibleIndex
        // A null lastFocusedIndex becomes -1, which matches no view holder, so tableOption is
        // null.
        val tableOption =
            binding.recyclerView
                .findViewHolderForAdapterPosition(viewModel.model.lastFocusedIndex ?: -1)?.itemView

        // Only a TableOptionListView reports its last visible row; anything else counts as -1.
        val tableOptionListIndex = when {
            tableOption is TableOptionListView -> tableOption.recyclerViewLastVisibleIndex
            else -> -1
        }

        val exposedVendorIds = viewModel.getExposedVendorItemIds(optionListIndex, tableOptionListIndex)
        val firstAttributeOptionIds = viewModel.getFirstAttributeOptionIdList()

        exposureLogData.exposureSchema?.mandatory?.also {
            // exposedItemCount is the larger of the two indices; e.g. option list 5 and table -1
            // give 5.
            it.put(
                "exposedItemCount",
                maxOf(
                    optionListIndex,
                    tableOptionListIndex
                )
            )
            it.put(
                "listExposedVendorItemId",
                exposedVendorIds
            )
            it.put(
                "firstAttributeOptionList",
                firstAttributeOptionIds
            )
        }

        ComponentLogFacade.sendLog(exposureLogData)
    }

    private fun scrollToPosition(pos: Int){
        binding.optionList.scrollTo(pos)
    }

    /**
     * Forwards the first vendor item id so the view model can reset the previous data it holds for
     * it.
     */
    private fun resetViewModelPreviousData(vendorItemId: String) {
        viewModel.resetPreviousDataFirstVendorItem(vendorItemId)
    }

    private fun setIsPriceLocked(vendorItemId: String) {
        viewModel.setLockPriceFirstVendorItem(vendorItemId)
    }

    /**
     * Hands the nav bar option list to the view model to update option stock.
     */
    private fun updateOptions(list: List<OptionListItemDTO>) {
        viewModel.updateOptionStock(list)
    }

}
