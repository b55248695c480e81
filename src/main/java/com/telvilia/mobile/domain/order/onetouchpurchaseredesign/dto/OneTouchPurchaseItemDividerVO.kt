/*
 * Holds mutable styling for a divider entry among Data items: its background color, height and
 * four paddings.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.foundation.dto.VO

/**
 * With the defaults, a divider is invalid, has zero height, no padding and no color.
 */
data class OneTouchPurchaseItemDividerVO(
        var backgroundColor: String? = null,
        var valid: Boolean = false,
        var height: Float = 0f,
        var topPadding: Int = 0,
        var bottomPadding: Int = 0,
        var leftPadding: Int = 0,
        var rightPadding: Int = 0
) : Data(), VO
