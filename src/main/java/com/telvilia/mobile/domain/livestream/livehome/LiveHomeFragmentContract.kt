/*
 * Holds the live home fragment's state as LiveData flags and a message. storeFlag starts from the
 * persisted new-live value, and saveStoredFlag writes the store before the LiveData so the two
 * stay equal. The setters assign .value, so they must run on the main thread.
 */
package com.telvilia.mobile.domain.livestream.livehome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

class LiveHomeFragmentContract : ViewModel() {
    val storeFlag = MutableLiveData(SpLiveStore.hasNewLive())
    val visibleFlag = MutableLiveData(false)
    val message = MutableLiveData<String>()
    val mirroredFlag = MutableLiveData(false)

    fun setVisibleFlag(flag: Boolean) {
        visibleFlag.value = flag
    }

    fun saveStoredFlag(flag: Boolean) {
        SpLiveStore.setHasNewLive(flag)
        storeFlag.value = flag
    }

    fun postMessage(msg: String) {
        message.value = msg
    }
}
