package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import java.io.Serializable

/**
 * 이미지 배경
 */

open class ImageBackgroundVO(
    var backgroundImage: ImageVO? = null,
    var foregroundLayers: List<BackgroundVO>? = null,
    cornerRadius: Float = 0f,
    borderColor: String? = null,
    borderWidth: Float = 0f,
    backgroundColor: String? = null,
    cornerRadii: CornerRadiiVO? = null,
    type: String? = null
) : BackgroundVO(cornerRadius, borderColor, borderWidth, backgroundColor, cornerRadii, type),Serializable {

}
