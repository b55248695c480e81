package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * 여백
 */
open class PaddingVO(
    var top: Float = 0f,
    var start: Float = 0f,
    var bottom: Float = 0f,
    var end: Float = 0f
) : Serializable {
}
