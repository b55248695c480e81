/*
 * Describes one review-write page view as a log record: a Builder collects the page's identifiers
 * and flags, and build() turns them into a ReviewWriteRenewalPage through its private constructor.
 * The logger then reads id, version, mandatory and extra through the SchemaModel interface. The
 * mandatory getter merges fixed category values with the stored fields into a map owned by the
 * instance. Each build() call yields a separate instance with its own mandatory map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Fields are stored as given and nothing is validated, so null identifiers reach the log as null
 * values; mandatoryMap is only ever defaulted, so each instance starts with a fresh empty map.
 */
class ReviewWriteRenewalPage private constructor(
    private val eventName: String?,
    private val serviceType: String?,
    private val vendorId: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val isNew: Long?,
    private val source: String?,
    private val hasSurvey: Boolean?,
    private val writeType: String?,
    private val isIncentivizedItem: Boolean?,
    private val channel: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "4568"

    override val version: String = "3"

    // Refills the fixed log fields on every read and hands back the same map.
    override val mandatory: Map<String, Any?>
        get() {
            // Keys are overwritten rather than cleared first, so after any read the map holds
            // these sixteen keys, with a null value wherever a field was null.
            mandatoryMap["domain"] = "review"
            mandatoryMap["logCategory"] = "view"
            mandatoryMap["logType"] = "page"
            mandatoryMap["pageName"] = "review_write_renewal_page"
            mandatoryMap["eventName"] = eventName
            mandatoryMap["serviceType"] = serviceType
            mandatoryMap["vendorId"] = vendorId
            mandatoryMap["productId"] = productId
            mandatoryMap["itemId"] = itemId
            mandatoryMap["vendorItemId"] = vendorItemId
            mandatoryMap["isNew"] = isNew
            mandatoryMap["source"] = source
            mandatoryMap["hasSurvey"] = hasSurvey
            mandatoryMap["writeType"] = writeType
            mandatoryMap["isIncentivizedItem"] = isIncentivizedItem
            mandatoryMap["channel"] = channel
            return mandatoryMap
        }

    // Limits isNew to two codes, converted in build(); for example INTEGER_1 becomes 1L, and a
    // null IsNew stays null.
    enum class IsNew(val value: Long) {
        INTEGER_1(1),
        INTEGER_0(0),
    }

    // Only source, hasSurvey, isIncentivizedItem and channel have setters here; eventName and
    // isNew keep their constructor values, which stay null unless the primary constructor is
    // called with them.
    data class Builder(
        private var eventName: String? = null,
        private var serviceType: String?,
        private var vendorId: String?,
        private var productId: Long?,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var isNew: IsNew? = null,
        private var source: String? = null,
        private var hasSurvey: Boolean? = null,
        private var writeType: String?,
        private var isIncentivizedItem: Boolean? = null,
        private var channel: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // ignoredField is passed explicitly so the call resolves to the primary constructor.
        constructor(
            serviceType: String?,
            vendorId: String?,
            productId: Long?,
            itemId: Long?,
            vendorItemId: Long?,
            writeType: String?,
        ) : this(
            serviceType = serviceType,
            vendorId = vendorId,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            writeType = writeType,
            ignoredField = null,
        )

        // Each setter mutates this builder and returns it so calls can be chained before build();
        // a later call for the same field overwrites the earlier value.
        fun setSource(value: String?) = apply { this.source = value }

        fun setHasSurvey(value: Boolean?) = apply { this.hasSurvey = value }

        fun setIsIncentivizedItem(value: Boolean?) = apply { this.isIncentivizedItem = value }

        fun setChannel(value: String?) = apply { this.channel = value }

        // extra is passed as the same map object, not copied, so every instance built from one
        // builder shares it.
        fun build(): ReviewWriteRenewalPage =
            ReviewWriteRenewalPage(
                eventName = eventName,
                serviceType = serviceType,
                vendorId = vendorId,
                productId = productId,
                itemId = itemId,
                vendorItemId = vendorItemId,
                isNew = isNew?.value,
                source = source,
                hasSurvey = hasSurvey,
                writeType = writeType,
                isIncentivizedItem = isIncentivizedItem,
                channel = channel,
                extra = extra,
            )
    }

    companion object
}
