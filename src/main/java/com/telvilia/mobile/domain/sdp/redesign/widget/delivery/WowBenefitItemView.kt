/*
 * Shows one benefit line, an optional image plus styled description text, inside a FlexboxLayout
 * that inflates its binding into itself. Callers set last and viewType before calling
 * bindImageDescription, because both decide the bottom padding applied during the bind. The view
 * hides itself when the description has neither an image url nor text.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWowBenifitItemBinding
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.google.android.flexbox.FlexboxLayout

class WowBenefitItemView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0) : FlexboxLayout(context, attrs, defStyle) {

    private val binding = ProductDetailViewWowBenifitItemBinding.inflate( LayoutInflater.from(context), this)

    var last : Boolean = false

    var viewType : String? = null

    init {
        layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Puts a 4dp gap between the description text and any compound drawable set on it.
        binding.descriptionText.compoundDrawablePadding = dpToPx(4, context)

        clipToPadding = false
    }

    fun bindImageDescription(imageDescription: SdpImageDescription) {
        // Hiding first means an item with nothing to show stays GONE after the early return below.
        visibility = View.GONE
        if(!isEmptyDescription(imageDescription)) return
        visibility = View.VISIBLE
        // Only non-last items get bottom spacing. For example, viewType
        // "ROCKET_WOW_BENEFIT_CONSOLIDATION" gets 2dp, and any other value, null included, gets
        // 8dp.
        if (!last) {
            if("ROCKET_WOW_BENEFIT_CONSOLIDATION" == viewType) {
                setPadding(0,0,0,dpToPx(2, context))
            }else {
                setPadding(0,0,0,dpToPx(8, context))
            }

        }

        SdpTextUtil.setTextAttributes(binding.descriptionText, imageDescription.description)
        // The image loads only when the image object exists; its url, width and height are passed
        // straight through to SdpImageUtil.
        imageDescription.image?.let { SdpImageUtil.loadImage(binding.benefitImage, it.url, it.width, it.height, false) }
    }

    // Returns true when there is an image url or a non-empty description to show.
    private fun isEmptyDescription(imageDescription: SdpImageDescription): Boolean {
        val isPrepared = imageDescription.image?.url?.isNotBlank() == true
        val hasDescription = imageDescription.description?.run { !VOUtil.isEmpty(this) } == true
        return isPrepared || hasDescription
    }
}
