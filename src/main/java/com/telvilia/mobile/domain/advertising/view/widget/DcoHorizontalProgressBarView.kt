/*
 * Draws a horizontal bar: this layout paints the background color and a child layout, filled with
 * the progress color, is sized to the progress fraction of this view's width. setModel and
 * setProgress only store state; the views are refreshed by updateViews, which is posted after
 * progress or size changes and also runs on every invalidate. Both drawables are built lazily on
 * first use, so they keep the colors and corner radius current at that moment.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.core.model.ProgressBar
import com.telvilia.mobile.ads.dco.util.toArgbColor
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorSafely

internal class DcoHorizontalProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Last width from onSizeChanged; stays 0 until the first size change, so earlier updates give
     * the child zero width.
     */
    private var width: Int = 0
    private var progress: Float = 0f
    private var backgroundColor: Int = Color.WHITE
    private var progressColor: Int = Color.WHITE
    private val progressDrawableLazy = lazy { buildProgressDrawable() }
    private val backgroundDrawableLazy = lazy { buildBackgroundDrawable() }
    private var backgroundView: LinearLayout? = null
    private var progressView: LinearLayout? = null

    init {
        removeAllViews()
        backgroundColor = context.getColorSafely(R.color.rds_bluegray_200)
        progressColor = context.getColorSafely(R.color.rds_bluegray_700)
        orientation = HORIZONTAL
        // The view itself carries the background drawable; only the progress child is added.
        backgroundView = this
        progressView = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
        // The child fills the full height; its width is replaced on every updateProgressView.
        addView(progressView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun buildBackgroundDrawable(): GradientDrawable? {
        return createColorDrawable(backgroundColor)
    }

    private fun buildProgressDrawable(): GradientDrawable? {
        return createColorDrawable(progressColor)
    }

    /**
     * A null color yields no drawable, leaving that view's background empty.
     */
    private fun createColorDrawable(color: Int?): GradientDrawable? {
        val currentColor = color ?: return null

        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(currentColor)
            // Half the measured height rounds both ends fully; if height is still 0 when first
            // built, corners stay square.
            cornerRadius = ((backgroundView?.measuredHeight ?: 0) / 2).toFloat()
        }
    }

    private fun updateViews() {
        updateBackgroundView()
        updateProgressView()
    }

    private val backgroundDrawable: GradientDrawable? by backgroundDrawableLazy
    private val progressDrawable: GradientDrawable? by progressDrawableLazy

    // Progress view width is the fraction of this view's width
    private fun updateProgressView() {
        progressView?.apply {
            background = progressDrawable
            // For example, progress 0.4 on a 500 px wide bar gives a 200 px child.
            val progressWidth = (progress * this@DcoHorizontalProgressBarView.width).toInt()
            // Reassigning layoutParams makes the new width take effect in the next layout pass.
            layoutParams = layoutParams.apply {
                this.width = progressWidth
            }
        }
    }

    private fun updateBackgroundView() {
        backgroundView?.background = backgroundDrawable
    }

    private fun updateViewsOnSizeChanged() {
        updateViews()
    }

    private fun updateViewsOnProgress() {
        updateViews()
    }

    /**
     * Every invalidate also reapplies backgrounds and the progress width.
     */
    override fun invalidate() {
        super.invalidate()

        updateViews()
    }

    fun setProgress(progressValue: Float) {
        // Values outside 0 to 1 are clamped, so 1.3 draws a full bar and -0.2 an empty one.
        progress = progressValue.coerceIn(0f, 1f)

        // Posted so the update runs later on the view's message queue rather than inside the
        // caller.
        post(::updateViewsOnProgress)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        this.width = width

        // Posted rather than run here so the child's layoutParams change is not made during the
        // current layout pass.
        post(::updateViewsOnSizeChanged)
    }

    fun setModel(bar: ProgressBar?) {
        bar?.let {
            // A null percentage resets progress to 0; a null bar leaves every field unchanged but
            // still invalidates.
            progress = it.percentage?.coerceIn(0f, 1f) ?: 0f
            progressColor = it.progressColor?.let { colorValue ->
                colorValue.toArgbColor()
            } ?: context.getColorSafely(R.color.rds_bluegray_700)
            backgroundColor = it.backgroundColor?.let { colorValue ->
                colorValue.toArgbColor()
            } ?: context.getColorSafely(R.color.rds_bluegray_200)
        }

        postInvalidate()
    }
}
