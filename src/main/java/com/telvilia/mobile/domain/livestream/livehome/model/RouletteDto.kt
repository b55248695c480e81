package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 转盘活动
 */
data class RouletteDto(
    val turntableHitIndex: Int = 0, // 转盘停留索引
    val turntablePartTotal: Int = 0, // 转盘总片数
    val leftTimes: Int = 0, // 剩余抽奖次数
    val deliveryAmount: String = "0", // 历史奖励
    val status: Int = 0, // 活动状态
    val thisRewardAmount: String = "0", // 本次获得
    val participationTimes: Int = 0, // 已使用抽奖次数
    val activityTimeStr: String = "", // 活动时间
    val deliveryTimeStr: String = "" // 发放时间
) : DTO
