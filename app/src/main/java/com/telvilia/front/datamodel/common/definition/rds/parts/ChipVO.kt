/*
 * Describes a selectable chip with text, optional images at each end, colours and an action, all
 * held as mutable fields with defaults so the object can be created empty and filled in later.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * Text can be given as plain text or as textExpression items, with isRichTextHighPriority as a
 * separate flag, and borderWidth defaults to -1.
 */
open class ChipVO (
    var component: ComponentVO? = null,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var startImageType: String? = null,
    var endImage: ImageVO? = null,
    var selected: Boolean = false,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int = -1,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var theme: String? = null,
    var isFontScale: Boolean = false,
    var isRichTextHighPriority: Boolean = false
) : Serializable
