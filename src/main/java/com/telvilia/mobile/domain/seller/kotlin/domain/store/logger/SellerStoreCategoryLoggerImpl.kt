/*
 * Builds analytics events for a store's sub-category screen and hands each one to the shared log
 * handler as soon as it is built. Every method fills one schema builder with the vendor and
 * category ids, plus any filter fields, then calls `build()` and passes the result to
 * `logHandler.submit` inside `.also`. The class keeps no state besides the handler, so calls can
 * come in any order. It also inherits `logExternalLink` from `SellerStoreLoggerImpl`, which gets
 * the same handler through the constructor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.logger

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubBackClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubCategoryItemClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubCategoryItemCloseClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubFilterItemClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubFilterResetClick
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubPageView

/**
 * `logHandler` is declared `override val`, so this class and the base class read the same handler
 * property.
 */
class SellerStoreCategoryLoggerImpl(
    override val logHandler: LogHandlerInterface
) : SellerStoreLoggerImpl(logHandler), SellerStoreCategoryLogger {

    override fun logSspSubBackClick(vendorId: String, categoryId: String) {
        // `.also` hands the built event to `submit` and returns it, but the method returns Unit,
        // so the event is dropped after submission.
        SspSubBackClick.builder()
            .setVendorId(vendorId)
            .setCategoryId(categoryId)
            .build()
            .also { logHandler.submit(it) }
    }

    /**
     * The selected filter is sent both as an id and as a display name. Callers must pass both,
     * because every parameter is non-null `String`.
     */
    override fun logSspSubCategoryItemClick(vendorId: String, categoryId: String, selectedFilterId: String, selectedFilterName: String) {
        SspSubCategoryItemClick.newBuilder()
            .setVendorId(vendorId)
            .setCategoryId(categoryId)
            .setSelectedFilterId(selectedFilterId)
            .setSelectedFilterName(selectedFilterName)
            .build()
            .also { logHandler.submit(it) }
    }

    /**
     * Takes the same four fields as the item click and differs only in the event type it builds,
     * so analytics can tell selecting a filter apart from removing one.
     */
    override fun logSspSubCategoryItemCloseClick(vendorId: String, categoryId: String, selectedFilterId: String, selectedFilterName: String) {
        SspSubCategoryItemCloseClick.newBuilder()
            .setVendorId(vendorId)
            .setCategoryId(categoryId)
            .setSelectedFilterId(selectedFilterId)
            .setSelectedFilterName(selectedFilterName)
            .build()
            .also { logHandler.submit(it) }
    }

    /**
     * Unlike the item-click events, the filter selection here is a single string with no separate
     * id and name.
     */
    override fun logSspSubFilterItemClick(vendorId: String, categoryId: String, selectedFilterString: String) {
        SspSubFilterItemClick.newBuilder()
            .setVendorId(vendorId)
            .setCategoryId(categoryId)
            .setSelectedFilterString(selectedFilterString)
            .build()
            .also { logHandler.submit(it) }
    }

    /**
     * Carries only the vendor and category ids, so the event does not record which filters were
     * cleared.
     */
    override fun logSspSubFilterResetClick(vendorId: String, categoryId: String) {
        SspSubFilterResetClick.newBuilder()
            .setVendorId(vendorId)
            .setCategoryId(categoryId)
            .build()
            .also { logHandler.submit(it) }
    }

    override fun logSspSubPageView(vendorId: String, categoryId: String) {
        SspSubPageView.newBuilder()
            .setVendorId(vendorId)
            .setCategoryId(categoryId)
            .build()
            .also { logHandler.submit(it) }
    }
}
