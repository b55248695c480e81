/*
 * Nullable integer spacings for carousel items: four edge insets plus item, vertical and row gaps.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.foundation.dto.VO

data class CarouselItemSpace(
    val start: Int?,
    val top: Int?,
    val end: Int?,
    val bottom: Int?,
    val itemSpacing: Int?,
    val itemVerticalSpacing: Int?,
    val rowSpacing: Int?
) : VO
