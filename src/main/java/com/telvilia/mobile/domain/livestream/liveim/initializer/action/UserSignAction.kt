/*
 * Runs the USER_SIGN step by requesting a user signature from the player network engine and
 * turning the response into an ImUserSigner. The result arrives asynchronously through
 * NetEngineCallback, and any arguments given to doAction are ignored.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer.action

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserSigner
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.model.UserSignResult
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback

/**
 * 사용자에 대한 서명 데이터를 요청하는 부분이다.
 */
internal class UserSignAction(callback: (InitStep, InitResult) -> Unit) : InitAction(
    InitStep.USER_SIGN,
    callback
) {
    /**
     * user sign을 요청하는 요청 코드
     */
    override fun doAction(vararg args: Any) {
        PlayerFramework.netEngine().requestUserSign(object: NetEngineCallback<UserSignResult> {
            override fun onResponse(response: UserSignResult) {
                val uid = response.tencentImId
                val usg = response.userSig
                // Both the IM ID and the signature must be non-blank. If either is null, empty or
                // whitespace only, the step fails with code -1. Otherwise the signer carries both
                // values plus the response type.
                if (uid.isNullOrBlank() || usg.isNullOrBlank()) {
                    fail(-1, "tencentImId and userSig should both not empty from api userSig")
                } else {
                    succeed(ImUserSigner(uid, usg, response.type))
                }
            }

            override fun onFailure(errorReason: Any?) {
                // An Exception reason is wrapped as the failure cause. Any other reason, including
                // null, is reported by its string form with code -1; for example, null gives the
                // text "null".
                if (errorReason is Exception) {
                    fail(errorReason)
                } else {
                    fail(-1, errorReason.toString())
                }
            }
        })
    }
}
