/*
 * Mission display texts and status as nullable strings, with two finish times that default to 0.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class Mission(
    val missionBaseInfoText: String? = null,
    val missionResultText: String? = null,
    val statusText: String? = null,
    val status: String? = null,
    val scheduleFinishTime: Long = 0L,
    var scheduleFinishTimeStamp: Long = 0L
): DTO
