/*
 * Pairs an announcement title with a type string.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class AnnounceTitleDTO(
        val type: String,
        val title: String) : DTO
