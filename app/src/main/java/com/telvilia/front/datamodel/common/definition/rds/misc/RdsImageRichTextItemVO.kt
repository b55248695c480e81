/*
 * Carries an image as a rich text item, adding an alignment and a baseline offset.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import java.io.Serializable

/**
 * type, data and id go to RichTextItemVO, with data typed as ImageVO.
 */
open class RdsImageRichTextItemVO(
    var alignment: String? = null,
    var baselineOffset: Int = 0,
    type: String? = null,
    data: ImageVO? = null,
    id: String? = null,
) : RichTextItemVO<ImageVO>(type = type, data = data, id = id), Serializable {
}
