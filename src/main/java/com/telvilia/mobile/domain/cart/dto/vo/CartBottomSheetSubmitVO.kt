/*
 * Carries one optional merged nudge parameter string, null by default.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

class CartBottomSheetSubmitVO(
    val mergedNudgeParams: String? = null
) : VO
