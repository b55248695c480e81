/*
 * Holds one immutable auto-complete response: the request id, the suggestion list, the keyword and
 * the auto-complete type.
 */
package com.telvilia.mobile.domain.search.beforesearch.entity

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.foundation.dto.VO

data class AutoCompleteResponseVO(
    val requestId: String,
    val autoCompletes: List<AutoCompleteVO>,
    val keyword: String,
    val autoCompleteType: AutoComplete.Type
) : VO
