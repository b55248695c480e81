/*
 * Builds a full-width recommended-option row by inflating a generated binding into itself and
 * handing out the bound child views through RecommendOptionItem. Every view property here is
 * non-null, and the sizing hooks keep their empty defaults.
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
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailItemRecommendOptionBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout

class RecommendOptionItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        RecommendOptionItem {
    /**
     * Inflates the layout with this view as its parent, so the bound views become children of this
     * ConstraintLayout. The view properties read from the binding, so it must be declared before
     * them.
     */
    private val binding = ProductDetailItemRecommendOptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // By default the row is full width and as tall as its content. A parent that supplies its
        // own layout params when adding the view replaces these.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = dpToPixels(16, context)
        setPadding(padding, 0, padding, 0)
    }

    override val thumbnailImageView: ImageView = binding.imageView
    override val itemNameView: TextView = binding.itemName
    override val unitPriceView: TextView = binding.unitPriceText
    override val finalPriceView: TextView = binding.finalPrice
    override val deliveryBadgeImageView: ImageView = binding.deliveryBadge
    override val starRatingView: StarRating = binding.starRatingView
    override val bottomSimpleReview: TextView = binding.bottomSimpleReview
    override val bottomReviewSummary: LinearLayout = binding.bottomReviewSummary
    override val topSimpleReview: TextView = binding.topSimpleReview
    override val priceLayout: FlexboxLayout = binding.priceLayout

    /**
     * The click target is the contents child rather than the whole row, so the side padding stays
     * outside it.
     */
    override val clickArea: View
        get() = binding.contents
}
