/*
 * Button style fields kept here: component, appearance, colors and theme; background, alpha and
 * ripple pass by name to the LegoStyleParamsVO base.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * The last three are plain constructor arguments, not properties of this class; alpha defaults to
 * 1.0f and every other value to null.
 */
open class ButtonStyleParamsVO(
    var component: ComponentVO? = null,
    var appearance: String? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1.0f,
    ripple: RippleVO? = null
) : LegoStyleParamsVO(
    background = background,
    alpha = alpha,
    ripple = ripple
), Serializable
