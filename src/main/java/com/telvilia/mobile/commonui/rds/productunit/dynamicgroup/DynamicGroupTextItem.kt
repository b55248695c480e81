/*
 * Holds one group of rich-text items and the start padding, in pixels, used when it is bound.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class DynamicGroupTextItem(
    val ricTextData: List<RichTextItemVO<*>>? = null,
    val paddingStartPx: Int = 0
) : VO
