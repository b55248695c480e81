/*
 * Wraps staggered list data as a dynamic component item that remembers its scroll position.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import java.io.Serializable

/**
 * All constructor arguments default to null and pass unchanged to DynamicComponentItemVO, typed to
 * StaggeredListData.
 */
class StaggeredListViewItem(
    id: String? = null,
    data: StaggeredListData? = null,
    type: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposure: CommonExposureVO? = null
) : DynamicComponentItemVO<StaggeredListData>(id, data, type, style, exposure), Serializable,
    ScrollPositionData, VO {

    /**
     * Starts at 0 until a position is set.
     */
    private var staggeredScrollPosition = 0

    /**
     * Reads and writes go straight to the private field, storing any Int unchanged with no
     * clamping.
     */
    override var scrollPosition: Int
        get() = staggeredScrollPosition
        set(scrollPosition) {
            staggeredScrollPosition = scrollPosition
        }
}
