/*
 * A card that shows a discount nudge made of an icon loaded from an image URL and a styled title
 * built from the description's text attributes. bindNudge hides the card when the nudge, its image
 * or its description is missing, and shows it only when both the image and the description are
 * present.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarNudgeBinding
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader

class HandleBarNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    val binding = ProductDetailViewHandlebarNudgeBinding.inflate(LayoutInflater.from(context), this)

    fun bindNudge(handleBarNudge: SdpHandleBarNudgeVO?) {
        if (handleBarNudge == null) {
            visibility = View.GONE
            return
        }

        val img = handleBarNudge.discountNudge?.image
        val bgImages = handleBarNudge.discountNudge?.description
        // isNullOrEmpty means an empty description hides the card just as a null one does.
        if (img == null || bgImages.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The image's width and height are converted by dpToPx to size the load request, and
            // fitCenter scales the picture inside that box.
            ImageLoader.getInstance().load(img.url)
                .override(img.width.dpToPx(context), img.height.dpToPx(context))
                .fitCenter()
                .into(binding.icon)
            binding.title.text = SpannedUtil.fromTextAttributes(bgImages)
        }
    }
}
