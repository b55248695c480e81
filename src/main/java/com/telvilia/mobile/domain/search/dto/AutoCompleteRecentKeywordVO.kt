/*
 * Autocomplete entry for recent keywords that holds only an optional type, passed to the parent
 * and null by default.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

data class AutoCompleteRecentKeywordVO(private val autoCompleteType: AutoComplete.Type? = null
) : AutoCompleteVO(autoCompleteType)
