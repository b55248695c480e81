package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * A widget's display style; an empty instance keeps the widget's own defaults. Sizes and spaces
 * are in dp, and align is "CENTER" or another value that means start.
 */
open class StyleVO : Serializable, VO {
    var width: Int = 0
    var height: Int = 0
    var background: String = ""
    var topSpace: Int = 0
    var bottomSpace: Int = 0
    var leftSpace: Int = 0
    var rightSpace: Int = 0
    var topOffset: Int = 0
    var bottomOffset: Int = 0
    var align: String = ""
    var maxCount: Int = 0
    var type: String? = null
    var ratio: Float = 1.0f
    var foreground: String? = null
    var radius: Int = 0
    var padding: MarginVO? = null
    var margin: MarginVO? = null
    var border: BorderVO? = null
    var dividerAboveMe: DividerVO? = null
}
