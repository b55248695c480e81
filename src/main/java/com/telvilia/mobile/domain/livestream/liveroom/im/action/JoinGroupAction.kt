/*
 * Joins the group whose id is this task's sessionId through the IM SDK and completes with true on
 * success. On failure the SDK code and description become the task error. They are also sent to
 * StreamTracker, with the session id as the value and the SDK code as the tag.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImSessionTask
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

internal class JoinGroupAction(sessionId: String, callback: (Int, Any?) -> Unit) : ImSessionTask(sessionId, callback) {
    override fun run(vararg args: Any?) {
        V2TIMManager.getInstance().joinGroup(
            sessionId,
            "who care?",
            object : V2TIMCallback {
                override fun onError(code: Int, desc: String) {
                    notifyError(code, desc)

                    StreamTracker.sendModuleStatus(
                        isError = true,
                        errorCode = 10003L,
                        value = sessionId,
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
