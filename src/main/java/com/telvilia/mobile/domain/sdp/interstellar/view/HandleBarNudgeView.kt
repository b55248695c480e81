/*
 * Shows a discount nudge card with an icon and text for the vendor item's current quantity, or
 * collapses it to GONE when there is nothing to show. setHide sets a sticky flag that
 * bindVendorItem checks first, so a hidden card stays GONE across binds until setHide(false) is
 * followed by a new bind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class HandleBarNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    CardView(context, attrs, defStyle) {


    init {
        inflate(context, R.layout.sdp_view_handlebar_nudge, this)
    }

    private val icon: ImageView = findViewById(R.id.handlebar_nudge_icon)
    private val text: TextView = findViewById(R.id.handlebar_nudge_text)
    private var hidden = false

    fun bindVendorItem(sdpVendorItem: SdpVendorItemVO) {
        // A quantity below 1 is treated as 1 for the tier lookup, for example 0 becomes 1.
        val quantity = sdpVendorItem.quantity.coerceAtLeast(1)
        val quantityBaseVO: SdpQuantityBaseVO? = sdpVendorItem.getQuantityBaseVO(quantity)
        val handleBarNudge = quantityBaseVO?.handleBarNudge

        // The hidden flag wins even when nudge data exists.
        if (hidden || handleBarNudge == null) {
            visibility = GONE
            return
        }
        val discountNudge = handleBarNudge.discountNudge
        val image = discountNudge?.image
        val description = discountNudge?.description
        // Both an image and a non-empty description are required; if either is missing, the card
        // is hidden.
        if (image == null || description == null || description.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The image size is given in dp and converted to pixels against this view before loading.
        ImageLoader.getInstance()
            .load(image.url)
            .resize(Dp.toPxFor(this, image.width), Dp.toPxFor(this, image.height))
            .applyDefaultOptions()
            .into(icon)

        text.text = SpannedUtil.toSpanned(description)
    }

    fun setHide(value: Boolean) {
        hidden = value
        // Passing false only clears the flag; the card becomes visible again on the next
        // bindVendorItem call that finds nudge data.
        if (value) {
            visibility = GONE
        }
    }
}
