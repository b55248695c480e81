/*
 * The contract the consolidation sub-view exposes to its presenter. It covers setters for label
 * text, badge image, benefit list, background, padding and right-edge fitting. It also has show
 * and hide calls for the whole block, the label and the list separately.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.view.SdpView

interface BizUserBenefitsConsolidationSubViewInterface : SdpView{
  fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int)
  fun showLabel()
  fun setBackgroundStyle(backgroundColor: String, radius: Int)
  fun hideList()
  fun hideLabel()
  fun showList()
  fun hideContent()
  fun hide()
  fun setBizBenefitBadge(image: ImageVO)
  fun setBizBenefitLabel(texts: List<TextAttributeVO>)
  fun setBizBenefitList(wowBenefits: List<SdpImageDescription>)
  fun setBizBenefitsFitToParent(fitToParent : Boolean)
  fun show()
}
