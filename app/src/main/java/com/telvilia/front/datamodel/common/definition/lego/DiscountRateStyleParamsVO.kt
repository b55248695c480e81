/*
 * Style values for a discount-rate piece, holding just a nullable component and theme of its own.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * The last three parameters feed LegoStyleParamsVO and are not stored here; omitting alpha passes
 * 1f.
 */
open class DiscountRateStyleParamsVO(
    var component: ComponentVO? = null,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) :
    LegoStyleParamsVO(background, alpha, ripple), Serializable
