/*
 * Serializable flex settings for one piece; defaults are grow 0, shrink 1 and basis percent -1.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class LegoFlexVO(
    var flexGrow: Float = 0.0f,
    var flexShrink: Float = 1.0f,
    var flexBasisPercent: Float = -1.0f,
    var alignSelf: String? = null,
    var wrapBefore: Boolean = false
) : Serializable
