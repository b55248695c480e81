/*
 * Wraps a ring progress bar together with a value label and a percentage label. init inflates the
 * layout and fixes the bar's range at 0 to 100. The setters then push values, colors and stroke
 * width to the bar, and the bar color also goes to both labels.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.review.R

internal class DonutProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val valueText: AppCompatTextView
    private val percentageText: AppCompatTextView
    private val progressBar: RingProgressBar

    init {
        inflate(context, R.layout.review_donut_progress_view, this)

        valueText = findViewById(R.id.progress_value_text)
        percentageText = findViewById(R.id.progress_percentage_text)
        progressBar = findViewById(R.id.ring_progress_bar)

        // With the range fixed at 0 to 100, setProgressValue values act as percentages; the label
        // shows the int it was given as is.
        progressBar.setMax(100)
        progressBar.setMin(0)
    }

    fun setBarColor(@ColorInt color: Int) {
        progressBar.setProgressColor(color)
        valueText.setTextColor(color)
        percentageText.setTextColor(color)
    }

    fun setProgressValue(value: Int) {
        progressBar.setProgress(value)
        valueText.text = value.toString()
    }

    fun setStrokeWidth(@Px widthPx: Int) {
        progressBar.setStrokeWidth(widthPx)
    }

    fun setTrackColor(@ColorInt color: Int) {
        progressBar.setTrackColor(color)
    }
}
