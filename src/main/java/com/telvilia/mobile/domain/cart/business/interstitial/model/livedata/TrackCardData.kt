/*
 * Holds the latest CartInterstitialAddedItemsVO as observable LiveData.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.livedata

import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialAddedItemsVO

/**
 * Calling assignLiveValue() with no argument sets the current value again.
 */
class TrackCardData : MutableLiveData<CartInterstitialAddedItemsVO>()
