/*
 * Animates the promotion banner's container height and notch radius together with fades, the
 * close-button tint, the status bar style and the keyboard. Each of the four entry points returns
 * at once while state.isSticky is true. That flag is set when any height animation starts and
 * cleared when it ends. Each entry point also ends the previous set before starting its own.
 * animateExpand creates a BehaviorController whose block listener lives through the expand
 * animation. Collapse and scroll-hide add its restore listener and release the controller when
 * their height animation ends. Every height frame is reported to the listener.
 */
package com.telvilia.mobile.commonui.promotionheader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.core.view.ViewCompat
import com.telvilia.mobile.commonui.databinding.CommonViewPromotionHeaderBinding
import com.telvilia.mobile.commonui.promotionheader.widget.BottomNotchedLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 배너 애니메이션 기능 수행
 * */
class PromotionHeaderAnimator(
    private val binding: CommonViewPromotionHeaderBinding,
    private val state: PromotionHeaderState,
    private val statusBarController: PromotionHeaderStatusBarController,
    private val listener: PromotionHeaderInteractionListener,
    private val scrollingBehaviorViewSupplier: () -> View
) {
    /**
     * The only set that a later entry point ends; ending it jumps that set to its final values and
     * runs its end callbacks first.
     */
    private var currentAnimatorSet: AnimatorSet? = null
    /**
     * Replaced on each expand; used afterwards by collapse and hide-on-scroll, so it may be null
     * or already released.
     */
    private var behaviorController: BehaviorController? = null

    // 배너 닫혀있는 상태에서 펼치기 동작 애니메이션
    private val interpolatorForShow = PathInterpolator(0.3f, 1.0f, 0.5f, 1.0f)
    private val durationForShow = 400L

    // 배너 열려있는 상태에서 접기 동작 애니메이션
    private val interpolatorForHide = PathInterpolator(0.00f, 0.00f, 0.58f, 1.00f)
    private val durationForHide = 200L

    // 스크롤에 의한 배너 보이기 동작 애니메이션
    private val interpolatorForEaseIn = PathInterpolator(0.42f, 0.0f, 1.0f, 1.0f)
    private val durationScrollShow = 200L

    // 스크롤에 의한 배너 숨기기 동작 애니메이션
    private val interpolatorForEaseOut = PathInterpolator(0.00f, 0.00f, 0.58f, 1.00f)
    private val durationScrollHide = 200L

    fun animateShow() {
        if (state.isSticky) return

        // The end callbacks of the earlier set run here, before this method reads state.
        currentAnimatorSet?.end()
        currentAnimatorSet = AnimatorSet().also {
            it.playTogether(
                createHeightAnimation(
                    binding.containerPromotion, state.minHeight, state.totalHeight,
                    durationScrollShow, interpolatorForEaseIn
                ),
                createRadiusAnimation(
                    binding.containerPromotion, 0f, state.baseHeight,
                    durationScrollShow, interpolatorForEaseIn
                )
            )
            it.start()
        }

        binding.textCloseDescription.setGone()
        listener.onScrollReachedAtShowArea()
    }

    fun animateCollapse() {
        if (state.isSticky) return

        currentAnimatorSet?.end()

        val start = state.contentHeight
        val end = state.totalHeight
        // Collapses only when the content is taller than the target. For example, contentHeight
        // 600 and totalHeight 300 animate 600 to 300; equal heights do nothing.
        if (start <= end) return

        // Added before the animation starts; the release in the end callback removes it again.
        behaviorController?.attachRestoreListener()
        state.primaryLabel?.let { applyTintColor(it) }
        currentAnimatorSet = AnimatorSet().also {
            it.playTogether(
                createHeightAnimation(
                    binding.containerPromotion, start, end,
                    durationForHide, interpolatorForHide
                ) {
                    binding.containerExpandedPromotion.setGone()
                    behaviorController?.release()
                },
                createFadeInAnimation(binding.containerCollapsedPromotion, durationForHide),
                createFadeOutAnimation(binding.textCloseDescription, durationForHide)
            )
            it.start()
        }

        statusBarController.applyLightStyle()
    }

    fun animateExpand() {
        if (state.isSticky) return

        currentAnimatorSet?.end()

        val start = state.contentHeight
        val end = state.anchorHeight
        // Expands only when the current content is shorter than anchorHeight.
        if (start >= end) return

        // The supplier gives the scrolling view; attach may leave this controller inert if the
        // header cannot collapse.
        behaviorController = BehaviorController(scrollingBehaviorViewSupplier(), state)
            .also { it.attach() }
        state.secondaryLabel?.let { applyTintColor(it) }
        currentAnimatorSet = AnimatorSet().also {
            it.playTogether(
                createHeightAnimation(
                    binding.containerPromotion, start, end,
                    durationForShow, interpolatorForShow
                ) { behaviorController?.detachBlockListener() },
                createFadeOutAnimation(binding.containerCollapsedPromotion, duration = 50L),
                createFadeInAnimation(binding.textCloseDescription, 200L)
            )
            it.start()
        }

        binding.containerExpandedPromotion.setVisible()
        statusBarController.applyDarkStyle()
        hideKeyboard()
    }

    fun animateHideOnScroll() {
        if (state.isSticky) return

        currentAnimatorSet?.end()

        // The restore listener is added only when the header is over-expanded; release at the end
        // works either way.
        if (state.isOverExpanded) {
            behaviorController?.attachRestoreListener()
        }
        state.primaryLabel?.let { applyTintColor(it) }
        currentAnimatorSet = AnimatorSet().also {
            it.playTogether(
                createHeightAnimation(
                    binding.containerPromotion, state.contentHeight, state.minHeight,
                    durationScrollHide, interpolatorForEaseOut
                ) {
                    listener.onScrollReachedAtHiddenArea()
                    behaviorController?.release()
                },
                createRadiusAnimation(
                    binding.containerPromotion, state.baseHeight, 0f,
                    durationScrollHide, interpolatorForEaseOut
                )
            )

            // Visibility is checked while the set is built; an animator added by a later
            // playTogether call starts together with the others when the set starts.
            if (isHidden(binding.containerCollapsedPromotion)) {
                it.playTogether(createFadeInAnimation(binding.containerCollapsedPromotion, durationScrollHide))
            }

            if (isVisible(binding.textCloseDescription)) {
                it.playTogether(createFadeOutAnimation(binding.textCloseDescription, durationScrollHide))
            }

            it.start()
        }
    }

    /**
     * The view becomes visible at alpha 0 as soon as the animator is built, even before the set
     * starts.
     */
    private fun createFadeInAnimation(view: View, duration: Long): Animator {
        view.setVisible()
        view.alpha = 0f
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).also {
            it.duration = duration
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.alpha = 1f
                }
            })
        }
    }

    private fun createFadeOutAnimation(view: View, duration: Long): Animator {
        view.setVisible()
        view.alpha = 1f
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).also {
            it.duration = duration
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Ends as GONE with alpha back to 1, so a later setVisible shows it fully
                    // opaque.
                    view.visibility = View.GONE
                    view.alpha = 1f
                }
            })
        }
    }

    private fun createHeightAnimation(
        view: View,
        start: Int,
        end: Int,
        duration: Long,
        interpolator: Interpolator,
        onAnimationEnd: (() -> Unit)? = null
    ): Animator {
        return ValueAnimator.ofInt(start, end).also {
            // Each frame applies the interpolated height to the view and reports it to the
            // listener.
            it.addUpdateListener { _ ->
                val height = it.animatedValue as Int
                view.setViewHeight(height)
                listener.onPromotionHeightChanged(height)
            }
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Blocks all four entry points until this animation ends.
                    state.isSticky = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Forces the exact end height, clears the flag, then runs the callback, so the
                    // callback sees isSticky false.
                    view.setViewHeight(end)
                    state.isSticky = false
                    onAnimationEnd?.invoke()
                }
            })
            it.duration = duration
            it.interpolator = interpolator
        }
    }

    private fun createRadiusAnimation(
        layout: BottomNotchedLayout,
        start: Float,
        end: Float,
        duration: Long,
        interpolator: Interpolator
    ): Animator {
        // Applied immediately so the notch does not show its old radius before the set starts.
        layout.setNotchRadius(start)
        return ValueAnimator.ofFloat(start, end).also {
            it.addUpdateListener { _ ->
                layout.setNotchRadius(it.animatedValue as Float)
            }
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    layout.setNotchRadius(end)
                }
            })
            it.duration = duration
            it.interpolator = interpolator
        }
    }

    private fun View.setViewHeight(height: Int) {
        val params = layoutParams
        params.height = height
        layoutParams = params
    }

    private fun isHidden(view: View) = view.visibility == View.GONE

    private fun isVisible(view: View) = view.visibility == View.VISIBLE

    /**
     * The color string is trimmed and parsed, then set as a single-color background tint on the
     * close button.
     */
    private fun applyTintColor(color: String) = ViewCompat.setBackgroundTintList(
        binding.buttonClose,
        ColorStateList.valueOf(WidgetUtil.parseColor(color.trim()))
    )

    private fun getFocusedView(): View? {
        // Returns null when no activity is found for the context or nothing has focus.
        val activity = ActivityUtil.findActivity(binding.root.context)
        return activity?.currentFocus
    }

    private fun hideKeyboard() {
        val view = getFocusedView()
        // Without a focused view there is no window token, so the keyboard is left as it is.
        if (view != null) {
            SoftKeyboardManager.hideSoftInput(view.context, view.windowToken)
        }
    }
}
