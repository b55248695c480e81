/*
 * Immutable, parcelable set of payment request fields whose defaults let callers fill in only the
 * values a given request needs.
 */
package com.telvilia.mobile.payment.vo

import android.os.Parcelable
import com.telvilia.mobile.payment.internal.VO
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayboxRequestModel(
        val payServiceId: String? = null,
        val checkoutId: Long? = null,
        val payAmount: Int = 0,
        val agreeSavePaymentOption: Boolean? = false,
        val payType: String? = null,
        val isWowMember: Boolean = false,
        val paymentMethodId: Long? = null
) : VO, Parcelable
