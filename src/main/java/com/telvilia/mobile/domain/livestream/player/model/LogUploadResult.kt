package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 日志上传结果
 */
data class LogUploadResult(
    val previewUrl: String,
    val key: String
) : DTO
