/*
 * Extension properties that route any VO through obtain, returning its display item or its local
 * state.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.foundation.dto.VO

val VO.localEntityOf: CartInterstitialDisplayItem.LocalEntity
    get() = CartInterstitialDisplayItem.obtain(this).localEntity

val VO.displayItemOf: CartInterstitialDisplayItem get() = CartInterstitialDisplayItem.obtain(this)
