/*
 * Holds the rich-text message for a popover; a null message means none was sent.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class PopoverVO(
    val message: List<RichTextItemVO<*>>? = null
): VO
