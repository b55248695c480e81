/*
 * Maps the JSON keys PRIVACY, ID_IMAGE and PASSWORD through Gson onto three required string
 * properties of a value object.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay

import com.telvilia.mobile.payment.internal.VO
import com.google.gson.annotations.SerializedName

internal data class PublicKeys(
    @SerializedName("PRIVACY")
    val privacy: String,
    @SerializedName("ID_IMAGE")
    val idImage: String,
    @SerializedName("PASSWORD")
    val password: String
) : VO
