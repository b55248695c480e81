/*
 * Shows an icon in a circular container that can widen to reveal a title and then shrink back.
 * bind loads the icon and title text, then configure and resetLayout return the view to a
 * collapsed 38dp state and take the auto-collapse flag and expanded duration from the VO. expand
 * widens the container from the collapsed guide width to a width derived from the title, fades the
 * title in and, when auto-collapse is on, posts message 0 on a main-looper handler. That message
 * runs startCollapse, which fades the title out and then narrows the container. Detaching resets
 * the layout and cancels animators and any pending collapse message.
 */
package com.telvilia.mobile.commonui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.MarginLayoutParamsCompat

import com.telvilia.front.datamodel.common.definition.business.ExpandableCircularButtonVO
import com.telvilia.mobile.commonui.databinding.ExpandableCircularButtonBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ExpandableCircularButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Expandable {

    private val binding: ExpandableCircularButtonBinding
    private val handler: Handler
    /**
     * Kept so a new expand, or detach via cancelAnimations, can cancel a running animation.
     */
    private var expandAnimator: AnimatorSet? = null
    private var collapseAnimator: AnimatorSet? = null
    private var autoCollapse: Boolean = false
    /**
     * Delay before auto-collapse once expansion finishes; zero also disables expansion through
     * hasExpandAnimation.
     */
    private var expandedDurationMillis: Long = 0
    /**
     * Set true when an expand animation starts and set false only by configure, so after one
     * expansion canBeExpanded stays false until the next bind.
     */
    private var expanded: Boolean = false

    private val hasExpandAnimation: Boolean
        get() = expandedDurationMillis != 0L

    init {
        binding = ExpandableCircularButtonBinding.inflate(LayoutInflater.from(context), this)

        autoCollapse = true
        // Message what 0 is the delayed collapse request; any other message is reported as
        // unhandled.
        handler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 0) {
                startCollapse()
                true
            } else {
                false
            }
        }
    }

    /**
     * Stops both animators and drops a pending collapse message, so nothing resizes the container
     * after detach.
     */
    private fun cancelAnimations() {
        expandAnimator?.cancel()
        collapseAnimator?.cancel()
        handler.removeMessages(0)
        expandAnimator = null
        collapseAnimator = null
    }

    /**
     * The title fades out first and the width shrinks afterwards, so the text is gone before the
     * container narrows over it.
     */
    private fun startCollapse() {
        val animatorSet = AnimatorSet().apply {
            playSequentially(
                createTitleFadeOutAnimator(),
                createCollapseWidthAnimator()
            )
            start()
        }
        collapseAnimator = animatorSet
    }

    /**
     * Animates from the container's current measured width down to the collapsed guide's width
     * over 200 ms, writing each frame into layoutParams.width and reassigning the params so the
     * container is laid out again.
     */
    private fun createCollapseWidthAnimator(): Animator =
        ValueAnimator.ofInt(binding.container.measuredWidth, binding.collapsedGuide.measuredWidth).apply {
            duration = 200
            addUpdateListener {
                val layoutParams = binding.container.layoutParams
                layoutParams.width = it.animatedValue as Int
                binding.container.layoutParams = layoutParams
            }
        }

    /**
     * Starts from the collapsed guide's width rather than the current width, so each expansion
     * begins at the collapsed size.
     */
    private fun createExpandWidthAnimator(): Animator =
        ValueAnimator.ofInt(binding.collapsedGuide.measuredWidth, computeExpandedWidth()).apply {
            duration = 200
            addUpdateListener {
                val layoutParams = binding.container.layoutParams
                layoutParams.width = it.animatedValue as Int
                binding.container.layoutParams = layoutParams
            }
        }

    /**
     * The title becomes visible in the start callback while its alpha begins at 0, so it doesn't
     * appear fully opaque before fading in.
     */
    private fun createTitleFadeInAnimator(): ObjectAnimator =
        ObjectAnimator.ofFloat(binding.title, "alpha", 0f, 1f).apply {
            startDelay = 50
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.title.setVisible()
                }
            })
        }

    /**
     * The title is set gone only after alpha reaches 0, so it stops taking layout space before the
     * width animation runs.
     */
    private fun createTitleFadeOutAnimator(): Animator =
        ObjectAnimator.ofFloat(binding.title, "alpha", 1f, 0f).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.title.setGone()
                }
            })
        }

    /**
     * A null VO gives auto-collapse on and a zero duration, which leaves canBeExpanded false.
     */
    private fun configure(vo: ExpandableCircularButtonVO?) {
        resetLayout()

        expanded = false

        autoCollapse = vo?.autoCollapse ?: true
        expandedDurationMillis = vo?.expandedDurationMilliseconds ?: 0
    }

    /**
     * Hides the title and sets the container to a fixed 38dp width without animating.
     */
    private fun resetLayout() {
        binding.title.setGone()
        binding.container.layoutParams
            .takeIf { it is ViewGroup.LayoutParams }
            ?.let {
                it.also {
                    it.width = 38.dpToPixels(context)
                    binding.container.layoutParams = it
                }
            }

    }

    /**
     * Measures the title unconstrained, then returns guide width plus title width minus the
     * title's start margin; for example, a 38 px guide, a 120 px title and an 8 px margin give 150
     * px.
     */
    private fun computeExpandedWidth(): Int {
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        binding.title.measure(spec, spec)
        return binding.collapsedGuide.measuredWidth + binding.title.measuredWidth -
                ((binding.title.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0)
    }

    /**
     * True only while this bind hasn't expanded yet and a nonzero duration was configured.
     */
    override fun canBeExpanded(): Boolean = !expanded && hasExpandAnimation

    /**
     * Only a previous expand animator is cancelled here; a running collapse or a pending collapse
     * message is left in place.
     */
    override fun expand() {
        expandAnimator?.cancel()
        val animatorSet = AnimatorSet()

        animatorSet.playSequentially(
            createExpandWidthAnimator(),
            createTitleFadeInAnimator()
        )

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                expanded = true
            }

            // The collapse timer starts only after the title is fully shown, and removing message
            // 0 first keeps at most one collapse pending.
            override fun onAnimationEnd(animation: Animator) {
                if (autoCollapse) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, expandedDurationMillis)
                }
            }
        })

        animatorSet.start()

        expandAnimator = animatorSet
    }

    /**
     * Content is applied before configure, which then hides the title and resets the collapsed
     * width.
     */
    fun bind(vo: ExpandableCircularButtonVO?) {
        binding.icon.loadImage(vo?.icon)
        binding.title.renderRichTextWithFlag(vo?.titleExpression)
        configure(vo)
    }

    /**
     * Returns to the collapsed layout and stops all animation work, so a re-attached view starts
     * collapsed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        resetLayout()
        cancelAnimations()
    }
}
