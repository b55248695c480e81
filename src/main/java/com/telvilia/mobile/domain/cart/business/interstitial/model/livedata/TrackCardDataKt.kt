@file:JvmName("TrackCardDataKt")

package com.telvilia.mobile.domain.cart.business.interstitial.model.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 값을 설정한다. 인자가 없으면 현재 값을 다시 설정한다.
 */
fun <T> MutableLiveData<T>.assignLiveValue(newData:T? = this.value){
    // Re-setting the same value still notifies active observers; main thread only.
    this.value = newData
}
