/*
 * Carries the user name for an add-to-cart message.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class AddToCartMessage(
    val userName: String
) : DTO
