/*
 * Carries the selected cart items as a request DTO; a null list is allowed.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.DTO

data class CartInterstitialAddedItemsPayLoad(
    val selectedItems:List<CartInterstitialItemVO>?
):DTO
