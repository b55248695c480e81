/*
 * Logs the current user into the IM SDK as the LOGIN step, using the id and signature from the
 * ImUserSig passed as the first run argument. A login that is already in progress is rejected at
 * once rather than started a second time. SDK failures are forwarded as the task error and also
 * reported to StreamTracker, and success completes with true.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUserSig
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

internal class ImSdkLoginAction(callback: (Int, Any?) -> Unit) : ImActionTask(ImActionStep.LOGIN, callback) {
    override fun run(vararg args: Any?) {
        if (V2TIMManager.V2TIM_STATUS_LOGINING == V2TIMManager.getInstance().loginStatus) {
            notifyError(1000000002, "login in process")
            return
        }

        // args[0] must be an ImUserSig; a missing or differently typed argument throws here,
        // before any login is attempted.
        val sign = args[0] as ImUserSig

        V2TIMManager.getInstance().login(
            sign.id,
            sign.sig,
            object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    notifyError(code, desc)

                    StreamTracker.sendModuleStatus(
                        isError = true,
                        errorCode = 10002L,
                        value = "",
                        tag = code.toString(),
                        message = desc,
                        1,
                    )
                }

                override fun onSuccess() {
                    complete(true)
                }
            }
        )
    }
}
