/*
 * Builds a click log record for schema 15955 by copying values gathered on the Builder into a
 * model read through the SchemaModel interface. The model's constructor is private, so
 * Builder.build is the only way to create one. Reading mandatory fills one retained LinkedHashMap
 * with three fixed tags and the nineteen field values, then returns it. The extra map is handed
 * through unchanged.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

// Domain: mlp
// SchemaId: 15955
@Suppress("DuplicatedCode")
class MlsdpV2SectionClick private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val sourceType: String?,
    private val flowId: String?,
    private val pageId: String?,
    private val widgetId: String?,
    private val widgetIndex: String?,
    private val productId: Long?,
    private val originalPrice: Long?,
    private val vendorItemId: Long?,
    private val itemId: Long?,
    private val price: Long?,
    private val itemIndex: Long?,
    private val rocketType: String?,
    private val categoryId: String?,
    private val quantity: Long?,
    private val trafficType: String?,
    private val trafficName: String?,
    private val subSourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {

    private val schemaId: String = "15955"

    private val schemaVersion: String = "1"

    // The id and version are constants, so every instance reports schema 15955 at version 1
    // whatever its field values are.
    override val id: String
        get() = schemaId
    override val version: String
        get() = schemaVersion
    // Each read overwrites entries in the same map instead of making a new one, so a reference
    // kept from an earlier read shows the current values. Null fields are still written as keys
    // holding null, so all 22 keys are present after any read. Later reads only replace existing
    // keys, so the entries keep the order of the first read, which is the order listed here.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryParams["domain"] = "mlp"
            mandatoryParams["logCategory"] = "event"
            mandatoryParams["logType"] = "click"
            mandatoryParams["pageName"] = pageName
            mandatoryParams["eventName"] = eventName
            mandatoryParams["sourceType"] = sourceType
            mandatoryParams["flowId"] = flowId
            mandatoryParams["pageId"] = pageId
            mandatoryParams["widgetId"] = widgetId
            mandatoryParams["widgetIndex"] = widgetIndex
            mandatoryParams["productId"] = productId
            mandatoryParams["originalPrice"] = originalPrice
            mandatoryParams["vendorItemId"] = vendorItemId
            mandatoryParams["itemId"] = itemId
            mandatoryParams["price"] = price
            mandatoryParams["itemIndex"] = itemIndex
            mandatoryParams["rocketType"] = rocketType
            mandatoryParams["categoryId"] = categoryId
            mandatoryParams["quantity"] = quantity
            mandatoryParams["trafficType"] = trafficType
            mandatoryParams["trafficName"] = trafficName
            mandatoryParams["subSourceType"] = subSourceType
            return mandatoryParams
        }

    // Fields with no setter, such as productId or quantity, can only be given as named constructor
    // arguments. Anything left unset stays null and reaches mandatory as a null entry.
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var sourceType: String? = null,
        private var flowId: String? = null,
        private var pageId: String? = null,
        private var widgetId: String? = null,
        private var widgetIndex: String? = null,
        private var productId: Long? = null,
        private var originalPrice: Long? = null,
        private var vendorItemId: Long? = null,
        private var itemId: Long? = null,
        private var price: Long? = null,
        private var itemIndex: Long? = null,
        private var rocketType: String? = null,
        private var categoryId: String? = null,
        private var quantity: Long? = null,
        private var trafficType: String? = null,
        private var trafficName: String? = null,
        private var subSourceType: String? = null,
        private val extra: Map<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
    ) {

        // Arguments are passed by position, so their order must match the model's constructor
        // exactly. Swapping two same-typed fields, such as price and originalPrice, would still
        // compile but put each value under the other key. Every model built from one builder
        // receives the same extra map instance.
        fun build() = MlsdpV2SectionClick(
            pageName,
            eventName,
            sourceType,
            flowId,
            pageId,
            widgetId,
            widgetIndex,
            productId,
            originalPrice,
            vendorItemId,
            itemId,
            price,
            itemIndex,
            rocketType,
            categoryId,
            quantity,
            trafficType,
            trafficName,
            subSourceType,
            extra
        )

        // Each setter mutates this builder and returns it for chaining. eventName and pageName
        // accept only non-null strings, while the other setters accept null to clear a value.
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setFlowId(flowId: String?) = apply { this.flowId = flowId }
        fun setPageId(pageId: String?) = apply { this.pageId = pageId }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setTrafficName(trafficName: String?) = apply { this.trafficName = trafficName }
        fun setTrafficType(trafficType: String?) = apply { this.trafficType = trafficType }
    }

    companion object
}
