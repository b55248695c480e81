/*
 * Shows a card with a discount nudge icon and styled text, hiding the whole card when the nudge
 * data is incomplete. setData is the only path that changes the card: it checks for an image and a
 * non-empty description, then loads the icon, sets the text and sends exposure logs. onTick does
 * nothing; it exists so a parent that ticks its subscribers can include this card.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarNudgeBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class HandleBarNudgeView : CardView, ChronometerSubscriber {

    /**
     * Inflating with this card as parent attaches the layout's views at construction time, so icon
     * and handlebarNudgeText exist before any setData call.
     */
    val binding: ProductDetailViewHandlebarNudgeBinding = ProductDetailViewHandlebarNudgeBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override fun onTick() {
        // do nothing
    }

    fun setData(vo: SdpHandleBarNudgeVO?) {
        if (vo == null) {
            setGone()
            return
        }

        val image: SdpResourceVO? = vo.discountNudge?.image
        val description: List<TextAttributeVO>? = vo.discountNudge?.description
        // A nudge needs both parts: a missing image or a null or empty description hides the card
        // even when vo itself is present.
        if (image == null || description.isNullOrEmpty()) {
            setGone()
            return
        }

        this.setVisible()

        // The image's width and height are treated as dp and converted to pixels for this context,
        // so the icon keeps the same physical size across screen densities.
        ImageLoader.newRequester()
            .load(image.getUrl())
            .size(
                dpToPixels(image.getWidth(), context),
                dpToPixels(image.getHeight(), context)
            )
            .fitCenter()
            .into(binding.icon)

        if (description.isNotEmpty()) {
            binding.handlebarNudgeText.text = SpannedUtil.buildSpannableList(context, description)
            binding.handlebarNudgeText.setVisible(true)
        } else {
            binding.handlebarNudgeText.setVisible(false)
        }

        // Exposure logs are sent only once the card is shown, and again on every setData call that
        // reaches this point.
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }

}
