/*
 * Logs out of the IM SDK as the LOGOUT step and, on success, passes the first run argument through
 * as the result.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

internal class SdkLogoutAction(callback: (Int, Any?) -> Unit) : ImActionTask(ImActionStep.LOGOUT, callback) {
    override fun run(vararg args: Any?) {
        // args[0] is read on both callback paths, so run must receive at least one argument, even
        // if it is null.
        V2TIMManager.getInstance().logout(
            object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    dispatchError {
                        // an Int passed as first argument overrides the reported error code
                        setCode(args[0] as? Int ?: code)
                        // originalCode keeps the SDK's own code even when the reported code was
                        // replaced.
                        originalCode = code
                        message = desc
                    }
                }

                override fun onSuccess() {
                    complete(args[0])
                }
            }
        )
    }
}
