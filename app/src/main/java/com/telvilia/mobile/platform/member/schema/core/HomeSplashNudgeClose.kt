/*
 * Describes a click log event for closing a splash nudge as a SchemaModel. A Builder collects the
 * event fields, with event name, close area and banner position given as enums, and build() turns
 * them into the immutable model, reducing each enum to its string value. Loggers then read id,
 * version, mandatory and extra. Each read of mandatory refills one shared mutable map from the
 * stored fields and adds the fixed category and type.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(). build() never passes
 * mandatoryFields, so each instance gets its own empty map, which every read of mandatory reuses.
 * Its withDefault makes getValue return null for absent keys.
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
    private val pageType: String?,
    private val sourceType: String?,
    private val couponVerifyStatus: String?,
    private val segmentId: String?,
    private val bannerPosition: String?,
    private val searchId: String?,
    private val query: String?,
    private val crmCid: String?,
    private val crmPlacementId: String?,
    private val crmCampaignSubgroupId: String?,
    private val targetAccount: String?,
    private val defaultAccount: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    companion object

    // The schema id and version are fixed for the class and never depend on builder input; the
    // overriding getters only return them.
    private val schemaId: String = "2596"

    override val id: String
        get() = schemaId

    private val schemaVersion: String = "8"

    override val version: String
        get() = schemaVersion

    // Fills the shared map with the fixed and builder-provided fields on every access.
    override val mandatory: Map<String, Any?>
        get() {
            // Null properties are still written as entries with null values, so after build() the
            // map always holds these 29 keys.
            mandatoryFields["domain"] = domain
            // logCategory and logType are constants rather than builder inputs, so every instance
            // reports an event of type click.
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["displayType"] = displayType
            mandatoryFields["closeArea"] = closeArea
            mandatoryFields["popUpType"] = popUpType
            mandatoryFields["itemId"] = itemId
            mandatoryFields["vendorItemId"] = vendorItemId
            mandatoryFields["productId"] = productId
            mandatoryFields["sdpVisitKey"] = sdpVisitKey
            mandatoryFields["trafficType"] = trafficType
            mandatoryFields["trafficName"] = trafficName
            mandatoryFields["pageId"] = pageId
            mandatoryFields["widgetId"] = widgetId
            mandatoryFields["subSourceType"] = subSourceType
            // The emitted key is lowercase pagetype, unlike the pageType property, so readers of
            // the map must use this spelling.
            mandatoryFields["pagetype"] = pageType
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["couponVerifyStatus"] = couponVerifyStatus
            mandatoryFields["segmentId"] = segmentId
            mandatoryFields["bannerPosition"] = bannerPosition
            mandatoryFields["searchId"] = searchId
            // The query is logged under the short key q, not under its property name.
            mandatoryFields["q"] = query
            mandatoryFields["crmCid"] = crmCid
            mandatoryFields["crmPlacementId"] = crmPlacementId
            mandatoryFields["crmCampaignSubgroupId"] = crmCampaignSubgroupId
            mandatoryFields["targetAccount"] = targetAccount
            mandatoryFields["defaultAccount"] = defaultAccount
            // The same map object is returned on every read, so a result held from an earlier read
            // is the one later reads overwrite. Its values stay the same because all source fields
            // are vals.
            return mandatoryFields
        }

    // The value strings, not the constant names, reach the log. For example, CloseArea.SWIPEDOWN
    // is stored as swipeDown.
    enum class EventName(val value: String) {
        CLICK_SRP_CLOSE_SPLASH_NUDGE("click_srp_close_splash_nudge"),
        CLICK_CLOSE_SPLASH_NUDGE("click_close_splash_nudge")
    }

    enum class CloseArea(val value: String) {
        XBUTTON("xButton"),
        BACKGROUND("background"),
        SWIPEDOWN("swipeDown"),
        BACKBUTTON("backButton"),
        DONOTREVIEW("doNotReview"),
        SEELATER("seeLater"),
        NOTINTERESTED("notInterested"),
        VBUTTON("vButton")
    }

    enum class BannerPosition(val value: String) {
        BOTTOM("bottom"),
        MID("mid"),
        TOP("top")
    }

    // domain, pageName and eventName have no defaults, so they must be passed to the constructor,
    // though null is accepted. All other fields default to null. Only close area, default account,
    // source type and target account have chained setters, and each returns the builder through
    // apply.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: EventName?,
        private var displayType: String? = null,
        private var closeArea: CloseArea? = null,
        private var popUpType: String? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var trafficType: String? = null,
        private var trafficName: String? = null,
        private var pageId: String? = null,
        private var widgetId: String? = null,
        private var subSourceType: String? = null,
        private var pagetype: String? = null,
        private var sourceType: String? = null,
        private var couponVerifyStatus: String? = null,
        private var segmentId: String? = null,
        private var bannerPosition: BannerPosition? = null,
        private var searchId: String? = null,
        private var q: String? = null,
        private var crmCid: String? = null,
        private var crmPlacementId: String? = null,
        private var crmCampaignSubgroupId: String? = null,
        private var targetAccount: String? = null,
        private var defaultAccount: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        fun setCloseArea(closeArea: CloseArea?) = apply {
            this.closeArea = closeArea
        }

        fun setDefaultAccount(defaultAccount: String?) = apply {
            this.defaultAccount = defaultAccount
        }

        fun setSourceType(sourceType: String?) = apply {
            this.sourceType = sourceType
        }

        fun setTargetAccount(targetAccount: String?) = apply {
            this.targetAccount = targetAccount
        }

        // Each enum is mapped through ?.value, so an unset enum yields null instead of failing.
        // For example, closeArea = BACKGROUND gives "background". The extra map is handed over as
        // the same reference, not as a copy.
        fun build() = HomeSplashNudgeClose(
            domain,
            pageName,
            eventName?.value,
            displayType,
            closeArea?.value,
            popUpType,
            itemId,
            vendorItemId,
            productId,
            sdpVisitKey,
            trafficType,
            trafficName,
            pageId,
            widgetId,
            subSourceType,
            pagetype,
            sourceType,
            couponVerifyStatus,
            segmentId,
            bannerPosition?.value,
            searchId,
            q,
            crmCid,
            crmPlacementId,
            crmCampaignSubgroupId,
            targetAccount,
            defaultAccount,
            extra
        )
    }
}
