/*
 * Subclasses AutoCompleteVO, so a named section header can sit among autocomplete entries.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

data class AutoCompleteSectionHeaderVO(
    val name: String
) : AutoCompleteVO()
