/*
 * Initializes the IM SDK as the INIT step from three run arguments: an Android Context, the SDK
 * app id as an Int and a V2TIMSDKListener, plus a default V2TIMSDKConfig. A true result from
 * initSDK completes with true. A false result or any throwable becomes the task error, and each
 * outcome is reported to StreamTracker as either success or failure.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import android.content.Context
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener

internal class SdkInitAction(callback: (Int, Any?) -> Unit) : ImActionTask(ImActionStep.INIT, callback) {
    override fun run(vararg args: Any?) {
        val sdkConfig = V2TIMSDKConfig()
        // The try also covers the argument casts and indexing, so a missing or wrongly typed
        // argument ends as a task error instead of escaping run.
        try {
            if (V2TIMManager.getInstance().initSDK(args[0] as Context, args[1] as Int, sdkConfig, args[2] as V2TIMSDKListener)) {
                complete(true)
                StreamTracker.sendModuleStatus(
                    isError = false,
                    errorCode = 10000L,
                    value = "",
                    tag = null,
                    message = null,
                    1,
                )
            } else {
                dispatchError { message = "init im sdk failed" }

                StreamTracker.sendModuleStatus(
                    isError = true,
                    errorCode = 10001L,
                    value = "",
                    tag = null,
                    message = "init im sdk failed",
                    1,
                )
            }
        } catch (t: Throwable) {
            // The throwable becomes the error cause, and its message, which may be null, is what
            // gets tracked.
            dispatchError { setCause(t) }

            StreamTracker.sendModuleStatus(
                isError = true,
                errorCode = 10001L,
                value = "",
                tag = null,
                message = t.message,
                1,
            )
        }
    }
}
