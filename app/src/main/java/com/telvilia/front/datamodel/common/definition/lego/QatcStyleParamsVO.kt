/*
 * Style parameters that declare no fields of their own and pass background, alpha and ripple by
 * name to LegoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * When omitted, alpha is 1f, and background and ripple are null.
 */
open class QatcStyleParamsVO(
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null
) : LegoStyleParamsVO(
    background = background,
    alpha = alpha,
    ripple = ripple
), Serializable
