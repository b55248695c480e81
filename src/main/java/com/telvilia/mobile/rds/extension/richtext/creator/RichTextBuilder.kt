/*
 * Collects rich-text items in call order through chained calls. addTag and addText wrap raw tag
 * and text data into items through RichTextHelper.
 */
package com.telvilia.mobile.rds.extension.richtext.creator

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleMarker

@ComponentStyleMarker
class RichTextBuilder {
    private val items = ArrayList<RichTextItemVO>()

    /**
     * Returns the backing list itself, so items added later also show up in a list read earlier.
     */
    val richTextItems: List<RichTextItemVO>
        get() = items

    fun addItem(data: RichTextItemVO): RichTextBuilder {
        items.add(data)
        return this
    }

    fun addTag(data: TagVO): RichTextBuilder {
        items.add(RichTextHelper.createTagItem(data))
        return this
    }

    fun addText(data: TextVO): RichTextBuilder {
        items.add(RichTextHelper.createTextItem(data))
        return this
    }
}
