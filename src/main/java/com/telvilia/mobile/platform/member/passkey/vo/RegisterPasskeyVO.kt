/*
 * Registration URL, with a flag that defaults to hiding the view.
 */
package com.telvilia.mobile.platform.member.passkey.vo

import com.telvilia.mobile.foundation.dto.VO

data class RegisterPasskeyVO(
    val url: String? = null,
    val enableRegisterView: Boolean = false,
) : VO
