/*
 * Contract between a benefit sub-view and its presenter: hide the children, bind one benefit, or
 * toggle the whole view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.view.SdpView

interface WowUserBenefitsSubViewInterface : SdpView {

    fun hideBenefits()

    fun bindBenefit(wowBenefit: SdpWowBenefit?, isOos: Boolean)

    fun setVisible(visible: Boolean)
}
