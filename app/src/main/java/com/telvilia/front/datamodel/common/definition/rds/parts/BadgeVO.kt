/*
 * Mutable, serializable description of a badge: a layout component, plain text or textExpression
 * items, an optional start image, box styling, an action and display options. Every property has a
 * default, so a caller may set any subset.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * borderWidth, cornerRadius and minWidth default to -1, which sets them apart from any zero or
 * positive size. maxLines defaults to 0 and isFontScale to false.
 */
open class BadgeVO(
    var component: ComponentVO? = null,
    var appearance: String? = null,
    var ratio: String? = null,

    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,

    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int = -1,
    var cornerRadius: Int = -1,
    var padding: PaddingVO? = null,
    var minWidth: Float = -1f,

    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var theme: String? = null,
    var applySystemFontSize: String? = null,
    var isFontScale: Boolean = false,
    var maxLines: Int = 0,
    var ellipsize: String? = null,
): Serializable
