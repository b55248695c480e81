package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO
import com.telvilia.mobile.domain.review.databinding.StarRatingRevampProgressViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Progress bar visualization for Revamp rating distribution.
 *
 * Displays a single rating level with:
 * - Rating label
 * - Horizontal progress bar showing percentage
 * - Percentage text
 *
 * Features:
 * - FlexboxLayout that wraps the progress bar to a new line for narrow widths
 * - Static utility for equalizing text widths across multiple progress views
 * - Dividers between elements (4dp horizontal, 8dp vertical)
 *
 * @see StarRatingRevampProgressView.equalizeWidths
 * @see ReviewSummaryInfoVO
 */
class StarRatingRevampProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val binding = StarRatingRevampProgressViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Indexed by rating value in bind.
     */
    private val ratingLabels = context.resources.getStringArray(
        com.telvilia.mobile.domain.review.common.R.array.review_rating_index_text_revamp
    )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Label, bar and percentage start on a single line. Wrapping is turned on only after the
        // bar is found to be narrow.
        flexWrap = FlexWrap.NOWRAP
        alignItems = AlignItems.CENTER
        val padding = Dp.toPixels(3, context)
        setPadding(0, padding, 0, padding)
        // In Flexbox, the horizontal divider separates flex lines (4dp) and the vertical divider
        // separates items on one line (8dp).
        setShowDividerHorizontal(SHOW_DIVIDER_MIDDLE)
        setShowDividerVertical(SHOW_DIVIDER_MIDDLE)
        setDividerDrawableHorizontal(ContextCompat.getDrawable(context, R.drawable.rds_divider_4dp))
        setDividerDrawableVertical(ContextCompat.getDrawable(context, R.drawable.common_divider_8dp))
    }

    /**
     * Checks the progress bar width once after layout and wraps it if too narrow.
     *
     * If the bar width is less than 20dp, switches to wrapping layout.
     *
     * The listener self-removes after first callback to avoid repeated measurements.
     */
    private fun observeBarWidth() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first, so the wrap below cannot queue another check on
                // the next layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Bars narrower than 20dp move to their own line.
                if (Px.toDp(binding.progressBar.width, context) < 20) wrapProgressBarIfNarrow()
            }
        })
    }

    /**
     * Switches to wrapping layout for very narrow progress bars.
     *
     * - Changes FlexWrap to WRAP (allows elements to wrap to new line)
     * - Sets wrapBefore=true on progress bar (forces it to start new line)
     */
    private fun wrapProgressBarIfNarrow() {
        flexWrap = FlexWrap.WRAP
        // If the params are not Flexbox params, only flexWrap changes and the bar keeps its place.
        val progressParams = binding.progressBar.layoutParams as? LayoutParams
        if (progressParams != null) {
            progressParams.setWrapBefore(true)
            binding.progressBar.layoutParams = progressParams
        }
    }

    /**
     * Applies consistent text styling to rating labels and percentages.
     *
     * Sets both label and percentage texts to:
     * - 12sp size
     * - Typeface.DEFAULT
     */
    fun applyTextStyle() {
        val textSize = 12f
        val typeface = Typeface.DEFAULT
        // SP units make the 12sp text scale with the user's font size setting.
        binding.ratingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.ratingText.typeface = typeface
        binding.ratingPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.ratingPercentage.typeface = typeface
    }

    /**
     * Binds rating data to the progress view.
     *
     * Updates:
     * - Rating label from resources
     * - Progress bar percentage
     * - Percentage text with formatted string resource
     *
     * Rating index is clamped to valid range (0 to ratingLabels.lastIndex).
     *
     * @param ratingData Single rating level data containing rating and percentage
     */
    fun bind(ratingData: ReviewSummaryInfoVO) {
        // An out-of-range rating is clamped to the ends of the label array. For example, 7 with
        // five labels uses index 4, and -1 uses index 0. An empty array makes coerceIn throw,
        // because the range is 0..-1.
        val index = ratingData.rating.coerceIn(0, ratingLabels.lastIndex)
        binding.ratingText.text = ratingLabels[index]
        binding.progressBar.progress = ratingData.percentage
        binding.ratingPercentage.text =
            context.getString(R.string.rating_percentage_format, ratingData.percentage)
    }

    /**
     * Measures the unconstrained widths of text views for equalization.
     *
     * @return Pair of (rating text width, percentage text width) in pixels
     */
    fun measureTexts(): Pair<Int, Int> {
        // UNSPECIFIED measures the natural text width regardless of the parent, so this works
        // before any layout pass.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.ratingText.measure(unspecified, unspecified)
        binding.ratingPercentage.measure(unspecified, unspecified)
        return binding.ratingText.measuredWidth to binding.ratingPercentage.measuredWidth
    }

    /**
     * Sets fixed widths for text views.
     *
     * Applies the provided widths to:
     * - Rating text (first element of pair)
     * - Percentage text (second element of pair)
     *
     * Then calls observeBarWidth() to check whether the progress bar needs wrapping.
     *
     * @param widths Pair of (rating text width, percentage text width) in pixels
     */
    fun setWidths(widths: Pair<Int, Int>) {
        val ratingTextParams = binding.ratingText.layoutParams
        if (ratingTextParams != null) {
            ratingTextParams.width = widths.first
            binding.ratingText.layoutParams = ratingTextParams
        }
        val ratingPercentageParams = binding.ratingPercentage.layoutParams
        if (ratingPercentageParams != null) {
            ratingPercentageParams.width = widths.second
            binding.ratingPercentage.layoutParams = ratingPercentageParams
        }
        // The bar check comes after the text widths are fixed, because those widths decide how
        // much space the bar has left.
        observeBarWidth()
    }

    companion object {
        /**
         * Equalizes text widths across multiple progress views.
         *
         * Process:
         * 1. Finds the maximum rating text width across all views
         * 2. Finds the maximum percentage text width across all views
         * 3. Applies these maximum widths to all views
         *
         * Returns without changes if:
         * - No views provided
         * - Both maximum widths are non-positive
         *
         * @param progressViews List of progress views to equalize widths across
         */
        fun equalizeWidths(progressViews: List<StarRatingRevampProgressView>) {
            if (progressViews.isEmpty()) {
                return
            }
            // All views are measured before any width is set, so every view gets the same widths.
            // Example: label widths 40, 52 and 48 with percentage widths 30 and 36 give every view
            // 52 and 36.
            val measuredWidths = progressViews.map(StarRatingRevampProgressView::measureTexts)
            val maxRatingTextWidth = measuredWidths.maxOfOrNull { it.first } ?: 0
            val maxPercentageTextWidth = measuredWidths.maxOfOrNull { it.second } ?: 0
            // When both maxima are zero or less, no widths are set and observeBarWidth is never
            // registered.
            if (maxRatingTextWidth <= 0 && maxPercentageTextWidth <= 0) {
                return
            }
            progressViews.forEach { progressView ->
                progressView.setWidths(maxRatingTextWidth to maxPercentageTextWidth)
            }
        }
    }
}
