/*
 * Variant that, five seconds after show(), sizes the sheet to 200 dp and dismisses it with "auto"
 * one second later. Calling expand() before showTask fires cancels it. cancelPending removes both
 * tasks during release(), and both tasks go through canShow(), so neither publishes after release.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.foundation.util.view.Dp

class LiveRoomRecommendBehaviorImplB(handler: Handler, behavior: MutableLiveData<BottomSheetBehaviorSpec>, exitQuery: MutableLiveData<Boolean>) : LiveRoomRecommendBehaviorImpl(handler, behavior, exitQuery) {

    private val showTask = Runnable {
        if (canShow()) {
            showWithHeight(Dp.toPx(200, ModuleManager.get(CommonModule.APPLICATION_CONTEXT)))
            postDelayedCallback(dismissTask, 1000)
        }
    }

    private val dismissTask = Runnable { dismiss("auto") }

    /**
     * Set on every show() and cleared by expand(); it does not record whether showTask has already
     * run.
     */
    private var scheduled = false

    override fun expand() {
        super.expand()
        if (scheduled) {
            scheduled = false
            removeCallback(showTask)
        }
    }

    override fun show() {
        super.show()
        scheduled = true
        postDelayedCallback(showTask, 5000)
    }

    override fun cancelPending() {
        removeCallback(dismissTask)
        removeCallback(showTask)
    }
}
