/*
 * Style settings for an image piece, covering tint, scaling, aspect ratio, border and corners,
 * while background, alpha and ripple go to the LegoStyleParamsVO constructor.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * borderWidth and cornerRadius default to -1f rather than 0, scaleType defaults to "FIT_CENTER",
 * and alpha defaults to 1.0f, so an image with no style given still has a scale type.
 */
open class ImageStyleParamsVO(
        var tintColor: String? = null,
        var disableTint: Boolean = false,
        var scaleType: String? = "FIT_CENTER",
        var theme: String? = null,
        var widthHeightRatio: String? = null,
        var backgroundColor: String? = null,
        var borderColor: String? = null,
        var borderWidth: Float = -1f,
        var cornerRadius: Float = -1f,
        var cornerRadii: CornerRadiiVO? = null,
        var adjustViewBounds: Boolean = false,

        background: BackgroundVO? = null,
        alpha: Float = 1.0f,
        ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
