/*
 * Sends the CRMM screen's analytics events. Instant impressions go by name through the base
 * class's sendLog. A quick add-to-cart is built as an SdpAddToCart schema event and handed to
 * FluentLogger. The injected ReferrerStore supplies both the tracking referrer and the event's
 * "currentView" extra. handleListEntity does nothing and createSchemaModelBuilder returns null, so
 * the base class gets neither list handling nor a schema builder from here.
 */
package com.telvilia.mobile.domain.sdp.crmm

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.sdp.common.schema.SdpAddToCart
import com.telvilia.mobile.foundation.util.NumberUtil

class CRMMLogInteractor(private val referrerStore: ReferrerStore) : BaseLogInteractor(),
    CRMMLogTracking {

    override fun logImpressionInstant(loggingVo: LoggingVO) {
        // The VO is passed on unchanged, with "impression_instant" as the event name.
        sendLog("impression_instant", loggingVo)
    }

    override fun logQuickAddToCart(
        productVitaminEntity: ProductVitaminEntity,
        contribution: ContributionVO?
    ) {
        // DisplayItemData exposes ids and price as strings, so each numeric field goes through
        // NumberUtil.numberToLong with 0L as the fallback argument.
        val displayItemData = DisplayItemData(productVitaminEntity)
        // Commas are stripped from the price before parsing, so "12,900" becomes 12900. Quantity
        // is fixed at 1 and the event is flagged as a quick add. Page name and source type are
        // both "plp_fresh_crmm". With no contribution, trAid and trCid are null.
        val addToCart = SdpAddToCart.newBuilder()
            .setPageName("plp_fresh_crmm")
            .setProductId(NumberUtil.numberToLong(displayItemData.id, 0L))
            .setItemId(NumberUtil.numberToLong(displayItemData.itemId, 0L))
            .setVendorItemId(NumberUtil.numberToLong(displayItemData.vendorItemId, 0L))
            .setIsQuickATC(true)
            .setIsLoser(false)
            .setPrice(
                NumberUtil.numberToLong(
                    displayItemData.salesPriceNumber.replace(",".toRegex(), ""),
                    0L
                )
            )
            .setQuantity(1L)
            .setCurrentWidget(productVitaminEntity.commonViewType.value())
            .setItemProductId(displayItemData.itemProductId)
            .setCategoryId(displayItemData.promotionOfCRMMPLP)
            .setSearchId(productVitaminEntity.getSearchId())
            .setSourceType("plp_fresh_crmm")
            .setSdpVisitKey("")
            .setTrAid(contribution?.getTrAid())
            .setTrCid(contribution?.getTrCid())
            .putExtra("currentView", referrerStore.trackingReferrer)
            .setAccountType(ModuleManager.get(CommonModule.DEVICE_USER).accountType?.name)
            .build()

        FluentLogger.e()
            .a(addToCart)
            .a()
    }

    /**
     * Reads the store on every call, so the value can change between calls.
     */
    override fun getTrackingReferrer(): String = referrerStore.trackingReferrer

    /**
     * The override only satisfies BaseLogInteractor; list entities are ignored.
     */
    override fun handleListEntity(entity: CommonListEntity) {
        //do nothing
    }

    override fun createSchemaModelBuilder(
        logData: LumberJackLogData?,
        target: String?
    ): SchemaModelBuilder? {
        // Null means no schema-based list logging for this screen.
        return null
    }
}
