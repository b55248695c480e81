/*
 * Represents an A/B tracking entry as a list item whose only payload is its optional logging,
 * exposed through loggingVO, with its group id taken from the view type name.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ABTrackingItemEntity(val logging: LoggingVO? = null) : ListItemEntity, VO {

    override val commonViewType: CommonViewType
        get() = CommonViewType.AB_TRACKING

    override val groupId: String
        get() = commonViewType.name

    override val groupName: String
        get() = ""

    override val groupType: String
        get() = ""

    /**
     * Always reads null and discards assignments, so no listener can be attached.
     */
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(_) {}

    override val loggingVO: LoggingVO?
        get() = logging
}
