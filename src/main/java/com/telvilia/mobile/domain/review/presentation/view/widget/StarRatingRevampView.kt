/*
 * Shows a review rating summary: a star bar, the score text, a formatted rating count and one
 * chart row per rating summary entry. The binding inflates the layout straight into this view, and
 * init then sets full-width vertical layout and applies the star icons. bind either hides the view
 * for null data or fills it, rebuilding the chart rows each time.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.databinding.StarRatingRevampViewBinding
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.parts.util.setGone

class StarRatingRevampView : LinearLayout {

    /**
     * Kotlin runs this initializer before the init block below, so binding is ready when init
     * applies the star icons.
     */
    private val binding = StarRatingRevampViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        StarRatingUtil.applyStarIcons(binding.ratingStarView)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun bind(vo: ReviewRatingSummaryTotalVO?, alignTop: Boolean) {

        if (vo == null) {
            // Returns early, so the previous padding, texts and chart rows stay as they were.
            setGone()

            return
        }

        val padding16 = Dp.toPx(16, context)

        // The top padding is 16dp when alignTop is set, otherwise 8dp; the other sides are always
        // 16dp.
        setPadding(padding16, if (alignTop) padding16 else Dp.toPx(8, context), padding16, padding16)

        binding.ratingStarView.setRating(vo.ratingAverage)
        binding.ratingScoreText.text = vo.ratingScore

        binding.ratingCountText.text = String.format(resources.getString(R.string.rating_number),
            NumberUtil.formatDoubleOrZero(vo.ratingCount))

        bindProgressData(vo)
    }

    private fun bindProgressData(vo: ReviewRatingSummaryTotalVO) {

        // Clearing first stops repeated bind calls from stacking duplicate rows.
        binding.ratingChartContainer.removeAllViews()

        for (ratingSummary in vo.ratingSummaries) {
            val progressView = StarRatingRevampProgressView(context)

            progressView.bind(ratingSummary)
            binding.ratingChartContainer.addView(progressView)
        }

        // This runs only after every row has been added, so all of them are passed in one call.
        StarRatingRevampProgressView.equalizeWidths(
            binding.ratingChartContainer.children
                .filterIsInstance<StarRatingRevampProgressView>()
                .toList())
    }
}
