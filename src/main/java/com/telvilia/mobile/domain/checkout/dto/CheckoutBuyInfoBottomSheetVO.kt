/*
 * Groups a bottom sheet's title and subtitle texts with a phone input, validation and button, then
 * a code input, validation and button.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every property defaults to null, so callers may fill only some.
 */
@SubData(type = "CHECKOUT_BUYER_INFO_BOTTOM_SHEET")
data class CheckoutBuyInfoBottomSheetVO(
    val title: List<TextAttributeVO>? = null,
    val subTitle: List<TextAttributeVO>? = null,
    val phoneInputTextField: CheckoutInputTextFieldVO? = null,
    val phoneValidation: CheckoutValidationVO? = null,
    val sendSmsBtn: CheckoutCommonButton? = null,
    val codeInputTextField: CheckoutInputTextFieldVO? = null,
    val codeValidation: CheckoutValidationVO? = null,
    val verificationBtn: CheckoutCommonButton? = null
) : Data(), VO, Serializable
