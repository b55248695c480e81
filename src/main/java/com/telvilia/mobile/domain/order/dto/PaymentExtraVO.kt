/*
 * Wraps exactly one non-null OrderFinishResultVO, so it always carries a finish result.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

data class PaymentExtraVO(val orderFinishResult: OrderFinishResultVO) : VO
