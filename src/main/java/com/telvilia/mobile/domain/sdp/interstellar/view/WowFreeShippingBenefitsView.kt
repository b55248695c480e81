/*
 * Lists the calls the presenter uses to drive the free-shipping benefits container: adding rows in
 * three layouts, with one styled from an SdpWowBenefit, plus clearing and showing or hiding.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.view.SdpView

interface WowFreeShippingBenefitsView : SdpView {

    fun addTopLineBenefits(benefits: List<SdpImageDescription>)

    fun addBorderBenefits(benefits: List<SdpImageDescription>)

    fun addFillBenefits(benefit: SdpWowBenefit)

    fun clearBenefits()

    fun show()

    fun hide()
}
