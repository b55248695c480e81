/*
 * Groups optional discount information with an optional wow-benefit entry.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Because this is Serializable, any non-null property value must itself be serializable when
 * written.
 */
data class SdpAllWowBenefitsVO(
    val discountInfo : SdpImageDescription? = null,
    val wowBenefits : SdpWowBenefit? = null
) : VO, Serializable
