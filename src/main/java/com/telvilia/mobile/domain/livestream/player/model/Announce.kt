/*
 * One announcement's id, title and description; any may be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class Announce(
    val id: String?,
    val title: String?,
    val desc: String?
) : DTO
