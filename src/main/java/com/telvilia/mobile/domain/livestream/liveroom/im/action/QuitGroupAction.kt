/*
 * Leaves the group identified by sessionId and completes with the first run argument, or with true
 * when none is given.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImSessionTask
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

internal class QuitGroupAction(sessionId: String, callback: (Int, Any?) -> Unit) : ImSessionTask(sessionId, callback) {

    override fun run(vararg args: Any?) {
        // A null first argument also falls back to true, because the elvis operator treats it the
        // same as a missing one.
        val pass = args.firstOrNull() ?: true

        V2TIMManager.getInstance().quitGroup(
            sessionId,
            object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    notifyError(code, desc)
                }

                override fun onSuccess() {
                    complete(pass)
                }
            }
        )
    }
}
