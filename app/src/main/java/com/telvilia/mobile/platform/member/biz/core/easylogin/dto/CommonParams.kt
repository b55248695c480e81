/*
 * Value object with remember-me and easy-login flags, both off by default.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO

data class CommonParams(
    val rememberMe: Boolean = false,
    val enableEasyLogin: Boolean = false
): VO
