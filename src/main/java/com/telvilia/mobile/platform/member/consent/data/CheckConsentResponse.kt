/*
 * Consent reply envelope; code and message default to null, while data must always be passed.
 */
package com.telvilia.mobile.platform.member.consent.data

import com.telvilia.mobile.foundation.dto.VO

data class CheckConsentResponse(
        val code: String? = null,
        val message: String? = null,
        val data: AgreementTermsVO?
) : VO
