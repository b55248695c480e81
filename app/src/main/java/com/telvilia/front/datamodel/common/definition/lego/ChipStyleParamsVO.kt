/*
 * Chip style fields kept here: component, colors, border, start image type, text style and theme;
 * background, alpha and ripple are forwarded to LegoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * borderWidth defaults to -1, not 0, so checks on it must not treat zero as unset; alpha defaults
 * to 1.0f and each other value to null.
 */
open class ChipStyleParamsVO(
    var component: ComponentVO? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int = -1,
    var startImageType: String? = null,
    var textStyle: TextStyleParamsVO? = null,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1.0f,
    ripple: RippleVO? = null
): LegoStyleParamsVO(
    background = background,
    alpha = alpha,
    ripple = ripple
), Serializable
