/*
 * Groups display content per activity state; any state, default included, may be null.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class StatusConfigVO(
    val default: StatusContentVO?,
    val participate: StatusContentVO?, // 已参与
    val shareLimit: StatusContentVO?, // 分享次数上限
    val exhausted: StatusContentVO? // 抽奖机会耗尽
) : DTO
