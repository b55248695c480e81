/*
 * Holds a guided search's rotation flag, step and keyword list, all nullable.
 */
package com.telvilia.mobile.domain.home.dto.unfinishedintentquery

import com.telvilia.mobile.foundation.dto.VO

data class GuidedSearch (
    val isRotation: Boolean?,
    val step: Int?,
    val keywordList: List<GuidedSearchKeyword>?
) : VO
