/*
 * Gives each of the four corners its own radius, all defaulting to 0f.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class CornerRadiiVO(
    var topLeft: Float = 0f,
    var topRight: Float = 0f,
    var bottomLeft: Float = 0f,
    var bottomRight: Float = 0f
) : Serializable
