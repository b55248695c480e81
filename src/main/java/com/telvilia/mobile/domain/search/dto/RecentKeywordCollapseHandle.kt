/*
 * Autocomplete item with a title and an expanded flag, always typed NO_RECENT_KEYWORDS whatever
 * its values.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

data class RecentKeywordCollapseHandle(
    val title: String,
    val isExpanded: Boolean
) : AutoCompleteVO(AutoComplete.Type.NO_RECENT_KEYWORDS)
