/*
 * Holds one decoded response: the payload, read from JSON key "rData" or else "data", plus
 * message, code and error.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.internal.VO
import com.google.gson.annotations.SerializedName

data class RetrofitResponse<T>(

    @SerializedName(value = "rData", alternate = ["data"])
    val rData: T? = null,

    val rMessage: String? = null,

    val rCode: String? = null,

    val error: ApiError? = null

) : VO
