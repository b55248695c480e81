/*
 * Pairs a filter value with a tooltip action as a serializable value object.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class DrawerToolTipVO(
    val filterValue: String,
    val action: TooltipActionVO
) : VO, Serializable
