/*
 * Shows a card for one product in the comparison sheet: its image, title, price, an optional
 * delivery badge and an optional rating. The constructor inflates the view binding into this
 * vertical LinearLayout and sets padding and the rating end-text colour. bind then fills the views
 * from a DisplayItemData and hides the badge or rating when there is no data for it.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.search.databinding.ImageProductSpecsBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R

class ProductInfoOnBottomSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates ImageProductSpecsBinding with this view as the parent, so its views are added as
     * children right away.
     */
    val binding: ImageProductSpecsBinding = ImageProductSpecsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL
        val padX = Dp.toPx(12, context)
        val padBottom = Dp.toPx(16, context)
        setPadding(padX, 0, padX, padBottom)

        binding.ratingView.setEndTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_600))
    }

    fun bind(displayItemData: DisplayItemData) {
        ImageLoader.with(context).load(displayItemData.productImageUrl).fitCenter().into(binding.productImage)
        binding.productTitle.text = displayItemData.title
        // Joins the first two entries of priceTexts with no separator, so priceTexts must hold at
        // least two entries.
        binding.priceText.text = "${displayItemData.priceTexts[0]}${displayItemData.priceTexts[1]}"
        val badgeUrl = displayItemData.deliveryBadgeIconUrl
        // The badge is shown and loaded only when the URL is non-empty. Otherwise it is set to
        // GONE so it takes no space.
        if (badgeUrl.isNotEmpty()) {
            binding.deliveryBadgeImage.visibility = View.VISIBLE
            ImageLoader.with(context).load(displayItemData.deliveryBadgeIconUrl).fitCenter().into(binding.deliveryBadgeImage)
        } else {
            binding.deliveryBadgeImage.visibility = View.GONE
        }

        val rating = displayItemData.ratingAverage
        // A rating of zero or less hides the rating view. A positive rating shows it, and the end
        // text is cleared when ratingCount is empty or null, or shown in brackets otherwise.
        if (rating > 0) {
            binding.ratingView.visibility = View.VISIBLE
            binding.ratingView.setRating(rating)
            if (TextUtils.isEmpty(displayItemData.ratingCount)) {
                binding.ratingView.setEndText("")
            } else {
                binding.ratingView.setEndTextWithBracket(displayItemData.ratingCount)
            }
        } else {
            binding.ratingView.visibility = View.GONE
        }
    }
}
