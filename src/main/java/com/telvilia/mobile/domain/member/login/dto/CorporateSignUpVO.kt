package com.telvilia.mobile.domain.member.login.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Defaults to null, so a response without the scheme still builds; readers must handle null.
 */
data class CorporateSignUpVO(
    val corporateSignUpScheme : String? = null
) : VO
