package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

// Checkout Sub Data
@SubData(type = "SUB_CHECKOUT_CONTAINER_BUTTON")
data class CheckoutEZPurchaseButtonVO(
        val actionType: String? = null,
        val enabled: Boolean? = null,
        val normal: ConfirmButtonVO? = null,
        val disabled: ConfirmButtonVO? = null,
        val loggingVO: LoggingVO? = null) : CheckoutSubData(), VO
