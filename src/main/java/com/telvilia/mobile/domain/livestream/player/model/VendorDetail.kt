/*
 * Immutable DTO for a streamer; the id may be null and the avatar defaults to empty.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class VendorDetail(
    val streamerId: String?,
    val streamerName: String,
    val streamerAvatar : String = ""
) : DTO
