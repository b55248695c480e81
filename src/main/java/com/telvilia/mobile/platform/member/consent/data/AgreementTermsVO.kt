/*
 * Carries the consent-page flag, URL and height; every field is optional and defaults to null.
 */
package com.telvilia.mobile.platform.member.consent.data

import com.telvilia.mobile.foundation.dto.VO

data class AgreementTermsVO(
        val showConsentPage: Boolean? = null,
        val consentPageUrl: String? = null,
        val consentPageHeight: String? = null
) : VO
