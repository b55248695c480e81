/*
 * Holds a fully typed thumbnail pager strategy: a duration, a start/end position, and a trigger
 * and strategy taken from fixed enum sets.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class ProductThumbnailPagerStrategyVO(
    val duration: Long,
    val position: Position,
    val trigger: Trigger,
    val strategy: Strategy
) : VO {

    enum class Trigger : VO { CURRENT, START }

    data class Position(
        val start: Int,
        val end: Int
    ) : VO

    /**
     * Names must match the DTO's strategy text exactly, for example "LOOP".
     */
    enum class Strategy : VO { NONE, LOOP, MOVE, PEEK }
}
