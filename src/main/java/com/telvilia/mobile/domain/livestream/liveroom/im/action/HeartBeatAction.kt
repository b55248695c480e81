/*
 * Checks the IM SDK's current login state as the CHECK step. It fails while a login is still
 * running or after logout, and completes with true for any other state.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.tencent.imsdk.v2.V2TIMManager

internal class HeartBeatAction(callback: (Int, Any?) -> Unit) : ImActionTask(ImActionStep.CHECK, callback) {

    override fun run(vararg args: Any?) {
        when (V2TIMManager.getInstance().loginStatus) {
            V2TIMManager.V2TIM_STATUS_LOGINING -> {
                notifyError(1000000002, "login in process")
            }
            V2TIMManager.V2TIM_STATUS_LOGOUT -> {
                notifyError(1000000005, "login expired ")
            }
            else -> {
                // Every status other than logging in or logged out counts as healthy, including
                // the logged-in status.
                complete(true)
            }
        }
    }
}
