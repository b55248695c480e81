/*
 * Holds tab-bar settings as mutable, serializable data: tab items, selected index, scroll flags,
 * paddings, colour strings, logging and theme.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments. The paddings default
 * to -1 rather than 0, and selectedTabPosition is never checked against tabItems.
 */
open class TextTabVO (
    var component: ComponentVO? = null,
    var tabItems: List<TextTabItemVO<*>>? = null,
    var selectedTabPosition: Int = 0,
    var scrollable: Boolean = false,
    var disableAutoScrollToCenter: Boolean = false,
    var paddingTop: Int = -1,
    var paddingBottom: Int = -1,
    var paddingStart: Int = -1,
    var paddingEnd: Int = -1,
    var selectedItemBackgroundColor: String? = null,
    var itemTextColor: String? = null,
    var selectedItemTextColor: String? = null,
    var backgroundColor: String? = null,
    var rippleColor: String? = null,
    var logging: Any? = null,
    var theme: String? = null,
) : Serializable {
}
