/*
 * Describes a linear gradient background: a color list, offsets and an orientation, plus the
 * border, corner and fill fields it passes to BackgroundVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built empty; the colors and offsets lists
 * are kept separately, with no check that their lengths match.
 */
open class LinearGradientBackgroundVO(
    var colors: List<String>? = null,
    var offsets: List<Float>? = null,
    var orientation: String? = null,
    cornerRadius: Float = 0f,
    borderColor: String? = null,
    borderWidth: Float = 0f,
    backgroundColor: String? = null,
    cornerRadii: CornerRadiiVO? = null,
    type: String? = null
) : BackgroundVO(cornerRadius, borderColor, borderWidth, backgroundColor, cornerRadii, type),Serializable {

}
