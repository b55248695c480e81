/*
 * Groups selected and deselected label styles with rendering style, margin and height, all
 * nullable.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class LabelStylesVO(
    val renderingStyle: String?,
    val selected: LabelStyleVO?,
    val deselected: LabelStyleVO?,
    val margin: Int?,
    val height: Int?
) : VO
