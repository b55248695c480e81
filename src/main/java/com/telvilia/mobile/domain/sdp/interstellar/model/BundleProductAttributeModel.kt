/*
 * Mutable holder for one bundle attribute screen: an instance id defaulting to 0, plus the
 * attribute and billing pages, which stay null until set.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO

class BundleProductAttributeModel {
    var instanceId: Int = 0
    var attributePages: List<AttributePageVO>? = null
    var billingPage: BillingPageVO? = null

    val isReady: Boolean
        get() = true
}
