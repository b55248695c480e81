/*
 * Variant whose first onResume or onPause collapses the sheet once. The collapsed flag is set even
 * when collapse() publishes nothing because canShow() is false, so later calls do nothing.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.os.Handler
import androidx.lifecycle.MutableLiveData

class LiveRoomRecommendBehaviorImplD(handler: Handler, behavior: MutableLiveData<BottomSheetBehaviorSpec>, exitQuery: MutableLiveData<Boolean>)
    : LiveRoomRecommendBehaviorImpl(handler, behavior, exitQuery) {
    private var collapsed = false

    override fun onResume() {
        if (!collapsed) {
            collapsed = true
            collapse()
        }
    }

    override fun onPause() {
        if (!collapsed) {
            collapsed = true
            collapse()
        }
    }
}
