/*
 * Turns strings into RdsTextRichTextItemVO items, one per string, in input order. Each item's data
 * is a copy of the shared text style with its text set to that string, and its type is the given
 * type's typeString, or null when the type is null.
 */
package com.telvilia.mobile.commonui.widget.util

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType

fun String.toRichTextItems(textStyle: TextVO, type: RichTextItemType? = RichTextItemType.RDS_TEXT): List<RdsTextRichTextItemVO> {
    return listOf(this).toRichTextItemList(textStyle, type)
}

fun List<String>.toRichTextItemList(textStyle: TextVO, type: RichTextItemType?): List<RdsTextRichTextItemVO> {
    return map { RdsTextRichTextItemVO(type?.typeString, textStyle.copyWithDefaults(text = it)) }
}
