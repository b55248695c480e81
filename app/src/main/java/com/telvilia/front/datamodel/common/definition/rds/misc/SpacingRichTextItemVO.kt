/*
 * Specializes RichTextItemVO for SpacingVO data, passing type, data and id on unchanged.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class SpacingRichTextItemVO(
    type: String? = null,
    data: SpacingVO? = null,
    id: String?= null
): RichTextItemVO<SpacingVO>(type, data, id), Serializable
