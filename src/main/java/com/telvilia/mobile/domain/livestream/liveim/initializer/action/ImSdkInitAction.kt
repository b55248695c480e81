/*
 * Runs the SDK_INIT step synchronously: initSDK returns a Boolean, so success or failure is
 * reported before doAction returns.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer.action

import android.content.Context
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener

/**
 * Tencent Im SDK 초기화 처리
 *
 */
internal class ImSdkInitAction(callback: (InitStep, InitResult) -> Unit) : InitAction(
    InitStep.SDK_INIT,
    callback) {

    override fun doAction(vararg args: Any) {
        val config = V2TIMSDKConfig()
        // Arguments are positional: a Context, an Int app ID and a V2TIMSDKListener, in that
        // order. A wrong type or fewer than three arguments throws.
        val result = V2TIMManager.getInstance().initSDK(args[0] as Context,
            args[1] as Int,
            config,
            args[2] as V2TIMSDKListener)
        if (result) {
            this.succeed(result)
        } else {
            // initSDK gives no error code, so -1 is reported.
            this.fail(-1, "init im sdk failed")
        }
    }
}
