/*
 * List entity for an empty result under a filter; its view type is fixed, and loggingVO simply
 * returns the mutable logging field.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO

data class RluxEmptyListWithFilterEntity(
    var message: String? = null,
    var logging: LoggingVO? = null
) :
    CommonListEntity {
    override val commonViewType: CommonViewType
        get() = CommonViewType.RLUX_EMPTY_LIST_WITH_FILTER
    override val loggingVO: LoggingVO?
        get() = logging
}
