/*
 * Builds analytics events for a store's home screen and submits each one to the shared log handler
 * as soon as it is built. Every event carries the vendor id, and the filter and page-view events
 * also carry the outbound shipping place id. Each method builds its event and submits it in one
 * call chain, with no state of its own between calls.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeBackClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeFilterItemClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeFilterResetClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomePageView
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeShareItemClick
import java.util.Locale

class SellerStoreHomeLoggerImpl(
    override val logHandler: LogHandlerInterface
) : SellerStoreLoggerImpl(logHandler), SellerStoreHomeLogger {

    override fun logSspHomeBackClick(vendorId: String) {
        SspHomeBackClick.builder()
            .setVendorId(vendorId)
            .build()
            .also { logHandler.submit(it) }
    }

    override fun logSspHomeFilterItemClick(vendorId: String, outboundShippingPlaceId: String, selectedFilterString: String) {
        SspHomeFilterItemClick.builder()
            .setVendorId(vendorId)
            .setOutboundShippingPlaceId(outboundShippingPlaceId)
            .setSelectedFilterString(selectedFilterString)
            .build()
            .also { logHandler.submit(it) }
    }

    override fun logSspHomeFilterResetClick(vendorId: String) {
        SspHomeFilterResetClick.builder()
            .setVendorId(vendorId)
            .build()
            .also { logHandler.submit(it) }
    }

    /**
     * Only this method changes its input before logging. For example, a `sourceType` of "Push" is
     * stored as "push" and a `webPcid` of " abc " is stored as "abc". Because lowercasing uses the
     * device's default locale, the stored source type can differ between locales.
     */
    override fun logSspHomePageView(vendorId: String, outboundShippingPlaceId: String, webPcid: String, sourceType: String) {
        SspHomePageView.builder()
            .setVendorId(vendorId)
            .setOutboundShippingPlaceId(outboundShippingPlaceId)
            .setSourceType(sourceType.lowercase(Locale.getDefault()))
            .setWebPcid(webPcid.trim())
            .build()
            .also { logHandler.submit(it) }
    }

    /**
     * `shareType` is passed through unchanged, with no trimming or case change.
     */
    override fun logSspHomeShareItemClick(vendorId: String, shareType: String) {
        SspHomeShareItemClick.builder()
            .setVendorId(vendorId)
            .setShareType(shareType)
            .build()
            .also { logHandler.submit(it) }
    }
}
