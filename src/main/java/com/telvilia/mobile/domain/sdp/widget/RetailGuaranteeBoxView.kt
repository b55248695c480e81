/*
 * Shows a padded box with a background, an optional icon and styled description text, and connects
 * it to a RetailGuaranteeBoxPresenter. init inflates the layout, sets 14dp horizontal and 12dp
 * vertical padding, and looks up the two child views. The presenter calls setData to fill and show
 * the box and hide to collapse it to GONE. The presenter's instance id is the context's hash code,
 * the id its createModel passes to InstanceManager.getSdpModel.
 */
package com.telvilia.mobile.domain.sdp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class RetailGuaranteeBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MvpConstraintLayout<RetailGuaranteeBoxInterface, RetailGuaranteeBoxPresenter>(context, attrs, defStyleAttr),
    RetailGuaranteeBoxInterface {
    private val descriptionView: TextView
    private val iconView: ImageView

    init {
        // Inflating into this view must happen before the findViewById calls below, or they return
        // null.
        inflate(getContext(), R.layout.sdp_seller_retail_courier_info_box, this)

        val padding14 = Dp.toPxForView(this, 14)
        val padding12 = Dp.toPxForView(this, 12)
        setPadding(padding14, padding12, padding14, padding12)

        background = context.getDrawableCompat(R.drawable.sdp_bg_authenticity_msg_box)
        iconView = findViewById(R.id.retail_guarantee_box_icon_view)
        descriptionView = findViewById(R.id.retail_guarantee_box_description_view)
    }

    override fun createPresenter(): RetailGuaranteeBoxPresenter {
        return RetailGuaranteeBoxPresenter(context.hashCode())
    }

    private fun setDescription(descriptions: List<TextAttributeVO>) {
        SdpTextUtil.setTextAttributes(descriptionView, descriptions)
    }

    private fun setImage(badgeVO: ImageVO?) {
        // A null icon collapses the icon view so the text takes its space; otherwise the image is
        // loaded at the size the VO gives and shown.
        if (badgeVO == null) {
            iconView.visibility = View.GONE
        } else {
            SdpImageUtil.loadImage(iconView, badgeVO.url, badgeVO.width, badgeVO.height, false)
            iconView.visibility = View.VISIBLE
        }
    }

    override fun setData(badgeVO: BadgeVO) {
        setDescription(badgeVO.text)
        setImage(badgeVO.leftIcon)

        // Visibility is set after the content, so the box appears already filled.
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }
}
