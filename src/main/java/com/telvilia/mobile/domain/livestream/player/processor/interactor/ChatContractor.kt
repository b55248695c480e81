/*
 * Wraps three live-chat HTTP calls on the shared network client: loading FAQ replies for a room,
 * pushing a chat message, and reporting a customer message. Loading FAQ replies and reporting a
 * message each keep their latest request in their own field, and a new call cancels the previous
 * one of the same kind. The pushed message is not stored, so cancel() only stops the other two and
 * whatever the parent class tracks. Results reach callers through ChatContract callbacks, with a
 * null message meaning success.
 */
package com.telvilia.mobile.domain.livestream.player.processor.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.nickname.NicknameGetInteractor
import com.telvilia.mobile.domain.livestream.player.model.MessageDto
import com.telvilia.mobile.domain.livestream.player.model.ReportCustomerChatMsgDTO
import com.telvilia.mobile.domain.livestream.player.model.RoomMessageDTO
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ChatContractor(network: CoupangNetwork) : NicknameGetInteractor(network), ChatContract.Interactor {

    private val network: CoupangNetwork = network
    /**
     * Hold the most recent in-flight request of each kind so a newer call or cancel() can abort
     * it; pushRequest is never assigned here, so its cancel does nothing.
     */
    private var pushRequest: IRequest? = null
    private var reportRequest : IRequest? = null
    private var faqRequest : IRequest? = null

    /**
     * Cancels the parent's requests first, then each tracked request; a slot that is still null is
     * skipped by the safe call.
     */
    override fun cancel() {
        super.cancel()
        pushRequest?.cancel()
        reportRequest?.cancel()
        faqRequest?.cancel()
    }

    override fun getFAQMessages(roomId: String, callback: ChatContract.FAQCallBack) {
        val request = this.network.post(buildUrl(FAQ_MESSAGES_URL), LivePlayerInteractorImpl.FAQMessageResponse::class.java)
            .setBody(hashMapOf("liveId" to roomId))
            .build()

        // The request is built before the old one is cancelled, so two FAQ loads for different
        // rooms never both deliver; only the latest call's callback fires.
        faqRequest?.cancel()
        faqRequest = request

        request.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.FAQMessageResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.FAQMessageResponse?) {
                // Success passes the reply data with a null message; a failed response passes its
                // message, which is also null when the response itself is null.
                if (null != response && response.isSuccess()) {
                    callback.onGetFaqMessages(response.rdata, null)
                } else {
                    callback.onGetFaqMessages(null, response?.message)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                // A network error with no message still reports an empty string rather than null.
                callback.onGetFaqMessages(null, error?.message ?: "")
            }
        })
    }

    override fun reportImMessage(roomId: String, msg: MessageDto) {

        // Fire-and-forget: the request is not stored and both callbacks are empty, so the caller
        // never learns the outcome. A roomId that is not numeric, for example "abc", is sent as
        // room 0.
        this.network.post(buildUrl(IMMessage_URL), LivePlayerInteractorImpl.StandardResponse::class.java)
            .setBody(RoomMessageDTO(roomId.toLongOrNull() ?: 0L, msg))
            .build()
            .execute(object : HttpResponseCallback<LivePlayerInteractorImpl.StandardResponse>(){
                override fun onResponse(response: LivePlayerInteractorImpl.StandardResponse?) {
                }

                override fun onError(error: HttpNetworkError?) {
                }
            })
    }

    override fun reportMessage(reportMsgDto: ReportCustomerChatMsgDTO, callback: ChatContract.Callback) {
        val request = this.network.post(buildUrl(REPORT_MEG_URL), LivePlayerInteractorImpl.StandardResponse::class.java)
            .setBody(reportMsgDto)
            .build()

        // Replaces any report still in flight, so only the latest report's result reaches its
        // callback.
        reportRequest?.cancel()
        reportRequest = request

        request.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.StandardResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.StandardResponse?) {
                if (null != response && response.isSuccess()) {
                    // A null message tells the callback the report succeeded; any non-null text,
                    // including an empty one, signals failure.
                    callback.onReportMsgResult(null)
                } else {
                    callback.onReportMsgResult(response?.message)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onReportMsgResult(error?.message ?: "")
            }
        })
    }

}

/**
 * Relative paths; each is passed through buildUrl before a request is built.
 */
private const val FAQ_MESSAGES_URL = "/modular/v1/endpoints/125723/api/v1/im/reply/list"
private const val IMMessage_URL = "/modular/v1/endpoints/10097/POST/api/v1/push-message"
private const val REPORT_MEG_URL = "/modular/v1/endpoints/112320/api/v1/report/customer/message"
