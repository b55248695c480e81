/*
 * Wraps a TextVO as a rich text item; type, data and id pass unchanged to RichTextItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import java.io.Serializable

open class RdsTextRichTextItemVO(
    type: String? = null,
    data: TextVO? = null,
    id: String? = null,
) : RichTextItemVO<TextVO>(type = type, data = data, id = id), Serializable {
}
