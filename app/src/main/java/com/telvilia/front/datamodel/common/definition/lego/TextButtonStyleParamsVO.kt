/*
 * Text button styling: adds a ComponentVO and a theme string to the background, alpha and ripple
 * forwarded to LegoStyleParamsVO; all default to null except alpha, which is 1f.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

open class TextButtonStyleParamsVO(
    var component: ComponentVO? = null,
    var theme: String? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
