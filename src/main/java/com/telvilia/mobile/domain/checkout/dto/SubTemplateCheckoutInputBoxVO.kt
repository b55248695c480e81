/*
 * Pairs an input text field with an optional end icon for checkout.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * textView is a var and can be replaced after construction, while endIcon is fixed; both default
 * to null.
 */
@SubData(type = "SUB_CHECKOUT_INPUT_TEXT_FIELD")
data class SubTemplateCheckoutInputBoxVO(
    var textView: InputTextVO? = null,
    val endIcon: ImageVO? = null
) : CheckoutSubData(), VO
