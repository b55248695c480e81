/*
 * Holds settings for a strip of image tabs: the items, the selected position, scroll flags, colors
 * given as strings and padding for each side.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO

import java.io.Serializable

/**
 * Every property has a default (paddings -1, position 0), so an instance can be built empty and
 * filled in later.
 */
open class ImageTabVO(
    var component: ComponentVO? = null,
    var tabItems: List<ImageTabItemVO<*>>? = null,
    var selectedTabPosition: Int = 0,
    var scrollable: Boolean = false,
    var disableAutoScrollToCenter: Boolean = false,
    var itemCircleColor: String? = null,
    var selectedItemCircleColor: String? = null,
    var itemTextColor: String? = null,
    var selectedItemTextColor: String? = null,
    var backgroundColor: String? = null,
    var logging: Any? = null,
    var paddingTop : Int = -1,
    var paddingBottom : Int = -1,
    var paddingStart : Int = -1,
    var paddingEnd : Int = -1
) : Serializable
