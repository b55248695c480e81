/*
 * Hosts a floating cart timer box that slides up from the bottom while fading in, and slides down
 * while fading out. showTimerMessageBox builds a CartTimerMessageBox inside a shadowed FrameLayout
 * and replaces any earlier child; show and dismiss then animate this whole view. The inner box
 * reports back through listener: an end-button tap or time-over dismisses the box and sets a flag
 * that blocks later show calls, and only the end-button path records a dismissal with the exposure
 * presenter. A shared animating flag turns any show or dismiss issued mid-animation into a no-op.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.dto.CartFloatingTimerMessageBoxVO
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class CartFloatingTimerMessageBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var messageBoxVO: CartFloatingTimerMessageBoxVO? = null
    /**
     * Set only by the end button and never cleared in this class, so after that tap show() stays a
     * no-op for the life of this view.
     */
    private var dismissedByUser: Boolean = false
    /**
     * Set on time-over and cleared only when showTimerMessageBox binds new data.
     */
    private var timedOut: Boolean = false
    /**
     * True from the start of either animation until its onAnimationEnd; while it is set, both
     * start functions return at once, so requests are dropped rather than queued.
     */
    private var animating: Boolean = false

    /**
     * Resolved on the first end-button tap, the only place it is used.
     */
    private val exposurePresenter by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter
    }

    private val listener = object : CartTimerMessageBox.CartTimerMessageBoxEventListener {
        override fun onClickEndButton() {
            dismiss()
            dismissedByUser = true
            val exposureStrategyVO = messageBoxVO?.exposureStrategy
            exposurePresenter.recordDismissal(exposureStrategyVO)
        }

        override fun onTimeOver() {
            dismiss()
            timedOut = true
        }
    }

    /**
     * Wraps the timer box in a FrameLayout with three stacked shadow layers and a 4 dp value
     * passed to ShadowDrawable.attachShadow; a new one is built on every bind.
     */
    private fun createShadowLayout(): FrameLayout {
        val shadowLayout = FrameLayout(context)
        val shadowLayerDataList = arrayListOf(
            ShadowLayerData(
                WidgetUtil.parseColor("#33212b36"),
                0f,
                dpToPxFloat(context, 2),
                dpToPxFloat(context, 4),
                dpToPxFloat(context, -2)
            ),
            ShadowLayerData(
                WidgetUtil.parseColor("#19212b36"),
                0f,
                dpToPxFloat(context, 1),
                dpToPxFloat(context, 9),
                0f
            ),
            ShadowLayerData(
                WidgetUtil.parseColor("#1e212b36"),
                0f,
                dpToPxFloat(context, 4),
                dpToPxFloat(context, 5),
                dpToPxFloat(context, -2)
            )
        )
        ShadowDrawable.attachShadow(shadowLayout, dpToPxRounded(context, 4), shadowLayerDataList)
        return shadowLayout
    }

    private fun applyStylePadding(container: View, style: StyleVO?) {
        // Each margin is the style space in pixels minus the container's own padding, so margin
        // plus padding equals the requested space; e.g. a 30 px space with 8 px padding gives a 22
        // px margin. With no style, each margin equals the padding on that side.
        val top = style?.let { dpToPxRounded(context, it.topSpace) - container.paddingTop } ?: container.paddingTop
        val left = style?.let { dpToPxRounded(context, it.leftSpace) - container.paddingLeft } ?: container.paddingLeft
        val right =
            style?.let { dpToPxRounded(context, it.rightSpace) - container.paddingRight } ?: container.paddingRight
        val bottom =
            style?.let { dpToPxRounded(context, it.bottomSpace) - container.paddingBottom } ?: container.paddingBottom
        WidgetUtil.setMargins(container, left, top, right, bottom)
    }

    private fun startFloatingAnimationIn(view: View) {
        if (animating) return
        animating = true

        // Posted so the view has been laid out and its height is known; the slide starts one full
        // height below the resting place.
        view.post {
            // The out-animation leaves translationY at the view's height, so it is reset here
            // before the view is made visible.
            view.translationY = 0f
            this@CartFloatingTimerMessageBox.setVisible()
            val translationY = PropertyValuesHolder.ofFloat("translationY", view.height.toFloat(), 0f)
            val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, translationY, alpha).apply {
                // The second control point has y 1.3, above 1, so the motion overshoots its
                // resting place slightly before settling.
                interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
                duration = 260L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@CartFloatingTimerMessageBox.setVisible()
                        animating = false
                    }
                })
            }
            animator.start()
        }
    }

    private fun startFloatingAnimationOut(view: View) {
        if (animating) return
        animating = true

        view.post {
            val translationY = PropertyValuesHolder.ofFloat("translationY", 0f, view.height.toFloat())
            val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, translationY, alpha).apply {
                // Both control points have y 0, so the motion starts slowly and speeds up near the
                // end.
                interpolator = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
                duration = 200L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@CartFloatingTimerMessageBox.setGone()
                        animating = false
                    }
                })
            }
            animator.start()
        }
    }

    fun showTimerMessageBox(timerMessageBoxVO: CartFloatingTimerMessageBoxVO, timerChronometer: Chronometer?) {
        // Clears the time-over block so a fresh timer can be shown; dismissedByUser is left
        // unchanged.
        timedOut = false
        messageBoxVO = timerMessageBoxVO
        val timerMessageBox = CartTimerMessageBox(context).apply {
            bind(timerMessageBoxVO, timerChronometer)
            setListener(this@CartFloatingTimerMessageBox.listener)
        }

        // Drops the previous shadow container and its timer box first, so repeated binds never
        // stack boxes.
        removeAllViews()
        val container: ViewGroup = createShadowLayout()
        container.addView(timerMessageBox)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken from the
        // content.
        addView(container, FrameLayout.LayoutParams(-1, -2))

        applyStylePadding(container, timerMessageBoxVO.style)
    }

    /**
     * Only animates out; the bound box and flags are untouched, so a later show() can bring it
     * back unless a flag blocks it.
     */
    fun dismiss() {
        startFloatingAnimationOut(this)
    }

    fun show() {
        if (!timedOut && !dismissedByUser) {
            startFloatingAnimationIn(this)
        }
    }
}
