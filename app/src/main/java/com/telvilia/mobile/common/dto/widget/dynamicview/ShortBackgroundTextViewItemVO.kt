/*
 * Describes a dynamic component item whose payload is a color string plus a list of rich-text
 * items. The item forwards only id, data and type to DynamicComponentItemVO, and declares its
 * payload type inside itself.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

class ShortBackgroundTextViewItemVO(
        id: String? = null, data: ShortBackgroundTextVO? = null,
        type: String? = null
) : DynamicComponentItemVO<ShortBackgroundTextViewItemVO.ShortBackgroundTextVO>(
        id, data, type
), VO {
    /**
     * Both fields are nullable and default to null, so an empty payload is valid.
     */
    class ShortBackgroundTextVO(
            val color: String? = null,
            val text: List<RichTextItemVO<*>>? = null
    ) : VO
}
