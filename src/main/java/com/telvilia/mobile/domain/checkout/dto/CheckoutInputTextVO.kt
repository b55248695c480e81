/*
 * Wraps an input text view and an end icon for a checkout input field.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * textView is a var with a null default, while endIcon has no default, so every caller must pass
 * it.
 */
@SubData(type = "CHECKOUT_INPUT_TEXT_FIELD")
data class CheckoutInputTextVO(
    var textView: InputTextVO? = null,
    val endIcon: ImageVO?
): Data(), VO
