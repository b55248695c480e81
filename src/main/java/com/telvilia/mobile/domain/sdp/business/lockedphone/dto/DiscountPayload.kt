/*
 * VO pairing a nullable additionalVids list with a nullable selectedVids string.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.dto

import com.telvilia.mobile.foundation.dto.VO

data class DiscountPayload(
    val additionalVids: List<String>?,
    val selectedVids: String?
) : VO
