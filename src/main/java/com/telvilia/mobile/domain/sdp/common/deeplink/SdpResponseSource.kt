/*
 * Lists response sources, each exposing its integer code through getResponseCode.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink

enum class SdpResponseSource(private var responseCode: Int) {
    CART_INTERSTITIAL_ADD_TO_CART(1);

    fun getResponseCode() = responseCode
}
