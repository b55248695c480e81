/*
 * A spacing amount, defaulting to 0, paired with a nullable unit string.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class SpacingVO(
    var size: Int = 0,
    var sizeUnit: String? = null
): Serializable
