/*
 * Holds the mutable state for the sub-category layer group: the chosen chip, its tab data, the
 * selected tab and two logging objects.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupVO
import com.telvilia.mobile.rds.parts.Chip

/**
 * Every field is a nullable var that defaults to null, so readers must handle unset values.
 */
data class SubCategoryLayerGroupVHData(
    /**
     * 선택된 Tab 캐시
     */
    var selectedChip: Chip? = null,
    /**
     * Tab 정보
     */
    var item: LinkGroupEntity? = null,
    var selectedTabVO: LinkGroupVO? = null,
    var subloggingVO: LinkGroupVOLoggingEntity? = null,
    var loggingAdapter: LinkGroupVOEntityLoggingEntity? = null
)
