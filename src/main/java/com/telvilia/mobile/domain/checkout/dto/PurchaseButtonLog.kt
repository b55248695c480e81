package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.DTO

/*
   구매하기 클릭 & 주문 오류 로그
*/
data class PurchaseButtonLog(
    val purchaseClickLog: EventModel?,
    val orderErrorLog: EventModel?
) : DTO
