/*
 * Holds an optional icon URL together with its width and height.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryIcon(
    val url: String?,
    val width: Int,
    val height: Int,
) : DTO
