/*
 * A ViewFlipper that creates one LegoContainerView per UDynamicLayoutVO and cycles through them
 * every 3000 ms with fade-in and fade-out animations. Each time a child finishes fading in, it
 * plays a bounce animator on the view behind that container's "BOUNCE_ANIMATION" template node.
 * The bounce plays at most once per view, because the view is tagged after its first bounce.
 * setItems rebuilds the children and attaches the in-animation listener. stopAnimations and
 * detaching from the window remove that listener, so bouncing stays off until setItems runs again.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.actions

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ViewFlipper
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.presentation.view.animation.createBounceAnimator

/**
 * sdp_action_link_component 용 ViewFlipper
 * 3초 transition 간격으로 여러 template을 rendering 하며 rolling 시켜줌
 * LegoContainerView 기반이며 각 LegoContainerView 내부의 BOUNCE_ANIMATION view 에 bounce animation 을 재생시켜줌
 * Lego container 에 action_link_component_animated 라는 settag 표시된 view 는 bounce animation 을 재생시키지 않고 static 하게 둠
 */
class ProductDetailActionLinkRollingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    /**
     * Runs when the in-animation ends, which is when the newly shown child is fully visible.
     * setItems attaches this listener and stopAnimations removes it.
     */
    private val inAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            startBounceAnimation()
        }
        override fun onAnimationRepeat(animation: Animation) {}
    }
    /**
     * Holds only the bounce that is currently running, so it can be cancelled before another
     * starts or when the view is torn down.
     */
    private var animatorSet: AnimatorSet? = null

    init {
        flipInterval = OBJECT_FILTER_INTERVAL
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.social_proof_item_fade_in_v2)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.social_proof_item_fade_out_v2)
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 500L
        private const val OBJECT_FILTER_INTERVAL = 3000
    }

    /**
     * Does nothing when no bounce is running. Clearing the field keeps a finished set from being
     * cancelled twice.
     */
    private fun cancelAnimatorSet() {
        animatorSet?.cancel()
        animatorSet = null
    }

    private fun startBounceAnimation() {
        // Cancelling first means two bounces never overlap when flips come close together.
        cancelAnimatorSet()
        val currentLegoContainerView = getAnimationTarget() ?: return
        // The comparison is with true, so a missing tag still plays the bounce. After the first
        // bounce the tag is set, and returning to the same container later leaves it still.
        if (currentLegoContainerView.getTag(R.id.action_link_component_animated) == true) {
            return
        }

        animatorSet = currentLegoContainerView.createBounceAnimator(ANIMATION_DURATION_MS)
        animatorSet?.start()
        currentLegoContainerView.setTag(R.id.action_link_component_animated, true)
    }

    private fun getAnimationTarget(): View? {
        // Returns null at any missing step: the child is not a LegoContainerView, it has no
        // viewHolder, or the node is absent or not a ViewHolder.
        val currentLegoContainerView = currentView as? LegoContainerView
        val viewHolder = currentLegoContainerView?.viewHolder
        val bounceBean = viewHolder?.findTemplateNodeById("BOUNCE_ANIMATION") as? ViewHolder
        return bounceBean?.view
    }

    fun stopAnimations() {
        cancelAnimatorSet()

        stopFlipping()
        clearAnimation()
        // Removing the listeners stops later in-animations from triggering a bounce until setItems
        // attaches the listener again.
        inAnimation?.apply {
            setAnimationListener(null)
            cancel()
        }
        outAnimation?.apply {
            setAnimationListener(null)
            cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations()
        // Removing all children means a reattached view shows nothing until setItems is called
        // again.
        removeAllViews()
    }

    fun setItems(items: List<UDynamicLayoutVO>) {
        // Clears the previous bounce, flipping and children before rebuilding, so nothing from the
        // old items survives.
        cancelAnimatorSet()
        stopFlipping()
        removeAllViews()

        items.forEach { vo ->
            val container = LegoContainerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            bindContainerView(container, vo, DependenciesProviderImpl.createCommonProvider(context))
            addView(container)
        }

        inAnimation?.setAnimationListener(inAnimationListener)
        // Flipping is enabled only when there is more than one item. For example, 3 items rotate
        // every 3 s, while 1 item (or 0) stays static and auto-start stays off.
        isAutoStart = items.size > 1
        if (items.size > 1) {
            startFlipping()
        }
        // The listener fires only on later flips, so the first child's bounce starts here. With an
        // empty list there is no target and the call returns.
        startBounceAnimation()
    }
}
