/*
 * Describes a checkout divider as a data class whose fields are all mutable and all have defaults.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

/**
 * With no arguments, valid is false, height is 0f, every padding is 0 and backgroundColor is null.
 */
@SubData(type = "SUB_CHECKOUT_DIVIDER_V2")
data class SubTemplateCheckoutDividerVO(
    var backgroundColor: String? = null,
    var valid: Boolean = false,
    var height: Float = 0f,
    var topPadding: Int = 0,
    var bottomPadding: Int = 0,
    var leftPadding: Int = 0,
    var rightPadding: Int = 0
) : CheckoutSubData(), VO
