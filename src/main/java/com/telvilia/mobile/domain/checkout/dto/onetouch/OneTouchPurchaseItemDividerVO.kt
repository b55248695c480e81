/*
 * Describes the look of a divider between one-touch purchase items: background color, height,
 * padding on four sides and a validity flag.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default, so a no-argument instance has no color, zero height and padding, and
 * valid false.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_DIVIDER")
data class OneTouchPurchaseItemDividerVO(
        var backgroundColor: String? = null,
        var valid: Boolean = false,
        var height: Float = 0f,
        var topPadding: Int = 0,
        var bottomPadding: Int = 0,
        var leftPadding: Int = 0,
        var rightPadding: Int = 0
) : Data(), VO {
}
