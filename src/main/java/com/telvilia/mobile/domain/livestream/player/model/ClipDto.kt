/*
 * Describes a clip by time range, sprite image path and position.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ClipDto(
    val timeFrom: String,
    val timeTo: String,
    val imageSpritePath: String,
    val position: String
) : DTO
