/*
 * Cart-limit list row shown as a divider; its mutable height starts at zero and it returns no
 * logging data.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class DividerItem(var height: Int = 0) : GroupItem() {
    override fun getLoggingVO(): LoggingVO? = null

    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_LIMIT_DIVIDER
}
