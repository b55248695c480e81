/*
 * Text badge styling: a nullable TextStyleParamsVO plus background, alpha and ripple, which go
 * unchanged to the LegoStyleParamsVO constructor; alpha defaults to 1f.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

open class TextBadgeStyleParamsVO(
    var textStyle: TextStyleParamsVO? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
