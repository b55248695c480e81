/*
 * Mutable, serializable holder for a badge's rich-text parts, leading image, action, logging
 * payload and font-size setting, every field null unless set.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class TextBadgeVO(
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var applySystemFontSize: String? = null
): Serializable
