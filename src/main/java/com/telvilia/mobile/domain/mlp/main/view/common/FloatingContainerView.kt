/*
 * Shows a floating list of widgets described by a FloatingPluginEntity and publishes view states
 * through a ViewStateGroupImpl. setData rebuilds the widget list in widgetListManager, with static
 * bottom widgets first and then the entity's widgets. initState observes that manager with a
 * lifecycle owner, pushes each list into the adapter, registers event listeners and re-emits the
 * other states. The closed and pendingReveal flags are changed by close, reset and setData, and
 * they decide whether show and hide act and whether the view reveals itself.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.MlpEventObserverWidgetEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.exposurestrategy.AbstractExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureInteractor
import com.telvilia.mobile.common.exposurestrategy.ExposureInteractorImpl
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.LocalSessionManagerImpl
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManagerImpl
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpAlignType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.FloatingContainerBinding
import com.telvilia.mobile.domain.mlp.entity.local.FloatingPluginEntity
import com.telvilia.mobile.domain.mlp.extension.afterLayout
import com.telvilia.mobile.domain.mlp.extension.alignToGravity
import com.telvilia.mobile.domain.mlp.extension.applyMargin
import com.telvilia.mobile.domain.mlp.extension.isSmallScreen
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
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewTypeManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class FloatingContainerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), MlpPageContainerView, ViewStateGroup, FloatingContainer {

    // Inflated and attached to this view during construction, so contentList and tooltipSpace
    // exist before any lazy value is read.
    private val binding = FloatingContainerBinding.inflate(LayoutInflater.from(context), this, true)
    private val entryPointLazy: Lazy<CommonUiModuleEntryPoint> = lazy { context.resolveEntryPoint() }
    // The first read also creates the recycler view and attaches the adapter to it (see
    // createListAdapter).
    private val listAdapterLazy = lazy { createListAdapter() }
    private var pluginEntity: FloatingPluginEntity? = null
    // Set by close and cleared by reset; while true, isActive is false, so show and hide do
    // nothing.
    private var closed: Boolean = false
    // Only the first setData after construction or reset shows the view and schedules the timed
    // close.
    private var pendingReveal: Boolean = true
    // Added ahead of the entity's widgets on every setData.
    private var staticBottomWidgets: List<CommonListEntity>? = null
    private val widgetListManager = WidgetListManagerImpl(null, null, null)
    private val stateGroup = ViewStateGroupImpl()
    private val eventObserver = MlpEventObserverManager()
    // The third value is 6 on small screens and 10 otherwise; it is applied only for bottom-right
    // alignment without a style margin.
    private val contentMargin: MarginVO = if (context.isSmallScreen()) MarginVO(0, 0, 6, 12) else MarginVO(0, 0, 10, 12)
    private val recyclerViewLazy = lazy { createRecyclerView(context) }
    private val tooltipManagerLazy = lazy { createTooltipManager(context) }

    private var tooltip: TooltipManager? = null
    private var logging: Any? = null
    // Largest tooltip height requested so far, in dp; it only grows.
    private var maxTooltipHeight: Int = 0

    private val commonUiModuleEntryPoint: CommonUiModuleEntryPoint
        get() = entryPointLazy.value

    private val listAdapter: CommonListAdapter
        get() = listAdapterLazy.value

    private val recyclerView: MlpRecyclerView
        get() = recyclerViewLazy.value

    private val tooltipManager: TooltipManagerImpl
        get() = tooltipManagerLazy.value

    init {
        setBackgroundResource(R.color.rds_transparent)
    }

    override fun getWidgetListUpdater(): WidgetListUpdater = widgetListManager

    override fun initState(owner: LifecycleOwner?): LiveData<WidgetListContract.ViewState>? {
        // Without an owner nothing is observed, so list updates never reach the adapter.
        if (owner == null) return null

        widgetListManager.state.observe(owner) { state ->
            when (state) {
                is WidgetListContract.ViewState.UpdateWidgetList -> {
                    val oldList = listAdapter.itemList
                    val newList = state.list

                    // Going from a non-empty list to an empty one closes the container instead of
                    // showing nothing; an empty-to-empty update passes through.
                    if (oldList.isNotEmpty() && newList.isEmpty()) {
                        close()
                        return@observe
                    }

                    // Listeners are cleared first so that only widgets in the new list receive
                    // events; items that are not MlpEventObserverWidgetEntity pass null.
                    eventObserver.clear()

                    state.list.forEach { widget ->
                        eventObserver.registerListeners(widget as? MlpEventObserverWidgetEntity)
                    }
                    listAdapter.updateItemList(state.list)

                    // In bottom dock mode, the reserved height is measured after layout as height
                    // plus both vertical margins, for example 120 + 12 + 0 = 132. Other bottom
                    // modes report 0, and other alignments emit nothing.
                    if (pluginEntity?.align == MlpAlignType.BOTTOM.value) {
                        if (pluginEntity?.appearanceMode == "dock") {
                            recyclerView.afterLayout { _ ->
                                val layoutParams = recyclerView.layoutParams as? ViewGroup.MarginLayoutParams
                                mutableState.value = ViewState.UpdateContentBottomMargin(
                                    recyclerView.height + (layoutParams?.bottomMargin ?: 0) +
                                            ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                                )
                            }
                        } else {
                            this.mutableState.value = ViewState.UpdateContentBottomMargin(0)
                        }
                    }
                }
                else -> mutableState.value = state
            }
        }

        addState(eventObserver)

        return getState()
    }

    // Reaches only the listeners registered from the latest widget list.
    override fun onEvent(mlpEvent: MlpEvent) {
        eventObserver.dispatchEvent(mlpEvent)
    }

    override fun getView(): ViewGroup {
        return this
    }

    override fun getState(): LiveData<ViewState>? = stateGroup.state

    override var mutableState: MutableLiveData<ViewState>
        get() = stateGroup.mutableState
        set(value) {
            stateGroup.mutableState = value
        }

    override fun addState(store: ViewStateProvider) {
        stateGroup.addState(store)
    }

    override fun addStates(stores: List<ViewStateProvider>) {
        stateGroup.addStates(stores)
    }

    override fun isActive(): Boolean = pluginEntity != null && !closed

    override fun setChronometer(chronometer: Chronometer?) {
        listAdapter.setChronometer(chronometer)
    }

    override fun setData(entity: FloatingPluginEntity?) {
        // A null entity or a null widget list is ignored and leaves the current state untouched.
        if (entity == null || entity.widgetList == null) return

        // The list's gravity comes from entity.align; the safe cast skips this when the params are
        // not LinearLayout ones.
        val gravity = alignToGravity(entity.align, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        (binding.contentList.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity
        recyclerView.setInTouchTransparentMode(true)

        // The list is rebuilt from scratch on each call, so repeated calls do not accumulate
        // widgets.
        widgetListManager.clearWidgets()

        staticBottomWidgets?.also {
            widgetListManager.addWidgets(it)
        }

        widgetListManager.addWidgets(entity.widgetList)

        recyclerView.setStyledBackground(entity.style, 0)

        // An explicit style margin wins; the default margin is applied after the styled
        // background.
        if (entity.align == MlpAlignType.BOTTOM_RIGHT.value && entity.style?.margin == null) {
            recyclerView.applyMargin(contentMargin)
        }

        // The logging payload is kept for show, which sends it once and then drops it.
        logging = entity.logging
        // Must be set before show, because show returns early unless isActive.
        pluginEntity = entity
        if (pendingReveal) {
            pendingReveal = false
            show()

            // A non-negative duration schedules close, and 0 closes on the next message-loop pass.
            // A null or negative duration keeps the view open.
            entity.durationMs
                ?.takeIf { it >= 0L }
                ?.also { durationMs ->
                    postDelayed({
                        close()
                    }, durationMs)
                }
        }
    }

    // With no entity yet, a placeholder bottom-docked entity with no widgets lets the static
    // widgets display and the bottom margin be reported.
    override fun setStaticBottomWidgets(widgets: List<CommonListEntity>?) {
        staticBottomWidgets = widgets
        if (pluginEntity == null) {
            pluginEntity = FloatingPluginEntity(
                appearanceMode = "dock",
                align = "bottom",
                widgetList = emptyList()
            )
        }
        setData(pluginEntity)
    }

    // The exposure is logged whenever logging is non-null, even if the view is already visible.
    override fun show() {
        if (!isActive()) return
        ComponentLogFacade.exposureEvent(logging)
        logging = null

        if (visibility == View.VISIBLE) return
        else visibility = View.VISIBLE
    }

    // Acts only while active and visible.
    override fun hide() {
        if (!isActive()) return
        else if (visibility != View.VISIBLE) return
        else visibility = View.GONE
    }

    // Hides before clearing closed; pluginEntity is kept, so isActive becomes true again and the
    // next setData reveals the view.
    override fun reset() {
        hide()
        closed = false
        pendingReveal = true
        listAdapter.updateItemList(emptyList())
        tooltip?.hideAllTooltips()
        staticBottomWidgets = null
    }

    // Adds an event-observer reset on top of reset.
    override fun clear() {
        reset()
        eventObserver.resetIfEnabled()
    }

    // Hides before setting closed, because hide does nothing once the view is inactive.
    override fun close() {
        hide()
        closed = true
        eventObserver.clear()
        tooltip?.hideAllTooltips()
    }

    // Makes the tooltip space visible and grows its height to the largest requested dp value;
    // requests for 40 and then 30 keep 40. The same lazy manager is returned every time and
    // remembered so close and reset can hide its tooltips.
    override fun getTooltipManager(containerHeight: Int?): TooltipManager {
        binding.tooltipSpace.apply {
            setVisible()
            containerHeight?.takeIf { it > maxTooltipHeight }?.also {
                maxTooltipHeight = it
                layoutParams?.height = dpToPixels(maxTooltipHeight, context)
            }
        }

        return tooltipManager.also {
            tooltip = it
        }
    }

    private fun Context.resolveEntryPoint(): CommonUiModuleEntryPoint =
        EntryPointAccessors.fromApplication(this, CommonUiModuleEntryPoint::class.java)

    // Reading recyclerView here creates and configures the list, and the new adapter is attached
    // to it.
    private fun createListAdapter(): CommonListAdapter {
        return commonUiModuleEntryPoint.commonListAdapterFactory.create().apply {
            setSessionId("DEFAULT")
            if (MlpConfig.isLocalViewTypeEnabled()) {
                setLocalViewTypeStore(MlpLocalViewTypeManager.getInstance())
            }
            recyclerView.adapter = this
        }
    }

    // Configures the inflated contentList in place rather than creating a new view.
    private fun createRecyclerView(context: Context): MlpRecyclerView {
        return binding.contentList.apply {
            setBackgroundResource(R.color.rds_transparent)
            layoutManager = LinearLayoutManager(context)
            addOnItemTouchListener(SmoothCrossTouchListener())
            addItemDecoration(MlpListItemDecoration(context))
            // Item animations are turned off.
            (itemAnimator as? SimpleItemAnimator)?.apply {
                addDuration = 0L
                moveDuration = 0L
                changeDuration = 0L
            }
            // Nested scrolling is turned off for this list.
            isNestedScrollingEnabled = false
        }
    }

    // The exposure presenter does nothing in onExposed, and the manager is attached to this view.
    private fun createTooltipManager(context: Context): TooltipManagerImpl {
        return TooltipManagerImpl(object : AbstractExposurePresenter() {
            private val interactor: ExposureInteractor = ExposureInteractorImpl(LocalSessionManagerImpl())

            override fun getExposureInteractor(): ExposureInteractor = interactor

            override fun onExposed() {}
        }).apply { attachDefaults(this@FloatingContainerView) }
    }
}
