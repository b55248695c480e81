/*
 * Carries an event id with its start and end times.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class EventStartMessage(
    val eventId: String,
    val startTime: Long,
    val endTime: Long
) : DTO
