/*
 * A rich-text item holding a FlagBadgeVO, adding alignment and baseline offset; type, data and id
 * pass unchanged to RichTextItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO

import java.io.Serializable

open class FlagBadgeRichTextItemVO(
    var alignment: String? = null,
    var baselineOffset: Int = 0,
    type: String? = null,
    data: FlagBadgeVO? = null,
    id: String? = null
) : RichTextItemVO<FlagBadgeVO>(type, data, id), Serializable
