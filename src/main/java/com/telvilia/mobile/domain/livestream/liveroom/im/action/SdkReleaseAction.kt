/*
 * Uninitializes the IM SDK as the RELEASE step, completing with true, or making any throwable from
 * unInitSDK the cause of the task error.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.tencent.imsdk.v2.V2TIMManager

internal class SdkReleaseAction(callback: (Int, Any?) -> Unit) : ImActionTask(ImActionStep.RELEASE, callback) {
    override fun run(vararg args: Any?) {
        try {
            V2TIMManager.getInstance().unInitSDK()
            complete(true)
        } catch (t: Throwable) {
            dispatchError { setCause(t) }
        }
    }
}
