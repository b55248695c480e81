/*
 * Runs the SDK_LOGIN step by logging into the IM SDK with the user ID and signature held in an
 * ImUserProfile. The result is reported later from the SDK callback.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer.action

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserProfile
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 사용자 로그인 처리
 *
 */
internal class ImSdkLoginAction(callback: (InitStep, InitResult) -> Unit) : InitAction(
    InitStep.SDK_LOGIN,
    callback) {
    override fun doAction(vararg args: Any) {
        // The first argument must be an ImUserProfile; otherwise the cast throws before login is
        // attempted.
        val item = args[0] as ImUserProfile
        // On error the SDK code and description go to fail, and success reports true.
        V2TIMManager.getInstance().login(item.userId, item.userSign, object : V2TIMCallback {
            override fun onError(errorCode: Int, desc: String?) {
                this@ImSdkLoginAction.fail(errorCode, desc)
            }

            override fun onSuccess() {
                this@ImSdkLoginAction.succeed(true)
            }
        })
    }
}
