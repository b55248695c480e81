/*
 * Pairs a required sprite base path with a nullable clip list.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ImageSpriteDto(
    val imageSpriteBasePath: String,
    val clips: List<ClipDto>?
) : DTO
