/*
 * Bundles the OTP popup's optional coupon text, coupon description and logging data. It also holds
 * a flag, false by default, that hides the email login button.
 */
package com.telvilia.mobile.platform.member.biz.core.login.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.dto.ui.TextAttributeVO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO
import java.io.Serializable

data class OtpPopupParam(
    val coupon: List<TextAttributeVO>? = null,
    val couponDescription: List<TextAttributeVO>? = null,
    val hideEmailLoginButton: Boolean = false,
    val logging: LoggingVO? = null
) : VO, Serializable
