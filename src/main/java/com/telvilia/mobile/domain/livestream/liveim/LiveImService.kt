/*
 * Extends the ImRegister contract with room entry, text sending, profile lookup and release for
 * live-stream IM. The companion object builds a LiveImServiceImpl from an application Context and
 * an ImInitConfig, and it offers debug and trace logging helpers. prefetch starts a
 * UserSignAction. Its onPreFetchUser callback stores any ImUserSigner result into the profile
 * returned by fromCurrentSigner.
 */
package com.telvilia.mobile.domain.livestream.liveim

import android.content.Context
import com.telvilia.mobile.domain.livestream.liveim.api.ImRegister
import com.telvilia.mobile.domain.livestream.liveim.iml.LiveImServiceImpl
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.UserSignAction
import com.telvilia.mobile.domain.livestream.liveim.model.ImInitConfig
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserProfile
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserSigner
import com.telvilia.mobile.domain.livestream.playercore.log.LL

interface LiveImService : ImRegister {

    fun enterRoom(roomId: String)

    fun getCurrentRoomId(): String

    fun sendText(msg: String, block: ((ImSendMessage.ImSendMessageBuilder) -> Unit)?): Boolean

    fun getUserProfile(): ImUserProfile

    fun release()

    companion object {
        // Because the function is inline, the lambda is expanded at each call site with no closure
        // object, and msg() is always evaluated before LL.d runs.
        inline fun logDebug(msg: () -> String) {
            LL.d("LiveImService", msg())
        }

        // The msg lambda is never invoked, so callers' trace strings are never built.
        fun logTrace(msg: () -> String) {
            // Trace output is disabled.
        }

        fun createService(applicationContext: Context, config: ImInitConfig): LiveImService {
            return LiveImServiceImpl(applicationContext, config)
        }

        /**
         * 直播预加载
         *
         * @param force 强制
         */
        fun prefetch(force: Boolean) {
            // Fetches a signer only when forced or when none is cached; for example,
            // prefetch(false) with a signer already stored does nothing.
            if (force || ImUserProfile.getUserSigner() == null) {
                UserSignAction(::onPreFetchUser).start()
            }
        }

        private fun onPreFetchUser(step: InitStep, result: InitResult) {
            // Any other result value is ignored, so nothing is stored for it.
            if (result.value is ImUserSigner) {
                logTrace {
                    "prefetch signer:${result.value},step=$step"
                }
                ImUserProfile.fromCurrentSigner().updateSinger(result.value as ImUserSigner)
            }
        }
    }
}
