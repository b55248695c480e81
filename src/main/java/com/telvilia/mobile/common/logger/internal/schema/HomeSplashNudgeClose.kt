/*
 * Builds an immutable click-event log record for closing a splash nudge, and exposes it through
 * SchemaModel as a fixed id, a fixed version and a map of mandatory fields. Callers create a
 * Builder with domain, page name and event name, may set close area, display type, pop-up type and
 * source type, then call build(). build() turns each enum choice into its string value. Every read
 * of mandatory writes all fields into one shared mutable map and returns that same map.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(). mandatoryFields is
 * never passed there and so always starts as a fresh empty map per instance.
 */
class HomeSplashNudgeClose private constructor(
	private val domain : String?,
	private val pageName : String?,
	private val eventName : String?,
	private val displayType : String?,
	private val closeArea : String?,
	private val popUpType : String?,
	private val itemId : Long?,
	private val vendorItemId : Long?,
	private val productId : Long?,
	private val sdpVisitKey : String?,
	private val trafficType : String?,
	private val trafficName : String?,
	private val pageId : String?,
	private val widgetId : String?,
	private val subSourceType : String?,
	private val pagetype : String?,
	private val sourceType : String?,
	private val couponVerifyStatus : String?,
	private val segmentId : String?,
	private val bannerPosition : String?,
	private val searchId : String?,
	private val query : String?,
	private val crmCid : String?,
	private val crmPlacementId : String?,
	private val crmCampaignSubgroupId : String?,
	private val targetAccount : String?,
	private val defaultAccount : String?,
	override val extra : Map<String,Any?>,
	private val mandatoryFields : MutableMap<String,Any?> = mutableMapOf<String,Any?>().withDefault{null}
) : SchemaModel {
	override val id : String get() = "2596"
	// Each access refills the same map and returns it, so a map obtained earlier is the same
	// object as a later one. Unset properties are stored as null entries, not left out.
	// logCategory and logType are fixed constants here, not constructor values.
	override val mandatory : Map<String,Any?> get() = mandatoryFields.also {
		it["domain"] = domain
		it["logCategory"] = "event"
		it["logType"] = "click"
		it["pageName"] = pageName
		it["eventName"] = eventName
		it["displayType"] = displayType
		it["closeArea"] = closeArea
		it["popUpType"] = popUpType
		it["itemId"] = itemId
		it["vendorItemId"] = vendorItemId
		it["productId"] = productId
		it["sdpVisitKey"] = sdpVisitKey
		it["trafficType"] = trafficType
		it["trafficName"] = trafficName
		it["pageId"] = pageId
		it["widgetId"] = widgetId
		it["subSourceType"] = subSourceType
		it["pagetype"] = pagetype
		it["sourceType"] = sourceType
		it["couponVerifyStatus"] = couponVerifyStatus
		it["segmentId"] = segmentId
		it["bannerPosition"] = bannerPosition
		it["searchId"] = searchId
		// The key is "q" while the property is query; the Builder's q ends up here.
		it["q"] = query
		it["crmCid"] = crmCid
		it["crmPlacementId"] = crmPlacementId
		it["crmCampaignSubgroupId"] = crmCampaignSubgroupId
		it["targetAccount"] = targetAccount
		it["defaultAccount"] = defaultAccount
	}

	override val version : String get() = "8"

	companion object {}

	// The enums hold the exact strings that are logged; for example, CloseArea.XBUTTON becomes
	// "xButton" in build().
	enum class BannerPosition(val value : String) {
		BOTTOM("bottom"),MID("mid"),TOP("top"),
	}

	enum class CloseArea(val value : String) {
		XBUTTON("xButton"),BACKGROUND("background"),SWIPEDOWN("swipeDown"),BACKBUTTON("backButton"),DONOTREVIEW("doNotReview"),SEELATER("seeLater"),NOTINTERESTED("notInterested"),VBUTTON("vButton"),
	}

	enum class EventName(val value : String) {
		CLICK_SRP_CLOSE_SPLASH_NUDGE("click_srp_close_splash_nudge"),CLICK_CLOSE_SPLASH_NUDGE("click_close_splash_nudge"),
	}

	// Only four optional fields have setters; the rest can be set only through named arguments to
	// this primary constructor. As a data class, it also gets copy and equality over all of these
	// fields.
	data class Builder(
		private var domain : String?,
		private var pageName : String?,
		private var eventName : EventName?,
		private var displayType : String? = null,
		private var closeArea : CloseArea? = null,
		private var popUpType : String? = null,
		private var itemId : Long? = null,
		private var vendorItemId : Long? = null,
		private var productId : Long? = null,
		private var sdpVisitKey : String? = null,
		private var trafficType : String? = null,
		private var trafficName : String? = null,
		private var pageId : String? = null,
		private var widgetId : String? = null,
		private var subSourceType : String? = null,
		private var pagetype : String? = null,
		private var sourceType : String? = null,
		private var couponVerifyStatus : String? = null,
		private var segmentId : String? = null,
		private var bannerPosition : BannerPosition? = null,
		private var searchId : String? = null,
		private var q : String? = null,
		private var crmCid : String? = null,
		private var crmPlacementId : String? = null,
		private var crmCampaignSubgroupId : String? = null,
		private var targetAccount : String? = null,
		private var defaultAccount : String? = null,
		private val extra : MutableMap<String,Any?> = mutableMapOf<String,Any?>().withDefault{null},
		private var ignoredField : Boolean? = null
	) {
		// Naming ignoredField sends this call to the primary constructor, which gives every other
		// field its default value.
		constructor(domain : String?, pageName : String?, eventName : EventName?) : this(domain, pageName, eventName, ignoredField = null)

		// Each setter returns the same builder through apply, so calls can be chained before
		// build().
		fun setCloseArea(closeArea : CloseArea?) = apply {
			this.closeArea = closeArea
		}

		fun setDisplayType(displayType : String?) = apply {
			this.displayType = displayType
		}

		fun setPopUpType(popUpType : String?) = apply {
			this.popUpType = popUpType
		}

		fun setSourceType(sourceType : String?) = apply {
			this.sourceType = sourceType
		}

		// Enum fields are converted with ?.value, so an unset close area, event name or banner
		// position becomes null. The extra map is handed over as the same instance the builder
		// holds.
		fun build() : HomeSplashNudgeClose = HomeSplashNudgeClose(
			domain = domain,
			pageName = pageName,
			eventName = eventName?.value,
			displayType = displayType,
			closeArea = closeArea?.value,
			popUpType = popUpType,
			itemId = itemId,
			vendorItemId = vendorItemId,
			productId = productId,
			sdpVisitKey = sdpVisitKey,
			trafficType = trafficType,
			trafficName = trafficName,
			pageId = pageId,
			widgetId = widgetId,
			subSourceType = subSourceType,
			pagetype = pagetype,
			sourceType = sourceType,
			couponVerifyStatus = couponVerifyStatus,
			segmentId = segmentId,
			bannerPosition = bannerPosition?.value,
			searchId = searchId,
			query = q,
			crmCid = crmCid,
			crmPlacementId = crmPlacementId,
			crmCampaignSubgroupId = crmCampaignSubgroupId,
			targetAccount = targetAccount,
			defaultAccount = defaultAccount,
			extra = extra
		)
	}
}
