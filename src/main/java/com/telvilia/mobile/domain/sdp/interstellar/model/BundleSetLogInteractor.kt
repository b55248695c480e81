/*
 * Declares bundle set impression and click logging, each either from product, item and vendor item
 * IDs plus a visit key, or from a prepared LoggingVO.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.dto.logging.LoggingVO

interface BundleSetLogInteractor {
    fun logBundleSetImpression(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        sdpVisitKey: String
    )

    fun sendImpressionLog(logging: LoggingVO)

    fun logBundleSetClick(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        sdpVisitKey: String
    )

    fun sendClickLog(logging: LoggingVO)
}
