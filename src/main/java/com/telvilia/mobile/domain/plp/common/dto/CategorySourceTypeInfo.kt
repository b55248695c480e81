/*
 * Value object describing a category's source section and logging data.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CategorySourceTypeInfo(
    val sourceType: String? = null,
    val sectionName: String? = null,
    val sectionPosition: Int? = null,
    val logging: LoggingVO? = null,
) : VO {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isSentScrollLogging: Boolean = false
}
