/*
 * Renders one selectable row of a review rating filter: a title, an optional star bar, a formatted
 * review count and a radio button that follows the row's selected state. A row is filled either
 * through setViewData/setRatingData for a single star rating or through setOverallRatingItem for
 * the all-ratings row, which hides the stars and swaps the divider. Once all rows are filled,
 * equalizeTitleWidths measures each title at its natural size and applies the largest width to
 * every row.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO
import com.telvilia.mobile.domain.review.databinding.ReviewFilterOptionViewRevampBinding
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ReviewRatingFilterOptionRevampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly under this ConstraintLayout.
     */
    private val binding = ReviewFilterOptionViewRevampBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Titles indexed by star rating; the array size sets which ratings setRatingData will display.
     */
    private val ratingIndexTexts = context.resources.getStringArray(
        com.telvilia.mobile.domain.review.common.R.array.review_rating_index_text_revamp
    )

    /**
     * Keeps the last value passed to setRatingData, even one outside the title array, and stays 0
     * for the all-ratings row.
     */
    var rating: Int = 0
        private set

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding = Dp.toPixels(16, context)
        setPadding(padding, padding, padding, padding)
        StarRatingUtil.applyStarIcons(binding.reviewRatingSummaryRating)
    }

    fun setViewData(vo: ReviewSummaryInfoVO?) {
        if (vo == null) return

        setRatingData(vo.rating)
        binding.reviewRatingCount.text = NumberUtil.formatCount(vo.count)
    }

    fun setOverallRatingItem(totalCount: Int) {
        binding.ratingTitle.text = context.getString(R.string.rating_filter_select_all)
        binding.reviewRatingSummaryRating.setGone()
        binding.reviewRatingCount.text = NumberUtil.formatCount(totalCount)
        binding.ratingContainer.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_8dp)
    }

    /**
     * The rating is stored before the bounds check, so with an array of N entries, rating N is
     * remembered while the title, stars and divider keep their previous values.
     */
    fun setRatingData(rating: Int) {
        this.rating = rating

        if (rating < 0 || rating >= ratingIndexTexts.size) return

        binding.ratingTitle.text = ratingIndexTexts[rating]
        binding.reviewRatingSummaryRating.setVisible()
        binding.reviewRatingSummaryRating.rating = rating
        binding.ratingContainer.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_10dp)
    }

    /**
     * Unspecified specs ignore any width already set by setTitleWidth, so repeated equalizing
     * still sees the text's own width.
     */
    fun measureTitleWidth(): Int {
        binding.ratingTitle.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
        )
        return binding.ratingTitle.measuredWidth
    }

    /**
     * Does nothing while the title has no layout params, and reassigning the params is what
     * applies the new width on the next layout.
     */
    fun setTitleWidth(width: Int) {
        binding.ratingTitle.layoutParams?.let {
            it.width = width
            binding.ratingTitle.layoutParams = it
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.radioButton.isChecked = selected
    }

    companion object {
        // Gives every title the width of the widest one so the rows line up.
        fun equalizeTitleWidths(views: List<ReviewRatingFilterOptionRevampView>) {
            // An empty list returns here; otherwise widths of 40, 72 and 55 give 72 for every row.
            val maxWidth = views.maxOfOrNull { it.measureTitleWidth() } ?: return
            // A non-positive maximum leaves the current widths untouched instead of collapsing
            // every title.
            if (maxWidth <= 0) return
            views.forEach { it.setTitleWidth(maxWidth) }
        }
    }
}
