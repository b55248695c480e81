/*
 * Text view that animates its height between a fixed number of lines and the full text. toggle()
 * starts a ValueAnimator that writes layoutParams.height on each frame. The listener lifts
 * maxLines when an expand starts and restores collapsedLines when a collapse ends, then returns
 * the height to WRAP_CONTENT.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * AppCompatTextView that smoothly expands/collapses maxLines with animation.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var expanded = false
    /**
     * Setting this re-limits the text at once, even when it is shown in full; init sets it to 12.
     */
    var collapsedLines = 0
        set(value) {
            field = value
            maxLines = value
            currentMaxLines = value
        }

    /**
     * Int.MAX_VALUE marks the full-text state; isCollapsed tests only this field.
     */
    private var currentMaxLines = 0

    private val paddingHeight: Int
        get() = compoundPaddingBottom + compoundPaddingTop

    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Lines are restored only when the run started from the full-text state, because that
            // is when onAnimationStart set expanded.
            if (!isCollapsed && expanded) {
                maxLines = collapsedLines
                currentMaxLines = collapsedLines
                expanded = false
            }
            wrapContentHeight()
        }

        override fun onAnimationStart(animation: Animator) {
            // maxLines is lifted before the first frame so that the full text can draw as the view
            // grows.
            if (isCollapsed) {
                expanded = false
                maxLines = Int.MAX_VALUE
                currentMaxLines = Int.MAX_VALUE
            } else {
                expanded = true
            }
        }
    }

    private val animator = ValueAnimator().apply {
        addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            setAnimatedHeight(animatedValue)
        }
        addListener(animatorListener)
    }

    /**
     * 켜져 있으면 펼쳐진 상태
     */
    fun isExpanded(): Boolean = expanded

    init {
        collapsedLines = 12
    }

    private val isCollapsed: Boolean
        get() = Int.MAX_VALUE != currentMaxLines

    fun toggle() {
        // A tap mid-animation flips expanded and plays back from the current point instead of
        // measuring a new target.
        if (animator.isRunning) {
            toggleExpanded()
            return
        }

        val targetHeight = computeTargetHeight()
        // Starting from the current height keeps the motion continuous.
        animator.setIntValues(height, targetHeight)
        startAnimation()
    }

    private fun computeTargetHeight(): Int =
        if (isCollapsed) {
            layout.height + paddingHeight
        } else {
            // With collapsedLines 12, the target is the bottom of line index 11 plus the layout's
            // and the view's vertical padding; this needs collapsedLines of at least 1 and a
            // laid-out view.
            layout.getLineBottom(collapsedLines - 1) + layout.bottomPadding + paddingHeight
        }

    private fun wrapContentHeight() {
        layoutParams = layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun setAnimatedHeight(height: Int) {
        layoutParams = layoutParams.apply {
            this.height = height
        }
    }

    private fun toggleExpanded() {
        expanded = !expanded
        animator.reverse()
    }

    private fun startAnimation() {
        animator.start()
    }
}
