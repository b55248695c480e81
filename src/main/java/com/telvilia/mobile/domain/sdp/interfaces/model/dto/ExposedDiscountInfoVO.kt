/*
 * Pairs a nullable discount type with a nullable discount rate, which is kept as a string rather
 * than a number.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class ExposedDiscountInfoVO(
    val usableDiscountType: String?,
    val discountRate: String?
): VO
