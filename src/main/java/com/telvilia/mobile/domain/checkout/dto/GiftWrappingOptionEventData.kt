package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 선물포장 옵션 이벤트 데이터
 *
 * vendorItemId : vendor item id
 * applied : 적용 여부로 초기값은 false
 * requestURL : 선물포장 요청 URL
 * */
data class GiftWrappingOptionEventData(

    var vendorItemId: String? = null,
    var applied: Boolean = false,
    var requestURL: String? = null

) : VO
