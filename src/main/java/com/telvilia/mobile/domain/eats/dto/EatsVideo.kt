/*
 * Video settings that default to autoplay, sound off and the FULL controller. autoPlay and soundOn
 * can change after creation.
 */
package com.telvilia.mobile.domain.eats.dto

import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.video.player.ControllerType

data class EatsVideo(
    val videoUrl: String? = null,
    var autoPlay: Boolean = true,
    var soundOn: Boolean = false,
    val controllerType: ControllerType? = ControllerType.FULL
) : DTO
