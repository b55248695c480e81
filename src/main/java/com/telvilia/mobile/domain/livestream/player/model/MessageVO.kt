/*
 * A typed message with an optional link; every field defaults to empty.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class MessageVO(
    val messageType: String = "",

    val message: String = "",

    val href: String = ""
): DTO
