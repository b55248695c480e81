/*
 * Immutable value object for payment inputs. The ids and payType default to null, payAmount to 0,
 * and the other flags to false.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class PayBoxParams(
    val payServiceId: String? = null,
    val checkoutId: Long? = null,
    val payAmount: Int = 0,
    val agreeSavePaymentOption: Boolean? = false,
    val payType: String? = null,
    val isRocketWow: Boolean = false,
    val paymentMethodId: Long? = null
) : VO
