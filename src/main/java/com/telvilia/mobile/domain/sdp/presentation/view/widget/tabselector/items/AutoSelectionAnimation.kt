/*
 * Fades a view's background from a highlight color down to its normal color to mark an
 * auto-selected tab item. Implementers supply the view and a way to set its background color. An
 * interface has no backing fields, so all run state lives in view tags: the in-animation flag, the
 * canceled flag and the running animator. That state stays on the view rather than on an
 * implementer instance. startAnimationIfNeed starts the fade and stopAnimation cancels it. The end
 * listener restores the normal color and, unless the run was canceled, clears the item's
 * showAnimation flag.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.graphics.ColorUtils
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.util.getColorSafely

internal interface AutoSelectionAnimation {
    companion object {
        const val TAG = "AutoSelectionAnimation"
    }

    /**
     * Both colors are looked up from the view's context on every access, not cached.
     */
    val normalColor: Int
        get() = animationView.context.getColorSafely(R.color.instant_option_picker_item_normal_bg)

    val highlightColor: Int
        get() = animationView.context.getColorSafely(R.color.instant_option_picker_item_auto_change_bg)

    val animationView: View

    private fun isInAnimation(): Boolean {
        return animationView.getTag(R.id.auto_selection_in_animation).let { it as? Boolean } ?: false
    }

    private fun setInAnimationTag(value: Boolean) {
        animationView.setTag(R.id.auto_selection_in_animation, value)
    }

    private fun isAnimationCanceled(): Boolean {
        return animationView.getTag(R.id.auto_selection_animation_canceled)
            .let { it as? Boolean } ?: false
    }

    private fun setAnimationCanceledTag(value: Boolean) {
        animationView.setTag(R.id.auto_selection_animation_canceled, value)
    }

    private fun getAnimator(): Animator? {
        return animationView.getTag(R.id.auto_selection_animator).let { it as? Animator }
    }

    private fun setAnimator(animator: Animator?) {
        animationView.setTag(R.id.auto_selection_animator, animator)
    }

    private fun getAnimationDuration(): Long {
        return 800L
    }

    private fun getStartDelay(): Long {
        return 1200L
    }

    fun inAnimation(item: CommonTabItemDTO): Boolean {
        // True only while the view's tag marks a run and the item is selected, flagged for
        // animation and not a pre-measure item.
        return isInAnimation() && item.showAnimation == true && item.selected == true && !item.isPreMeasure
    }

    fun startAnimationIfNeed(item: CommonTabItemDTO) {
        // The in-animation tag stops a second animator from starting on the same view while one is
        // running.
        if (item.isPreMeasure.not() && item.showAnimation == true && !isInAnimation()) {
            L.b(TAG, "startAnimation, ${item.let { "{" + it.valueName + "}" }}")
            setInAnimationTag(true)
            setAnimationCanceledTag(false)
            setAnimationViewBackgroundColor(highlightColor)
            // The alpha runs from 255 down to 0, starting after a 1200 ms delay and lasting 800
            // ms. AccelerateInterpolator makes the fade slow at first and fast at the end.
            val animator = ValueAnimator.ofInt(255, 0).apply {
                startDelay = getStartDelay()
                duration = getAnimationDuration()
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    // If the highlight color is not fully opaque, frames at or above its own alpha
                    // are skipped, so the background never becomes more opaque than the highlight.
                    // Example: with highlight alpha 128, values 255 to 128 are ignored and the
                    // visible fade runs from 128 to 0.
                    if (Color.alpha(highlightColor) != 255 && it.animatedValue as Int >= Color.alpha(
                            highlightColor
                        )
                    ) {
                        return@addUpdateListener
                    }
                    val alpha = it.animatedValue as Int
                    setAnimationViewBackgroundColor(
                        ColorUtils.setAlphaComponent(
                            highlightColor,
                            alpha
                        )
                    )
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Android also calls onAnimationEnd after onAnimationCancel, so this runs on
                    // both paths. The canceled tag tells the two apart.
                    override fun onAnimationEnd(animation: Animator) {
                        L.b(TAG, "onAnimationEnd, ${item.let { "{" + it.valueName + "}" }}")
                        setAnimationViewBackgroundColor(normalColor)
                        setInAnimationTag(false)
                        if (!isAnimationCanceled()) {
                            L.b(TAG, "animation normal end")
                            // Clearing showAnimation on the DTO keeps startAnimationIfNeed from
                            // replaying the fade on later binds.
                            item.showAnimation = false
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        L.b(TAG, "onAnimationCancel, ${item.let { "{" + it.valueName + "}" }}")
                        setAnimationCanceledTag(true)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            animator.start()
            // The animator is stored only after start, and stopAnimation can reach it only through
            // this tag.
            setAnimator(animator)
        }
    }

    fun setAnimationViewBackgroundColor(value: Int)

    /**
     * Cancelling fires the cancel and end callbacks, which reset the background to the normal
     * color and leave the item's showAnimation set.
     */
    fun stopAnimation() {
        if (isInAnimation()) {
            L.b(TAG, "stop running animation")
            setInAnimationTag(false)
        }
        getAnimator()?.cancel()
        setAnimator(null)
    }
}
