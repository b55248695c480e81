package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 直播视频工具版权信息DTO
 */
data class LiveVideoToolCopyrightDTO(
    val defaultCopyrightDetail: String? = null,
    val copyrightDetail: String? = null
) : DTO {
    
    /**
     * 获取版权详情内容
     * 优先返回copyrightDetail，如果为空则返回defaultCopyrightDetail
     */
    fun getContent(): String? {
        return when {
            // Blank text counts as missing, so whitespace falls back to the default; null when
            // neither has text.
            !copyrightDetail.isNullOrBlank() -> copyrightDetail
            !defaultCopyrightDetail.isNullOrBlank() -> defaultCopyrightDetail
            else -> null
        }
    }
}
