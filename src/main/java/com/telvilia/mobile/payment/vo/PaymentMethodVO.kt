/*
 * Describes one stored payment method for display and selection. It can be passed between Android
 * components as a Parcelable, and Gson maps JSON into it from either of two key spellings.
 */
package com.telvilia.mobile.payment.vo

import android.os.Parcelable
import com.telvilia.mobile.payment.internal.VO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodVO(
        @SerializedName(value = "paymentMethodName", alternate = arrayOf("code"))
        val paymentMethodName: String? = null,
        @SerializedName(value = "isDefault", alternate = arrayOf("default"))
        val isDefault: Boolean = false,
        @SerializedName(value = "maskingPayMethodNumber", alternate = arrayOf("maskedNumber"))
        val maskingPayMethodNumber: String? = null,
        val payType: String? = null,
        val paymentMethodId: Long = 0,
        val acquirerCode: String? = null,
        val cardCode: String? = null,
        val imageUrl: String? = null,
        val imageUrlVertical: String? = null
) : VO, Parcelable
