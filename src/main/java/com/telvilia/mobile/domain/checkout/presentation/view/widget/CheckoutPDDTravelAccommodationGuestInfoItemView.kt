/*
 * Binds a GuestInfoItem into a full-width row with an optional edit icon, the name, email and
 * phone texts, and an optional rounded background. A null item hides the whole row. A non-null one
 * makes the row visible again, so the same view can be rebound.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.checkout.databinding.ItemCheckoutPddTravelAccmmodationGuestInfoItemBinding
import com.telvilia.mobile.domain.checkout.dto.GuestInfoItem
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CheckoutPDDTravelAccommodationGuestInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ItemCheckoutPddTravelAccmmodationGuestInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
    }

    fun bind(item: GuestInfoItem?) {
        if (item != null) {
            visible()

            if (item.editIcon?.url != null) {
                // Non-positive icon sizes are passed as 0: a width of 48 stays 48, and a width of
                // -1 becomes 0.
                CheckoutUIUtils.loadImage(
                    binding.checkoutItemImage, item.editIcon.url,
                    item.editIcon.width.takeIf { it > 0 } ?: 0,
                    item.editIcon.height.takeIf { it > 0 } ?: 0,
                    null
                )
            } else {
                binding.checkoutItemImage.gone()
            }

            CheckoutUIUtils.setTextAttributes(binding.guestName, item.guestName)
            CheckoutUIUtils.setTextAttributes(binding.guestEmail, item.guestEmail)
            CheckoutUIUtils.setTextAttributes(binding.guestPhone, item.guestPhone)

            // With an empty background color the previous background is left as it was. Otherwise
            // a layer drawable is built from the item color, the fixed "#F9FAFB" color and the
            // BACKGROUND_ROUND radius.
            if (!TextUtils.isEmpty(item.backgroundColor)) {
                CheckoutUIUtils.setViewBackground(
                    binding.rootContainer, CheckoutUIUtils.getLayerDrawable(
                        item.backgroundColor, "#F9FAFB",
                        BACKGROUND_ROUND
                    )
                )
            }
        } else {
            gone()
        }
    }

    companion object {
        /**
         * Corner radius handed to CheckoutUIUtils.getLayerDrawable for the guest row background.
         */
        const val BACKGROUND_ROUND = 2f
    }
}
