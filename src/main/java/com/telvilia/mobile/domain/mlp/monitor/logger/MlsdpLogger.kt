/*
 * Builds and sends monitoring events for the mlsdp page: a page view on impression, a load
 * failure, and a go-to-cart click. Each event uses the same constant for page name and domain, and
 * the view and click events carry the three stored ids.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpPageLoadFailed
import com.telvilia.mobile.domain.mlp.monitor.schema.MlsdpGoToCartClick
import com.telvilia.mobile.domain.mlp.monitor.schema.MlsdpProductPageView

class MlsdpLogger protected constructor() : BaseMlpLogger(null, null, null, null, null, null, null) {

    /**
     * These ids go into the page-view and go-to-cart events and each starts at 0L.
     */
    private var productId: Long = 0L
    private var itemId: Long = 0L
    private var vendorItemId: Long = 0L

    /**
     * Source type, page name and domain all return one constant, so any of these fields that an
     * event sets reads mlsdp.
     */
    override val pageSourceType: String
        get() = NAME_MLSDP

    override val pageName: String
        get() = NAME_MLSDP

    override val domain: String
        get() = NAME_MLSDP

    override fun logPageImpression(landingUrl: String?) {
        // Null when no Domain entry has this logger's domain as its value
        val domainValue = MlsdpProductPageView.Domain.entries.find {
            it.value == domain
        }
        val schemaModel = MlsdpProductPageView.Builder(
            domainValue,
            pageName,
            itemId,
            vendorItemId
        )
            .setSourceType(pageSourceType)
            .setLandingUrl(landingUrl)
            .setProductId(productId)
            .setEventName("mlsdp_atf")
            .build()
        // This goes through the inherited logSchemaModel, while the failure and click events below
        // are sent straight through FluentLogger's event builder.
        logSchemaModel(schemaModel)
    }

    override fun logPageLoadFail(targetUrl: String?, api: String?, source: String?, widgetId: String?) {
        // This event carries no product or item ids, and api passes through stringOrDefault before
        // it is set.
        val schemaModel = MlpPageLoadFailed.Builder()
            .setDomain(domain)
            .setPageName(pageName)
            .setWidgetId(widgetId)
            .setSource(source)
            .setEventName("mlsdp_atf_data_load_failed")
            .setTargetUrl(targetUrl)
            .setApi(api.stringOrDefault { "" })
            .build()
        FluentLogger.createEventBuilder().addLogData(schemaModel).send()
    }

    override fun logAddToCartMessageGoToCartClick() {
        // The click source is always native for clicks reported here.
        val schemaModel = MlsdpGoToCartClick.Builder()
            .setPageName(pageName)
            .setDomain(domain)
            .setItemId(itemId)
            .setProductId(productId)
            .setVendorItemId(vendorItemId)
            .setClickSource("native")
            .build()
        FluentLogger.createEventBuilder().addLogData(schemaModel).send()
    }

    companion object {
        /**
         * This value is also matched against MlsdpProductPageView.Domain values in
         * logPageImpression.
         */
        const val NAME_MLSDP = "mlsdp"
    }
}
