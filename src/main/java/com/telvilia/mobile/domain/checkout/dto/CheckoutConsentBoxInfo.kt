/*
 * Bundles the consent header info and its radio-button container; both parts default to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData

/**
 * Registered as Data only, not as a VO.
 */
@SubData(type = "CHECKOUT_CONSENT_BOX")
data class CheckoutConsentBoxInfo(
    val consentInfo: CheckoutConsentInfo? = null,
    val consentContainer: CheckoutConsentContainer? = null
) : Data()
