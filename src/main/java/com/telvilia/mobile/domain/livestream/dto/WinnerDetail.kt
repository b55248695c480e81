/*
 * Holds an event winner's member, nickname and prize; the winner-name list may be null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WinnerDetail (
    val eventId: String,
    val memberSrl: String,
    val nickname: String,
    val prizeName: String,
    val winnerNames: List<String>?
) : DTO
