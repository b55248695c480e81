/*
 * A card that shows a discount nudge for a vendor item. It picks the data for the item's quantity
 * and becomes visible with a fitted icon and spannable text. It does this only when an image and a
 * non-empty description are present, and otherwise hides itself.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class LiveHandleBarNudgeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val iconView: ImageView
    private val textView: TextView

    init {
        inflate(context, R.layout.live_view_handlebar_nudge, this)

        iconView = findViewById(R.id.handlebar_nudge_icon)
        textView = findViewById(R.id.handlebar_nudge_text)
    }

    fun bindVendorItem(sdpVendorItem: SdpVendorItemVO) {
        // Quantities of 1 or less look up the data for quantity 1: for example, 0 becomes 1, while
        // 3 stays 3.
        val quantity = if (sdpVendorItem.quantity > 1) sdpVendorItem.quantity else 1
        val quantityBaseVO = sdpVendorItem.getQuantityBaseVO(quantity)
        val handleBarNudgeVO = if (quantityBaseVO == null) null else quantityBaseVO.handleBarNudge


        if (handleBarNudgeVO == null) {
            visibility = GONE
            return
        }

        val discountNudge = handleBarNudgeVO.discountNudge
        val resourceVO = if (discountNudge == null) null else discountNudge.image
        val attributeList = if (discountNudge == null) null else discountNudge.description

        // Any missing piece hides the whole card rather than showing a partial nudge.
        if (resourceVO != null && attributeList != null && attributeList.isNotEmpty()) {
            visibility = VISIBLE
            // The image request is sized from the resource's dp width and height, converted using
            // this view, and fitCenter keeps the image's aspect ratio inside that box.
            ImageLoader.newRequester().load(resourceVO.url)
                    .size(Dp.viewToPixels(this, resourceVO.width), Dp.viewToPixels(this, resourceVO.height))
                    .fitCenter()
                    .into(iconView)
            textView.text = SpannedUtil.buildSpannableList(context, attributeList)
        } else {
            visibility = GONE
        }
    }
}
