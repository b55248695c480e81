/*
 * Carries a clip's media fields; only duration can be reassigned after construction, and id falls
 * back to 0L when omitted.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ClipInfo(
    val hasClip: Boolean,
    val thumbnailUrl: String?,
    var duration: Long,
    val offset: Long,
    val videoUrl: String?,
    val id: Long = 0L
) : DTO
