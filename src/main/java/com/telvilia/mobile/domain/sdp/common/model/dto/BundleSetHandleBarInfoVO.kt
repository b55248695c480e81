/*
 * Groups a bundle set's handle bars with their options, nudges, coupon and bottom buttons into one
 * serializable value.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * All properties default to null, so this can be built with no arguments or with only the fields
 * that are present.
 */
data class BundleSetHandleBarInfoVO(
    val handleBars: List<BundleSetHandleBarVO>? = null,
    val switchType: String? = null,
    val quantityUpdateUrl: String? = null,
    val discountNudge: ImageDescriptionVO? = null,
    val handleBarOptions: List<BundleHandleBarOptionVO>? = null,
    val downloadCoupon: BundleHandleDownloadCouponVO? = null,
    val wowBenefitNudge: BundleWowBenefitNudgeVO? = null,
    val bottomButtonBarList: List<List<RdsButtonWrapper>>? = null
) : VO, Serializable
