/*
 * Describes a filled tab bar: its tab items of any payload type, the selected position, minimum
 * item widths, paddings, item style, colors, height, theme and logging data.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import java.io.Serializable

/**
 * The four paddings default to -1, while the other Int fields default to 0; itemStyle defaults to
 * "CIRCULAR" and the remaining strings to null.
 */
open class FillTabVO(
    var component: ComponentVO? = null,
    var tabItems: List<FillTabItemVO<*>>? = null,
    var selectedTabPosition: Int = 0,
    var minWidthOfItem: Int = 0,
    var minWidthOfItemWithIcon: Int = 0,
    var paddingTop: Int = -1,
    var paddingBottom: Int = -1,
    var paddingStart: Int = -1,
    var paddingEnd: Int = -1,
    var itemStyle: String? = "CIRCULAR",
    var selectedItemBackgroundColor: String? = null,
    var itemTextColor: String? = null,
    var selectedItemTextColor: String? = null,
    var backgroundColor: String? = null,
    var layoutHeight: Int = 0,
    var logging: Any? = null,
    var theme: String? = null
) : Serializable
