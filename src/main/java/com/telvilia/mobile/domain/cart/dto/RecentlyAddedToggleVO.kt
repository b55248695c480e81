/*
 * Toggle state with id, checked and disabled flags, rich text, image and logging. Every field
 * defaults to null, and as a plain class it has no generated equals or copy.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

class RecentlyAddedToggleVO(
    val id: String? = null,
    val checked: Boolean? = null,
    val disabled: Boolean? = null,
    val textExpression: List<RichTextItemVO<*>>? = null,
    val image: ImageVO? = null,
    val logging: LoggingVO? = null
) : VO
