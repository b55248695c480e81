/*
 * Mutable, serializable text background settings: color, a height ratio that defaults to 0, and
 * gravity.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class TextBackgroundVO(
    var backgroundColor: String? = null,
    var heightRatio: Float = 0f,
    var gravity: String? = null
): Serializable
