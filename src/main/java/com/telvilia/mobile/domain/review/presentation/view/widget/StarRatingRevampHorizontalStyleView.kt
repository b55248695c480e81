package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.databinding.StarRatingRevampHorizontalStyleViewBinding
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.parts.util.gone

/**
 * Horizontal-style star rating summary display for Revamp review format.
 *
 * This view displays:
 * - Star rating
 * - Rating score text
 * - Rating count text
 * - Rating progress chart with individual rating breakdowns
 *
 * @see ReviewRatingSummaryTotalVO
 * @see StarRatingRevampProgressView
 */
class StarRatingRevampHorizontalStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views directly as children of this
     * LinearLayout.
     */
    private val binding = StarRatingRevampHorizontalStyleViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Horizontal space subtracted from the view width when sizing the header container.
     *
     * Calculated as: paddingHorizontal * 2 + 10dp
     */
    private var reservedWidth: Int

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val paddingHorizontal = Dp.toPixels(16, context)
        val padding = Dp.toPixels(10, context)
        val paddingBottom = Dp.toPixels(12, context)
        setPadding(paddingHorizontal, padding, paddingHorizontal, paddingBottom)
        // Places the 10dp divider drawable between children only, not before the first child or
        // after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_10dp)

        val iconSize = Dp.toPixels(10, context)
        // Example at density 3: 16dp is 48px and 10dp is 30px, so reservedWidth = 48 * 2 + 30 =
        // 126px.
        reservedWidth = paddingHorizontal * 2 + iconSize

        StarRatingUtil.applyStarIcons(binding.ratingStarView)

        // The listener removes itself on its first callback, so the header width is set once from
        // the first laid-out width. Later size changes do not update it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Example: a width of 1080px with reservedWidth 126 gives a header minimum width
                // of (1080 - 126) / 2 = 477px.
                binding.ratingHeaderContainer.minimumWidth = (width - reservedWidth) / 2

                val maxTextWidth = Dp.toPixels(300, context)
                binding.ratingCountText.maxWidth = maxTextWidth
            }
        })
    }

    /**
     * Populates the progress bar chart with rating breakdown data.
     *
     * Creates a progress view for each rating summary,
     * then equalizes their text widths for visual alignment.
     *
     * @param data Rating summary containing individual rating breakdowns
     */
    private fun bindProgressData(data: ReviewRatingSummaryTotalVO) {
        binding.ratingChartContainer.removeAllViews()

        data.ratingSummaries.forEach { ratingData ->
            StarRatingRevampProgressView(context).apply {
                bind(ratingData)
                applyTextStyle()
                binding.ratingChartContainer.addView(this)
            }
        }

        val progressViews = binding.ratingChartContainer.children
            .filterIsInstance<StarRatingRevampProgressView>()
            .toList()
        StarRatingRevampProgressView.equalizeWidths(progressViews)
    }

    /**
     * Binds rating summary data to the view.
     *
     * Updates:
     * - Star rating
     * - Rating score text
     * - Rating count text
     * - Progress chart with individual rating breakdowns
     *
     * Handles null data by hiding the entire view.
     *
     * @param data Total rating summary data, or null to hide the view
     * @param isCompactMode If true, uses 10dp top padding; otherwise 6dp
     */
    fun bind(data: ReviewRatingSummaryTotalVO?, isCompactMode: Boolean) {
        if (data == null) {
            gone()
            return
        }

        val paddingHorizontal = Dp.toPixels(16, context)
        val paddingTop = Dp.toPixels(if (isCompactMode) 10 else 6, context)
        val paddingBottom = Dp.toPixels(12, context)
        // Replaces the top padding set in init with 10dp when compact and 6dp otherwise. The
        // horizontal and bottom padding match init.
        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)

        binding.ratingStarView.setRating(data.ratingAverage)
        binding.ratingScoreText.text = data.ratingScore
        binding.ratingCountText.text =
            resources.getString(R.string.rating_number).format(NumberUtil.formatToCount(data.ratingCount))

        // The chart is rebuilt from scratch on every bind.
        bindProgressData(data)
    }
}
