/*
 * Builds a compact card for a horizontal list of recommended options, with a background, padding
 * on every side and a width held between a minimum and a cap. It returns null for the views its
 * layout lacks and uses the whole card as the click target. fillParent lifts the width caps for a
 * full-width card, and wrapContent restores them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailItemRecommendOptionHorizontalListBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout

class RecommendOptionListItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        RecommendOptionItem {
    private val binding = ProductDetailItemRecommendOptionHorizontalListBinding.inflate(
            LayoutInflater.from(context), this
    )

    init {
        val padding = dpToPixels(12, context)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.product_detail_bg_horizontal_option_item)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        minimumWidth = dpToPixels(180, context)
        maxWidth = dpToPixels(220, context)
        // The name's limits are the card's limits less the left and right padding. For example, if
        // dpToPixels gives 440 for 220, 360 for 180 and 24 for 12, the name is capped at 440 − 48
        // = 392 and kept at least 360 − 48 = 312 wide.
        itemNameView.maxWidth = maxWidth - padding * 2
        itemNameView.minimumWidth = minimumWidth - padding * 2
    }

    /**
     * Callers working through RecommendOptionItem must null-check these, because this layout has
     * no such views.
     */
    override val thumbnailImageView: ImageView? = null
    override val unitPriceView: TextView? = null
    override val topSimpleReview: TextView? = null
    override val bottomSimpleReview: TextView? = null
    override val bottomReviewSummary: LinearLayout? = null
    override val deliveryBadgeImageView: ImageView = binding.deliveryBadge
    override val finalPriceView: TextView = binding.finalPrice
    /**
     * This is a getter rather than a stored value because init, which runs before the property
     * initializers below, already reads this view.
     */
    override val itemNameView: TextView
        get() = binding.itemName
    override val priceLayout: FlexboxLayout = binding.priceLayout
    override val starRatingView: StarRating = binding.starRatingView
    override val clickArea: View
        get() = this

    override fun fillParent() {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the max-width caps are lifted here; the minimum widths set in init stay as they
        // were.
        super.setMaxWidth(Int.MAX_VALUE)
        itemNameView.maxWidth = Int.MAX_VALUE
    }

    override fun wrapContent() {
        val padding = dpToPixels(12, context)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setMaxWidth(dpToPixels(220, context))
        // Reads maxWidth back after resetting it, so the name gets the same cap as in init.
        itemNameView.maxWidth = maxWidth - padding * 2
    }

    companion object
}
