/*
 * Sends tag subscription requests to the server on behalf of the current device user and reports
 * the outcome through a TagSubscribeContract.Callback. One request checks whether a tag is
 * subscribed, and another subscribes to or unsubscribes from it. Each kind of request is kept in
 * its own field, so a new call cancels the earlier request of the same kind, and cancel() stops
 * whichever of the two is still pending. A status check is reported only when the server succeeds
 * with data and is silent on errors, while a subscribe call always ends in either a success or a
 * failure message.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class TagSubscribeInteractor(private val network: CoupangNetwork) : TagSubscribeContract.Interactor {

    /**
     * Holds the latest status request so that a newer check or cancel() can cancel it;
     * subscribeRequest does the same for subscribe and unsubscribe calls.
     */
    private var statusRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null

    override fun cancel() {
        statusRequest?.cancel()
        subscribeRequest?.cancel()
    }

    override fun checkSubscribeStatus(tagId: String, callback: TagSubscribeContract.Callback) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // The user id comes from the DEVICE_USER module and the tag id from the caller.
        params["userId"] = ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER).memberSrl
        params["tagId"] = tagId

        val request = network.post(buildUrl("/modular/v1/endpoints/11051/api/v1/viewer/tag/subscribe-status"), TagSubscribeStatusResponse::class.java)
            .r(params).j()

        // The previous status request is cancelled before the new one is stored, so at most one
        // status request is tracked at a time.
        statusRequest?.cancel()
        statusRequest = request
        request.execute(object : HttpResponseCallback<TagSubscribeStatusResponse>() {
            override fun onResponse(response: TagSubscribeStatusResponse?) {
                // Both the data and the success flag must be present; otherwise no callback fires
                // and the caller keeps whatever state it already shows.
                if (response?.rdata != null && response.isSuccess) {
                    callback.onCheckTagSubscribeStatus(response.rdata?.subscriptionStatus)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                // Do nothing
            }
        })
    }

    override fun subscribeTag(tagId: String, subscribe: Boolean, callback: TagSubscribeContract.Callback) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["userId"] = ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER).memberSrl
        params["tagId"] = tagId

        // The flag picks the path; for example, subscribe = false posts to the unsubscribe path
        // with the same userId and tagId body.
        val endUrl = if (subscribe) "/modular/v1/endpoints/11050/api/v1/viewer/tag/subscribe" else "/modular/v1/endpoints/11052/api/v1/viewer/tag/unsubscribe"
        val request = network.post(buildUrl(endUrl), TagSubscribeResponse::class.java).r(params).j()

        subscribeRequest?.cancel()
        subscribeRequest = request
        request.execute(object : HttpResponseCallback<TagSubscribeResponse>() {
            override fun onResponse(response: TagSubscribeResponse?) {
                if (response?.rdata != null && response.isSuccess) {
                    callback.onSubscribeSuccess(subscribe)
                    // The log id follows the direction of the change and is sent together with the
                    // click schemas found in the response's bypass data.
                    val logId = if (subscribe) "6578" else "6579"
                    StreamTracker.sendEventListById(response.rdata?.bypass?.clickSchemas, logId)
                } else {
                    // The server's own message is preferred; a null response or a null message
                    // falls back to the localized generic error text.
                    val msg = response?.message ?: getLocalizedString(R.string.toast_error_message)
                    callback.onSubscribeFailed(msg)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                // Network errors use the same fallback text when the error carries no message.
                val msg = e?.message ?: getLocalizedString(R.string.toast_error_message)
                callback.onSubscribeFailed(msg)
            }
        })
    }
}
