/*
 * Binds a TravelAccommodationVenderItem into a full-width row with its image, rating and six text
 * fields, each styled by CheckoutUIUtils.setTextAttributes. The item's four margins are read in
 * dp, converted to pixels and written into the existing MarginLayoutParams object. They are
 * skipped if the current params are of another type. A null item hides the row, and a non-null one
 * shows it again, so the view can be rebound.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPddTravelAccmmodationItemBinding
import com.telvilia.mobile.domain.checkout.dto.TravelAccommodationVenderItem
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CheckoutPDDTravelAccommodationItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ItemCheckoutPddTravelAccmmodationItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
    }

    fun bind(item: TravelAccommodationVenderItem?) {
        if (item != null) {
            visible()

            if (item.image?.url != null) {
                // A width or height at or below zero is passed as 0, so a 200 by -1 image is
                // loaded as 200 by 0.
                CheckoutUIUtils.loadImage(
                    binding.checkoutItemImage, item.image.url,
                    item.image.width.takeIf { it > 0 } ?: 0,
                    item.image.height.takeIf { it > 0 } ?: 0,
                    null
                )
            } else {
                binding.checkoutItemImage.gone()
            }

            // Without a rating, the rating view keeps whatever it showed before.
            item.rating?.let {
                binding.rating.setRating(it.ratingAvg)
                binding.rating.setEndText(it.ratingCnt)
            }

            CheckoutUIUtils.setTextAttributes(binding.title, item.productName)
            CheckoutUIUtils.setTextAttributes(binding.checkInOut, item.checkInOut)
            CheckoutUIUtils.setTextAttributes(binding.roomInfo, item.roomNameQuantity)
            CheckoutUIUtils.setTextAttributes(binding.guestBed, item.guestBed)
            CheckoutUIUtils.setTextAttributes(binding.breakfast, item.breakfast)
            CheckoutUIUtils.setTextAttributes(binding.freeCancel, item.freeCancel)

            (layoutParams as? MarginLayoutParams)?.setMargins(
                    Dp.toPx(item.marginLeft, context), Dp.toPx(item.marginTop, context),
                    Dp.toPx(item.marginRight, context), Dp.toPx(item.marginBottom, context)
            )
        } else {
            gone()
        }
    }

}
