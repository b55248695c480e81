/*
 * Turns one splash-nudge click into a log record exposed through the SchemaModel interface: a
 * fixed schema id and version, a map of named fields, and a map of extra values. Callers fill a
 * Builder, either through its constructor's named arguments or its chained setters, then call
 * build(). build() copies every field, in order, into the private-constructor SplashNudgeClick and
 * turns the BannerPosition enum into its string. getMandatory() then writes those values, plus
 * three constant entries, into one map that it keeps and hands back. The Builder's equals,
 * hashCode and toString cover all its fields, including extra and ignoredField.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come from Builder.build(). Every field is fixed once
 * built; only the mandatory map changes, and it changes only when getMandatory() runs.
 */
class SplashNudgeClick private constructor(
  private val domain: String?,
  private val pageName: String?,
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
  private val storeId: Long?,
  private val targetAccount: String?,
  private val defaultAccount: String?,
  private val extra: Map<String, @JvmWildcard Any?>,
  private val mandatory: MutableMap<String, @JvmWildcard Any?> =
      mutableMapOf<String, @JvmWildcard Any?>().withDefault { null }
) : SchemaModel {
  // These are the same for every instance and are what getId() returns; nothing in this class
  // changes them.
  private val schemaId: String = "2593"

  // getVersion() returns this, and it is the same for every instance.
  private val schemaVersion: String = "10"

  override fun getId(): String = schemaId

  override fun getVersion(): String = schemaVersion

  // This returns the map that was passed to the constructor, which build() supplies from the
  // Builder without copying it.
  override fun getExtra(): Map<String, @JvmWildcard Any?> = extra

  // This writes all 42 entries into the same mutable map on every call and returns that map
  // itself, typed as a read-only Map. Repeated calls overwrite the same keys with the same values.
  // Null fields are stored as keys with null values, so all 42 keys are present after the first
  // call.
  override fun getMandatory(): Map<String, @JvmWildcard Any?> {
    mandatory["domain"] = domain
    // logCategory, logType and eventName are constants, so a caller cannot override them through
    // the Builder.
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = pageName
    mandatory["eventName"] = "click_splash_nudge"
    mandatory["displayType"] = displayType
    mandatory["segmentId"] = segmentId
    mandatory["targetPromotionId"] = targetPromotionId
    mandatory["sourceType"] = sourceType
    mandatory["bannerId"] = bannerId
    mandatory["trAid"] = trAid
    mandatory["trCid"] = trCid
    mandatory["crmPlacementId"] = crmPlacementId
    mandatory["crmCampaignSubgroupId"] = crmCampaignSubgroupId
    mandatory["vendorItemId"] = vendorItemId
    mandatory["itemSalePrice"] = itemSalePrice
    mandatory["countDownSeconds"] = countDownSeconds
    mandatory["targetItem"] = targetItem
    mandatory["clickType"] = clickType
    mandatory["itemId"] = itemId
    mandatory["productId"] = productId
    mandatory["sdpVisitKey"] = sdpVisitKey
    // The query field goes under the key "q". It is the only entry whose key differs from its
    // property name, so renaming the property does not change the output.
    mandatory["q"] = query
    mandatory["searchId"] = searchId
    mandatory["selectedOption"] = selectedOption
    mandatory["source"] = source
    mandatory["subSourceType"] = subSourceType
    mandatory["pageId"] = pageId
    mandatory["widgetId"] = widgetId
    mandatory["trafficType"] = trafficType
    mandatory["trafficName"] = trafficName
    mandatory["couponVerifyStatus"] = couponVerifyStatus
    mandatory["pagetype"] = pagetype
    mandatory["bannerPosition"] = bannerPosition
    mandatory["crmCid"] = crmCid
    mandatory["themeName"] = themeName
    mandatory["dishId"] = dishId
    mandatory["discountAmt"] = discountAmt
    mandatory["isWowstore"] = isWowstore
    mandatory["storeId"] = storeId
    mandatory["targetAccount"] = targetAccount
    mandatory["defaultAccount"] = defaultAccount
    return mandatory
  }

  // The Builder takes a position as this enum, and build() passes only its value string to the
  // model; for example, MID becomes "mid".
  enum class BannerPosition(
    val value: String
  ) {
    BOTTOM("bottom"),
    MID("mid"),
    TOP("top")
  }

  // domain, pageName and storeId have no defaults, so every caller of this constructor must supply
  // them, though null is accepted. Every other field defaults to null, and extra defaults to an
  // empty map. ignoredField is never passed to build(); it affects only equals, hashCode and
  // toString.
  class Builder(
    private var domain: String?,
    private var pageName: String?,
    private var displayType: String? = null,
    private var segmentId: String? = null,
    private var targetPromotionId: String? = null,
    private var sourceType: String? = null,
    private var bannerId: String? = null,
    private var trAid: String? = null,
    private var trCid: String? = null,
    private var crmPlacementId: String? = null,
    private var crmCampaignSubgroupId: String? = null,
    private var vendorItemId: String? = null,
    private var itemSalePrice: Long? = null,
    private var countDownSeconds: Long? = null,
    private var targetItem: String? = null,
    private var clickType: String? = null,
    private var itemId: Long? = null,
    private var productId: Long? = null,
    private var sdpVisitKey: String? = null,
    private var query: String? = null,
    private var searchId: String? = null,
    private var selectedOption: String? = null,
    private var source: String? = null,
    private var subSourceType: String? = null,
    private var pageId: String? = null,
    private var widgetId: String? = null,
    private var trafficType: String? = null,
    private var trafficName: String? = null,
    private var couponVerifyStatus: String? = null,
    private var pagetype: String? = null,
    private var bannerPosition: BannerPosition? = null,
    private var crmCid: String? = null,
    private var themeName: String? = null,
    private var dishId: Long? = null,
    private var discountAmt: Long? = null,
    private var isWowstore: Boolean? = null,
    private var storeId: Long?,
    private var targetAccount: String? = null,
    private var defaultAccount: String? = null,
    private val extra: MutableMap<String, @JvmWildcard Any?> =
        mutableMapOf<String, @JvmWildcard Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {
    // This gives a positional form taking just the three required values; it passes them by name
    // to the primary constructor and leaves every other field at its default.
    constructor(
      domain: String?,
      pageName: String?,
      storeId: Long?
    ) : this(domain = domain, pageName = pageName, storeId = storeId, ignoredField = null)

    // The arguments are positional and must follow the model constructor's order exactly. Most are
    // String?, so a swapped pair would still compile but would land in the wrong log keys. A null
    // bannerPosition stays null. The Builder's extra map goes to the model as the same instance.
    fun build(): SplashNudgeClick = SplashNudgeClick(domain, pageName, displayType, segmentId,
        targetPromotionId, sourceType, bannerId, trAid, trCid, crmPlacementId,
        crmCampaignSubgroupId, vendorItemId, itemSalePrice, countDownSeconds, targetItem, clickType,
        itemId, productId, sdpVisitKey, query, searchId, selectedOption, source, subSourceType,
        pageId, widgetId, trafficType, trafficName, couponVerifyStatus, pagetype,
        this.bannerPosition?.value, crmCid, themeName, dishId, discountAmt, isWowstore, storeId,
        targetAccount, defaultAccount, extra)

    // Each setter returns this so that calls can be chained. Passing null clears any value set
    // before.
    fun setTargetAccount(targetAccount: String?): Builder {
      this.targetAccount = targetAccount
      return this
    }


    // This sets only defaultAccount; targetAccount is separate, and each goes to its own key in
    // the mandatory map.
    fun setDefaultAccount(defaultAccount: String?): Builder {
      this.defaultAccount = defaultAccount
      return this
    }

    // Chainable like the other setters. The value is written under "clickType" when getMandatory()
    // runs.
    fun setClickType(clickType: String?): Builder {
      this.clickType = clickType
      return this
    }

    // Chainable. This sets sourceType, which is a different field from subSourceType and source.
    fun setSourceType(sourceType: String?): Builder {
      this.sourceType = sourceType
      return this
    }

    // This compares every mutable field, so two builders that are equal can stop being equal after
    // a setter call. A builder used as a hash key and then changed may no longer be found.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      // When other is not a Builder, including when it is null, this returns false before any
      // field is read.
      if (other !is Builder) return false


      if (this.domain != other.domain) return false

      if (this.pageName != other.pageName) return false

      if (this.displayType != other.displayType) return false

      if (this.segmentId != other.segmentId) return false

      if (this.targetPromotionId != other.targetPromotionId) return false

      if (this.sourceType != other.sourceType) return false

      if (this.bannerId != other.bannerId) return false

      if (this.trAid != other.trAid) return false

      if (this.trCid != other.trCid) return false

      if (this.crmPlacementId != other.crmPlacementId) return false

      if (this.crmCampaignSubgroupId != other.crmCampaignSubgroupId) return false

      if (this.vendorItemId != other.vendorItemId) return false

      if (this.itemSalePrice != other.itemSalePrice) return false

      if (this.countDownSeconds != other.countDownSeconds) return false

      if (this.targetItem != other.targetItem) return false

      if (this.clickType != other.clickType) return false

      if (this.itemId != other.itemId) return false

      if (this.productId != other.productId) return false

      if (this.sdpVisitKey != other.sdpVisitKey) return false

      if (this.query != other.query) return false

      if (this.searchId != other.searchId) return false

      if (this.selectedOption != other.selectedOption) return false

      if (this.source != other.source) return false

      if (this.subSourceType != other.subSourceType) return false

      if (this.pageId != other.pageId) return false

      if (this.widgetId != other.widgetId) return false

      if (this.trafficType != other.trafficType) return false

      if (this.trafficName != other.trafficName) return false

      if (this.couponVerifyStatus != other.couponVerifyStatus) return false

      if (this.pagetype != other.pagetype) return false

      // This compares the enum constants, not their value strings.
      if (this.bannerPosition != other.bannerPosition) return false

      if (this.crmCid != other.crmCid) return false

      if (this.themeName != other.themeName) return false

      if (this.dishId != other.dishId) return false

      if (this.discountAmt != other.discountAmt) return false

      if (this.isWowstore != other.isWowstore) return false

      if (this.storeId != other.storeId) return false

      if (this.targetAccount != other.targetAccount) return false

      if (this.defaultAccount != other.defaultAccount) return false

      // Map equality compares contents, so two distinct maps holding the same entries count as
      // equal.
      if (this.extra != other.extra) return false

      // ignoredField counts here even though build() never uses it, so two builders that would
      // build the same event can still differ.
      if (this.ignoredField != other.ignoredField) return false

      return true
    }

    // This folds each field's hash into the total as result = 31 * result + h, starting from 0,
    // with h = 0 for a null field. For example, after the first two fields the result is 31 *
    // hash(domain) + hash(pageName). Int arithmetic wraps silently on overflow. The fields are
    // visited in the same order that equals checks them.
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (domain?.hashCode() ?: 0)
      result = 31 * result + (pageName?.hashCode() ?: 0)
      result = 31 * result + (displayType?.hashCode() ?: 0)
      result = 31 * result + (segmentId?.hashCode() ?: 0)
      result = 31 * result + (targetPromotionId?.hashCode() ?: 0)
      result = 31 * result + (sourceType?.hashCode() ?: 0)
      result = 31 * result + (bannerId?.hashCode() ?: 0)
      result = 31 * result + (trAid?.hashCode() ?: 0)
      result = 31 * result + (trCid?.hashCode() ?: 0)
      result = 31 * result + (crmPlacementId?.hashCode() ?: 0)
      result = 31 * result + (crmCampaignSubgroupId?.hashCode() ?: 0)
      result = 31 * result + (vendorItemId?.hashCode() ?: 0)
      result = 31 * result + (itemSalePrice?.hashCode() ?: 0)
      result = 31 * result + (countDownSeconds?.hashCode() ?: 0)
      result = 31 * result + (targetItem?.hashCode() ?: 0)
      result = 31 * result + (clickType?.hashCode() ?: 0)
      result = 31 * result + (itemId?.hashCode() ?: 0)
      result = 31 * result + (productId?.hashCode() ?: 0)
      result = 31 * result + (sdpVisitKey?.hashCode() ?: 0)
      result = 31 * result + (query?.hashCode() ?: 0)
      result = 31 * result + (searchId?.hashCode() ?: 0)
      result = 31 * result + (selectedOption?.hashCode() ?: 0)
      result = 31 * result + (source?.hashCode() ?: 0)
      result = 31 * result + (subSourceType?.hashCode() ?: 0)
      result = 31 * result + (pageId?.hashCode() ?: 0)
      result = 31 * result + (widgetId?.hashCode() ?: 0)
      result = 31 * result + (trafficType?.hashCode() ?: 0)
      result = 31 * result + (trafficName?.hashCode() ?: 0)
      result = 31 * result + (couponVerifyStatus?.hashCode() ?: 0)
      result = 31 * result + (pagetype?.hashCode() ?: 0)
      result = 31 * result + (bannerPosition?.hashCode() ?: 0)
      result = 31 * result + (crmCid?.hashCode() ?: 0)
      result = 31 * result + (themeName?.hashCode() ?: 0)
      result = 31 * result + (dishId?.hashCode() ?: 0)
      result = 31 * result + (discountAmt?.hashCode() ?: 0)
      result = 31 * result + (isWowstore?.hashCode() ?: 0)
      result = 31 * result + (storeId?.hashCode() ?: 0)
      result = 31 * result + (targetAccount?.hashCode() ?: 0)
      result = 31 * result + (defaultAccount?.hashCode() ?: 0)
      // extra has a non-null type, so no null fallback is needed. A Map's hash depends on its
      // entries, so equal contents give equal hashes.
      result = 31 * result + extra.hashCode()
      result = 31 * result + (ignoredField?.hashCode() ?: 0)
      return result
    }

    // query is printed as "q=", matching its log key. bannerPosition uses the enum's default
    // toString, so it prints the constant's name, such as MID, rather than its value string.
    override fun toString(): String = "Builder(domain=" + domain + ", pageName=" + pageName +
        ", displayType=" + displayType + ", segmentId=" + segmentId +
        ", targetPromotionId=" + targetPromotionId + ", sourceType=" + sourceType +
        ", bannerId=" + bannerId + ", trAid=" + trAid + ", trCid=" + trCid + ", crmPlacementId=" +
        crmPlacementId + ", crmCampaignSubgroupId=" + crmCampaignSubgroupId + ", vendorItemId=" +
        vendorItemId + ", itemSalePrice=" + itemSalePrice + ", countDownSeconds=" +
        countDownSeconds + ", targetItem=" + targetItem + ", clickType=" + clickType + ", itemId=" +
        itemId + ", productId=" + productId + ", sdpVisitKey=" + sdpVisitKey + ", q=" + query +
        ", searchId=" + searchId + ", selectedOption=" + selectedOption + ", source=" + source +
        ", subSourceType=" + subSourceType + ", pageId=" + pageId + ", widgetId=" + widgetId +
        ", trafficType=" + trafficType + ", trafficName=" + trafficName + ", couponVerifyStatus=" +
        couponVerifyStatus + ", pagetype=" + pagetype + ", bannerPosition=" + bannerPosition +
        ", crmCid=" + crmCid + ", themeName=" + themeName + ", dishId=" + dishId +
        ", discountAmt=" + discountAmt + ", isWowstore=" + isWowstore + ", storeId=" + storeId +
        ", targetAccount=" + targetAccount + ", defaultAccount=" + defaultAccount + ", extra=" +
        extra + ", ignoredField=" + ignoredField + ")"
  }

  // With no body, this adds no members; it only makes SplashNudgeClick.Companion available.
  companion object
}
