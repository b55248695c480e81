/*
 * Star-rating style parameters that add a mutable component and theme string, and pass background,
 * alpha and ripple by name to LegoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor.
 */
open class StarRatingStyleParamsVO(
    var component: ComponentVO? = null,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null
) : LegoStyleParamsVO(
    background = background,
    alpha = alpha,
    ripple = ripple
), Serializable
