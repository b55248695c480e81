/*
 * Wraps a list of recent keywords, which is non-null but may be empty.
 */
package com.telvilia.mobile.domain.home.dto.unfinishedintentquery

import com.telvilia.mobile.common.dto.SimpleRecentKeywordVO
import com.telvilia.mobile.foundation.dto.VO

data class UnfinishedIntentQueryRequest(
    val recentKeywords: List<SimpleRecentKeywordVO>
): VO
