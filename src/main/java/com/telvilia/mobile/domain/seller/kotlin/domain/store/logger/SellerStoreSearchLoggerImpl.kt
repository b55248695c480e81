/*
 * Builds the back-click and page-view events for a store's search screen and passes each one
 * straight to the shared log handler.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchBackClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchPageView

class SellerStoreSearchLoggerImpl(
    override val logHandler: LogHandlerInterface
) : SellerStoreLoggerImpl(logHandler), SellerStoreSearchLogger {

    /**
     * The built event goes directly into `submit` rather than through `.also`, which has the same
     * effect of submitting once and returning Unit.
     */
    override fun logSspSearchBackClick(vendorId: String) {
        logHandler.submit(
            SspSearchBackClick.builder()
                .setVendorId(vendorId)
                .build()
        )
    }

    /**
     * The shipping place id is passed through as given, with no trimming.
     */
    override fun logSspSearchPageView(vendorId: String, outboundShippingPlaceId: String) {
        logHandler.submit(
            SspSearchPageView.builder()
                .setVendorId(vendorId)
                .setOutboundShippingPlaceId(outboundShippingPlaceId)
                .build()
        )
    }
}
