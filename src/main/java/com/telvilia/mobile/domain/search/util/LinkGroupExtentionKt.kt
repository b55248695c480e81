/*
 * Turns a widget style into an autocomplete keyword style.
 */
package com.telvilia.mobile.domain.search.util

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO

/**
 * Returns null when the style has no attributes. A type name that is unknown or missing falls back
 * to RECENT_KEYWORD_SERVER_DRIVEN, and fields not taken from the style are passed as null or
 * false.
 */
fun StyleVO.toAutoCompleteAttributeKeyword(): AutoCompleteAttributeKeywordVO? {
    return this.attributes?.let {
        AutoCompleteAttributeKeywordVO(
            AutoComplete.Type.findByName(this.type) ?: AutoComplete.Type.RECENT_KEYWORD_SERVER_DRIVEN,
            null,
            null,
            it,
            this.icon,
            null,
            this.iconStartMargin,
            null,
            null,
            null,
            null,
            false
        )
    }
}
