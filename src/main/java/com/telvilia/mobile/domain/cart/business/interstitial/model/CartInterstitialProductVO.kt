/*
 * Carries a product's nullable sold-out flag and type string.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class CartInterstitialProductVO(var soldOut: Boolean?, var type : String?) :VO, Serializable
