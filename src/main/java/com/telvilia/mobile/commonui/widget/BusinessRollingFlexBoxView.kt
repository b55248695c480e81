/*
 * Rotates a set of FlexboxLayout pages in a view flipper, springing the current page out to the
 * left while the next slides in from the right. bind stops any rolling, builds one page per child
 * item with applyDataModel, resets to index 0 and starts rolling when there are at least two
 * pages. Rolling is a main-thread Handler loop: scheduleNext posts runStep after delay plus
 * duration, and runStep calls advance and then reschedules. The running flag gates each step, so
 * stopRolling ends the loop. Attaching or becoming VISIBLE restarts rolling, while detaching or
 * becoming INVISIBLE or GONE stops it.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessRollingFlexBoxViewItemVO
import com.telvilia.mobile.commonui.databinding.ViewBusinessRollingFlexboxBinding
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.google.android.flexbox.FlexboxLayout

/**
 * FlexBox를 기반한 롤링 컴포넌트
 */
class BusinessRollingFlexBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBusinessRollingFlexboxBinding = ViewBusinessRollingFlexboxBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Uses the main looper so every step touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Defaults that bind overwrites with the data's delay and duration when those are given.
     */
    private var delayMs: Long = 800L
    private var durationMs: Long = 800L

    /**
     * Pages in flipper order, so list index i is flipper child i.
     */
    private val children: MutableList<FlexboxLayout> = mutableListOf()

    /**
     * Number of pages built by bind; rolling needs more than one.
     */
    private var childCount = 0
    /**
     * Updated when the incoming spring ends or is cancelled, or directly on the fallback paths.
     */
    private var currentIndex = 0
    private var running = false
    /**
     * Kept so stopRolling can remove the pending step.
     */
    private var scrollRunnable: Runnable? = null

    /**
     * Kept so in-flight springs can be cancelled before a new step or on stop.
     */
    private var currentAnimation: SpringAnimation? = null
    private var nextAnimation: SpringAnimation? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    /**
     * Springs have no fixed duration, so the duration only selects a stiffness. The default 800 ms
     * maps to STIFFNESS_LOW, and anything above 1000 ms uses an even softer 50f.
     */
    private fun stiffnessFor(durationMs: Long): Float = when {
        durationMs <= 300L -> SpringForce.STIFFNESS_HIGH
        durationMs <= 600L -> SpringForce.STIFFNESS_MEDIUM
        durationMs <= 1000L -> SpringForce.STIFFNESS_LOW
        else -> 50f
    }

    /**
     * Only the page count is checked; startRolling itself ignores a second start.
     */
    private fun resumeIfVisible() {
        if (childCount > 1) {
            startRolling()
        }
    }

    private fun advance() {
        if (!running || childCount <= 1) return
        // Wraps around; with 3 pages, index 2 advances to 0.
        val nextIndex = (currentIndex + 1) % childCount
        val current = children[currentIndex]
        val next = children[nextIndex]

        // viewflipper 스왑 시 자식 해당 애니메이션이랑 표시가 일치하도록 지정
        binding.viewFlipper.displayedChild = nextIndex
        // Before layout the width is 0, so the step jumps to the next page without animating.
        val width = binding.viewFlipper.width.toFloat()
        if (width <= 0f) {
            binding.viewFlipper.displayedChild = nextIndex
            currentIndex = nextIndex
            return
        }

        // Cancelling runs the end listeners with canceled = true, so the previous step's reset and
        // index update still happen.
        currentAnimation?.cancel()
        nextAnimation?.cancel()

        // Start positions: the incoming page is one width to the right and the outgoing page is in
        // place.
        next.translationX = width
        current.translationX = 0f

        val stiffness = stiffnessFor(durationMs)
        val dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY

        // With width 1080, the outgoing page moves from 0 to -1080 and the incoming page moves
        // from 1080 to 0.
        val currentSpring = SpringForce(-width).apply {
            this.stiffness = stiffness
            this.dampingRatio =dampingRatio
        }

        val nextSpring = SpringForce(0f).apply {
            this.stiffness = stiffness
            this.dampingRatio =dampingRatio
        }

        try {
            SpringAnimation(current, DynamicAnimation.TRANSLATION_X).apply {
                spring = currentSpring
                // The ±2 width bounds leave room for the low-bouncy overshoot past either target.
                setMinValue(-width * 2)
                setMaxValue(width * 2)
                addEndListener { anim, canceled, value, velocity ->
                    resetTranslation(current, anim, canceled, value, velocity) }
            }.also { anim ->
                anim.start()
                currentAnimation = anim
            }
        } catch (ex: IllegalArgumentException) {
            // If the spring cannot start, the page is set to its end position directly.
            current.translationX = -width
        }

        try {
            SpringAnimation(next, DynamicAnimation.TRANSLATION_X).apply {
                spring = nextSpring
                setMinValue(-width * 2)
                setMaxValue(width * 2)
                addEndListener { animation, canceled, value, velocity -> onSwapEnd(nextIndex, animation, canceled, value, velocity) }
            }.also { anim ->
                anim.start()
                nextAnimation = anim
            }
        } catch (ex: IllegalArgumentException) {
            next.translationX = 0f
            // The index advances here because onSwapEnd will not run for an animation that never
            // started.
            currentIndex = nextIndex
        }
    }

    private fun resetTranslation(current: FlexboxLayout, animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        // Returns the outgoing page to 0 so it is in place the next time it is shown.
        current.translationX = 0f
    }

    private fun onSwapEnd(
        nextIndex: Int,
        animation: DynamicAnimation<*>,
        canceled: Boolean,
        value: Float,
        velocity: Float,
    ) {
        currentIndex = nextIndex
    }

    private fun scheduleNext() {
        if (!running) return
        scrollRunnable = Runnable { runStep(this) }
        // With the defaults, steps run every 1,600 ms, which leaves the spring about its duration
        // before the pause.
        handler.postDelayed(scrollRunnable!!, delayMs + durationMs)
    }

    private fun runStep(view: BusinessRollingFlexBoxView) {
        // Drops a step that was already queued when rolling stopped.
        if (!view.running) {
            return
        }

        view.advance()
        view.scheduleNext()
    }

    private fun startRolling() {
        if (running || childCount <= 1) return
        running = true
        scheduleNext()
    }

    private fun stopRolling() {
        // Clearing running first stops any runStep already in flight from rescheduling.
        running = false
        scrollRunnable?.let {
            handler.removeCallbacks(it)
            scrollRunnable = null
        }
        currentAnimation?.cancel()
        nextAnimation?.cancel()
    }

    fun bind(
        data: BusinessRollingFlexBoxViewItemVO.BusinessRollingFlexBoxVO?,
        extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
    ) {
        // Stops first so old timers and springs do not act on pages that are about to be replaced.
        stopRolling()

        if(data == null) {
            return
        }
        // Null fields fall back to 800 ms.
        delayMs = data.delay ?: 800L
        durationMs = data.duration ?: 800L
        val children = data.children?.toList()

        // Null or empty children keep the previous pages on screen, but rolling stays stopped.
        if (children == null || children.isEmpty()) return

        binding.viewFlipper.removeAllViews()
        this.children.clear()

        children.forEach { child ->
            val layout = FlexboxLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            layout.applyDataModel(child, extensionServiceProvider = extensionServiceProvider)
            this.children.add(layout)
            binding.viewFlipper.addView(layout)
        }

        childCount = this.children.size

        // Rolling always restarts from the first page after a rebind.
        currentIndex = 0

        if(childCount > 1) {
            startRolling()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching restarts rolling with the pages already built.
        resumeIfVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRolling()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility is that of changedView, which may be an ancestor. Values other than these
        // three do not change rolling.
        when (visibility) {
            View.VISIBLE -> resumeIfVisible()
            View.INVISIBLE,
            View.GONE -> stopRolling()
        }
    }
}
