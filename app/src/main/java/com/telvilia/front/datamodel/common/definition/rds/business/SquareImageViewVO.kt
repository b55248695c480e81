/*
 * Describes a square image view: an animated image, a censored alternative, an overlay color and
 * an optional button.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import java.io.Serializable

/**
 * The width-height ratio is held as a string and is not parsed here, and qatcButton reuses the
 * action-and-logging shape of QatcViewItemVO.
 */
open class SquareImageViewVO(
    var image: AnimatedImageVO? = null,
    var widthHeightRatio: String? = null,
    var censoredImage: ImageVO? = null,
    var overlayColor: String? = null,
    var qatcButton: QatcViewItemVO? = null
) : Serializable
