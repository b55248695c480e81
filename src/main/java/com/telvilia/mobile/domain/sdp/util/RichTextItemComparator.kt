/*
 * Compares rich text items by id, by type and by only the display fields of their data, for single
 * items and for whole lists in order.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO

fun RichTextItemVO.isSame(other: RichTextItemVO): Boolean {
    if(this.id != other.id)
        return false

    if(this.type != other.type)
        return false

    // Image data compares url and tint color, spacing data its size, and text data its text and
    // color; any other data falls back to equals.
    return when (val data = this.data) {
        is ImageVO -> {
            data.url == (other.data as? ImageVO)?.url &&
                data.tintColor == (other.data as? ImageVO)?.tintColor
        }
        is SpacingVO -> {
            (other.data as? SpacingVO)?.let {
                data.size == it.size
            } ?: false
        }
        is TextVO -> {
            data.text == (other.data as? TextVO)?.text &&
                data.textColor == (other.data as? TextVO)?.textColor
        }
        else -> data == other.data
    }
}

/**
 * 리치 텍스트 아이템이 같은 지 비교하는 함수
 * 두 리치 텍스트 아이템의 데이터 클래스가 다르다면 false
 */
fun List<RichTextItemVO>?.areSameItems(other: List<RichTextItemVO>?): Boolean {
    // Two null lists also count as different, so null never matches anything.
    if(this == null || other == null) return false
    if (this.size != other.size) return false
    // Items are paired by position, so the same items in another order count as different.
    for (i in this.indices) {
        if (!this[i].isSame(other[i])) {
            return false
        }
    }
    return true
}
