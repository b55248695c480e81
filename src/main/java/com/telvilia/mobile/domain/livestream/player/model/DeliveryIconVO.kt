/*
 * Icon with an optional url; width and height default to 0 when not set.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryIconVO(
        val url: String?,
        val width: Int = 0,
        val height: Int = 0
): DTO
