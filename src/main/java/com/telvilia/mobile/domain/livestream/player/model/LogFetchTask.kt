package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 日志获取任务
 */
data class LogFetchTask(
    val id: Long,
    val parentId: Long,
    val action: Int,
    val authorUid: Long,
    val executorUid: Long,
    val appType: Int,
    val taskStatus: Int
) : DTO
