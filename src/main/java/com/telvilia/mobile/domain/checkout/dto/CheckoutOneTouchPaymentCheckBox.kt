/*
 * Carries a one-touch payment checkbox's selection state, a logging payload and flexbox layout.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only checkboxSelected is mutable, so it can change after construction; every field defaults to
 * null.
 */
@SubData(type = "CHECKOUT_ONE_TOUCH_PAYMENT_CHECKBOX")
data class CheckoutOneTouchPaymentCheckBox(
    var checkboxSelected: Boolean? = null,
    val bypassLog: LoggingVO? = null,
    val flexbox: FlexBoxVO? = null
) : Data(), VO
