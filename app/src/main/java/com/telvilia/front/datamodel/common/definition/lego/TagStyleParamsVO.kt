/*
 * Tag styling data: mutable background and border colors, border width, corner radius, padding,
 * minimum width and text style, plus background, alpha and ripple, which are passed by name to
 * LegoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * When omitted, borderWidth, cornerRadius and minWidth are -1 rather than 0, so code that reads
 * them must handle a negative value. Colors are kept as raw strings and are not parsed or checked
 * here.
 */
open class TagStyleParamsVO(
    var component: ComponentVO? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int = -1,
    var cornerRadius: Int = -1,
    var padding: PaddingVO? = null,
    var minWidth: Float = -1f,
    var textStyle: TextStyleParamsVO? = null,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null
) : LegoStyleParamsVO(
    background = background,
    alpha = alpha,
    ripple = ripple
), Serializable
