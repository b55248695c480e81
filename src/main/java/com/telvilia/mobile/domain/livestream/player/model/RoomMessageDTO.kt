/*
 * Pairs one message with the numeric live room batch id it belongs to.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class RoomMessageDTO(val liveRoomBatchId: Long, val messageDetailDTO: MessageDto) : DTO
