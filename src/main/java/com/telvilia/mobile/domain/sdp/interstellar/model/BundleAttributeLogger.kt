/*
 * Declares the analytics events for the bundle option and all-plan pages: page views, confirm
 * clicks, info-link clicks carrying a scheme, and option-item clicks.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO

interface BundleAttributeLogger {
    fun logOptionPageConfirmClick()
    fun logAllPlanPageConfirmClick()
    fun logOptionInfoClick(scheme: String)
    fun logOptionItemClick(item: SdpAttributeDetailVO)
    fun logAllPlanPageView()
    fun logOptionPageView()
}
