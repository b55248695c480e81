/*
 * Declares the contract for loading a bundle product's attribute data and billing page from a URL,
 * with each result reported through its own callback, plus cancel to stop pending work.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductAttributeVO
import com.telvilia.mobile.domain.sdp.vo.BundleInfoPayload

interface BundleAttributeInteractor {
    fun fetchAttribute(url: String, callback: AttributeCallback)
    fun fetchBilling(url: String, payload: BundleInfoPayload?, callback: BillingCallback)
    fun cancel()

    interface AttributeCallback {
        // Takes a nullable response, so a completed load may still deliver no data.
        fun onAttributeLoaded(response: BundleProductAttributeVO?)
        fun onAttributeError()
    }

    interface BillingCallback {
        fun onBillingLoaded(response: com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO?)
        fun onBillingError()
    }
}
