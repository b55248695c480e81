package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/** 상품 찜 버튼의 상태 값.
 * status: true(있음) false(없음)
 * requestUrl: 찜하기 삭제 & 등록 & 갯수 조회 URL 모음.
 */
data class WishButtonVO(
    val status: Boolean = false,
    val requestUrl: RequestUrl? = null,
    val logging: LoggingVO? = null,
    val wishedJsCallBack: String? = null
) : VO{
    /**
     * 찜하기에서 사용하는 URL 모음.
     * addUrl: 찜하기에 추가
     * deleteUrl: 찜하기에서 삭제
     * checkUrl: 각 상품에 대하여 찜한 갯수 조회
     */
    data class RequestUrl(
        val addUrl: String? = null,
        val deleteUrl: String? = null,
        val checkUrl: String? = null
    ) : VO
}
