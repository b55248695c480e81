/*
 * Draws one row of the rating filter, with a title, star rating, count and radio button. It is
 * filled either by setNormalItem for a single rating or by setOverallRatingItem for the
 * all-ratings row. Its selection state is mirrored onto the radio button.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO
import com.telvilia.mobile.domain.review.databinding.RluxReviewRatingFilterOptionItemBinding
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RluxReviewRatingFilterOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RluxReviewRatingFilterOptionItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read by the drawer to match saved rating filters; stays 0 for the overall row, since
     * setOverallRatingItem never sets it.
     */
    var rating: Int = 0

    /**
     * Loaded once per view and indexed by rating in setNormalItem.
     */
    private val ratingTexts: Array<String> = context.resources.getStringArray(R.array.review_rating_index_text)

    init {
        binding.starRating.applyTheme(Theme.RLUX)
        binding.radioButton.applyTheme(Theme.RLUX)

        setPadding(
            dpToPxRounded(context, 16), dpToPxRounded(context, 16),
            dpToPxRounded(context, 16), dpToPxRounded(context, 16)
        )
    }

    fun setNormalItem(ratingSummary: ReviewSummaryInfoVO?) {
        if (ratingSummary == null) {
            return
        }

        rating = ratingSummary.rating
        // The rating is used directly as the array index, so it must lie within the bounds of
        // review_rating_index_text.
        binding.textTitle.text = ratingTexts[rating]
        binding.starRating.setRating(rating)
        binding.textRatingCount.text = NumberUtil.formatDoubleOrZero(ratingSummary.count.toDouble())
    }

    fun setOverallRatingItem(totalRatingCount: Int) {
        binding.textTitle.text = getContext().getString(R.string.rating_filter_select_all)
        binding.textRatingCount.text = NumberUtil.formatDoubleOrZero(totalRatingCount.toDouble())
    }

    /**
     * Keeps the radio button in step with every selection change, including those made by the
     * drawer's setSelectOnOption.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.radioButton.isChecked = selected
    }

    companion object
}
