/*
 * Carries a phone-number login request as a VO, with preset request type, channel and platform.
 */
package com.telvilia.mobile.platform.member.biz.core.login.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Only phoneNumber, countryCallingCode and clientLanguage are var, so they can change after
 * construction.
 */
data class PhoneNumberLoginRequestVO(
    val requestType: String = "PHONE_NUMBER_ONLY",
    val channel: String = "COUPANG",
    val platform: String = "APP",
    val memberId: String = "",
    val refreshToken: String = "",
    val rememberMe: Boolean = false,
    var phoneNumber: String = "",
    var countryCallingCode: String = "",
    var clientLanguage: String = ""
) : VO
