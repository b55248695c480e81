/*
 * Style settings for a header piece: it adds a component and a theme, and hands background, alpha
 * and ripple to the LegoStyleParamsVO constructor.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * Only component and theme become properties here; alpha defaults to 1.0f.
 */
open class HeaderStyleParamsVO(
        var component: ComponentVO? = null,
        var theme: String? = null,

        background: BackgroundVO? = null,
        alpha: Float = 1.0f,
        ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
