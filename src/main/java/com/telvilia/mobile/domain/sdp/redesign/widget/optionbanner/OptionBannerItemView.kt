/*
 * Draws one tappable row of an option banner. Construction sets full-width, wrap-content layout
 * params, a selector background and 8dp padding on every side. setData then fills the type-name
 * and value-name texts and the image from an OptionBannerItem. It also routes the item's action on
 * click and sends the action's logging.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionBannerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionBannerItem
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.DP
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class OptionBannerItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val itemBinding = ProductDetailViewItemOptionBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Layout params are set here, so a parent that adds this view without params gets full
        // width and wrap-content height.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = getDrawableCompat(context, R.drawable.dc_btn_rectangle_basic_selector)
        val padding = 8 DP context
        setPadding(padding, padding, padding, padding)
    }

    fun setData(item: OptionBannerItem?) {
        // A null item changes nothing, so any earlier texts, image and click listener stay in
        // place.
        if (item != null) {
            SdpTextUtil.setTextAttributes(itemBinding.typeNameText, item.typeName)
            SdpTextUtil.setTextAttributes(itemBinding.valueNameText, item.valueName)
            ProductDetailUtil.loadImage(itemBinding.image, item.image, null)
            // The listener captures this item, so a later setData call replaces it with the newer
            // item's action.
            setOnClickListener { EventRouter.route(context, item.action) }
            // The log is sent each time the row is bound, not when it is tapped.
            ComponentLogFacade.sendLog(item.action?.logging)
        }
    }
}
