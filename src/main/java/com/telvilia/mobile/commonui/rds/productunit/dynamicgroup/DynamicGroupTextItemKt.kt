/*
 * Splits rich-text items into groups that each end at a spacing item and binds those groups as
 * lines of an AdaptiveTextViewGroup, hiding the group when nothing is left to show. It also wraps
 * a widget image as one image rich-text item, and binds a single group to a TextView with its
 * start padding.
 */
@file:JvmName("DynamicGroupTextItemKt")

package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * A null or empty list hides the group; otherwise each spacing-closed group becomes one line.
 */
fun AdaptiveTextViewGroup.bindRichTextItems(richTextDataList: List<RichTextItemVO<*>>?) {
    if (richTextDataList.isNullOrEmpty()) {
        setGone()
        return
    }
    val textItemDataList = mutableListOf<DynamicGroupTextItem>()
    textItemDataList.addAll(richTextDataList.groupBySpacing())
    // groupBySpacing skips null items, so input holding only nulls ends here and hides the view
    // like empty input.
    if (textItemDataList.isEmpty()) {
        setGone()
        return
    }

    // Lines are rebuilt for the group count before the items are bound.
    rebuildLines(textItemDataList.size)
    bindTextItems(textItemDataList)
    setVisible()
}

// Splits the items after every RDS_SPACING item; the spacing item closes its group. Null items are skipped.
// [text1, text2, 32_spacing, text3] -> [[text1, text2, 32_spacing],[text3]]
fun List<RichTextItemVO<*>?>.groupBySpacing(): List<DynamicGroupTextItem> {
    val result = mutableListOf<DynamicGroupTextItem>()
    val tmpList = mutableListOf<RichTextItemVO<*>>()
    forEach {
        if (it != null) {
            when {
                it.type == "RDS_SPACING" -> {
                    tmpList.add(it)
                    // The group gets a copy because tmpList is cleared and reused for the next
                    // group.
                    result.add(DynamicGroupTextItem(tmpList.toList()))
                    tmpList.clear()
                }

                else -> {
                    tmpList.add(it)
                }
            }
        }
    }
    // Items after the last spacing form a final group; a list ending in spacing adds no empty
    // group.
    if (tmpList.isNotEmpty()) {
        result.add(DynamicGroupTextItem(tmpList.toList()))
    }

    return result
}

/**
 * Keeps the whole list as one group without splitting at spacing; padding defaults to 0.
 */
fun List<RichTextItemVO<*>>.createTextItem(padding: Int = 0): DynamicGroupTextItem {
    return DynamicGroupTextItem(this, padding)
}

fun ImageVO.imageToRichText(): List<RichTextItemVO<*>> {
    val result = mutableListOf<RichTextItemVO<*>>()
    val imageRichTextItem = com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO().also {
        it.url = url
        // Only a positive alpha is copied; 0 or a negative value leaves the new image's own alpha.
        if (alpha > 0F) {
            it.alpha = alpha
        }
        it.width = width.toFloat()
        it.height = height.toFloat()
    }
    // The result always holds exactly one RDS_IMAGE item.
    result.add(RdsImageRichTextItemVO(type = "RDS_IMAGE", data = imageRichTextItem))
    return result
}

fun TextView.bindTextItem(dynamicGroupTextItem: DynamicGroupTextItem?) {
    renderRichTextWithFlag(dynamicGroupTextItem?.ricTextData)
    // A null group renders null text and resets start padding to 0, keeping top, right and bottom
    // padding.
    setPadding(dynamicGroupTextItem?.paddingStartPx ?: 0, paddingTop, paddingRight, paddingBottom)
}
