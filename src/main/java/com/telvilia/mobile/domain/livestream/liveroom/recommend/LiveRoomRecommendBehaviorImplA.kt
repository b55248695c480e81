/*
 * Variant that never defers posted runnables and runs them at once. reset() returns it to its
 * unattached, undismissed state.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.os.Handler
import androidx.lifecycle.MutableLiveData

class LiveRoomRecommendBehaviorImplA(handler: Handler, behavior: MutableLiveData<BottomSheetBehaviorSpec>, exitQuery: MutableLiveData<Boolean>)
    : LiveRoomRecommendBehaviorImpl(handler, behavior, exitQuery) {
    override fun post(r: Runnable): Boolean {
        r.run()

        return false
    }

    /**
     * Clearing both flags lets a later show() make the instance showable again after release().
     */
    fun reset() {
        attached = false
        dismissed = false
    }
}
