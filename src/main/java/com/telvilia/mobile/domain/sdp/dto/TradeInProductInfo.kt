package com.telvilia.mobile.domain.sdp.dto

/**
 * [상품모델교환]  상품교체 상태정보 모델
 */
data class TradeInProductInfo(
    val modelId : String?,  // 모델아이디
    val modelFullName: String?, // 모델풀네임
    val price:String?, // 가격
    val thumbnailUrl:String?, // 썸네일
    val program:String?, // 교환프로그램
    val timestamp: Long, // 타임스탬프
    val expiredTime: Long?, // 만료시간
)
