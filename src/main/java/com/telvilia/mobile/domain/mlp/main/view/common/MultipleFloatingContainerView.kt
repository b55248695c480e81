/*
 * A FrameLayout that presents one FloatingContainer API over several child containers: the bottom
 * container from the layout, plus containers created on demand inside otherFloatingContainer, one
 * per entity key. Most calls, such as clear, close, reset, events, chronometer and widget
 * show/hide/remove, are forwarded to every registered container. setData sends bottom-aligned
 * entities to the bottom container and all others to a keyed container. initState should receive a
 * lifecycle owner so child view states reach this view's shared mutableState. onScrolled then
 * slides the bottom container in or out unless it is docked.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpAlignType
import com.telvilia.mobile.domain.mlp.databinding.MultipleFloatingContainerBinding
import com.telvilia.mobile.domain.mlp.entity.local.FloatingPluginEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityKey
import com.telvilia.mobile.domain.mlp.extension.identityHashString
import com.telvilia.mobile.domain.mlp.extension.observeInto
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroup
import com.telvilia.mobile.domain.mlp.main.model.ViewStateGroupImpl
import com.telvilia.mobile.domain.mlp.main.model.WidgetListUpdater
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * The state and mutableState members come from the delegated ViewStateGroupImpl, and child
 * containers write into mutableState, so the exposed state carries whichever child emitted last.
 */
class MultipleFloatingContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    FloatingContainer,
    ViewStateGroup by ViewStateGroupImpl(),
    WidgetListUpdater {

    private val binding: MultipleFloatingContainerBinding
    private val bottomContainer: BottomFloatingContainerView
    /**
     * Registered containers, keyed by identityHashString for the bottom container and by
     * getEntityKey for the others; the bottom container is seeded in init so that broadcast calls
     * reach it too.
     */
    private val containers = mutableMapOf<String, FloatingContainer>()
    /**
     * Holds 2 dp converted by dpToPixels; onScrolled ignores a dy whose magnitude does not exceed
     * it.
     */
    private val scrollThreshold: Int

    private var chronometer: Chronometer? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * True when the bottom entity's appearanceMode is "dock", or when static bottom widgets arrive
     * before any bottom entity; while true, scrolling never animates the bottom container.
     */
    private var docked = false
    /**
     * Set while a show or hide animation runs so a second one cannot start; it is cleared only in
     * resetAnimating.
     */
    private var animating = false
    /**
     * Set by the close listener so the end of the hide animation force-closes the bottom container
     * instead of just hiding it.
     */
    private var hidePending: Boolean = false

    /**
     * Last bottom-aligned entity received; setStaticBottomWidgets checks it to decide whether
     * static widgets may dock the container.
     */
    private var bottomEntity: FloatingPluginEntity? = null

    init {
        binding = MultipleFloatingContainerBinding.inflate(LayoutInflater.from(context), this, true)
        bottomContainer = binding.bottomFloatingContainer
        containers[bottomContainer.identityHashString] = bottomContainer

        scrollThreshold = context.dpToPixels(2)

        setBackgroundResource(R.color.rds_transparent)
        setVisible()

        // If hideBottomContainer returns early (inactive, already gone or mid-animation),
        // hidePending stays set, and the next completed hide animation then force-closes.
        bottomContainer.setCloseListener {
            hidePending = true
            hideBottomContainer()
            true
        }
    }

    override fun addWidgets(widgets: List<CommonListEntity>) {
    }

    override fun clear() {
        containers.values.forEach(FloatingContainer::clear)
    }

    override fun clearWidgets() {
        containers.values.forEach {
            it.widgetListUpdater?.clearWidgets()
        }
    }

    override fun close() {
        containers.values.forEach(FloatingContainer::close)
    }

    override fun hide() {
        setGone()
    }

    override fun hideWidget(widgetId: String?) {
        containers.values.forEach {
            it.widgetListUpdater?.hideWidget(widgetId)
        }
    }

    /**
     * A null owner returns state without wiring any child. Otherwise the owner is stored for
     * createContainer, and each existing child's state is observed and copied into mutableState.
     */
    override fun initState(owner: LifecycleOwner?): LiveData<WidgetListContract.ViewState>? {
        if (owner == null) return state

        lifecycleOwner = owner
        for (container in containers.values) {
            container.initState(owner)?.observe(owner) {
                mutableState.value = it
            }
        }
        return state
    }

    /**
     * The view counts as active as soon as any one child container is active.
     */
    override fun isActive(): Boolean = containers.values.any {
        it.isActive()
    }

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
        containers.values.forEach {
            it.setChronometer(chronometer)
        }
    }

    /**
     * Null data is ignored. Bottom data recomputes docked each time, so a later non-dock bottom
     * entity undocks. Other data reuses the container already stored under its entity key, or
     * creates and registers a new one.
     */
    override fun setData(data: FloatingPluginEntity?) {
        if (data == null) return

        if (data.align == MlpAlignType.BOTTOM.value) {
            bottomEntity = data
            bottomContainer.setData(data)
            docked = data.appearanceMode == "dock"
        } else {
            with (containers){
                getOrPut(data.getEntityKey()) { createContainer() }.setData(data)
            }
        }
    }

    /**
     * This can only set docked to true; once a bottom entity has arrived, its appearanceMode alone
     * decides docking.
     */
    override fun setStaticBottomWidgets(widgets: List<CommonListEntity>?) {
        bottomContainer.setStaticBottomWidgets(widgets)
        if (!widgets.isNullOrEmpty() && bottomEntity == null) {
            docked = true
        }
    }

    override fun show() {
        setVisible()
    }

    override fun showWidget(widgetId: String?) {
        containers.values.forEach {
            it.widgetListUpdater?.showWidget(widgetId)
        }
    }

    // Scrolling up past the threshold shows the bottom container, scrolling down hides it; a docked one stays put.
    fun onScrolled(dx: Int, dy: Int) {
        if (docked) return
        when {
            // The comparisons are strict. With a 6 px threshold, dy of -10 shows, 10 hides, and -6
            // or 6 does nothing.
            dy < -scrollThreshold -> showBottomContainer()
            dy > scrollThreshold -> hideBottomContainer()
        }
    }

    /**
     * Returns early when the bottom container is inactive, already visible, or another animation
     * is still running.
     */
    private fun showBottomContainer() {
        if (!bottomContainer.isActive()) return
        if (binding.bottomFloatingContainer.visibility == View.VISIBLE) return
        if (animating) return

        animating = true

        // Starts shifted down by the container's height plus its bottom and top margins and ends
        // at 0. For example, height 120 with margins 8 and 0 gives a start offset of 128 px.
        val animation = TranslateAnimation(
            0F,
            0F,
            binding.bottomFloatingContainer.height.toFloat() + ((binding.bottomFloatingContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0) + ((binding.bottomFloatingContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            0F,
        )
        animation.duration = ANIMATION_DURATION

        // Made visible before the animation starts so that it is drawn while sliding in.
        binding.bottomFloatingContainer.show()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                resetAnimating()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // The animation runs on this whole view rather than on the bottom container, so the other
        // floating containers move with it.
        startAnimation(animation)
    }

    private fun hideBottomContainer() {
        if (!binding.bottomFloatingContainer.isActive()) return
        if (binding.bottomFloatingContainer.visibility == View.GONE) return
        if (animating) return

        animating = true

        // Mirror of the show animation: it moves from 0 down to the same height-plus-margins
        // offset.
        val animation = TranslateAnimation(
            0F,
            0F,
            0F,
            binding.bottomFloatingContainer.height.toFloat() + ((binding.bottomFloatingContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0) + ((binding.bottomFloatingContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
        )
        animation.duration = ANIMATION_DURATION
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // The container is hidden or force-closed only here, so it stays visible while sliding
            // out.
            override fun onAnimationEnd(animation: Animation?) {
                if (hidePending) {
                    hidePending = false
                    binding.bottomFloatingContainer.forceClose()
                } else {
                    binding.bottomFloatingContainer.hide()
                }
                resetAnimating()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        startAnimation(animation)
    }

    /**
     * Clears the guard and starts a zero-offset translation on this view, replacing the animation
     * that just ended.
     */
    private fun resetAnimating() {
        animating = false
        startAnimation(TranslateAnimation(0F, 0F, 0F, 0F))
    }

    /**
     * Each new container receives the current chronometer. If an owner is already stored, its
     * state is forwarded into mutableState through observeInto. Otherwise a later initState wires
     * it, because getOrPut has already registered it.
     */
    private fun createContainer(): FloatingContainer {
        val container = FloatingContainerView(context)
        container.setChronometer(chronometer)
        binding.otherFloatingContainer.addView(container)

        lifecycleOwner?.let {
            observeInto(
                mutableState,
                container.initState(lifecycleOwner),
                it
            )
        }

        return container
    }

    companion object {
        /**
         * Duration in milliseconds shared by the show and hide animations.
         */
        const val ANIMATION_DURATION = 225L
    }

    override fun onEvent(mlpEvent: MlpEvent) {
        containers.values.forEach {
            it.onEvent(mlpEvent)
        }
    }

    override fun removeWidget(widget: CommonListEntity) {
        containers.values.forEach {
            it.widgetListUpdater?.removeWidget(widget)
        }
    }

    override fun removeWidget(widgetId: String) {
        containers.values.forEach {
            it.widgetListUpdater?.removeWidget(widgetId)
        }
    }

    override fun reset() {
        containers.values.forEach(FloatingContainer::reset)
    }

    override fun getTooltipManager(index: Int?): TooltipManager? = null

    override fun getView(): ViewGroup = this

    override fun replaceWidget(targetWidget: String, widgets: List<CommonListEntity>) {
    }

    override fun updateItem(item: CommonListEntity) {
    }
}
