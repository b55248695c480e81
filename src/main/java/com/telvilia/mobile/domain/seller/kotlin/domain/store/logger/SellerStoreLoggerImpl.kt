/*
 * Base store logger that holds the log handler and sends the external-link event. It trims
 * `webPcid` before building, just as the home page-view event does.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.store.v2.schema.SspExternalLink

/**
 * Declared `open` so the screen loggers can extend it and inherit `logExternalLink`.
 */
open class SellerStoreLoggerImpl(
    open val logHandler: LogHandlerInterface
) : SellerStoreLogger {

    override fun logExternalLink(vendorId: String, outboundShippingPlaceId: String, webPcid: String) {
        SspExternalLink.builder()
            .setVendorId(vendorId)
            .setOutboundShippingPlaceId(outboundShippingPlaceId)
            .setWebPcid(webPcid.trim())
            .build()
            .also { logHandler.submit(it) }
    }
}
