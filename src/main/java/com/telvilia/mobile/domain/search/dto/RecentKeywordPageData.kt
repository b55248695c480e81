/*
 * Bundles grouped autocomplete items of any element type with an optional search bar hint.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class RecentKeywordPageData(
    val groupedAutoCompletes: List<*>,
    val searchBarHint: TextAttributeVO?
)
