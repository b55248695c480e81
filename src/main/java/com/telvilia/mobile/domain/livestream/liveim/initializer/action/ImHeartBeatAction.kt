/*
 * Runs the CHECK_LOGIN step by reading the IM SDK's current login status synchronously, so the
 * result is reported before doAction returns.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer.action

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 로그인 상태가 유지되는지 확인한다. logout 상태이면 실패로 보고한다.
 */
internal class ImHeartBeatAction(callback: (InitStep, InitResult) -> Unit) : InitAction(
    InitStep.CHECK_LOGIN,
    callback
) {



    override fun doAction(vararg args: Any) {
        val state = V2TIMManager.getInstance().loginStatus
        // Only the logout status counts as failure; any other status reports success with true.
        // fail(null) leaves ImInitException.wrap with no cause.
        if (V2TIMManager.V2TIM_STATUS_LOGOUT == state) {
            this.fail(null)
        } else {
            this.succeed(true)
        }
    }
}
