/*
 * Holds a cart item count as a Long.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class CartItemCount(
        val cartItemCount: Long
) : DTO
