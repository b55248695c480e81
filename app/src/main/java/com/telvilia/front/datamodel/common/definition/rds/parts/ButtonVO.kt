/*
 * Mutable, serializable description of a button: a component, text or textExpression items, start,
 * end and standalone images, colors, an action and a disabled flag.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * Unlike BadgeVO, it has no numeric size fields: disabled and isFontScale default to false, and
 * every other property defaults to null.
 */
open class ButtonVO(
    var component: ComponentVO? = null,
    var appearance: String? = null,

    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var endImage: ImageVO? = null,

    var image: ImageVO? = null,

    var disabled: Boolean = false,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var theme: String?=null,
    var isFontScale: Boolean = false
): Serializable
