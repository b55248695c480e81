/*
 * Style values for a divider: nullable style, colour level and theme strings.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * background, alpha and ripple are forwarded unchanged to LegoStyleParamsVO, with alpha defaulting
 * to 1f.
 */
open class DividerStyleParamsVO(
    var style: String? = null,
    var colorLevel: String? = null,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) :
    LegoStyleParamsVO(background, alpha, ripple), Serializable
