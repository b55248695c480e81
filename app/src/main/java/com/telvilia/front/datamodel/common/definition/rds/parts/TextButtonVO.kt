/*
 * Mutable, serializable holder for a text button's content, images, action, logging payload, theme
 * and state flags.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments, leaving both flags
 * false and the rest null.
 */
open class TextButtonVO(

    var component: ComponentVO? = null,
    var completed: Boolean = false,
    var disabled: Boolean = false,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var endImage: ImageVO? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var theme: String? = null,
    var isFontScale: Boolean = false
): Serializable
