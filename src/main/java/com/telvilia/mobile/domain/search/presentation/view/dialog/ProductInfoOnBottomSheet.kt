/*
 * Renders one product's header cell in the comparison sheet: image, name, price, an optional
 * delivery badge and an optional star rating. The init block sets the vertical orientation, the
 * padding and the rating's end-text colour once. bindDisplayItem then fills the inflated binding
 * from a DisplayItemData each time it is called.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog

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

class ProductInfoOnBottomSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ImageProductSpecsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        val horizontalPadding = Dp.toPixels(12, context)
        val verticalPadding = Dp.toPixels(16, context)
        setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
        binding.reviewRating.setEndTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_600))
    }

    fun bindDisplayItem(displayItemData: DisplayItemData) {
        // The product image URL comes from iconLabel and is loaded with centerCrop.
        ImageLoader.requesterFromContext(context)
            .load(displayItemData.iconLabel)
            .centerCrop()
            .into(binding.productImage)
        binding.productName.text = displayItemData.seasonText
        // priceTextList must hold at least two entries, value then unit, which are joined with no
        // space between them. A shorter list throws IndexOutOfBoundsException.
        val priceValue = displayItemData.priceTextList[0]
        val priceUnit = displayItemData.priceTextList[1]
        binding.productPrice.text = "$priceValue$priceUnit"

        // The badge is shown only for a non-empty URL. Otherwise it is set to GONE, so it takes no
        // space.
        if (displayItemData.deliveryBadgeIconUrl.isNotEmpty()) {

            binding.defaultWowBadge.visibility = View.VISIBLE

            ImageLoader.requesterFromContext(context)
                .load(displayItemData.deliveryBadgeIconUrl)
                .centerCrop()
                .into(binding.defaultWowBadge)
        } else {
            binding.defaultWowBadge.visibility = View.GONE
        }

        // A rating of zero or below hides the whole rating view. A null or empty message clears
        // the end text instead of showing empty brackets.
        if (displayItemData.rating > 0.0) {
            binding.reviewRating.visibility = View.VISIBLE
            binding.reviewRating.rating = displayItemData.rating

            if (TextUtils.isEmpty(displayItemData.message)) {
                binding.reviewRating.setEndText("")
            } else {
                binding.reviewRating.setEndTextWithBracket(displayItemData.message)
            }
        } else {
            binding.reviewRating.visibility = View.GONE
        }
    }
}
