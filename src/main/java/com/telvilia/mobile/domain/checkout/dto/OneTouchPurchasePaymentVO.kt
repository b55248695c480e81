/*
 * Groups one-touch purchase payment data: extra payment details, popup data and tracking events,
 * each nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class OneTouchPurchasePaymentVO(
    val extraData: PaymentExtraVO?,
    val popupData: CheckoutPopupData?,
    val tracking: List<EventModel>?
) : VO
