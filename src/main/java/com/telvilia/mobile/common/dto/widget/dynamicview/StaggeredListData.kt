/*
 * Bundles the children, span count, item spacing and logging for a staggered list. Every field is
 * nullable but has no default, so callers must pass all four.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.mobile.common.dto.DynamicComponentItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.modularwidget.CarouselItemSpace
import com.telvilia.mobile.foundation.dto.VO

data class StaggeredListData(
    val children: List<DynamicComponentItemEntity>?,
    val spanCount: Int?,
    val itemSpace: CarouselItemSpace?,
    val logging: LoggingVO?
) : VO
