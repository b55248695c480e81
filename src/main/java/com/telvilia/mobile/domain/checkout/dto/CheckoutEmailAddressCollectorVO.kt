/*
 * Holds the nested checkout sub-templates for the CHECKOUT_SECTION_EMAIL_ADDRESS section.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData

/**
 * This is not a data class, so equality compares object identity.
 */
@SubData(type = "CHECKOUT_SECTION_EMAIL_ADDRESS")
class CheckoutEmailAddressCollectorVO(val subTemplateList: List<CheckoutSubData>? = null): Data()
