/*
 * A divider's required size, optional color string and solid flag, false unless set.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.foundation.dto.VO

data class DividerDataVO(
    val size: Int,
    val color: String?,
    val solid: Boolean = false
) : VO
