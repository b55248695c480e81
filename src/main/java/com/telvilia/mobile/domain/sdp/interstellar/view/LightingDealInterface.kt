/*
 * Operations a lightning deal view offers: background color, countdown, sales progress, boolean
 * visibility, compact sizing and hiding the deal.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpLightningDealVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface LightingDealInterface: SdpView {
    fun setBackgroundColor(colorCode: String)
    fun setCountDownTime(lightningDeal: SdpLightningDealVO)
    fun setProgressBar(lightningDeal: SdpLightningDealVO)
    fun setVisibility(visible: Boolean)
    fun applyCompactLayout()
    fun hideDeal(lightningDeal: SdpLightningDealVO)
}
