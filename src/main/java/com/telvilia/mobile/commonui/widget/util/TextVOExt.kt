/*
 * Gives TextVO a copy function that builds a new TextVO from the receiver, replacing only the
 * fields passed as named arguments.
 */
package com.telvilia.mobile.commonui.widget.util

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO

/**
 * Each default reads the receiver's own field, so copy(italic = true) on an upright text yields a
 * TextVO that keeps text, colour, size and the rest and differs only in italic; calling copy()
 * with no arguments rebuilds an equal-valued TextVO.
 */
@Suppress("LongParameterList")
fun TextVO.copy(
    text: String? = this.text,
    textColor: String? = this.textColor,
    size: Int = this.size,
    fontWeight: String? = this.fontWeight,
    strikethrough: Boolean = this.strikethrough,
    underline: Boolean = this.underline,
    italic: Boolean = this.italic,
    useDp: Boolean = this.useDp,
    applySystemFontSize: String? = this.applySystemFontSize,
    action: ActionVO? = this.action,
    logging: Any? = this.logging
): TextVO = TextVO(
    text = text,
    textColor = textColor,
    size = size,
    fontWeight = fontWeight,
    strikethrough = strikethrough,
    underline = underline,
    italic = italic,
    useDp = useDp,
    applySystemFontSize = applySystemFontSize,
    action = action,
    logging = logging
)
