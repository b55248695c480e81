/*
 * Serializable border settings: a nullable color string plus integer width and radius that both
 * default to zero.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import java.io.Serializable

open class PromotionTimerInfoBorderVO: Serializable {

    var color: String? = null
    var width: Int = 0
    var radius: Int = 0

    constructor() {}

    constructor(color: String?, width: Int, radius: Int) {
        this.color = color
        this.width = width
        this.radius = radius
    }
}
