/*
 * Sends analytics events for the bundle attribute, all-plan and billing pages through the shared
 * FluentLogger instance. Each method builds one schema event, fills it from the product, item and
 * vendor item ids held in the constructor's product data, and sends it immediately, so the logger
 * keeps no state between calls. The direct-purchase event instead takes its fields from the
 * optional log data and adds the device user's account type.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.dto.member.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.schema.SdpAllPlanPageConfirmButtonClick
import com.telvilia.mobile.domain.sdp.schema.SdpAllPlanPageView
import com.telvilia.mobile.domain.sdp.schema.SdpBillingPageConfirmButtonClick
import com.telvilia.mobile.domain.sdp.schema.SdpBillingPageView
import com.telvilia.mobile.domain.sdp.schema.SdpDirectPurchase
import com.telvilia.mobile.domain.sdp.schema.SdpOptionInfoClick
import com.telvilia.mobile.domain.sdp.schema.SdpOptionItemClick
import com.telvilia.mobile.domain.sdp.schema.SdpOptionPageConfirmButtonClick
import com.telvilia.mobile.domain.sdp.schema.SdpOptionPageView

class BundleProductAttributeLogger(
    private val productData: BundleProductData,
    private val instanceId: Int,
) : BundleAttributeLogger {

    /**
     * Option-page confirm click, identified only by the product, item and vendor item ids.
     */
    override fun logOptionPageConfirmClick() {
        FluentLogger.getInstance().withData(
            SdpOptionPageConfirmButtonClick.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .build()
        ).send()
    }

    override fun logAllPlanPageConfirmClick() {
        FluentLogger.getInstance().withData(
            SdpAllPlanPageConfirmButtonClick.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .build()
        ).send()
    }

    /**
     * Records which info link was tapped by passing the scheme through unchanged, alongside the
     * three product ids.
     */
    override fun logOptionInfoClick(scheme: String) {
        FluentLogger.getInstance().withData(
            SdpOptionInfoClick.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .setScheme(scheme)
                .build()
        ).send()
    }

    /**
     * Describes the tapped option: its typeId as the attribute type, its vendorItemId as a string
     * for the attribute id (123 becomes "123"), its name, and the fixed type BUNDLE.
     */
    override fun logOptionItemClick(item: SdpAttributeDetailVO) {
        FluentLogger.getInstance().withData(
            SdpOptionItemClick.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .setAttributeType(item.typeId)
                .setAttributeId(item.vendorItemId.toString())
                .setAttributeName(item.name)
                .setType("BUNDLE")
                .build()
        ).send()
    }

    /**
     * All-plan page view; the option page view below differs only in its schema type.
     */
    override fun logAllPlanPageView() {
        FluentLogger.getInstance().withData(
            SdpAllPlanPageView.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .build()
        ).send()
    }

    override fun logOptionPageView() {
        FluentLogger.getInstance().withData(
            SdpOptionPageView.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .build()
        ).send()
    }

    /**
     * Not declared in BundleAttributeLogger, so callers must hold this concrete type to log it.
     */
    fun logBillingPageConfirmClick() {
        FluentLogger.getInstance().withData(
            SdpBillingPageConfirmButtonClick.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .build()
        ).send()
    }

    /**
     * Billing-page view event, likewise reachable only through the concrete class.
     */
    fun logBillingPageView() {
        FluentLogger.getInstance().withData(
            SdpBillingPageView.newBuilder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .build()
        ).send()
    }

    /**
     * Logs a direct purchase only when log data exists; with null log data, nothing is sent.
     */
    fun logDirectPurchase() {
        // Read once into a local so that the null check smart-casts it for the whole builder
        // chain.
        val logData = productData.logData
        if (logData == null) {
            return
        }
        // Every field comes from the log data rather than the product data, so its ids may differ
        // from those in the other events. Quantity is widened from Int to Long. The account type
        // is the device user's accountType name, or null when accountType is null.
        FluentLogger.getInstance().withData(
            SdpDirectPurchase.newBuilder()
                .setPageName(logData.pageName)
                .setProductId(logData.productId)
                .setItemId(logData.itemId)
                .setVendorItemId(logData.vendorItemId)
                .setSdpVisitKey(logData.sdpVisitKey)
                .setQ(logData.searchKeyword)
                .setSearchId(logData.searchId)
                .setItemProductId(logData.itemProductId)
                .setRank(logData.rank)
                .setSourceType(logData.sourceType)
                .setCategoryId(logData.categoryId)
                .setIsLoser(logData.isLoser)
                .setPrice(logData.price)
                .setQuantity(logData.quantity.toLong())
                .setTrAid(logData.trAid)
                .setTrCid(logData.trCid)
                .setCdpEntryType(logData.cdpEntryType)
                .setIsPreOrder(logData.isPreOrder)
                .setIsCcidEligible(logData.isCcidEligible)
                .setDisplayCcidBadge(logData.displayCcidBadge)
                .setFinalPrice(logData.finalPrice)
                .setBrandName(logData.brandName)
                .setAccountType(ModuleManager.get<DeviceUser>(CommonModule.DEVICE_USER).accountType?.name)
                .build()
        ).send()
    }
}
