/*
 * Loads and edits the viewer's own stream list over the network and reports each result to a
 * MyLiveContract.Callback. requestLanding loads the first page and clears the duplicate tracker.
 * After that, requestNextPage loads further pages by key and skips any key already requested since
 * that clear. deleteHistoryStreams posts a delete for one stream. Only the delete request is
 * stored in the request field, so cancelRequests cancels only the most recent delete.
 */
package com.telvilia.mobile.domain.livestream.mylive

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.DeleteHistoryStreamDTO
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class MyLiveInteractor(private val network: CoupangNetwork) : MyLiveContract.Interactor {

    private var request: IRequest? = null
    /**
     * It is created on first use and tracks page keys already requested, so repeated next-page
     * calls are skipped.
     */
    private val requestValidator by lazy { RequestValidator() }

    override fun cancelRequests() {
        request?.cancel()
    }

    /**
     * count is not sent to the server. It is passed back unchanged with position to
     * onDeleteHistoryStreamSuccess so the caller can update its list.
     */
    override fun deleteHistoryStreams(userId: String, position: Int, streamId: String?, count: Int, callback: MyLiveContract.Callback) {
        val newRequest = network.post(
            buildUrl("/modular/v1/endpoints/10130/api/viewer/mine/delete-items"), LivePlayerInteractorImpl.StandardResponse::class.java
        ).r(
            DeleteHistoryStreamDTO(userId, position, listOf(streamId))
        ).j()

        // The earlier delete is cancelled before its reference is overwritten, because after that
        // it could no longer be reached for cancelling.
        request?.cancel()
        request = newRequest

        newRequest.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.StandardResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.StandardResponse?) {
                if (response?.isSuccess() == true) {
                    callback.onDeleteHistoryStreamSuccess(position, count)
                } else {
                    // A failed response that has no message falls back to the localized no-network
                    // text, so the callback always gets a non-null message.
                    val message = response?.message ?: R.string.live_error_no_network_dec.getLocalizedString()
                    callback.onDeleteHistoryStreamFailed(message)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                val message = e?.message ?: R.string.live_error_no_network_dec.getLocalizedString()
                callback.onDeleteHistoryStreamFailed(message)
            }
        })
    }

    override fun requestLanding(callback: MyLiveContract.Callback) {
        network.get(
            buildUrl("/modular/v1/endpoints/10129/api/viewer/mine/page"), StreamListResponse::class.java
        ).j().execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(response: StreamListResponse?) {
                // A response without rdata is reported as a failure with a null error. This
                // differs from onError, which passes the network error through.
                if (response?.rdata != null) {
                    callback.onLandingSuccess(response.rdata!!)
                } else {
                    callback.onLandingFailure(null)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onLandingFailure(e)
            }
        })
        // Clearing here lets keys seen before be requested again. For example, after a refresh,
        // page key A can be fetched again.
        requestValidator.clear()
    }

    override fun requestNextPage(nextPageKey: String?, nextPageType: String?, callback: MyLiveContract.Callback) {

        // Skip a page that has already been requested
        if (requestValidator.isDuplicate("/modular/v1/endpoints/10129/api/viewer/mine/page" + nextPageKey)) {
            return
        }

        network.get(
            buildUrl("/modular/v1/endpoints/10129/api/viewer/mine/page"), StreamListResponse::class.java
        ).addParamIfNotEmpty("nextPageKey", nextPageKey).addParamIfNotEmpty("nextPageType", nextPageType).j().execute(object : HttpResponseCallback<StreamListResponse>() {
            // Errors and empty results are dropped without any callback. The key stays recorded,
            // so the same page is not retried until the next landing call.
            override fun onResponse(response: StreamListResponse?) {
                if (response?.rdata != null) {
                    callback.onNextPageSuccess(response.rdata!!)
                }
            }

            override fun onError(e: HttpNetworkError?) {

            }
        })
    }
}
