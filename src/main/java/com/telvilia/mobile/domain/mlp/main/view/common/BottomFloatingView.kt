/*
 * Bottom-anchored overlay that shows the widget list of a FloatingPluginEntity and slides it in
 * and out vertically. MlpConfig.isV2Enabled() picks the layout and the data path. With V2 off,
 * setData feeds the list adapter directly. With V2 on, widgets go to WidgetListManagerImpl, whose
 * state LiveData (observed via initState) reaches handleViewState and then the adapter. show()
 * does nothing until setData has stored a plugin; the first setData shows the view at once and may
 * schedule an automatic close(). The closed flag blocks show and hide until reset() or clear()
 * clears it.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MlpEventObserverWidgetEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.exposurestrategy.AbstractExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureInteractor
import com.telvilia.mobile.common.exposurestrategy.ExposureInteractorImpl
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.LocalSessionManagerImpl
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManagerImpl
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.FloatingContainerBinding
import com.telvilia.mobile.domain.mlp.databinding.MlpBottomFloatingBinding
import com.telvilia.mobile.domain.mlp.entity.local.FloatingPluginEntity
import com.telvilia.mobile.domain.mlp.extension.alignToGravity
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.main.model.MlpEventObserverManager
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroup
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroupImpl
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider
import com.telvilia.mobile.domain.mlp.main.model.WidgetListUpdater
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListManagerImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ViewState
import com.telvilia.mobile.domain.mlp.main.view.decorate.MlpListItemDecoration
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class BottomFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), MlpPageContainerView, ViewStateGroup {

    /**
     * Inflated and attached eagerly, so it is always a child; with V2 on, init hides it and the V2
     * layout is used instead.
     */
    private val binding = MlpBottomFloatingBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only inflated when first read; init reads it when V2 is on, so both layouts exist as
     * children then.
     */
    private val bindingV2 by lazy {
        FloatingContainerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so binding is already
     * inflated here.
     */
    init {
        if (MlpConfig.isV2Enabled()) {
            binding.root.setGone()
            bindingV2
        }
        setBackgroundResource(R.color.rds_transparent)
    }

    private val entryPoint: CommonUiModuleEntryPoint by lazy {
        resolveEntryPoint(context)
    }

    /**
     * Largest tooltip height requested so far, in dp; starting at 0 lets the first positive
     * request apply, and the tooltip space only grows.
     */
    private var maxHeight: Int = 0

    /**
     * Set by close(); show() and hide() return early while true, and only reset() sets it back to
     * false.
     */
    private var closed: Boolean = false

    /**
     * Last accepted data; show() returns early while this is null, and removeWidget edits a copy
     * of it.
     */
    private var floatingPlugin: FloatingPluginEntity? = null

    /**
     * Stops a second slide from starting while one runs; the animation listeners clear it when the
     * slide ends.
     */
    private var animating: Boolean = false

    /**
     * Exposure payload from the last setData; the next show() sends it once and clears it.
     */
    private var logging: Any? = null

    private val tooltipManager: TooltipManager by lazy {
        createTooltipManager(context)
    }

    // Tooltip manager last handed out by getTooltipManager(Int?); its tooltips are hidden on close and reset
    private var activeTooltipManager: TooltipManager? = null

    /**
     * True until the first accepted setData, which shows the view and arms the auto-close timer;
     * reset() re-arms it.
     */
    private var firstShow = true

    /**
     * Creating the adapter also assigns it to recyclerView, which forces that lazy list setup.
     */
    private val listAdapter by lazy {
        createListAdapter()
    }

    private val viewStateGroup: ViewStateGroupImpl = ViewStateGroupImpl()

    /**
     * Null when V2 is off; state observation, widgetListUpdater and the V2 branch of setData then
     * do nothing.
     */
    private val widgetListManager: WidgetListManagerImpl? by lazy {
        if (MlpConfig.isV2Enabled()) {
            WidgetListManagerImpl(null, null, null)
        } else {
            null
        }
    }

    private val eventObserverManager: MlpEventObserverManager? by lazy {
        createEventObserverManager()
    }

    /**
     * Uses the list from whichever layout is active, zeroes the item animator durations so list
     * updates apply without animation, and disables nested scrolling.
     */
    private fun setUpRecyclerView(context: Context): RecyclerView {
        val recyclerView = if (MlpConfig.isV2Enabled()) {
            bindingV2.contentList
        } else {
            binding.contentList
        }

        recyclerView.setBackgroundResource(R.color.rds_transparent)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addOnItemTouchListener(SmoothCrossTouchListener())
            addItemDecoration(MlpListItemDecoration(context))
            (itemAnimator as? SimpleItemAnimator)?.run {
                addDuration = 0L
                moveDuration = 0L
                changeDuration = 0L
            }
            isNestedScrollingEnabled = false
        }

        return recyclerView
    }

    /**
     * The adapter comes from the Hilt entry point factory, with a fixed session id, and installs
     * itself on the list.
     */
    private fun createListAdapter(): CommonListAdapter {
        return entryPoint.getCommonListAdapterFactory().create().apply {
            this.sessionId = "DEFAULT"
            recyclerView.adapter = this
        }
    }

    private val recyclerView by lazy {
        setUpRecyclerView(context)
    }

    override fun addState(provider: ViewStateProvider?) {
        viewStateGroup.addState(provider)
    }

    override fun addStates(list: List<ViewStateProvider>?) {
        viewStateGroup.addStates(list)
    }

    override var mutableState: MutableLiveData<ViewState>
        get() = viewStateGroup.mutableState
        set(data) {
            viewStateGroup.mutableState = data
        }

    override val state: LiveData<ViewState>?
        get() = viewStateGroup.state

    /**
     * Without an owner it returns null and registers nothing; otherwise manager states are
     * observed for the owner's lifecycle and the event observer manager joins the state group.
     */
    fun initState(owner: LifecycleOwner?): LiveData<ViewState>? {
        owner ?: return null

        widgetListManager?.state?.observe(owner) {
            handleViewState(it)
        }

        addState(eventObserverManager)

        return state
    }

    /**
     * Does nothing when V2 is off, because the event observer manager is then null.
     */
    fun onEvent(mlpEvent: MlpEvent) {
        eventObserverManager?.dispatchEvent(mlpEvent)
    }

    /**
     * Initialized at construction, so reading widgetListManager here runs its lazy initializer
     * right away.
     */
    val widgetListUpdater: WidgetListUpdater? = widgetListManager

    /**
     * Widget-list updates go to the adapter, or close the view; any other state is forwarded to
     * mutableState.
     */
    private fun handleViewState(state: ViewState?) {
        when (state) {
            is WidgetListContract.ViewState.UpdateWidgetList -> {
                // An update that empties a shown list closes the view: 2 items then an empty list
                // gives close(). An empty update on an empty adapter takes the else branch.
                if (listAdapter.getItemList().isNotEmpty() && state.list.isEmpty()) {
                    close()
                } else {
                    // Listeners are rebuilt for the new list; entries that are not
                    // MlpEventObserverWidgetEntity are passed as null.
                    eventObserverManager?.clear()
                    state.list.forEach {
                        eventObserverManager?.registerListeners(it as? MlpEventObserverWidgetEntity)
                    }
                    listAdapter.updateItemList(state.list)
                }
            }
            else -> mutableState.value = state
        }
    }

    /**
     * The feature flag picks the injected tooltip manager, or a locally built one when the flag is
     * disabled.
     */
    private fun createTooltipManager(context: Context): TooltipManager {
        return FeatureControl.runFeature(
            name = "ECFS-72696/inject-tooltip-manager",
            block = {
                resolveTooltipManager()
            },
            ifDisabled = {
                createTooltipManagerImpl(context)
            }
        )
    }

    private fun resolveTooltipManager(): TooltipManager {
        return entryPoint.getTooltipManager()
    }

    /**
     * Builds a manager with its own exposure presenter and interactor; exposure errors are
     * ignored, and defaults are attached to this view.
     */
    private fun createTooltipManagerImpl(context: Context): TooltipManager {
        val tooltipManager =
            TooltipManagerImpl(exposurePresenter = object : AbstractExposurePresenter() {
                private val exposureInteractor: ExposureInteractor =
                    ExposureInteractorImpl(LocalSessionManagerImpl())

                override fun getInteractor(): ExposureInteractor {
                    return exposureInteractor
                }

                override fun notifyExposureError() {
                }
            })

        tooltipManager.attachDefaults(this)

        return tooltipManager
    }

    private fun resolveEntryPoint(context: Context): CommonUiModuleEntryPoint {
        return EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        )
    }

    private fun createEventObserverManager(): MlpEventObserverManager? {
        if (!MlpConfig.isV2Enabled()) {
            return null
        }
        return MlpEventObserverManager()
    }

    /**
     * Makes the tooltip space visible and grows its height to the largest requested dp. Requests
     * of 40 then 30 leave it at 40 dp; null or 0 leave it unchanged. The returned manager is
     * remembered so close() and reset() can hide its tooltips.
     */
    override fun getTooltipManager(tooltipHeight: Int?): TooltipManager? {
        val tooltipView = (if (MlpConfig.isV2Enabled()) {
            bindingV2.tooltipSpace
        } else {
            binding.tooltipSpace
        }).apply {
            setVisible()
        }
        tooltipHeight?.takeIf { it > maxHeight }?.let {
            maxHeight = it
            tooltipView.layoutParams?.height = maxHeight.dpToPixels(tooltipView.context)
        }
        val manager = tooltipManager
        activeTooltipManager = tooltipManager
        return manager
    }

    override fun getView(): ViewGroup? {
        return this
    }

    /**
     * hide() must run before closed is set, because hide returns early once closed is true.
     */
    private fun close() {
        hide(true)
        closed = true

        eventObserverManager?.clear()
        activeTooltipManager?.hideAllTooltips()
    }

    /**
     * Returns early when closed or not visible. Without animation it hides at once; with animation
     * it also returns early while a slide is running.
     */
    fun hide(animation: Boolean = true) {
        if (closed) {
            return
        }

        if (this.visibility != View.VISIBLE) {
            return
        }

        if (animation.not()) {
            visibility = View.INVISIBLE
            return
        }

        if (animating) {
            return
        }

        animating = true

        // Slide distance is the height plus any bottom margin, so the view ends fully below its
        // bottom edge: height 120 and margin 16 give 136 px.
        val transition = TranslateAnimation(
            0f, 0f,
            0f,
            height.toFloat() +
                    ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        ).apply {
            duration = BottomFloatingView.ANIMATION_DURATION

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // do nothing
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // do nothing
                }

                // The animation does not keep its end position, so visibility is set here or the
                // view would reappear in place.
                override fun onAnimationEnd(animation: Animation?) {
                    visibility = View.INVISIBLE

                    animating = false
                }
            })
        }

        startAnimation(transition)
    }

    /**
     * Besides reset(), this also resets the event observer manager when it exists.
     */
    fun clear() {
        reset()
        eventObserverManager?.resetIfEnabled()
    }

    /**
     * Needs data from setData. The exposure log is taken and sent before the visibility check, so
     * it is used up even when the view is already shown.
     */
    fun show(animation: Boolean = true) {
        if (closed) {
            return
        }

        floatingPlugin ?: return

        val logging = logging
        this.logging = null

        ComponentLogFacade.sendExposureLogsForObject(logging)

        if (visibility == View.VISIBLE) {
            return
        }

        if (animation.not()) {
            visibility = View.VISIBLE
            return
        }

        if (animating) {
            return
        }

        animating = true

        // Mirror of hide: starts below by height plus bottom margin and slides up to its laid-out
        // position.
        val transition = TranslateAnimation(
            0f, 0f,
            height.toFloat() +
                    ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0), 0f
        ).apply {
            duration = BottomFloatingView.ANIMATION_DURATION

            setAnimationListener(object : Animation.AnimationListener {
                // Made visible as the slide starts, so the upward motion can be seen.
                override fun onAnimationStart(animation: Animation?) {
                    visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // do nothing
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animating = false
                }
            })
        }

        startAnimation(transition)
    }

    companion object {
        const val ANIMATION_DURATION = 225L
    }

    /**
     * Finds the widget by equality and drops it from a copy of the plugin; the copy goes through
     * setData, which no longer shows the view or arms the timer because firstShow is already
     * false.
     */
    fun removeWidget(widget: CommonListEntity?) {
        val index = floatingPlugin?.widgetList?.indexOf(widget)
        if (index == null || index < 0) {
            return
        }

        val floatingPlugin = floatingPlugin?.copy(
            widgetList = floatingPlugin?.widgetList?.toMutableList()?.apply {
                removeAt(index)
            }
        )
        setData(floatingPlugin)
    }

    /**
     * hide(false) runs while closed may still be true, and then returns without changing
     * visibility; after that the view accepts show again, and the next setData acts as a first
     * show.
     */
    fun reset() {
        hide(false)
        closed = false
        firstShow = true
        listAdapter.updateItemList(listOf())
        activeTooltipManager?.hideAllTooltips()
    }

    fun setChronometer(chronometer: Chronometer?) {
        listAdapter.setChronometer(chronometer)
    }

    /**
     * A null plugin or null widget list is ignored. With V2 on, the list gravity comes from align
     * (default bottom, centred horizontally), the list becomes touch-transparent and the widgets
     * are replaced through the manager; with V2 off, the adapter is updated directly.
     */
    fun setData(floatingPlugin: FloatingPluginEntity?) {
        val floatingPlugin = floatingPlugin ?: return

        if (floatingPlugin.widgetList == null) {
            return
        }

        if (MlpConfig.isV2Enabled()) {
            val gravity = floatingPlugin.align.alignToGravity(
                defaultGravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            )

            (bindingV2.contentList.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity

            (recyclerView as? MlpRecyclerView)?.isInTouchTransparentMode = true

            widgetListManager?.clearWidgets()
            widgetListManager?.addWidgets(floatingPlugin.widgetList)
        } else {
            listAdapter.updateItemList(floatingPlugin.widgetList)
        }

        recyclerView.setStyledBackground(floatingPlugin.style, 0)

        // Stored before show(false) below, so the first show sends this plugin's exposure log.
        logging = floatingPlugin.logging
        this.floatingPlugin = floatingPlugin

        if (firstShow) {
            firstShow = false

            show(false)

            // Only on the first show: a negative duration schedules nothing, 0 posts close() to
            // the next message loop, and 5000 closes after 5 s.
            floatingPlugin.durationMs?.run { takeIf { it.toLong() >= 0L } }?.toLong()?.let {
                postDelayed({
                    close()
                }, it)
            }
        }
    }
}
