/*
 * Holds an optional title and WowCardNudgeType for a checkout wow card discount.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutWowCardDiscountVO(val title: String? = null,
                                     val type: WowCardNudgeType? = null): VO
