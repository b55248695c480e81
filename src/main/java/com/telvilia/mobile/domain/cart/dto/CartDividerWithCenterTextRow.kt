/*
 * Models a header row made of a divider with rich text centred on it, classified as the
 * DIVIDER_WITH_CENTER_TEXT row type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO

data class CartDividerWithCenterTextRow(
    val divider: DividerVO? = null,
    val richText: List<RichTextItemVO<*>>? = null
) : com.telvilia.mobile.domain.cart.dto.HeaderContent() {

    /**
     * Returns a fixed type whatever the fields hold, so a row with null divider and text is still
     * classified this way.
     */
    override fun getType(): com.telvilia.mobile.domain.cart.dto.HeaderContent.RowType = 
        com.telvilia.mobile.domain.cart.dto.HeaderContent.RowType.DIVIDER_WITH_CENTER_TEXT
}
