package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class LiveMusicCopyrightDTO(
    val defaultLiveMusicCopyrightDetail: String? = null,
    val liveMusicCopyrightDetail: String? = null
): DTO {
    /**
     * Returns the specific detail first, falls back to the default when that is null or blank, and
     * returns null if both are.
     */
    fun getContent(): String? {
        if (!liveMusicCopyrightDetail.isNullOrBlank()) {
            return liveMusicCopyrightDetail
        }
        if (!defaultLiveMusicCopyrightDetail.isNullOrBlank()) {
            return defaultLiveMusicCopyrightDetail
        }
        return null
    }
}
