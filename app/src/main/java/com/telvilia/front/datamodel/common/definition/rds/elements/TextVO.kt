package com.telvilia.front.datamodel.common.definition.rds.elements

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

/**
 * Any value stored in action or logging must itself be Serializable, or serializing this object
 * throws NotSerializableException.
 */
open class TextVO(
    var text: String? = null,
    var textColor: String? = null,
    var size: Int = 0,
    var fontWeight: String? = null,
    var strikethrough: Boolean = false,
    var underline: Boolean = false,
    var italic: Boolean = false,
    var useDp: Boolean = false,
    var applySystemFontSize: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable {

    /**
     * A new TextVO with this one's style and the given text; action and logging are shared, not
     * copied.
     */
    fun copyWithDefaults(text: String? = this.text): TextVO = TextVO(
        text, textColor, size, fontWeight, strikethrough, underline, italic, useDp,
        applySystemFontSize, action, logging
    )
}
