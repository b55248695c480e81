/*
 * Holds a payment method list with an optional message and a string-keyed map of extra values;
 * every field may be null.
 */
package com.telvilia.mobile.payment.vo

import com.telvilia.mobile.payment.internal.VO

data class PaymentMethodListVO(
        val paymentMethodList: List<PaymentMethodVO>? = null,
        val message: String? = null,
        val abInfo: HashMap<String, Any>? = null
) : VO
