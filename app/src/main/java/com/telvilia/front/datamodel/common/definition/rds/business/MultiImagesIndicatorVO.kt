/*
 * Serializable indicator styling: inactive and active color strings, a type, optional PaddingVO
 * padding and an integer dotSpace defaulting to 0.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import java.io.Serializable

open class MultiImagesIndicatorVO(
    var inactiveColor: String? = null,
    var activeColor: String? = null,
    var type: String? = null,
    var padding: PaddingVO? = null,
    var dotSpace: Int = 0
) : Serializable
