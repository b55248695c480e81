/*
 * Pairs a nullable section name and category id; neither has a default, so both must be passed.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

data class SummaryCategoryVO(
    val sectionName: String?,
    val categoryId: String?
) : VO
