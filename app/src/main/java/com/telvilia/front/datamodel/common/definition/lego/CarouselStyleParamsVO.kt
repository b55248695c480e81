/*
 * Carousel style: an invisible-counter text style and an end gradient mask with its width, while
 * background, alpha and ripple go to the LegoStyleParamsVO base.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * linearGradientMaskWidth defaults to 0 and alpha to 1f; every other value defaults to null.
 */
open class CarouselStyleParamsVO(
    var invisibleCounterTextStyle: TextStyleParamsVO? = null,
    var linearGradientMaskAtEnd: LinearGradientBackgroundVO? = null,
    var linearGradientMaskWidth: Int = 0,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null
) : LegoStyleParamsVO(
    background = background,
    alpha = alpha,
    ripple = ripple
), Serializable
