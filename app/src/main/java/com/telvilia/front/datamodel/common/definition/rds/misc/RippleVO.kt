package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * ripple
 */
open class RippleVO(
    var color: String? = null,
    var maskColor: String? = null
) : Serializable {
}
