/*
 * Exposes a nullable network state as LiveData for the view to observe. setState assigns the value
 * directly, so it must be called on the main thread.
 */
package com.telvilia.mobile.domain.livestream.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class NetworkSensorViewModel : ViewModel() {
    enum class NetworkState {
        LOADING, SUCCESS, ERROR
    }

    private val stateLiveData = MutableLiveData<NetworkState?>()

    fun setState(state: NetworkState) {
        stateLiveData.value = state
    }

    fun getStateLiveData(): LiveData<NetworkState?> {
        return stateLiveData
    }
}
