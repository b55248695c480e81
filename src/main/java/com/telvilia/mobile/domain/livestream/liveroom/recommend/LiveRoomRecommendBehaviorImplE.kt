/*
 * Variant that, five seconds after show(), sets guiderQuery true unless the stored
 * "guider_live_swipe" flag is set or the sheet can no longer show. The flag is read both when
 * scheduling and when the task runs, so a swipe recorded in between suppresses it.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.domain.livestream.store.SpGuiderStore

class LiveRoomRecommendBehaviorImplE(handler: Handler, behavior: MutableLiveData<BottomSheetBehaviorSpec>, exitQuery: MutableLiveData<Boolean>, val guiderQuery: MutableLiveData<Boolean>)
    : LiveRoomRecommendBehaviorImpl(handler, behavior, exitQuery) {

    private val guiderTask = Runnable {
        if (canShow() && !guiderSwiped()) {
            guiderQuery.value = true
        }
    }

    private fun guiderSwiped(): Boolean {
        // An unset key reads as false, so the task is scheduled.
        return SpGuiderStore.get("guider_live_swipe", false)
    }

    override fun show() {
        super.show()
        if (!guiderSwiped()) {
            postDelayedCallback(guiderTask, 5000)
        }
    }

    override fun cancelPending() {
        removeCallback(guiderTask)
    }
}
