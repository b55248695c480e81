/*
 * Fetches the user's IM id and signature from the backend through PlayerFramework's interactor as
 * the SIG step, and completes with a new ImUserSig built from them. A response missing either
 * value becomes a task error and is reported to StreamTracker, and so does a request error.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUserSig
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.model.UserSignResult
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback

internal class UserSigAction(callback: (Int, Any?) -> Unit) : ImActionTask(ImActionStep.SIG, callback) {
    override fun run(vararg args: Any?) {
        PlayerFramework.getInteractor().getUserSign(object : NetEngineCallback<UserSignResult> {
            override fun onResponse(response: UserSignResult) {
                response.let {
                    // isNullOrBlank rejects null, empty and whitespace-only values, so an id made
                    // only of spaces fails just like a missing one.
                    if (it.tencentImId.isNullOrBlank() || it.userSig.isNullOrBlank()) {
                        dispatchError {
                            setCode(1000000001)
                            message = "either empty of tencentImId(${it.tencentImId}) and userSig(${it.userSig})"
                        }
                        StreamTracker.sendModuleStatus(
                            isError = true,
                            errorCode = 10004L,
                            value = "",
                            tag = null,
                            message = "either empty of tencentImId(${it.tencentImId}) and userSig(${it.userSig})",
                            1,
                        )

                    } else {
                        // The !! operators cannot throw here, because the check above has already
                        // ruled out null for both values.
                        complete(
                            ImUserSig(
                                sig = it.userSig!!,
                                id = it.tencentImId!!,
                                name = it.username ?: "",
                                avatar = "",
                                type = it.type,
                            )
                        )
                    }
                }
            }

            override fun onError(error: Any?) {
                // Exceptions are kept whole as the error cause; any other error object, including
                // null, is turned into a message through toString, so a null error yields the text
                // null.
                if (error is Exception) {
                    dispatchError { setCause(error) }
                } else {
                    dispatchError { message = error.toString() }
                }

                // Both kinds of error are tracked with the same fixed message rather than their
                // details.
                StreamTracker.sendModuleStatus(
                    isError = true,
                    errorCode = 10004L,
                    value = "",
                    tag = null,
                    message = "userSig API error",
                    1,
                )
            }
        })
    }
}
