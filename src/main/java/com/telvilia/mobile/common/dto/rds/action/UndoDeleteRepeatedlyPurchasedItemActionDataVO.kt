package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 반복 구매한 상품 삭제를 취소하는 기능
 */
data class UndoDeleteRepeatedlyPurchasedItemActionDataVO(
    val url: String? = null,
    val logging: LoggingVO? = null,
) : VO
