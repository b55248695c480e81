/*
 * Alpha animation parameters; from and to both default to 1f, and duration and delay to 0.
 */
package com.telvilia.front.datamodel.common.definition.rds.animation.view

import java.io.Serializable

open class AlphaAnimationDataVO(
    var from: Float = 1f,
    var to: Float = 1f,
    var duration: Long = 0,
    var delay: Long = 0,
    var interpolation: String? = null
) : Serializable
