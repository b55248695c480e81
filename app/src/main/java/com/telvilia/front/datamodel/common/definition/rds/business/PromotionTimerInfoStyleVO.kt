/*
 * Serializable style settings for the promotion timer: colors and font weight as nullable strings,
 * a nested border object, and integer counts, sizes, spacing and font size. The no-argument
 * constructor leaves every Int at zero and every reference null, while the fifteen-argument one
 * sets each field from its matching parameter.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import java.io.Serializable

open class PromotionTimerInfoStyleVO: Serializable {

    var backgroundColor: String? = null
    var border: PromotionTimerInfoBorderVO? = null
    /**
     * Counts and dimensions are plain Ints with no range check here, so zero or negative values
     * pass through unchanged.
     */
    var rowCount: Int = 0
    var columnCount: Int = 0
    var minCount: Int = 0
    var maxCount: Int = 0
    var width: Int = 0
    var height: Int = 0
    var topSpace: Int = 0
    var bottomSpace: Int = 0
    var leftSpace: Int = 0
    var rightSpace: Int = 0
    var fontSize: Int = 0
    var textColor: String? = null
    var fontWeight: String? = null

    constructor() {}

    constructor(backgroundColor: String?, border: PromotionTimerInfoBorderVO?, rowCount: Int, columnCount: Int, minCount: Int, maxCount: Int, width: Int, height: Int, topSpace: Int, bottomSpace: Int, leftSpace: Int, rightSpace: Int, fontSize: Int, textColor: String?, fontWeight: String?) {
        this.backgroundColor = backgroundColor
        this.border = border
        this.rowCount = rowCount
        this.columnCount = columnCount
        this.minCount = minCount
        this.maxCount = maxCount
        this.width = width
        this.height = height
        this.topSpace = topSpace
        this.bottomSpace = bottomSpace
        this.leftSpace = leftSpace
        this.rightSpace = rightSpace
        this.fontSize = fontSize
        this.textColor = textColor
        this.fontWeight = fontWeight
    }
}
