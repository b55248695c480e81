/*
 * Describes a page-view log record for category listing pages as a SchemaModel. A Builder gathers
 * nullable values through chained setters, build() passes them in order to the private
 * constructor, and the mandatory getter writes fixed tags plus every field into one map under its
 * log keys. Each built record keeps its own mandatory map, while its extra map is the same
 * instance the Builder filled.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(), which passes arguments
 * by position and must keep this parameter order.
 */
class PlpPageView private constructor(
    private val eventName: String?,
    private val sourceType: String?,
    private val trAid: String?,
    private val title: String?,
    private val campaignId: String?,
    private val channel: String?,
    private val sectionName: String?,
    private val linkCode: String?,
    private val cateId: String?,
    private val categoryId: String?,
    private val sdpRelatedCategoryLinkClick: Boolean?,
    private val srpRelatedCategoryLinkClick: Boolean?,
    private val isRocketMart: Boolean?,
    private val isLoyaltyMember: Boolean?,
    private val numTabs: String?,
    private val isSubPage: String?,
    private val premiumCategory: String?,
    private val gaTrackingId: String?,
    private val fbpCookie: String?,
    private val fbcCookie: String?,
    private val subSourceType: String?,
    private val plpType: String?,
    private val appliedFontScale: String?,
    private val systemFontScale: String?,
    override val extra: MutableMap<String, Any?>?,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // The version and id are constants, so every instance reports the same pair.
    override val version = "16"
    override val id = "54"

    // The getter writes into the same mandatoryFields map on every read and returns that live map,
    // so two reads give the same object and anything a caller puts under these keys is overwritten
    // on the next read. Null fields are stored as null entries rather than left out; the
    // withDefault fallback only affects getValue lookups of absent keys.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "plp"
            mandatoryFields["logCategory"] = "view"
            mandatoryFields["logType"] = "page"
            mandatoryFields["pageName"] = "categories"

            mandatoryFields["eventName"] = eventName
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["trAid"] = trAid
            mandatoryFields["title"] = title
            mandatoryFields["campaignId"] = campaignId
            mandatoryFields["channel"] = channel
            mandatoryFields["sectionName"] = sectionName
            mandatoryFields["linkCode"] = linkCode
            // The cateId property is written under the key "cateID", and categoryId has its own
            // key, so both appear even when only one is set.
            mandatoryFields["cateID"] = cateId
            mandatoryFields["categoryId"] = categoryId
            mandatoryFields["sdpRelatedCategoryLinkClick"] = sdpRelatedCategoryLinkClick
            mandatoryFields["srpRelatedCategoryLinkClick"] = srpRelatedCategoryLinkClick
            mandatoryFields["isRocketMart"] = isRocketMart
            mandatoryFields["isLoyaltyMember"] = isLoyaltyMember
            mandatoryFields["numTabs"] = numTabs
            mandatoryFields["isSubPage"] = isSubPage
            mandatoryFields["premiumCategory"] = premiumCategory
            // These three keys are shorter than their properties: gaTrackingId goes under "ga",
            // fbpCookie under "fbp" and fbcCookie under "fbc".
            mandatoryFields["ga"] = gaTrackingId
            mandatoryFields["fbp"] = fbpCookie
            mandatoryFields["fbc"] = fbcCookie
            mandatoryFields["subSourceType"] = subSourceType
            mandatoryFields["plpType"] = plpType
            mandatoryFields["appliedFontScale"] = appliedFontScale
            mandatoryFields["systemFontScale"] = systemFontScale

            return mandatoryFields
        }

    companion object {}

    // Being a data class, copy() duplicates the vars but keeps a reference to the same extra map,
    // so putExtra on a copy also changes the original's extras.
    data class Builder(
        private var eventName: String? = null,
        private var sourceType: String? = null,
        private var trAid: String? = null,
        private var title: String? = null,
        private var campaignId: String? = null,
        private var channel: String? = null,
        private var sectionName: String? = null,
        private var linkCode: String? = null,
        private var cateID: String? = null,
        private var categoryId: String? = null,
        private var sdpRelatedCategoryLinkClick: Boolean? = null,
        private var srpRelatedCategoryLinkClick: Boolean? = null,
        private var isRocketMart: Boolean? = null,
        private var isLoyaltyMember: Boolean? = null,
        private var numTabs: String? = null,
        private var isSubPage: String? = null,
        private var premiumCategory: String? = null,
        private var ga: String? = null,
        private var fbp: String? = null,
        private var fbc: String? = null,
        private var subSourceType: String? = null,
        private var plpType: String? = null,
        private var appliedFontScale: String? = null,
        private var systemFontScale: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // Each setter stores its value and returns this for chaining; setting a field twice keeps
        // the last value, and passing null clears it.
        fun setAppliedFontScale(appliedFontScale: String?): Builder { this.appliedFontScale = appliedFontScale; return this }

        // Builder names cateID, ga, fbp and fbc map to cateId, gaTrackingId, fbpCookie and
        // fbcCookie by position. The extra map is handed over as is, while mandatoryFields takes
        // its default, a fresh map for each built record.
        fun build(): PlpPageView = PlpPageView(
                eventName, sourceType, trAid, title, campaignId, channel,
                sectionName, linkCode, cateID, categoryId, sdpRelatedCategoryLinkClick, srpRelatedCategoryLinkClick,
                isRocketMart, isLoyaltyMember, numTabs, isSubPage, premiumCategory,
                ga, fbp, fbc, subSourceType, plpType, appliedFontScale, systemFontScale, extra
        )

        fun setCampaignId(campaignId: String?): Builder { this.campaignId = campaignId; return this }
        fun setCateId(cateId: String?): Builder { this.cateID = cateId; return this }
        fun setCategoryId(categoryId: String?): Builder { this.categoryId = categoryId; return this }
        fun setChannel(channel: String?): Builder { this.channel = channel; return this }

        // Unlike the setters, this takes a non-null value. A repeated key replaces the earlier
        // value, and puts made after build() still show up in records built earlier, since they
        // share this map.
        fun putExtra(key: String, value: Any): Builder { extra[key] = value; return this }

        // isSubPage is a String here, unlike the Boolean flags, and is passed through unchanged.
        fun setIsSubPage(isSubPage: String?): Builder { this.isSubPage = isSubPage; return this }
        fun setLinkCode(linkCode: String?): Builder { this.linkCode = linkCode; return this }
        fun setPlpType(plpType: String?): Builder { this.plpType = plpType; return this }
        fun setPremiumCategory(premiumCategory: String?): Builder { this.premiumCategory = premiumCategory; return this }
        fun setSectionName(sectionName: String?): Builder { this.sectionName = sectionName; return this }
        fun setSourceType(sourceType: String?): Builder { this.sourceType = sourceType; return this }
        fun setSubSourceType(subSourceType: String?): Builder { this.subSourceType = subSourceType; return this }
        fun setSystemFontScale(systemFontScale: String?): Builder { this.systemFontScale = systemFontScale; return this }
    }
}
