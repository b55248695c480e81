package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO

/**
 * Shared base for cart-limit rows: each row is a common list entity with a mutable border color,
 * zero by default.
 */
abstract class GroupItem : CommonListEntity {
    var borderColor: Int = 0

    override fun getDividerVO(): DividerVO = CommonListEntityDividers.getDividerVO(this)

    /**
     * Abstract, so each subclass must supply its own logging data; every shown one returns null.
     */
    abstract override fun getLoggingVO(): LoggingVO?
}
