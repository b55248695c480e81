/*
 * Lists request sources with integer codes; the cart interstitial source uses 1.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink

enum class SdpRequestSource(private var requestCode: Int) {

    CART_INTERSTITIAL(requestCode = 1);
}
