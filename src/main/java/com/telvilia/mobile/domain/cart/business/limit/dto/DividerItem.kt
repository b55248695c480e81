/*
 * A cart limit divider row: a group item whose height is mutable and zero by default.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class DividerItem(
        var height: Int = 0
) : GroupItem() {

    override val commonViewType: CommonViewType
        get() = CommonViewType.CART_LIMIT_DIVIDER

    /**
     * Always null, so dividers carry no logging data.
     */
    override val loggingVO: LoggingVO?
        get() = null
}
