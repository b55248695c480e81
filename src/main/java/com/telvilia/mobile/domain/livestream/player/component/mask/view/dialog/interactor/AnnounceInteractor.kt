/*
 * Fetches a live room's announcement over the network and reports the outcome to a callback. The
 * last request is kept so that cancel can abort it.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.player.model.AnnounceInfo
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class AnnounceInteractor(
    private val network: CoupangNetwork
) : AnnouncementContract.Interactor {

    /**
     * Holds the most recently started request; cancel does not clear it, so a later cancel call
     * reaches the same request again.
     */
    private var request: IRequest? = null

    override fun cancel() {
        request?.cancel()
    }

    override fun getAnnouncement(roomId: String, callback: AnnouncementContract.Callback) {
        val request = network.get(
            "$PRODUCT_PATH$PRODUCT_SUFFIX".buildUrl(roomId),
            LivePlayerInteractorImpl.AnnouncementResponse::class.java
        ).build()
        // Cancelling before storing the new request aborts only the previous one. Reversing these
        // two steps would cancel the call that is about to execute.
        cancel()
        this.request = request
        request.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.AnnouncementResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.AnnouncementResponse?) {
                val rdata = response?.rdata
                // A null response, null rdata or rdata of another type all count as failure. The
                // failure passes the response message, or null when there is no response at all.
                if(rdata is AnnounceInfo){
                    callback.onGetAnnounceSuccess(rdata)
                }else {
                    callback.onGetAnnounceFail(response?.getrMessage())
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onGetAnnounceFail(e)
            }
        })
    }

    companion object {
        private const val PRODUCT_PATH = "/modular/v1/endpoints/10116/api/v1/live"
        private const val PRODUCT_SUFFIX =
            "/room/announce/liveRoomId/{productId:long}"
    }

}
