/*
 * Describes a mutable checkout divider's color, height, side paddings and validity flag.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

/**
 * Defaults make a zero-height, unpadded, colorless divider marked not valid.
 */
@SubData(type = "CHECKOUT_DIVIDER_V2")
data class CheckoutDividerV2VO(
    var backgroundColor: String? = null,
    var valid: Boolean = false,
    var height: Float = 0f,
    var topPadding: Int = 0,
    var bottomPadding: Int = 0,
    var leftPadding: Int = 0,
    var rightPadding: Int = 0
) : Data(), VO
