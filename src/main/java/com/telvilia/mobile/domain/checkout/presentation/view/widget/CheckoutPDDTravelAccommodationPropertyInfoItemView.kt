/*
 * Binds a TravelAccommodationPropertyInfo into a full-width row with its image, rating, product
 * name, check-in/out, address and guest texts, then applies its margins. A null value hides the
 * row, and a non-null one shows it again, so the view can be rebound with new data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPddTravelAccmmodationPropertyInfoItemBinding
import com.telvilia.mobile.domain.checkout.dto.TravelAccommodationPropertyInfo
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CheckoutPDDTravelAccommodationPropertyInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ItemCheckoutPddTravelAccmmodationPropertyInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
    }

    fun bind(info: TravelAccommodationPropertyInfo?) {
        if (info != null) {
            visible()

            if (info.image?.url != null) {
                // Non-positive image sizes are replaced by 0 before loading; for example, a height
                // of -3 is sent as 0.
                CheckoutUIUtils.loadImage(
                    binding.checkoutItemImage, info.image.url,
                    info.image.width.takeIf { it > 0 } ?: 0,
                    info.image.height.takeIf { it > 0 } ?: 0,
                    null
                )
            } else {
                binding.checkoutItemImage.gone()
            }

            // Skipped when rating is null, so the rating view keeps its earlier state.
            info.rating?.let {
                binding.rating.setRating(it.ratingAvg)
                binding.rating.setEndText(it.ratingCnt)
            }

            CheckoutUIUtils.setTextAttributes(binding.title, info.productName)
            CheckoutUIUtils.setTextAttributes(binding.checkInOut, info.checkInOut)
            CheckoutUIUtils.setTextAttributes(binding.fullAddress, info.address)
            CheckoutUIUtils.setTextAttributes(binding.roomInfo, info.guestsInfo)

            (layoutParams as? MarginLayoutParams)?.let { marginLayoutParams ->
                marginLayoutParams.setMargins(
                        Dp.toPx(info.marginLeft, context), Dp.toPx(info.marginTop, context),
                        Dp.toPx(info.marginRight, context), Dp.toPx(info.marginBottom, context)
                )
                // Margins are converted from dp to pixels. Reassigning the params goes through
                // View.setLayoutParams, which requests a new layout so the new margins take
                // effect.
                layoutParams = marginLayoutParams
            }
        } else {
            gone()
        }
    }
}
