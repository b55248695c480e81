/*
 * Controls the top and bottom margins of a product detail scroll view. The top margin is set
 * directly or animated through at most one ValueAnimator at a time. The bottom margin is always
 * the sum of heights registered per bottom component key, and it is re-applied after every set,
 * remove or clear. When SdpABTest.isTcBtfPositionIssue() and VersionUtils.versionS() both hold,
 * the view's top is also set to the new top margin.
 */
package com.telvilia.mobile.domain.sdp.util

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ProductDetailScrollView
import com.telvilia.mobile.foundation.util.version.VersionUtils

class AtfScrollerLayoutManagerImpl(
    private val scrollerLayout: ProductDetailScrollView,
    private val animationUpdateCallback: (() -> Unit)?
) : AtfScrollerLayoutManager {

    /**
     * Holds the current top-margin animation; reset to null in doOnEnd so a later call can start
     * again.
     */
    private var animator: ValueAnimator? = null

    /**
     * Height per bottom component; their sum becomes the scroll view's bottom margin.
     */
    private val bottomComponentHeights = mutableMapOf<BottomComponentKeys, Int>()

    override fun getScrollView(): ProductDetailScrollView = scrollerLayout

    override fun getScrollPosition(): Int = scrollerLayout.scrollY

    override fun setScrollViewTopMargin(topMargin: Int) {
        val marginLayoutParams = scrollerLayout.layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.let {
            it.topMargin = topMargin
            // Reassigning layoutParams makes the view apply the changed margin.
            scrollerLayout.layoutParams = it
        }

        if (SdpABTest.isTcBtfPositionIssue() && VersionUtils.versionS()) {
            // Sets top at once as well as the margin, under the same flag pair used when the
            // animation ends.
            scrollerLayout.top = topMargin
        }
    }

    override fun setScrollViewTopMarginWithAnimation(
        topMargin: Int,
        onAnimationUpdate: ((Float) -> Unit)?,
        onAnimationStart: (() -> Unit)?,
        onAnimationEnd: (() -> Unit)?
    ) {
        // A call made while an animation runs is dropped, not queued, so the running target wins.
        animator?.run {
            if (isRunning) return
        }

        // Posted, so the current margin is read when the runnable runs; non-margin params or an
        // unchanged margin mean no animation.
        scrollerLayout.post {
            val layoutParams = scrollerLayout.layoutParams as? ViewGroup.MarginLayoutParams ?: return@post
            val originTopMargin = layoutParams.topMargin

            if (originTopMargin == topMargin) return@post

            // E.g. from 0 to 120: waits 700 ms, then over 300 ms each frame writes the
            // interpolated margin and reports animatedFraction from 0 to 1.
            animator = ValueAnimator.ofInt(originTopMargin, topMargin).apply {
                duration = 300L
                startDelay = 700L
                addUpdateListener {
                    layoutParams.topMargin = it.animatedValue as Int
                    scrollerLayout.layoutParams = layoutParams

                    val factor = animatedFraction
                    onAnimationUpdate?.invoke(factor)
                    (animationUpdateCallback)?.invoke()
                }
                doOnStart {
                    onAnimationStart?.invoke()
                }
                doOnEnd {
                    // Clearing the reference lets the next call pass the isRunning guard.
                    animator = null
                    onAnimationEnd?.invoke()

                    if (SdpABTest.isTcBtfPositionIssue() && VersionUtils.versionS()) {
                        scrollerLayout.top = topMargin
                    }
                }
                start()
            }
        }
    }

    override fun getTotalBottomComponentHeight(): Int {
        // An empty map gives 0.
        return bottomComponentHeights.values.sum()
    }

    override fun getBottomComponentHeight(key: BottomComponentKeys): Int {
        return bottomComponentHeights[key] ?: 0
    }

    /**
     * Overwrites any earlier height for the key, then re-applies the total.
     */
    override fun setBottomComponentHeight(key: BottomComponentKeys, height: Int) {
        bottomComponentHeights[key] = height
        updateBottomMargin()
    }

    override fun removeBottomComponent(key: BottomComponentKeys) {
        bottomComponentHeights.remove(key)
        updateBottomMargin()
    }

    override fun clearBottomComponents() {
        bottomComponentHeights.clear()
        updateBottomMargin()
    }

    /**
     * E.g. heights 48 and 56 give a bottom margin of 104; nothing happens if the params are not
     * margin params.
     */
    private fun updateBottomMargin() {
        val totalHeight = getTotalBottomComponentHeight()
        val layoutParams = scrollerLayout.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.bottomMargin = totalHeight
            scrollerLayout.layoutParams = it
        }
    }
}
