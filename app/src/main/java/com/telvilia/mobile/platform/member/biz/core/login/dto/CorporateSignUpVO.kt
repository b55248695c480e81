/*
 * Carries an optional corporate sign-up scheme string, null by default.
 */
package com.telvilia.mobile.platform.member.biz.core.login.dto

import com.telvilia.mobile.foundation.dto.VO

data class CorporateSignUpVO(
    val corporateSignUpScheme: String? = null
) : VO
