/*
 * Holds buyer-info content for checkout: title and subtitle text, a phone input field with its
 * validation and an SMS send button, and a code input field with its validation and a verification
 * button.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * SubData tags the class with the type string shown, and it extends Data as well as VO; every
 * field defaults to null.
 */
@SubData(type = "CHECKOUT_BUYER_INFO_V2")
data class BuyInfo2(
	val title: List<TextAttributeVO>? = null,
	val subTitle: List<TextAttributeVO>? = null,
	val phoneInputTextField: CheckoutInputTextFieldVO? = null,
	val phoneValidation: CheckoutValidationVO? = null,
	val sendSmsBtn: CheckoutCommonButton? = null,
	val codeInputTextField: CheckoutInputTextFieldVO? = null,
	val codeValidation: CheckoutValidationVO? = null,
	val verificationBtn: CheckoutCommonButton? = null,
	val buyerInfoContainer: BadgeVO? = null
) : Data(), VO
