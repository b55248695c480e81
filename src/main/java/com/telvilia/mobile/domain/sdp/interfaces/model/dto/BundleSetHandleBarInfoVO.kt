/*
 * Carries what is shown for bundle handle bars: the bars themselves, options, discount and benefit
 * nudges, a coupon, a switch type, a quantity update URL and rows of bottom buttons.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field defaults to null except from, a mutable var that defaults to "SDP", so a no-argument
 * instance is valid and callers must handle each null.
 */
data class BundleSetHandleBarInfoVO(
        val handleBars: List<BundleSetHandleBarVO>? = null,
        val switchType: String? = null,
        val quantityUpdateUrl: String? = null,
        val discountNudge: ImageDescriptionVO? = null,
        val handleBarOptions: List<BundleHandleBarOptionVO>? = null,
        val downloadCoupon: BundleHandleDownloadCouponVO? = null,
        val wowBenefitNudge: BundleWowBenefitNudgeVO? = null,
        val bottomButtonBarList: List<List<RdsButtonWrapper>>? = null,
        var from: String = "SDP"
) : VO, Serializable
