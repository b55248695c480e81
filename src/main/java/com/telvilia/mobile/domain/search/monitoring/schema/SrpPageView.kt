/*
 * Builds the analytics payload for one search-results page view, which a logger consumes through
 * the SchemaModel interface. Callers fill a Builder, and build() hands every collected value plus
 * the extra map to the private constructor. The logger then reads the id, the version, getExtra()
 * and getMandatory(). getMandatory() writes four constant keys and every field into the instance's
 * own map. Since the constructor is private, the Builder is the way to create an instance.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Every field is nullable, and a null is stored in the mandatory map under its key rather than
 * omitted. build() never passes mandatory, so each instance gets its own new map from the default
 * argument.
 */
class SrpPageView private constructor(
    private val eventName: String?,
    private val q: String?,
    private val channel: String?,
    private val filterKeys: String?,
    private val searchViewType: String?,
    private val searchId: String?,
    private val searchCount: Long?,

    private val isCoupick: Boolean?,
    private val rankOfCoupick: Long?,
    private val keywordType: String?,
    private val isGenderTabTest: Boolean?,
    private val hasSeeOtherRocketItem: Boolean?,
    private val previousPage: String?,

    private val referralPage: String?,
    private val isFromRecoHintKeyword: Boolean?,
    private val isCcidPriceSelect: Boolean?,
    private val multiImageItemIds: String?,
    private val isLoyaltyMember: Boolean?,
    private val rank: Long?,

    private val ixid: String?,
    private val dpi: String?,
    private val deviceFontScale: String?,
    private val hasProdWColorChips: Boolean?,
    private val hasProdWColorTexts: Boolean?,
    private val turnoffAutosave: Boolean?,
    private val hasProdOTLink: Boolean?,
    private val subChannel: String?,
    private val sourceType: String?,
    private val selectedTheme: String?,
    private val subSourceType: String?,
    private val channelPremium: String?,
    private val filterType: String?,
    private val appliedFontScale: String?,
    private val systemFontScale: String?,
    private val midFilterKeys: String?,
    private val ga: String?,
    private val fbc: String?,
    private val fbp: String?,
    private val brandId: Long?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // The fixed schema identifier that getId() reports; it is the same for every instance.
    private val id = "116"

    // The schema version that getVersion() reports; it is fixed for every instance, whatever the
    // field values.
    private val version = "23"

    // Returns the builder's map itself, not a copy, so putExtra calls made on the builder after
    // build() also show up here.
    override fun getExtra(): MutableMap<String, Any?> = extra

    override fun getId(): String = id

    override fun getVersion(): String = version

    // Fills the map on every call and returns the same map object each time. Repeated calls
    // overwrite the same keys with the same values, so the result does not grow. Keys that a
    // caller adds to the returned map stay in it for later calls.
    override fun getMandatory(): MutableMap<String, Any?> {
        return mandatory.apply {
            // These four keys are constants for every instance and are written before the
            // per-event fields. For example, "domain" is always "srp" and "logCategory" is always
            // "view".
            this["domain"] = "srp"
            this["logCategory"] = "view"
            this["logType"] = "page"
            this["pageName"] = "srp"
            // From here on, every constructor field is copied under a key spelled like its
            // property name. Renaming a key changes the payload the logger receives.
            this["eventName"] = eventName
            this["q"] = q
            this["channel"] = channel
            this["filterKeys"] = filterKeys
            this["searchViewType"] = searchViewType
            this["searchId"] = searchId
            this["searchCount"] = searchCount
            this["isCoupick"] = isCoupick
            this["rankOfCoupick"] = rankOfCoupick
            this["keywordType"] = keywordType
            this["isGenderTabTest"] = isGenderTabTest
            this["hasSeeOtherRocketItem"] = hasSeeOtherRocketItem
            this["previousPage"] = previousPage
            this["referralPage"] = referralPage

            this["isFromRecoHintKeyword"] = isFromRecoHintKeyword
            this["isCcidPriceSelect"] = isCcidPriceSelect
            this["multiImageItemIds"] = multiImageItemIds
            this["isLoyaltyMember"] = isLoyaltyMember
            this["rank"] = rank

            this["ixid"] = ixid
            this["dpi"] = dpi
            this["deviceFontScale"] = deviceFontScale
            this["hasProdWColorChips"] = hasProdWColorChips
            this["hasProdWColorTexts"] = hasProdWColorTexts
            this["turnoffAutosave"] = turnoffAutosave
            this["hasProdOTLink"] = hasProdOTLink
            this["subChannel"] = subChannel
            this["sourceType"] = sourceType
            this["selectedTheme"] = selectedTheme
            this["subSourceType"] = subSourceType
            this["channelPremium"] = channelPremium
            this["filterType"] = filterType
            this["appliedFontScale"] = appliedFontScale
            this["systemFontScale"] = systemFontScale
            this["midFilterKeys"] = midFilterKeys
            this["ga"] = ga
            this["fbc"] = fbc
            this["fbp"] = fbp
            this["brandId"] = brandId
        }
    }

    companion object

    // turnoffAutosave is the only parameter without a default, so every builder must supply it.
    // Some fields have no setter: eventName, hasSeeOtherRocketItem, previousPage, referralPage,
    // isCcidPriceSelect, multiImageItemIds, rank, midFilterKeys, ga, fbc and fbp. They can be
    // filled only through named constructor or copy() arguments. Being a data class, copy() shares
    // the extra map with the original builder.
    data class Builder(
        private var eventName: String? = null,
        private var q: String? = null,
        private var channel: String? = null,
        private var filterKeys: String? = null,
        private var searchViewType: String? = null,
        private var searchId: String? = null,
        private var searchCount: Long? = null,

        private var isCoupick: Boolean? = null,
        private var rankOfCoupick: Long? = null,
        private var keywordType: String? = null,
        private var isGenderTabTest: Boolean? = null,
        private var hasSeeOtherRocketItem: Boolean? = null,
        private var previousPage: String? = null,
        private var referralPage: String? = null,
        private var isFromRecoHintKeyword: Boolean? = null,
        private var isCcidPriceSelect: Boolean? = null,
        private var multiImageItemIds: String? = null,
        private var isLoyaltyMember: Boolean? = null,
        private var rank: Long? = null,

        private var ixid: String? = null,
        private var dpi: String? = null,
        private var deviceFontScale: String? = null,
        private var hasProdWColorChips: Boolean? = null,
        private var hasProdWColorTexts: Boolean? = null,
        private var turnoffAutosave: Boolean?,
        private var hasProdOTLink: Boolean? = null,
        private var subChannel: String? = null,
        private var sourceType: String? = null,
        private var selectedTheme: String? = null,
        private var subSourceType: String? = null,
        private var channelPremium: String? = null,
        private var filterType: String? = null,
        private var appliedFontScale: String? = null,
        private var systemFontScale: String? = null,
        private var midFilterKeys: String? = null,
        private var ga: String? = null,
        private var fbc: String? = null,
        private var fbp: String? = null,
        private var brandId: Long? = null,

        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // ignoredField is passed explicitly so the call resolves to the primary constructor
        constructor(turnoffAutosave: Boolean?) : this(turnoffAutosave = turnoffAutosave, ignoredField = null)

        // Each setter assigns one field and returns this same builder so calls can be chained.
        // Passing null clears a value set earlier.
        fun setQ(value: String?) = apply { q = value }
        fun setChannel(value: String?) = apply { channel = value }
        fun setFilterKeys(value: String?) = apply { filterKeys = value }
        fun setSearchViewType(value: String?) = apply { searchViewType = value }
        fun setSearchId(value: String?) = apply { searchId = value }
        fun setSearchCount(value: Long?) = apply { searchCount = value }

        fun setIsCoupick(value: Boolean?) = apply { isCoupick = value }
        fun setRankOfCoupick(value: Long?) = apply { rankOfCoupick = value }
        fun setKeywordType(value: String?) = apply { keywordType = value }
        fun setIsGenderTabTest(value: Boolean?) = apply { isGenderTabTest = value }
        fun setIsFromRecoHintKeyword(value: Boolean?) = apply { isFromRecoHintKeyword = value }
        fun setIsLoyaltyMember(value: Boolean?) = apply { isLoyaltyMember = value }

        fun setIxid(value: String?) = apply { ixid = value }
        fun setDpi(value: String?) = apply { dpi = value }
        fun setDeviceFontScale(value: String?) = apply { deviceFontScale = value }
        fun setHasProdWColorChips(value: Boolean?) = apply { hasProdWColorChips = value }
        fun setHasProdWColorTexts(value: Boolean?) = apply { hasProdWColorTexts = value }
        fun setChannelPremium(value: String?) = apply { channelPremium = value }
        fun setFilterType(value: String?) = apply { filterType = value }
        fun setHasProdOTLink(value: Boolean?) = apply { hasProdOTLink = value }
        fun setAppliedFontScale(value: String?) = apply { appliedFontScale = value }
        fun setSystemFontScale(value: String?) = apply { systemFontScale = value }
        fun setBrandId(value: Long?) = apply { brandId = value }

        // The value must be non-null, although the map accepts null. An existing key is
        // overwritten, so the last put wins.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        // The arguments are positional and must follow the constructor's parameter order exactly.
        // For example, turnoffAutosave goes between hasProdWColorTexts and hasProdOTLink. Swapping
        // two fields of the same type would compile and silently mislabel the payload. The extra
        // map is passed by reference, and mandatory is left to its default.
        fun build() = SrpPageView(
            eventName, q, channel, filterKeys, searchViewType, searchId, searchCount,
            isCoupick, rankOfCoupick, keywordType, isGenderTabTest, hasSeeOtherRocketItem, previousPage,
            referralPage, isFromRecoHintKeyword, isCcidPriceSelect, multiImageItemIds, isLoyaltyMember, rank,
            ixid, dpi, deviceFontScale, hasProdWColorChips, hasProdWColorTexts, turnoffAutosave, hasProdOTLink,
            subChannel, sourceType, selectedTheme, subSourceType, channelPremium, filterType, appliedFontScale,
            systemFontScale, midFilterKeys, ga, fbc, fbp, brandId,
            extra
        )

        // These setters work like the ones above and chain the same way; they can be called before
        // or after the others, as long as it is before build().
        fun setSelectedTheme(s: String?) =  apply { selectedTheme = s}
        fun setSubChannel(s: String?) =  apply { subChannel = s}
        fun setSourceType(s: String?) =  apply { sourceType = s}
        fun setSubSourceType(s: String?) =  apply { subSourceType = s}
    }
}
