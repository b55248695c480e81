/*
 * Mutable, serializable holder for a tooltip's content, images, pointer direction and theme, with
 * separate actions and logging for the tooltip and its end image.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * Serialization also writes each held object, so values in the Any-typed logging fields must be
 * serializable too.
 */
open class TooltipVO(

	var component: ComponentVO? = null,

	var text: String? = null,

	var textExpression: List<RichTextItemVO<*>>? = null,

	var startImage: ImageVO? = null,

	var endImage: ImageVO? = null,

	var endImageAlignment: String? = null,

	var pointerDirection: String? = null,

	var endImageAction: ActionVO<*>? = null,

	var endImageLogging: Any? = null,

	var action: ActionVO<*>? = null,

	var logging: Any? = null,

	var theme: String? = null

) : Serializable
