/*
 * Holds the data for a cart removal request: selected items, one item to delete and a widget
 * source, all optional and defaulting to null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

class CartRemovePayLoad(var selectedItems:List<CartInterstitialItemVO>? = null,
                        var deleteItem:CartInterstitialItemVO? = null,
                        var widgetSource:String? =null) : VO
