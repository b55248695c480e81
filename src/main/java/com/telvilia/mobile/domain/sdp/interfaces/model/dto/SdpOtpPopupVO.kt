/*
 * Holds an OTP popup's coupon text, its description and logging data, each optional and null by
 * default.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpOtpPopupVO(
    val coupon: List<TextAttributeVO>? = null,
    val couponDescription: List<TextAttributeVO>? = null,
    val logging: LoggingVO? = null
): VO
