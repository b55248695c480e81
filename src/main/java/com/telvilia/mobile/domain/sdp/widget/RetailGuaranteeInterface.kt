/*
 * Declares the view contract for the retail guarantee widget: show a guarantee image with a
 * sold-out flag, show title and description text, or hide.
 */
package com.telvilia.mobile.domain.sdp.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ImageWithDescriptionVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface RetailGuaranteeInterface: SdpView {
    fun showGuaranteeImage(imageInfo: ImageWithDescriptionVO?, isSoldOut: Boolean)
    fun showTitleAndDescription(title: List<TextAttributeVO>, description: List<TextAttributeVO>)
    fun hide()
}
