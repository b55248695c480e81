/*
 * Full text styling: color, size, weight, decoration flags, border, corner, alignment and ripple
 * settings, plus the background, alpha and ripple handed to LegoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO

import java.io.Serializable

/**
 * Defaults differ by field: borderWidth and cornerRadius start at -1f, size at 0 and the flags at
 * false, so only the two -1f fields can tell an unset value from an explicit 0.
 */
open class TextStyleParamsVO(
    var textColor: String? = null,
    var size: Int = 0,
    var fontWeight: String? = null,
    var strikethrough: Boolean = false,
    var underline: Boolean = false,
    var italic: Boolean = false,
    var useDp: Boolean = false,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Float = -1f,
    var cornerRadius: Float = -1f,
    var cornerRadii: CornerRadiiVO? = null,
    var applySystemFontSize: String? = null,
    var textAlignment: String? = null,
    var disableRipple: Boolean = false,
    background: BackgroundVO? = null,
    alpha: Float = 1f,
    ripple: RippleVO? = null,
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
