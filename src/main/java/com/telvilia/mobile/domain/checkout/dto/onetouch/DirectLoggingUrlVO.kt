package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Neither URL has a default, so both must be passed, even if null.
 */
data class DirectLoggingUrlVO(
        // 주문서 로드 성공 로깅 URL
        val orderFormLoadSuccess: String?,
        // 결제 Start 로깅 URL
        val paymentStart: String?
): VO, Serializable
