/*
 * Describes a background color, border and corner rounding, given as one radius or per-corner
 * CornerRadiiVO values.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class BackgroundVO(
    var cornerRadius: Float = 0f,
    var borderColor: String? = null,
    var borderWidth: Float = 0f,
    var backgroundColor: String? = null,
    var cornerRadii: CornerRadiiVO? = null,
    var type: String? = null
) : Serializable
