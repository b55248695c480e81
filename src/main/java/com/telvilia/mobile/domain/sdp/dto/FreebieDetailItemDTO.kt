/*
 * Holds one freebie entry for the sdp item list: an optional header, image, rich-text name runs
 * and condition text.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO

/**
 * Every field defaults to null, so the item can be built from any subset; it extends BaseItemDTO.
 */
data class FreebieDetailItemDTO(
    val header: HeaderVO? = null,
    val image: ImageVO? = null,
    val name: List<RichTextItemVO<*>>? = null,
    val condition: RdsTextViewVO? = null,
) : BaseItemDTO() {
}
