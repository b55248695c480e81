/*
 * Bundles a one-click payment result: extra payment data, an optional checkout popup and tracking
 * events.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * All three fields may be null but have no defaults, so each must be passed explicitly.
 */
data class OneClickPurchasePaymentVO (
        val extraData: PaymentExtraVO?,
        val popupData: CheckoutPopupData?,
        val tracking: List<EventModel>?
) : VO
