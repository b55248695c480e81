/*
 * Cycles through pages of promotion expressions by sliding two stacked PromotionShrunkView
 * children upward inside an inner FrameLayout. startRolling resets the index and height, applies
 * padding and timing, shows the first page and posts scrollRunnable after the delay. Each slide
 * loads the current page into the first view and the next into the second, slides the old one out
 * the top and the new one in from below, then hides the first and posts the next slide, so the
 * cycle repeats itself. pageIndex, expressionPages and layoutHeight are shared across slides. A
 * pause of the host FragmentActivity, or detaching from the window, removes the pending slide and
 * hides both children.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpressionVO
import com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PromotionShrunkAutoScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Tallest height seen for the inner layout; it only grows within a rolling run and is pinned
     * on the layout so pages of different heights do not resize the banner.
     */
    private var layoutHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var delayMillis: Long = 2000L
    private var durationMillis: Long = 500L
    private var interpolator: Interpolator = DecelerateInterpolator()
    /**
     * Increases by one per slide and is always used modulo the page count.
     */
    private var pageIndex = 0
    private var expressionPages = listOf<List<ExpressionVO>>()
    private val layoutLazy = lazy { createLayout(context) }
    /**
     * Extra 2 dp added to the slide distance so the outgoing and incoming views do not touch.
     */
    private val gapPx = 2.dpToPixels(context)
    private val firstView: PromotionShrunkView = createPromotionShrunkView(context)
    private val secondView: PromotionShrunkView = createPromotionShrunkView(context)
    /**
     * One shared Runnable instance, so removeCallbacks can find and remove the pending slide.
     */
    private val scrollRunnable = Runnable { slideToNextPage() }

    /**
     * Only ON_PAUSE is handled; every other event is ignored.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> stopAnimations()
            else -> Unit
        }
    }

    init {
        // The observer is added only when the context unwraps to a FragmentActivity;
        // onDetachedFromWindow removes it.
        findFragmentActivity(context)?.lifecycle?.addObserver(lifecycleObserver)
        // Reading layout creates the inner frame holding both children.
        addView(layout)
    }

    /**
     * Each child is full width, centered and starts gone.
     */
    private fun createPromotionShrunkView(context: Context): PromotionShrunkView {
        return PromotionShrunkView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }.also { setGone() }
        }
    }

    private fun createLayout(context: Context): FrameLayout {
        return FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            addView(firstView)
            addView(secondView)
        }
    }

    private val layout: FrameLayout
        get() = layoutLazy.value

    /**
     * A null style leaves the padding as it was; CENTER alignment uses 36 dp on both sides with no
     * vertical padding, and any other alignment uses the style's four spacing values.
     */
    private fun setStylePadding(style: StyleVO?) {
        if (style == null) return

        if (style.align == "CENTER") {
            layout.setPadding(36.dpToPixels(context), 0, 36.dpToPixels(context), 0)
        } else {
            val topPadding = style.topSpace.dpToPixels(context)
            val bottomPadding = style.bottomSpace.dpToPixels(context)
            var leftPadding = style.leftSpace.dpToPixels(context)
            var rightPadding = style.rightSpace.dpToPixels(context)
            if (style.align == "CENTER") {
                leftPadding *= 2 
                rightPadding *= 2 
            }
            layout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }
    }

    /**
     * EASE_OUT, the only method handled, maps to a decelerating curve.
     */
    private fun mapRollingMethod(method: RollingMethod): Interpolator {
        return when (method) {
            RollingMethod.EASE_OUT -> DecelerateInterpolator()
        }
    }

    /**
     * Walks down the ContextWrapper chain until a FragmentActivity appears, returning null if none
     * is found.
     */
    private fun findFragmentActivity(context: Context): FragmentActivity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    private fun slideToNextPage() {
        // With fewer than two pages there is nothing to roll.
        if (expressionPages.size < 2) return

        val anim = firstView.animation
        if (anim?.hasStarted() == true || firstView.animation?.hasEnded() == true) {
            return
        }

        // Pins the layout to its tallest measured height before swapping content.
        if (layoutHeight < layout.height) {
            layoutHeight = layout.height
            layout.layoutParams.height = layoutHeight
        }

        firstView.apply {
            // With 3 pages and pageIndex 0, the first view shows page 0, the second shows page 1
            // and pageIndex becomes 1; the following slides show 1 and 2, then 2 and 0.
            setData(expressionPages[pageIndex % expressionPages.size])
            setVisible()
        }

        secondView.apply {
            setData(expressionPages[++pageIndex % expressionPages.size])
            setVisible()
        }

        // Moves the current page up by the full layout height plus the gap, ending out of view.
        firstView.startAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            -(layout.height + gapPx).toFloat()
        ).apply {
            duration = durationMillis
            interpolator = this@PromotionShrunkAutoScrollView.interpolator
        })

        // Starts the next page one layout height plus gap below and brings it to rest in place.
        secondView.startAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.ABSOLUTE,
            (layout.height + gapPx).toFloat(),
            Animation.ABSOLUTE,
            0f
        ).apply {
            duration = durationMillis
            interpolator = this@PromotionShrunkAutoScrollView.interpolator
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                // Only the incoming animation has a listener; its end hides the outgoing view and
                // schedules the next slide.
                override fun onAnimationEnd(animation: Animation?) {
                    firstView.setGone()
                    postDelayed(scrollRunnable, this@PromotionShrunkAutoScrollView.delayMillis)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        })
    }

    private fun stopAnimations() {
        // Removes a pending slide before both children are hidden and their animations cancelled.
        handler.removeCallbacks(scrollRunnable)

        firstView.setGone()
        secondView.setGone()

        firstView.animation?.cancel()
        secondView.animation?.cancel()
    }

    /**
     * Height and index are reset on every call; if rollingAnimation is null, only the padding is
     * applied and nothing is shown or scheduled.
     */
    fun startRolling(shrunkArea: ShrunkAreaVO, promotionTimerListener: () -> Unit) {
        layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        layout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pageIndex = 0
        setStylePadding(shrunkArea.style)
        shrunkArea.rollingAnimation?.let { rollingAnimation ->
            delayMillis = rollingAnimation.delay ?: 2000L
            durationMillis = rollingAnimation.duration ?: 500L
            interpolator = mapRollingMethod(rollingAnimation.method)

            // The main expressions come first and the sub-expressions follow; null entries are
            // dropped.
            val pages = buildList {
                add(shrunkArea.multiExpressions)
                addAll((shrunkArea.subMultiExpressions) ?: listOf())
            }.filterNotNull()

            // With no pages, the earlier pages are kept and no slide is scheduled.
            if (pages.isEmpty()) return

            expressionPages = pages

            // The first page is visible right away; the first slide runs after delayMillis.
            firstView.apply {
                setPromotionTimerListener { promotionTimerListener() }
                setData(expressionPages[pageIndex % expressionPages.size])
                setVisible()
            }
            // Both children share the same timer callback, so it can be triggered by whichever
            // page is showing.
            secondView.setPromotionTimerListener { promotionTimerListener() }
            postDelayed(scrollRunnable, delayMillis)
        }
    }

    /**
     * The observer is removed and pending slides are stopped before the view is detached.
     */
    override fun onDetachedFromWindow() {
        findFragmentActivity(context)?.lifecycle?.removeObserver(lifecycleObserver)
        stopAnimations()
        super.onDetachedFromWindow()
    }

    companion object
}
