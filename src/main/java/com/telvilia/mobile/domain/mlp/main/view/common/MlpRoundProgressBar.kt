/*
 * Wraps a horizontal ProgressBar whose range is 0 to 100 and whose drawable comes from a layer
 * resource. applyProgressColors sets the progress from a fraction and recolors the progress
 * gradient and the background layer.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.telvilia.mobile.domain.mlp.R

class MlpRoundProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        addView(progressBar)
        progressBar.progressDrawable = context.getDrawable(R.drawable.progress_bar_layer)
        progressBar.max = 100
    }

    fun applyProgressColors(fillColorStart: Int, fillColorEnd: Int, backgroundColor: Int, percentage: Float) {
        progressBar.apply {
            // percentage is a fraction: 0.42 gives progress 42, and toInt truncates, so 0.999
            // gives 99.
            setProgress((100 * percentage).toInt())

            // mutate keeps these color changes from reaching other drawables that share the same
            // state; if the drawable is not a LayerDrawable, only the progress value is applied.
            val layerDrawable = progressDrawable.mutate() as? LayerDrawable ?: return
            // The progress layer must be a ScaleDrawable wrapping a GradientDrawable; if either
            // cast fails, the fill colors stay unchanged.
            val progressLayer = layerDrawable.findDrawableByLayerId(android.R.id.progress) as? ScaleDrawable
            val progressGradient = progressLayer?.drawable as? GradientDrawable
            progressGradient?.setColors(intArrayOf(fillColorStart, fillColorEnd))

            val backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background) as? GradientDrawable
            // Passing the same color twice gives a solid background fill.
            backgroundDrawable?.setColors(intArrayOf(backgroundColor, backgroundColor))
            progressDrawable = layerDrawable
        }
    }
}
