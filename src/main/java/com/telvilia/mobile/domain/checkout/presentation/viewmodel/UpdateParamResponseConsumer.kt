/*
 * Turns a RequestLanding response into a landing request on the view model, passing a URL and the
 * response's postData. A non-empty url from the constructor takes priority over the response's own
 * requestUrl. Any other response type does nothing.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ProcessUpdateParamResponse
import io.reactivex.rxjava3.functions.Consumer

class UpdateParamResponseConsumer(private val url: String?, private val model: OneTouchPurchaseViewModel) : Consumer<ProcessUpdateParamResponse> {
    override fun accept(response: ProcessUpdateParamResponse) {
        when(response) {
            is ProcessUpdateParamResponse.RequestLanding -> {
                // Example: a null or empty url yields response.requestUrl, while a non-empty url
                // overrides it.
                val requestUrl =
                    if (!url.isNullOrEmpty()) {
                        url
                    } else {
                        response.requestUrl
                    }
                model.requestLanding(requestUrl, response.postData)
            }
        }
    }
}
