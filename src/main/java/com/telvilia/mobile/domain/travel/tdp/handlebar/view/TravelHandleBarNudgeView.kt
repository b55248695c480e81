/*
 * Shows a card with an icon and a text that describe a discount nudge, and hides the card when the
 * nudge is incomplete. init inflates the layout once and keeps the two child views. bindNudge sets
 * visibility first and only then loads the image and the text.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

internal class TravelHandleBarNudgeView @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttrs: Int = 0)
    : CardView(context, attrs, defStyleAttrs) {

    private val iconView: ImageView
    private val textView: TextView

    init {
        inflate(context, R.layout.travel_view_handlebar_nudge, this)
        iconView = findViewById(R.id.handlebar_nudge_icon)
        textView = findViewById(R.id.handlebar_nudge_text)
    }

    /**
     * The card is hidden when vo is null, has no image, or has a null or empty description. Each
     * call sets visibility again, so a card hidden earlier shows once a complete nudge arrives.
     */
    fun bindNudge(vo: SdpHandleBarNudgeVO?) {
        vo ?: kotlin.run{
            visibility = View.GONE
            return
        }
        val image = vo.discountNudge?.image
        val description = vo.discountNudge?.description
        if (image == null || description.isNullOrEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // The image width and height are converted to pixels with Dp.numberToPixels for the
        // request, and fitCenter scales the image to fit inside that box.
        ImageLoader.newRequester().load(image.url).size(Dp.numberToPixels(this, image.width), Dp.numberToPixels(this, image.height)).fitCenter().into(iconView)
        textView.text = SpannedUtil.buildSpannableList(context, description)
    }
}
