/*
 * Builds a click-event record for closing a splash nudge, carrying nineteen caller-supplied
 * fields, including item, vendor item and product ids as Long values, plus a fixed log category
 * and log type. A Builder collects the values, build() passes them to the private constructor, and
 * getMandatory later turns them into one map keyed by field name. Here the event name comes from
 * the caller rather than being fixed.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * withDefault { null } on the mandatory map only changes getValue, which returns null for a
 * missing key instead of throwing; plain get and the map's contents are unaffected.
 */
class HomeSplashNudgeClose private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val displayType: String?,
        private val closeArea: String?,
        private val popUpType: String?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val productId: Long?,
        private val sdpVisitKey: String?,
        private val trafficType: String?,
        private val trafficName: String?,
        private val pageId: String?,
        private val widgetId: String?,
        private val subSourceType: String?,
        private val pagetype: String?,
        private val sourceType: String?,
        private val couponVerifyStatus: String?,
        private val segmentId: String?,
        override val extra: Map<String, Any?>,

        private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "2596"

    override val version: String = "7"

    // Writes twenty-one keys (the nineteen fields plus the fixed logCategory and logType) into the
    // same map on each call and returns it; null fields stay as keys, so an unset itemId gives
    // "itemId" mapped to null. Keys are written as literal strings, including the lowercase
    // pagetype, so renaming a property leaves its emitted key unchanged unless the string is
    // edited too.
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = this.domain
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = this.pageName
        mandatory["eventName"] = this.eventName
        mandatory["displayType"] = this.displayType
        mandatory["closeArea"] = this.closeArea
        mandatory["popUpType"] = this.popUpType
        mandatory["itemId"] = this.itemId
        mandatory["vendorItemId"] = this.vendorItemId
        mandatory["productId"] = this.productId
        mandatory["sdpVisitKey"] = this.sdpVisitKey
        mandatory["trafficType"] = this.trafficType
        mandatory["trafficName"] = this.trafficName
        mandatory["pageId"] = this.pageId
        mandatory["widgetId"] = this.widgetId
        mandatory["subSourceType"] = this.subSourceType
        mandatory["pagetype"] = this.pagetype
        mandatory["sourceType"] = this.sourceType
        mandatory["couponVerifyStatus"] = this.couponVerifyStatus
        mandatory["segmentId"] = this.segmentId
        return mandatory
    }

    // Nine fields have fluent setters; popUpType, the three Long ids, sdpVisitKey, widgetId,
    // subSourceType, pagetype, couponVerifyStatus and segmentId are set through var properties or
    // constructor arguments. The domain, pageName and eventName setters take non-null strings,
    // while the others accept null to clear a value.
    data class Builder(
            var domain: String? = null,
            var pageName: String? = null,
            var eventName: String? = null,
            var displayType: String? = null,
            var closeArea: String? = null,
            var popUpType: String? = null,
            var itemId: Long? = null,
            var vendorItemId: Long? = null,
            var productId: Long? = null,
            var sdpVisitKey: String? = null,
            var trafficType: String? = null,
            var trafficName: String? = null,
            var pageId: String? = null,
            var widgetId: String? = null,
            var subSourceType: String? = null,
            var pagetype: String? = null,
            var sourceType: String? = null,
            var couponVerifyStatus: String? = null,
            var segmentId: String? = null,
            val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun domain(domain: String) = apply { this.domain = domain }

        fun pageName(pageName: String) = apply { this.pageName = pageName }

        fun eventName(eventName: String) = apply { this.eventName = eventName }

        fun displayType(displayType: String?) = apply { this.displayType = displayType }

        fun closeArea(closeArea: String?) = apply { this.closeArea = closeArea }

        fun trafficType(trafficType: String?) = apply { this.trafficType = trafficType }

        fun trafficName(trafficName: String?) = apply { this.trafficName = trafficName }

        fun pageId(pageId: String?) = apply { this.pageId = pageId }

        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        // extra is handed over by reference, together with its withDefault behaviour, so later
        // writes to the builder's extra also appear in the built event.
        fun build() = HomeSplashNudgeClose(
                domain= domain,
                pageName= pageName,
                eventName= eventName,
                displayType= displayType,
                closeArea= closeArea,
                popUpType= popUpType,
                itemId= itemId,
                vendorItemId= vendorItemId,
                productId= productId,
                sdpVisitKey= sdpVisitKey,
                trafficType= trafficType,
                trafficName= trafficName,
                pageId= pageId,
                widgetId= widgetId,
                subSourceType= subSourceType,
                pagetype= pagetype,
                sourceType= sourceType,
                couponVerifyStatus= couponVerifyStatus,
                segmentId= segmentId,
                extra= extra)
    }

    companion object
}
