/*
 * Contract for requesting a URL with an HTTP method, with completion reported through Callback.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton

import com.telvilia.mobile.network.HttpMethod

interface BottomButtonInteractor {
    fun request(url: String, httpMethod: HttpMethod, callback: Callback)

    interface Callback {
        fun onResult()
    }
}
