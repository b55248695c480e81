/*
 * Builds analytics events for the bundle product's option, billing, contract, direct-purchase and
 * all-plan filter pages and sends each one at once through FluentLogger. Every event carries
 * productId, itemId and vendorItemId from the BundleProductData given at construction, plus fields
 * taken from the call's arguments or from productData.logData. Several methods return without
 * sending anything when logData is null, while others send anyway with a possibly null visit key.
 * The telco value on events comes from resolveTelco, so updateTelco must be called before the
 * events that should carry the overridden flag.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpAllPlanPageConfirmButtonClick
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpAllPlanPageView
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpBillingPageConfirmButtonClick
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpBillingPageView
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpOptionInfoClick
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpOptionItemClick
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpOptionPageConfirmButtonClick
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpOptionPageView
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpTelcoAllPlanPageSortFilterClick
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpTelcoAllPlanPageSortFilterImpression
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpTelcoAllPlanPageTabFilterClick
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema.SdpTelcoAllPlanPageTabFilterImpression
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpDirectPurchase
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpTelcoContractPageView

/**
 * Holds no mutable state other than the telco override, so one instance serves every event for a
 * single bundle product and device user.
 */
class BundleAttributeLoggerImpl(
    private val productData: BundleProductData,
    private val deviceUser: DeviceUser,
) : BundleAttributeLogger {

    /**
     * Telco flag set through [updateTelco]; while unset, the product data's flag is used.
     * */
    private var telco: Boolean? = null

    /**
     * Builds a multi-line summary from the rich-text fields: the name, then the plan title on a
     * new line with the price after a space, then plan name and plan info on their own lines. For
     * example, name "A", title "T" and price "10" give "A\nT 10". Null fields are skipped along
     * with their separators.
     */
    private fun describeAttribute(vo: SdpAttributeDetailVO) = buildString {
        append(vo.name)

        vo.planTitle?.let { append('\n').append(joinRichText(it)) }
        vo.planPrice?.let { append(' ').append(joinRichText(it)) }
        vo.planName?.let { append('\n').append(joinRichText(it)) }
        vo.planInfo?.let { append('\n').append(joinRichText(it)) }

        // Each detailsV2 entry starts a new line even when both its name and its descriptions are
        // null. Every description content is followed by a space, so lines keep trailing spaces.
        vo.detailsV2?.forEach { detail ->
            append('\n')
            detail.name?.let { append(joinRichText(it)) }
            append(' ')
            detail.description?.forEach { description ->
                description.content?.let { append(joinRichText(it)) }
                append(' ')
            }
        }
    }

    /**
     * Keeps only items that are RdsTextRichTextItemVO with a non-null data.text and concatenates
     * them with no separator. Other rich-text types are dropped, and an empty or all-filtered list
     * yields "".
     */
    private fun joinRichText(list: List<RichTextItemVO>): String {
        return list.mapNotNull { richText ->
            (richText as? RdsTextRichTextItemVO)?.data?.text
        }.joinToString("")
    }

    /**
     * An explicit updateTelco value wins even when it is false; productData.isTelco is used only
     * while the override is still null.
     */
    private fun resolveTelco() = telco ?: productData.isTelco

    /**
     * Sent unconditionally. Unlike the item click, it carries no telco flag or visit key.
     */
    override fun logAttributeInfoClick(scheme: String) {
        FluentLogger.createEventBuilder()
            .withEvent(
                SdpOptionInfoClick.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setScheme(scheme)
                    .build()
            ).send()
    }

    override fun logAttributeItemClick(item: SdpAttributeDetailVO) {
        // The first text format is the name plus a space, then the description texts run together.
        // Each details entry adds a line made of its name texts, a space and its description
        // texts.
        var eventValue = "${item.name} "
        item.description?.forEach { eventValue += it.text }
        item.details?.forEach { detailText ->
            eventValue += "\n"
            detailText.name?.forEach { eventValue += it.text }
            eventValue += " "
            detailText.description?.forEach { eventValue += it.text }
        }

        // When detailsV2 is present, describeAttribute replaces the whole string built above, so
        // description and details are ignored. When detailsV2 is null, the first format is kept.
        val detailsV2DescIsNotNull = item.detailsV2 != null
        if (detailsV2DescIsNotNull) eventValue = describeAttribute(item)

        // The group name falls back to "". The option vendor item id is turned into text by a
        // string template, so a null value would appear as the text null.
        FluentLogger.createEventBuilder()
            .withEvent(
                SdpOptionItemClick.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setTypeId(item.typeId)
                    .setOptionVendorItemId("${item.vendorItemId}")
                    .setEventValue(eventValue)
                    .setGroupName(item.groupName ?: "")
                    .setProductType("BUNDLE")
                    .setTelco(resolveTelco())
                    .build()
            ).send()
    }

    /**
     * Sent even without logData. In that case the visit key passed to the builder is null.
     */
    override fun logAttributePageConfirmClick(labelText: String) {
        FluentLogger.createEventBuilder()
            .withEvent(
                SdpOptionPageConfirmButtonClick.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setLabelText(labelText)
                    .setTelco(resolveTelco())
                    .setSdpVisitKey(productData.logData?.sdpVisitKey)
                    .build()
            ).send()
    }

    override fun logAttributePageView() {
        FluentLogger.createEventBuilder()
            .withEvent(
                SdpOptionPageView.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .build()
            ).send()
    }

    /**
     * Like the option confirm click, this is sent regardless of logData and takes the visit key
     * through a safe call.
     */
    override fun logBillingPageConfirmClick() {
        FluentLogger.createEventBuilder()
            .withEvent(
                SdpBillingPageConfirmButtonClick.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setSdpVisitKey(productData.logData?.sdpVisitKey)
                    .setTelco(resolveTelco())
                    .build()
            ).send()
    }

    /**
     * Nothing is logged without logData. Null option-combination or payment-detail arguments are
     * sent as empty strings.
     */
    override fun logBillingPageView(optionCombination: String?, paymentDetail: String?) {
        val data = productData.logData

        if (data == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
                SdpBillingPageView.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setSdpVisitKey(data.sdpVisitKey)
                    .setPaymentDetail(paymentDetail ?: "")
                    .setOptionCombination(optionCombination ?: "")
                    .setTelco(resolveTelco())
                    .build()
            ).send()
    }

    /**
     * The contract page view takes the visit key and event name through its builder constructor. A
     * null eventName is sent as "", and the method returns early when logData is null.
     */
    override fun logContractPageView(eventName: String?) {
        val data = productData.logData

        if (data == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
                SdpTelcoContractPageView.Builder(data.sdpVisitKey, eventName ?: "")
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .build()
            ).send()
    }

    /**
     * Unlike the filter page view below, this click is sent even when logData is null, with a null
     * visit key.
     */
    override fun logFilterPageConfirmClick() {
        FluentLogger.createEventBuilder()
            .withEvent(
                SdpAllPlanPageConfirmButtonClick.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setSdpVisitKey(productData.logData?.sdpVisitKey)
                    .build()
            ).send()
    }

    /**
     * Requires logData, because the visit key is read from it directly.
     */
    override fun logFilterPageView() {
        val data = productData.logData

        if (data == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
                SdpAllPlanPageView.newBuilder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setSdpVisitKey(data.sdpVisitKey)
                    .build()
            ).send()
    }

    /**
     * Returns early without logData. Otherwise it copies a long series of values from logData into
     * the purchase builder, adds the visit key, the device user's account type name and the
     * resolved telco flag, and sends one event.
     */
    override fun logSdpDirectPurchase() {
        val logData = productData.logData

        if (logData == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
                SdpDirectPurchase.newBuilder()
                    .Y1(logData.h())
                    .a2(logData.j())
                    .W1(logData.f())
                    .k2(logData.t())
                    .setSdpVisitKey(logData.sdpVisitKey)
                    .b2(logData.o())
                    .f2(logData.n())
                    .X1(logData.g())
                    .d2(logData.l())
                    .g2(logData.p())
                    .h2(logData.q())
                    .O1(logData.b())
                    .T1(logData.v())
                    .Z1(logData.i())
                    .c2(logData.k())
                    .i2(logData.r())
                    .j2(logData.s())
                    .P1(logData.c())
                    .U1(logData.w())
                    .S1(logData.u())
                    .Q1(logData.d())
                    .R1(logData.e())
                    .N1(logData.a())
                    .setAccountType(deviceUser.accountType?.name)
                    .setTelco(resolveTelco())
                    .build()
            ).send()
    }

    /**
     * The section and selected filter strings are passed through unchanged. The event is skipped
     * when logData is null.
     */
    override fun logSortFilterClick(sectionName: String, selectedFilter: String) {
        val logData = productData.logData

        if (logData == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
                SdpTelcoAllPlanPageSortFilterClick.Builder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setSdpVisitKey(logData.sdpVisitKey)
                    .setSectionName(sectionName)
                    .setSelectedFilter(selectedFilter)
                    .build()
            ).send()
    }

    /**
     * Records which tab was selected when the sort filter was shown, and only when logData is
     * present.
     */
    override fun logSortFilterImpression(selectedTabName: String) {
        val logData = productData.logData

        if (logData == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
                SdpTelcoAllPlanPageSortFilterImpression.Builder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setSdpVisitKey(logData.sdpVisitKey)
                    .setSelectedTabName(selectedTabName)
                    .build()
            ).send()
    }

    /**
     * Logs the tapped tab name, and only when logData is present.
     */
    override fun logTabFilterClick(tabName: String) {
        val logData = productData.logData

        if (logData == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
                SdpTelcoAllPlanPageTabFilterClick.Builder()
                    .setProductId(productData.productId)
                    .setItemId(productData.itemId)
                    .setVendorItemId(productData.vendorItemId)
                    .setSdpVisitKey(logData.sdpVisitKey)
                    .setTabName(tabName)
                    .build()
            ).send()
    }

    /**
     * Takes the tab names as one preformatted string. It is skipped when logData is null.
     */
    override fun logTabFilterImpression(tabNames: String) {
        val logData = productData.logData

        if (logData == null) return

        FluentLogger.createEventBuilder()
            .withEvent(
            SdpTelcoAllPlanPageTabFilterImpression.Builder()
                .setProductId(productData.productId)
                .setItemId(productData.itemId)
                .setVendorItemId(productData.vendorItemId)
                .setSdpVisitKey(logData.sdpVisitKey)
                .setTabNames(tabNames)
                .build()
        ).send()
    }

    /**
     * The override applies to every later event that calls resolveTelco. No method here resets it
     * back to the product data's flag.
     */
    override fun updateTelco(telco: Boolean) {
        this.telco = telco
    }
}
