/*
 * Holds a ranking type string together with the link group entity it applies to.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.foundation.dto.VO

data class KeywordRankingVO(
    val type: String,
    val entity: LinkGroupEntity
) : VO {
    /**
     * Reads logging from the first link only, and gives null when links is null.
     */
    fun obtainLogging(): LoggingVO? = entity.links?.get(0)?.loggingVO
}
