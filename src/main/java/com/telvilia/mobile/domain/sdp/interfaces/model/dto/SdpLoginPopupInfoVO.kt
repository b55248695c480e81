/*
 * Wraps an optional OTP popup, which stays null when none is supplied.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class SdpLoginPopupInfoVO(
    val otpPopup: SdpOtpPopupVO? = null
) : VO
