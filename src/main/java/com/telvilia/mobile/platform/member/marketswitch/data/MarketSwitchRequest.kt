package com.telvilia.mobile.platform.member.marketswitch.data

import com.telvilia.mobile.foundation.dto.VO

// 마켓전환 API 요청에 사용되는 data
data class MarketSwitchRequest(
        val destMarket: String = "",
        val destLocale: String = "",
        val accessToken: String = "",
        val sourceMarket: String = "",
        val serviceType: String? = "core-app",
        val platform: String = "ANDROID_APP"
) : VO
