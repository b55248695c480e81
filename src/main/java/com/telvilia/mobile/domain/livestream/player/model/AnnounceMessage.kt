/*
 * Holds an announcement title; toString prints it as String(title).
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class AnnounceMessage(
    val title: String
) : DTO {
    override fun toString(): String {
        return "String($title)"
    }
}
