/*
 * Contract for loading a stamp list from a URL, with the result delivered to added callbacks as a
 * CRMMListVO or a Throwable.
 */
package com.telvilia.mobile.domain.sdp.crmm

import com.telvilia.mobile.domain.sdp.crmm.model.CRMMListVO

interface ICRMMListInteractor {
    interface Callback {
        fun onError(t: Throwable)
        fun onSuccess(response: CRMMListVO)
    }

    fun addCallback(callback: Callback)
    fun fetchList(url: String)
}
