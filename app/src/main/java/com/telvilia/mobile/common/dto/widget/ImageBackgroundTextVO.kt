/*
 * Holds a text widget drawn over a background image, with its rich text, image and style.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so no argument is required, and only logging and action can be
 * reassigned later.
 */
data class ImageBackgroundTextVO(
    val text: List<RichTextItemVO<*>?>? = null,
    val image: com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO? = null,
    val style: StyleVO? = null,
    var logging: Any? = null,
    var action: ActionVO<*>? = null
) : VO
