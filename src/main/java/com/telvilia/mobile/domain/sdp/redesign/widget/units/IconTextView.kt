/*
 * Draws one tappable row of icon and description from an ImageActionInfo. setData fills both views
 * and makes the whole row route the item's action through EventRouter.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.units

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemIconTextViewBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil

class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ProductDetailViewItemIconTextViewBinding =
        ProductDetailViewItemIconTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the width and wraps its content height. The children sit side by side
        // horizontally.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    fun setData(item: ImageActionInfo?) {
        // A null item leaves the row untouched, including any click listener from an earlier call.
        item?.apply {
            ProductDetailUtil.loadImage(binding.icon, image, null)
            SdpTextUtil.setTextAttributes(binding.description, description)
            // The listener is on this view itself, so a tap anywhere in the row triggers it.
            setOnClickListener { onActionClick(item) }
        }
    }

    private fun onActionClick(item: ImageActionInfo) {
        EventRouter.route(context, item.action)
    }
}
