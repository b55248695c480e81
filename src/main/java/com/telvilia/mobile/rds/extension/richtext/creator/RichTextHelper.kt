package com.telvilia.mobile.rds.extension.richtext.creator

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TagRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType

object RichTextHelper {


    /**
     * Create a tag richtext item
     *
     * @param data TagVO data to build a TagRichTextItemVO
     * @return TagRichTextItemVO
     */
    fun createTagItem(data: TagVO): TagRichTextItemVO {
        // Only the type string and the tag are set; the other fields are null or zero.
        return TagRichTextItemVO(null, 0, RichTextItemType.RDS_TAG.typeString, data, null)
    }

    /**
     * Create a rds text richtext item
     *
     * @param data textVO data to build a RdsTextRichTextItemVO
     * @return RdsTextRichTextItemVO the text richtext item
     */
    fun createTextItem(data: TextVO): RdsTextRichTextItemVO {
        // Only the type string and the text are set; the last field is null.
        return RdsTextRichTextItemVO(RichTextItemType.RDS_TEXT.typeString, data, null)
    }

}
