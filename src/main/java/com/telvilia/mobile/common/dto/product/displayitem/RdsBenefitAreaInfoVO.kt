/*
 * Two flags, one hiding the top free shipping badge and one aligning right, both default to false.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class RdsBenefitAreaInfoVO(
    val hiddenTopFreeShippingBadge: Boolean = false,
    val alignToRight: Boolean = false,
) : Serializable, VO
