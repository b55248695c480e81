/*
 * This row shows one product in the feedback carousel. It inflates its layout into itself on
 * construction and has setters for the badge, rating, image and title. The presenter reads
 * checkboxState to learn which products were chosen. isCheckbox lets a caller match a
 * CompoundButton passed to a listener to this row.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewCarouselItemBinding
import com.telvilia.mobile.image.loader.ImageLoader

class AdFeedbackCarouselItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true puts the layout's views under this ConstraintLayout, and
     * the binding is built from the returned root, which is this view.
     */
    private val binding = AdvertisingCommonViewCarouselItemBinding.bind(LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.advertising.common.R.layout.advertising_common_view_carousel_item, this, true))

    fun loadDeliveryBadge(ctx: Context, deliveryBadgeIconUrl: String) {
        // An empty or whitespace-only URL hides the badge instead of loading anything into it.
        if (deliveryBadgeIconUrl.isBlank()) {
            binding.deliveryBadge.visibility = GONE
        } else {
            ImageLoader.get().load(deliveryBadgeIconUrl).with(binding.deliveryBadge)
            binding.deliveryBadge.visibility = VISIBLE
        }
    }

    @SuppressLint("Range")
    fun setRatingInfo(ratingAverage: Double, ratingCount: String) {
        binding.apply {
            this.ratingCount.text = ratingCount
            this.ratingStar.setRating(ratingAverage)

            // The text and stars are always set, but a rating of zero or below hides both; for
            // example, 0.0 hides them and 4.5 shows them.
            val isValidRating = ratingAverage > 0
            ratingStar.visibility = if (isValidRating) VISIBLE else GONE
            this.ratingCount.visibility = if (isValidRating) VISIBLE else GONE
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.select.setOnCheckedChangeListener(listener)
    }

    fun setProductImage(imageUrl: String) {
        ImageLoader.get().load(imageUrl).placeHolder(R.drawable.list_loadingimage_hc).with(binding.productThumbnail)
    }

    fun setProductName(productName: String?) {
        binding.productTitle.text = productName ?: ""
    }

    /**
     * The check compares with ==, so it is true only for this row's own checkbox view.
     */
    fun isCheckbox(checkBox: CompoundButton?) = checkBox == binding.select

    /**
     * Writing goes straight to the checkbox, so a state change triggers any listener set through
     * setOnCheckedChangeListener.
     */
    var checkboxState: Boolean
        get() = binding.select.isChecked
        set(value) { binding.select.isChecked = value }
}
