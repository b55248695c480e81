/*
 * Shows a pulsing loading indicator for a LoadingPlaceholderEntity and records when that indicator
 * first appears on screen. Each holder owns one animator that loops the indicator's alpha.
 * bindItem starts the animator now or once the view attaches, and stops it when the view detaches;
 * recycle also cancels it. A global-layout listener checks the indicator's screen position after
 * every layout pass. Once the indicator lies fully inside the display height, the listener logs
 * the parent widget entity with the current UTC time and then removes itself.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.telvilia.mobile.business.ecommerce.databinding.ViewLoadingPlaceholderEntityBinding
import com.telvilia.mobile.common.dto.LoadingPlaceholderEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.net.SystemRelativeTimeProvider

class LoadingPlaceholderEntityVHFactory : CommonViewHolderFactory<LoadingPlaceholderEntity> {

    private class VH(viewBinding: ViewLoadingPlaceholderEntityBinding) :
        CommonViewHolder<LoadingPlaceholderEntity>(viewBinding.root) {
        val binding = viewBinding
        /**
         * Both are lazy, so they are created only when the indicator is first found visible.
         */
        private val timeProvider by lazy { SystemRelativeTimeProvider() }
        private val metricsLogger by lazy { PartialWidgetLoadingMetricsLoggerImpl() }
        /**
         * The keyframes 1 → 0.4 → 1 make each 1500 ms cycle fade out and back to the starting
         * alpha, so repeats don't jump. INFINITE means only cancel() stops it.
         */
        private val animator = ValueAnimator.ofFloat(1f, 0.4f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.loadingIndicator.alpha = value
            }
        }

        /**
         * Cancel before handing the holder back, so a recycled row does not keep updating the
         * indicator's alpha.
         */
        override fun recycle() {
            animator.cancel()
            super.recycle()
        }

        override fun bindItem(entity: LoadingPlaceholderEntity?) {
            // With a null entity nothing starts: no animation and no listeners.
            if (entity == null) return
            val attachIndicator = binding.loadingIndicator
            // If the view is already attached, start at once. Otherwise start on the next attach;
            // that listener removes itself, so it fires only once.
            if (ViewCompat.isAttachedToWindow(attachIndicator)) {
                animator.start()
            } else {
                attachIndicator.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        attachIndicator.removeOnAttachStateChangeListener(this)
                        animator.start()
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                    }
                })
            }
            val detachIndicator = binding.loadingIndicator
            // Detach side: if the view is not attached, stop any run now. Otherwise a one-shot
            // listener cancels the animator on the next detach.
            if (ViewCompat.isAttachedToWindow(detachIndicator).not()) {
                animator.cancel()
            } else {
                detachIndicator.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(view: View) {
                        detachIndicator.removeOnAttachStateChangeListener(this)
                        animator.cancel()
                    }

                    override fun onViewAttachedToWindow(view: View) {
                    }
                })
            }
            // Each bind registers its own listener. It stays registered until the visibility test
            // below passes.
            binding.loadingIndicator.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val indicatorLocation = IntArray(2)
                    binding.loadingIndicator.getLocationOnScreen(indicatorLocation)
                    // The display height in pixels is the lower bound, and it is compared with
                    // screen coordinates from getLocationOnScreen.
                    val windowHeight = binding.root.resources.displayMetrics.heightPixels
                    val indicatorDivTop = indicatorLocation[1]
                    val indicatorDivBottom = indicatorDivTop + binding.loadingIndicator.height
                    // Both bounds are strict. On a 2000 px display, a top of 1900 with height 120
                    // gives a bottom of 2020, so the indicator is not visible and the listener
                    // waits. A top of exactly 0 also fails.
                    val isVisible = indicatorDivTop > 0 && indicatorDivBottom < windowHeight
                    if (isVisible) {
                        metricsLogger.logTimeWhenFirstLoadingIndicatorBecomesVisible(
                            entity.getParentWidgetEntity(),
                            timeProvider.getUtcTime()
                        )
                        // Removing the listener after logging means each listener logs at most
                        // once.
                        binding.loadingIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * attachToRoot is false, so the inflated root gets layout params from the parent but the list
     * attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LoadingPlaceholderEntity> =
        VH(
            ViewLoadingPlaceholderEntityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
