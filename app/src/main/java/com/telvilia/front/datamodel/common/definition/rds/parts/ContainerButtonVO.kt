/*
 * Carries a button's text or rich text, start and end images, completed and disabled flags,
 * colours and an action, all as mutable fields with defaults.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * Because the class is Serializable, every stored value, including the untyped logging field and
 * the generic action, must itself be serializable or Java serialization of the button fails.
 */
open class ContainerButtonVO(
    var component: ComponentVO? = null,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: ImageVO? = null,
    var endImage: ImageVO? = null,
    var completed: Boolean = false,
    var disabled: Boolean = false,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var theme: String? = null,
    var isFontScale: Boolean = false
): Serializable
