/*
 * Holds how a delivery vendor's item list is styled in two separate states, collapsed and
 * expanded. Either state may be null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class DeliveryVendorItemListStyleVO (
    val collapsed: CollapsedStyle? = null,
    val expanded: ExpandedStyle? = null
) : VO, Serializable {

    /**
     * Has the same fields as ExpandedStyle. With defaults there is no padding or margin, divider
     * width and radius are zero, and the border is not hidden. It is Serializable so that a
     * non-null value can be serialized along with the outer object.
     */
    data class CollapsedStyle (
        val padding: MarginVO? = null,
        val margin: MarginVO? = null,
        val itemDividerWidth: Int = 0,
        val hideBorder: Boolean = false,
        val radius: Int = 0
    ) : VO, Serializable

    data class ExpandedStyle (
        val padding: MarginVO? = null,
        val margin: MarginVO? = null,
        val itemDividerWidth: Int = 0,
        val hideBorder: Boolean = false,
        val radius: Int = 0
    ) : VO, Serializable
}
