/*
 * Describes one horizontally scrolled item: an image, its flexbox product entries and a width.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The width falls back to -1 when omitted, and the other fields fall back to null.
 */
data class HorizontalScrollerFlexboxItem(
    val image: com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO? = null,
    val productItems: List<FlexBoxVO>? = null,
    val width: Int = -1
) : VO
