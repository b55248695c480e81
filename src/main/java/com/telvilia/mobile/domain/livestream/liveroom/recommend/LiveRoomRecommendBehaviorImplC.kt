/*
 * Variant that on show() immediately sizes the sheet to 260 dp and posts an "auto" dismiss one
 * second later. release() removes that pending dismiss through cancelPending.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.foundation.util.view.Dp

class LiveRoomRecommendBehaviorImplC(handler: Handler, behavior: MutableLiveData<BottomSheetBehaviorSpec>, exitQuery: MutableLiveData<Boolean>) : LiveRoomRecommendBehaviorImpl(handler, behavior, exitQuery) {
    private val dismissTask = Runnable { dismiss("auto") }

    override fun show() {
        super.show()
        // This comes after super.show() because showWithHeight publishes only once attached is
        // true.
        showWithHeight(Dp.toPx(260, ModuleManager.get(CommonModule.APPLICATION_CONTEXT)))
        postDelayedCallback(dismissTask, 1000)
    }

    override fun cancelPending() {
        removeCallback(dismissTask)
    }
}
