/*
 * Replaces RecyclerView's drawn overscroll effect with a horizontal scale of the whole
 * RecyclerView, anchored at the edge being overscrolled. Each edge effect keeps a stretchAmount
 * between 0 and 0.03. Pulls add to it, and release or a fling absorb animate it back to 0 over 300
 * ms. Every change is written straight to scaleX, which the edge effects of one RecyclerView
 * share.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

class StretchEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return StretchEdgeEffect(view, direction)
    }

    private class StretchEdgeEffect(
        private val recyclerView: RecyclerView,
        private val direction: Int,
    ) : EdgeEffect(recyclerView.context) {

        private var stretchAmount = 0f
        private var releaseAnimator: ValueAnimator? = null

        override fun onPull(deltaDistance: Float) {
            applyPull(deltaDistance)
        }

        /**
         * Displacement is ignored, so the stretch does not depend on where the finger touches.
         */
        override fun onPull(deltaDistance: Float, displacement: Float) {
            applyPull(deltaDistance)
        }

        override fun onRelease() {
            if (stretchAmount != 0f) {
                startReleaseAnimation()
            }
        }

        /**
         * For example, velocity 600 gives 600 / 40000 = 0.015, a scale of 1.015. Any velocity of
         * 1200 or more is clamped to 0.03.
         */
        override fun onAbsorb(velocity: Int) {
            releaseAnimator?.cancel()
            stretchAmount = (velocity / FLING_VELOCITY_DIVISOR)
                .coerceIn(0f, MAX_STRETCH_AMOUNT)
            applyStretchScale()
            startReleaseAnimation()
        }

        /**
         * Nothing is drawn on the canvas. Returning true while stretched asks for further frames.
         */
        override fun draw(canvas: Canvas): Boolean = stretchAmount > 0f

        override fun isFinished(): Boolean = stretchAmount == 0f

        /**
         * Resets at once to scale 1 with no animation.
         */
        override fun finish() {
            releaseAnimator?.cancel()
            stretchAmount = 0f
            applyStretchScale()
        }

        private fun applyPull(deltaDistance: Float) {
            releaseAnimator?.cancel()
            // For example, a delta of 0.05 adds 0.0175. A second such pull would reach 0.035,
            // which is clamped to 0.03 (scale 1.03). Negative deltas shrink the stretch, but not
            // below 0.
            stretchAmount += deltaDistance * PULL_MULTIPLIER
            stretchAmount = stretchAmount.coerceIn(0f, MAX_STRETCH_AMOUNT)
            applyStretchScale()
        }

        private fun startReleaseAnimation() {
            // Animates from the current stretch to 0. Any later pull, absorb or finish cancels
            // this animator before changing stretchAmount.
            releaseAnimator = ValueAnimator.ofFloat(stretchAmount, 0f).apply {
                duration = RELEASE_ANIMATION_DURATION_MS
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener {
                    stretchAmount = it.animatedValue as Float
                    applyStretchScale()
                }
                start()
            }
        }

        private fun applyStretchScale() {
            val scale = 1f + stretchAmount
            // The left-edge effect pivots at x 0, so the content grows toward the right. Any other
            // direction pivots at the right edge.
            recyclerView.pivotX =
                if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_LEFT) 0f else recyclerView.width.toFloat()
            recyclerView.scaleX = scale
        }

        companion object {
            private const val FLING_VELOCITY_DIVISOR = 40_000f
            private const val PULL_MULTIPLIER = 0.35f
            private const val MAX_STRETCH_AMOUNT = 0.03f
            private const val RELEASE_ANIMATION_DURATION_MS = 300L
        }
    }
}
