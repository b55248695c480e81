/*
 * Holds a discount's usable type and rate, both as nullable strings.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class ExposedDiscountInfoVO (
        val usableDiscountType: String?,
        val discountRate: String?
): VO
