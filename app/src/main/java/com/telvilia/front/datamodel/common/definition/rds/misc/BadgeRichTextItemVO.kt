/*
 * A rich-text item whose data is a BadgeVO, adding alignment and baseline offset; type, data and
 * id go to RichTextItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO

import java.io.Serializable

open class BadgeRichTextItemVO(
    var alignment: String? = null,
    var baselineOffset: Int = 0,
    type: String? = null,
    data: BadgeVO? = null,
    id: String? = null
) : RichTextItemVO<BadgeVO>(type, data, id), Serializable
