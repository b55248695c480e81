/*
 * A floating message box that inflates its layout into itself on first use, fills it from a
 * MessageBoxVO, and gives it a three-layer shadow. It also switches a view animator between a
 * collapsed child (index 0) and an expanded child (index 1). When shown, it slides up from its own
 * height while fading in. Taps on message actions reach the caller's callback only for one action
 * type, and the collapsed or expanded state can be switched at any time after binding.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewFloatingMessageBoxBinding
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class WowFloatingMessageBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created lazily, so the layout is only inflated when bindMessage, showCollapsedView or
     * showExpandedView first touches it; setFloatingVisible alone never inflates it.
     */
    private val binding: CartViewFloatingMessageBoxBinding by lazy { createBinding(context, this) }

    init {
        // Default params make the box full width and as tall as its content.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Builds three shadow layers from fixed colors and dp values converted to pixels for the
     * current density, then attaches them with a 4 dp radius; it runs again on every bindMessage
     * call.
     */
    private fun applyShadow() {
        val shadowRadius = context.dpToPxRounded(4)
        val layers = mutableListOf<ShadowLayerData>().apply {
            add(
                ShadowLayerData(
                    WidgetUtil.parseColor("#33212b36"),
                    0f,
                    context.dpToPxFloat(2),
                    context.dpToPxFloat(4),
                    context.dpToPxFloat(-2)
                )
            )
            add(
                ShadowLayerData(
                    WidgetUtil.parseColor("#19212b36"),
                    0f,
                    context.dpToPxFloat(1),
                    context.dpToPxFloat(10),
                    0f
                )
            )
            add(
                ShadowLayerData(
                    WidgetUtil.parseColor("#1e212b36"),
                    0f,
                    context.dpToPxFloat(4),
                    context.dpToPxFloat(5),
                    context.dpToPxFloat(-2)
                )
            )
        }

        ShadowDrawable.attachShadow(this, shadowRadius, layers)
    }

    /**
     * Binds the message, then forces the expanded child, so a bind always leaves the box expanded
     * even if it was collapsed before. The action callback forwards every action to
     * handleBottomSheetAction and answers false for all of them.
     */
    fun bindMessage(messageBoxVo: MessageBoxVO, richTextItemProcessor: () -> Unit) {
        binding.messageBox.bindMessageBox(messageBoxVo) { _, action ->
            handleBottomSheetAction(richTextItemProcessor, action)
            false
        }
        // Safe call because the bound message box may have no title_view; when it does, its width
        // becomes WRAP_CONTENT so it sizes to its text.
        binding.messageBox.findViewById<TextView>(R.id.title_view)?.apply {
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        applyShadow()
        binding.viewAnimator.displayedChild = 1
    }

    /**
     * Passing true runs the animated slide-in from startFloatingAnimationIn.
     */
    fun setFloatingVisible(isVisible: Boolean) {
        if (isVisible) {
            startFloatingAnimationIn(this)
        } else {
            this.setVisible()
        }
    }

    /**
     * Child 0 is the collapsed state and child 1 the expanded one, matching the index bindMessage
     * sets.
     */
    fun showCollapsedView() {
        binding.viewAnimator.displayedChild = 0
    }

    fun showExpandedView() {
        binding.viewAnimator.displayedChild = 1
    }

    private fun startFloatingAnimationIn(targetView: View) {
        // Posted so the view has been laid out and height is measured before it is used as the
        // start offset.
        targetView.post {
            // Reset first so a previous translation does not leak into the visible frame before
            // the animator starts.
            targetView.translationY = 0f
            this@WowFloatingMessageBox.setVisible()
            // Starts one full height below the resting spot, for example 120 px tall means
            // translationY goes from 120 to 0 while alpha goes from 0 to 1.
            val translationAnimator = PropertyValuesHolder.ofFloat("translationY", targetView.height.toFloat(), 0f)
            val alphaAnimator = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)

            ObjectAnimator.ofPropertyValuesHolder(targetView, translationAnimator, alphaAnimator).apply {
                // A control point with y 1.3 makes the curve pass its end value, so the box moves
                // slightly past 0 before settling within the 260 ms.
                interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
                duration = 260
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@WowFloatingMessageBox.setVisible()
                    }
                })
                start()
            }
        }
    }

    /**
     * Hides the held view when an animation ends; while targetView is null the end callback does
     * nothing.
     */
    private class StartFloatingAnimationOutListener : AnimatorListenerAdapter() {
        private var targetView: WowFloatingMessageBox? = null

        override fun onAnimationEnd(animation: Animator) {
            targetView?.setGone()
        }
    }

    companion object {
        /**
         * The two-argument inflate places the layout inside the given view, which becomes its
         * parent.
         */
        private fun createBinding(context: Context, targetView: WowFloatingMessageBox): CartViewFloatingMessageBoxBinding {
            return CartViewFloatingMessageBoxBinding.inflate(LayoutInflater.from(context), targetView)
        }

        private fun handleBottomSheetAction(onBottomSheetRequest: () -> Unit, action: ActionVO?) {
            // A null action or any other type is ignored, so the callback runs only for
            // DISPLAY_WOW_PREVIEW_BOTTOM_SHEET.
            if (action != null && action.type == "DISPLAY_WOW_PREVIEW_BOTTOM_SHEET") {
                onBottomSheetRequest.invoke()
            }
        }
    }
}
