/*
 * Emits a new VoidEvent, either queued with postValue from any thread or set at once on the main
 * thread.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.foundation.arch.VoidEvent

fun MutableLiveData<VoidEvent>.postVoidEvent(postAsync : Boolean = false) {
    if (postAsync) {
        postValue(VoidEvent())
    } else {
        value = VoidEvent()
    }
}
