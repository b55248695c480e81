/*
 * Specializes RichTextItemVO for TagVO data and adds alignment and baselineOffset fields.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO

import java.io.Serializable

/**
 * Only type, data and id reach the superclass constructor, so alignment and baselineOffset stay in
 * this class.
 */
open class TagRichTextItemVO(
    var alignment: String? = null,
    var baselineOffset: Int = 0,
    type: String? = null,
    data: TagVO? = null,
    id: String?= null
): RichTextItemVO<TagVO>(type, data, id), Serializable
