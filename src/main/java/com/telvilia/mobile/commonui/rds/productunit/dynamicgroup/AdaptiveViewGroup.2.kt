/*
 * Converts rich-text item lists for product units: text attributes become styled text items, a
 * spacing item can be appended, and the list is rendered into a SpannableString through the
 * rich-text processors using the given context.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.SpannableString
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithProcessors

fun List<RichTextItemVO<*>>.appendSpacing(
    spacing: Int
): List<RichTextItemVO<*>> {
    // Only a positive spacing adds an item, as the last element of a new list; zero or a negative
    // value returns this same list instance, so callers must not assume they got a copy.
    return if (spacing > 0) {
        toMutableList().apply {
            add(SpacingRichTextItemVO("RDS_SPACING", SpacingVO(spacing)))
        }
    } else {
        this
    }
}

fun List<TextAttributeVO>.toTextRichItems(): List<RdsTextRichTextItemVO> {
    return map {
        RdsTextRichTextItemVO(
            RichTextItemType.RDS_TEXT.typeString,
            TextVO().apply {
                // A null attribute text becomes empty text instead of dropping the item, so the
                // output always has one item per input attribute.
                text = it.text.orEmpty()
                textColor = it.color
                fontWeight = if (it.isBold) "BOLD" else "REGULAR"
                italic = it.isItalic
                size = it.size
                underline = it.isUnderline
                strikethrough = it.isStrikethrough
            }
        )
    }
}

fun List<RichTextItemVO<*>>.toSpannableString(context: Context): SpannableString {
    val richText = this.buildRichTextWithProcessors(context)
    return SpannableString(richText)
}
