/*
 * Describes one click_splash_nudge log event as a SchemaModel that the logging layer reads as a
 * fixed id, a version, an extra map and a mandatory map. Callers fill a Builder, whose build()
 * hands every field to the private constructor, so an instance can only come from build() or code
 * inside the class. The mandatory getter copies the stored values into a string-keyed map under
 * their log key names and adds constant logCategory, logType and eventName entries. No value is
 * checked on the way, including the ones marked required.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 스플래시 넛지 클릭 로그 (eventName: click_splash_nudge)
 */

@Suppress("CanBeParameter", "UnusedMainParameter", "RemoveRedundantQualifierName")
class SplashNudgeClick private constructor(
	private val domain: String?,
	private val pageName: String?, /* required */
	private val displayType: String?,
	private val segmentId: String?,
	private val targetPromotionId: String?,
	private val sourceType: String?,
	private val bannerId: String?,
	private val trAid: String?,
	private val trCid: String?,
	private val crmPlacementId: String?,
	private val crmCampaignSubgroupId: String?,
	private val vendorItemId: String?,
	private val itemSalePrice: Long?,
	private val countDownSeconds: Long?,
	private val targetItem: String?,
	private val clickType: String?,
	private val itemId: Long?,
	private val productId: Long?,
	private val sdpVisitKey: String?,
	private val query: String?,
	private val searchId: String?,
	private val selectedOption: String?,
	private val source: String?,
	private val subSourceType: String?,
	private val pageId: String?,
	private val widgetId: String?,
	private val trafficType: String?,
	private val trafficName: String?,
	private val couponVerifyStatus: String?,
	private val pagetype: String?,
	private val bannerPosition: String?,
	private val crmCid: String?,
	private val themeName: String?,
	private val dishId: Long?,
	private val discountAmt: Long?,
	private val isWowstore: Boolean?,
	private val storeId: Long?, /* required */
	private val targetAccount: String?,
	private val defaultAccount: String?,
	extra: Map<String, Any?>,
	mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
	// Constant for every instance; no builder field changes it.
	override val id: String = "2593"
	// Holds the same map object the Builder was given, so keys put into that map after build()
	// also show up here.
	override val extra: Map<String, Any?> = extra

	// Writes every mandatory field into the backing map each time it is read
	override val mandatory: MutableMap<String, Any?> = mandatory
		get() {
			// build() never passes a mandatory map, so the constructor default is used; its
			// withDefault makes getValue return null for a missing key instead of throwing. Each
			// read puts every listed key again, so a caller's change to one of these keys lasts
			// only until the next read, while keys outside this list stay. Null fields are stored
			// as keys with null values, not left out.
			field.put("domain", domain)
			// These three values are literals, so every instance reports the same category, type
			// and event name whatever the builder held.
			field.put("logCategory", "event")
			field.put("logType", "click")
			field.put("pageName", pageName)
			field.put("eventName", "click_splash_nudge")
			field.put("displayType", displayType)
			field.put("segmentId", segmentId)
			field.put("targetPromotionId", targetPromotionId)
			field.put("sourceType", sourceType)
			field.put("bannerId", bannerId)
			field.put("trAid", trAid)
			field.put("trCid", trCid)
			field.put("crmPlacementId", crmPlacementId)
			field.put("crmCampaignSubgroupId", crmCampaignSubgroupId)
			field.put("vendorItemId", vendorItemId)
			field.put("itemSalePrice", itemSalePrice)
			field.put("countDownSeconds", countDownSeconds)
			field.put("targetItem", targetItem)
			field.put("clickType", clickType)
			field.put("itemId", itemId)
			field.put("productId", productId)
			field.put("sdpVisitKey", sdpVisitKey)
			// The property is named query but is written under the short key q, the same name as
			// the Builder's field.
			field.put("q", query)
			field.put("searchId", searchId)
			field.put("selectedOption", selectedOption)
			field.put("source", source)
			field.put("subSourceType", subSourceType)
			field.put("pageId", pageId)
			field.put("widgetId", widgetId)
			field.put("trafficType", trafficType)
			field.put("trafficName", trafficName)
			field.put("couponVerifyStatus", couponVerifyStatus)
			// The key is spelled pagetype in lower case and is separate from pageName and pageId.
			field.put("pagetype", pagetype)
			field.put("bannerPosition", bannerPosition)
			field.put("crmCid", crmCid)
			field.put("themeName", themeName)
			field.put("dishId", dishId)
			field.put("discountAmt", discountAmt)
			// May be true, false or null; the builder default is null.
			field.put("isWowstore", isWowstore)
			field.put("storeId", storeId)
			field.put("targetAccount", targetAccount)
			field.put("defaultAccount", defaultAccount)
			return field
		}

	// Fixed like id and returned unchanged on every read.
	override val version: String? = "10"

	// Every field is a private var, so outside code can set a field only through constructor
	// arguments or the two setters below. As a data class it also gets copy() and equality over
	// all constructor properties, extra and ignoredField included.
	data class Builder(
		// 로깅 정보
		private var domain: String?,
		/** 페이지 명 */
		private var pageName: String?, /* required */
		/** 노출방법 */
		private var displayType: String? = null,
		private var segmentId: String? = null,
		/** 매물의 쿠폘ID */
		private var targetPromotionId: String? = null,
		/** 매물 출처 */
		private var sourceType: String? = null,
		/** 기획전 배너 id */
		private var bannerId: String? = null,
		/** 매물 아이템 위치 */
		private var trAid: String? = null,
		/** 매물 컨텐츠 위치 */
		private var trCid: String? = null,
		/** crm메세지 발송 건  placement id */
		private var crmPlacementId: String? = null,
		/** crmPsid */
		private var crmCampaignSubgroupId: String? = null,
		/** 아이템 id */
		private var vendorItemId: String? = null,
		/** 아이템 판매가(마지막 가격) */
		private var itemSalePrice: Long? = null,
		/** 카운트다운 서버시간 초 */
		private var countDownSeconds: Long? = null,
		/** 광고 클릭 시 타겟 아이템.  productId 또는 dishId 또는 bannerId */
		private var targetItem: String? = null,
		/** 강조상품 클릭타입 */
		private var clickType: String? = null,
		/** 강조 상품 매물의 아이템id */
		private var itemId: Long? = null,
		/** 강조 상품 매물의 상품 id */
		private var productId: Long? = null,
		private var sdpVisitKey: String? = null,
		/** 검색어 */
		private var q: String? = null,
		/** 검색 id */
		private var searchId: String? = null,
		private var selectedOption: String? = null,
		private var source: String? = null,
		private var subSourceType: String? = null,
		/** trafficType이 component일 때 기획전페이지 ID */
		private var pageId: String? = null,
		private var widgetId: String? = null,
		/** waterfall의 trafficType */
		private var trafficType: String? = null,
		/** waterfall의 trafficType이 component일 경우 trafficName */
		private var trafficName: String? = null,
		private var couponVerifyStatus: String? = null,
		private var pagetype: String? = null,
		/** 배너 포지션(top, bottom, mid) */
		private var bannerPosition: BannerPosition? = null,
		/** CRM sticky 채널  campaign id */
		private var crmCid: String? = null,
		private var themeName: String? = null,
		/** 와우스토어 매물 클릭 시 메뉴 id */
		private var dishId: Long? = null,
		/** 와우스토어:  최종으로 결정된 할인금액(거리별할인금액 + 와우스토어매물최종할인금액) */
		private var discountAmt: Long? = null,
		/** 와우스토어 클릭시 true, 아니면 false */
		private var isWowstore: Boolean? = null,
		/** 와우 매장 id */
		private var storeId: Long?, /* required */
		/** action 후 이동하는 타겟 탭(그룹) */
		private var targetAccount: String? = null,
		/** targetAccount 클릭 후 홈화면을 보여주기 위한 탭 */
		private var defaultAccount: String? = null,
		private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
		/** Not passed on to the built event */
		private var ignoredField: Boolean? = null
	) {
		// Takes only the three fields marked required and leaves the rest at their null or
		// empty-map defaults.
		constructor(domain: String?, pageName: String?, storeId: Long?) : this(
			domain = domain,
			pageName = pageName,
			storeId = storeId
		)

		// Copies fields one to one with two conversions: q becomes query, and bannerPosition
		// becomes its string value or null. For example, a Builder with domain "d", pageName "p"
		// and storeId 7, after setClickType("x"), builds an event whose mandatory map has pageName
		// "p", storeId 7, clickType "x", bannerPosition null and logType "click".
		fun build(): SplashNudgeClick {
			return SplashNudgeClick(
				domain = domain,
				pageName = pageName,
				displayType = displayType,
				segmentId = segmentId,
				targetPromotionId = targetPromotionId,
				sourceType = sourceType,
				bannerId = bannerId,
				trAid = trAid,
				trCid = trCid,
				crmPlacementId = crmPlacementId,
				crmCampaignSubgroupId = crmCampaignSubgroupId,
				vendorItemId = vendorItemId,
				itemSalePrice = itemSalePrice,
				countDownSeconds = countDownSeconds,
				targetItem = targetItem,
				clickType = clickType,
				itemId = itemId,
				productId = productId,
				sdpVisitKey = sdpVisitKey,
				query = q,
				searchId = searchId,
				selectedOption = selectedOption,
				source = source,
				subSourceType = subSourceType,
				pageId = pageId,
				widgetId = widgetId,
				trafficType = trafficType,
				trafficName = trafficName,
				couponVerifyStatus = couponVerifyStatus,
				pagetype = pagetype,
				bannerPosition = bannerPosition?.value,
				crmCid = crmCid,
				themeName = themeName,
				dishId = dishId,
				discountAmt = discountAmt,
				isWowstore = isWowstore,
				storeId = storeId,
				targetAccount = targetAccount,
				defaultAccount = defaultAccount,
				extra = extra
			)
		}

		/** 매물 출처 */
		fun setSourceType(sourceType: String?): Builder {
			// Returns the same Builder so calls can be chained before build(); passing null clears
			// a value set earlier.
			this.sourceType = sourceType
			return this
		}

		/** 강조상품 클릭타입 */
		fun setClickType(clickType: String?): Builder {
			// Follows the same chaining rule as setSourceType; the value is written under the
			// clickType key.
			this.clickType = clickType
			return this
		}
	}

	// Only these three positions can be set on the builder; build() sends the lower-case value
	// string, so the log never holds the enum constant's name.
	enum class BannerPosition(val value: String) {
		BOTTOM("bottom"),
		MID("mid"),
		TOP("top"),
		;
	}

	// Has no members here, but it gives SplashNudgeClick.Companion as a receiver for extension
	// functions.
	companion object
}
