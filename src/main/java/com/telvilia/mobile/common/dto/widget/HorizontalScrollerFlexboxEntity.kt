/*
 * Holds a header and an optional item list for a horizontally scrolling flexbox row, with a fixed
 * view type and no logging value.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class HorizontalScrollerFlexboxEntity(
    val header: HeaderVO? = null,
    val itemList: List<HorizontalScrollerFlexboxItem>? = null,
) : CommonListEntity, VO {
    override val commonViewType: CommonViewType
        get() = CommonViewType.HORIZONTAL_SCROLLER_FLEXBOX
    override val loggingVO: LoggingVO?
        get() = null
}
