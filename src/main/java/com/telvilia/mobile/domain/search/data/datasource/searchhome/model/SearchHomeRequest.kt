/*
 * Holds the parameters that the query URL builder turns into a search home request.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.model

import com.telvilia.mobile.foundation.dto.VO

data class SearchHomeRequest(
    val recentKeywords: List<String>?,
    val hasRecentKeywordImages: List<Boolean>?,
    val componentId: String?,
) : VO
