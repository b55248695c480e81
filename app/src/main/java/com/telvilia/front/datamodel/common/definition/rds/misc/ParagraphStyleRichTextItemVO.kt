package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * 문단 스타일 rich text item
 */
open class ParagraphStyleRichTextItemVO(
    type: String? = null,
    data: ParagraphStyleVO? = null,
    id: String? = null,
) : RichTextItemVO<ParagraphStyleVO>(type = type, data = data, id = id),  Serializable{
}
