/*
 * Value object with three optional fields that default to null, so callers may omit any of them.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class BestSellerUWidgetMetaData(
    val sourceType: String? = null,
    val sectionName: String? = null,
    val tabPosition: Int? = null
) : VO
