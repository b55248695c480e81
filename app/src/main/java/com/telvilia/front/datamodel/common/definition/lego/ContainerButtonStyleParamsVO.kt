/*
 * Style values for a container button, keeping its own nullable component, colours and theme.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * background, alpha and ripple are plain parameters, not properties here; they go straight to
 * LegoStyleParamsVO, and alpha is 1f when omitted.
 */
open class ContainerButtonStyleParamsVO(
    var component: ComponentVO? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) :
    LegoStyleParamsVO(background, alpha, ripple), Serializable
