/*
 * Result holder for the landing-parameter use cases; the wrapped value may be null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseApiV0

data class GetOneTouchPurchaseApiV0(
    val purchaseApiV0: OneTouchPurchaseApiV0?
)
