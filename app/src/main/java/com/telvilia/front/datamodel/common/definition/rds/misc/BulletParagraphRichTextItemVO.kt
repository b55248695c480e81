/*
 * Wraps a BulletParagraphDataVO as a rich-text item, passing type, data and id unchanged to
 * RichTextItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class BulletParagraphRichTextItemVO(
        type: String? = null,
        data: BulletParagraphDataVO? = null,
        id: String? = null
) : RichTextItemVO<BulletParagraphDataVO>(type, data, id), Serializable
