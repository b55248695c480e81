/*
 * Raw, all-nullable form of the pager strategy, with trigger and strategy kept as plain strings
 * until toPagerStrategyVO matches them to enums.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ProductThumbnailPagerStrategyDTO(
    val duration: Long? = null,
    val position: Position? = null,
    val trigger: String? = null,
    val strategy: String? = null
) : DTO {

    /**
     * True only for the exact, case-sensitive text "PEEK"; null, blank or "peek" give false.
     */
    fun isPeekStrategy() = !strategy.isNullOrBlank() && strategy == "PEEK"


    data class Position(
        val start: Int? = null,
        val end: Int? = null
    ) : DTO
}
