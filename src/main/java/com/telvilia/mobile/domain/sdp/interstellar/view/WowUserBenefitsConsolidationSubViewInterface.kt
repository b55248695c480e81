/*
 * The contract a presenter uses to drive the consolidated benefits sub view. show and hide toggle
 * the whole view. The remaining methods toggle or fill the label and list individually, style the
 * list's background, padding and right edge, and set the label's badge image.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.view.SdpView

interface WowUserBenefitsConsolidationSubViewInterface : SdpView {
    fun show()
    fun hide()
    fun hideWowBenefitLabel()
    fun showWowBenefitLabel()
    fun hideWowBenefitList()
    fun showWowBenefitList()
    fun hideAll()
    fun setWowBenefitLabel(texts: List<TextAttributeVO>)
    fun setWowBenefitList(wowBenefits: List<SdpImageDescription>)
    fun setBackgroundStyle(backgroundColor: String, radius: Int)
    fun setWowBenefitBadge(image: ImageVO)
    fun setWowBenefitsFitToParent(fitToParent: Boolean)
    fun setBenefitPadding(left: Int, top: Int, right: Int, bottom: Int)
}
