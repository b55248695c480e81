/*
 * Extension functions that turn text attributes and plain strings into rich-text items of the
 * RDS_TEXT type. The alternative repository uses them to build price, discount and benefit text.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType

/**
 * An explicit fontWeight wins; otherwise isBold picks "BOLD" or "REGULAR". The three middle
 * boolean flags are always passed as false.
 */
fun TextAttributeVO.toRdsTextItem() =
        RdsTextRichTextItemVO(
                RichTextItemType.RDS_TEXT.typeString,
                TextVO(
                        text,
                        color,
                        size,
                        fontWeight ?: if (isBold) "BOLD" else "REGULAR",
                        false,
                        false,
                        false,
                        isDip,
                        applySystemFontSize
                )
        )

/**
 * Sets only text, color and size; the other TextVO fields take the defaults from their
 * constructor.
 */
fun String.createRdsTextItem(size: Int, color: String?) =
        RdsTextRichTextItemVO(
                RichTextItemType.RDS_TEXT.typeString,
                TextVO(
                        this,
                        color,
                        size
                )
        )

/**
 * Keeps the input order, one item per attribute; an empty list gives an empty list.
 */
fun List<TextAttributeVO>.toRdsTextItems(): List<RdsTextRichTextItemVO> =
        map(TextAttributeVO::toRdsTextItem)
