/*
 * Builds one impression log record for search autocomplete keywords and exposes it through
 * SchemaModel as a fixed id, a version and a map of named values. A caller creates a Builder with
 * the five values that have no default, chains setters for optional fields, then calls build,
 * which hands every field and the extra map to the private constructor. getMandatory then copies
 * fixed event labels and each field into one map that the instance keeps and returns on each call.
 * Null fields stay in that map as keys with null values rather than being left out.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpAutocompleteImp private constructor(
	private val requestId: String?,
	private val qPos: String?,
	private val prefix: String?,
	private val filters: String?,
	private val filterKeys: String?,
	private val hasCavenue: Boolean?,
	private val types: String?,
	private val subTypes: String?,
	private val hasRecent: Boolean?,
	private val autoKeywords: String?,
	private val officialBrand: String?,
	private val isRlux: Boolean?,
	private val hasBrandShop: Boolean?,
	private val hasOfficialBrand: Boolean?,
	private val hasFashionBrand: Boolean?,
	private val selectedTheme: String?,
	private val hasPremiumBrand: Boolean?,
	private val isPremiumBrandShopEligible: String?,
	private val recentKeywords: String?,
	private val isFarfetch: Boolean?,
	private val officialBrandShopExposureCase: String?,
	private val brandId: Long?,
	override val extra: MutableMap<String, Any?>) : SchemaModel {
	/**
	 * Fixed schema identity strings: id and version are the same for every instance and never come
	 * from the Builder.
	 */
	override val id: String = "3894"
	override val version: String = "9"
	/**
	 * Holds the result of getMandatory; withDefault makes getValue on a missing key return null
	 * instead of throwing, while plain get already returns null.
	 */
	private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
	/**
	 * Rewrites all 27 keys on each call and returns the same map object. A caller that keeps the
	 * map sees it refreshed by later calls, and any key of another name that the caller adds
	 * stays, because nothing removes keys.
	 */
	override fun getMandatory(): MutableMap<String, Any?> {
		// These five labels are constants, so they carry the same values whatever the Builder
		// held.
		mandatory["domain"] = "srp"
		mandatory["logCategory"] = "impression"
		mandatory["logType"] = "impression"
		mandatory["pageName"] = "srp"
		mandatory["eventName"] = "search_autocomplete_keyword"
		// From here each field is copied as is, null included; a null Boolean such as hasCavenue
		// is stored as null, not as false.
		mandatory["requestId"] = requestId
		mandatory["qPos"] = qPos
		mandatory["prefix"] = prefix
		mandatory["filters"] = filters
		mandatory["filterKeys"] = filterKeys
		mandatory["hasCavenue"] = hasCavenue
		mandatory["types"] = types
		mandatory["subTypes"] = subTypes
		mandatory["hasRecent"] = hasRecent
		mandatory["autoKeywords"] = autoKeywords
		mandatory["officialBrand"] = officialBrand
		mandatory["isRlux"] = isRlux
		mandatory["hasBrandShop"] = hasBrandShop
		mandatory["hasOfficialBrand"] = hasOfficialBrand
		mandatory["hasFashionBrand"] = hasFashionBrand
		mandatory["selectedTheme"] = selectedTheme
		mandatory["hasPremiumBrand"] = hasPremiumBrand
		mandatory["isPremiumBrandShopEligible"] = isPremiumBrandShopEligible
		mandatory["recentKeywords"] = recentKeywords
		mandatory["isFarfetch"] = isFarfetch
		mandatory["officialBrandShopExposureCase"] = officialBrandShopExposureCase
		mandatory["brandId"] = brandId
		return mandatory
	}

	/**
	 * Mutable collector for the record's fields. requestId, qPos, prefix, filterKeys and brandId
	 * have no default and must be given; the others start as null, and extra starts as an empty
	 * map.
	 */
	class Builder(
		private var requestId: String?,
		private var qPos: String?,
		private var prefix: String?,
		private var filters: String? = null,
		private var filterKeys: String?,
		private var hasCavenue: Boolean? = null,
		private var types: String? = null,
		private var subTypes: String? = null,
		private var hasRecent: Boolean? = null,
		private var autoKeywords: String? = null,
		private var officialBrand: String? = null,
		private var isRlux: Boolean? = null,
		private var hasBrandShop: Boolean? = null,
		private var hasOfficialBrand: Boolean? = null,
		private var hasFashionBrand: Boolean? = null,
		private var selectedTheme: String? = null,
		private var hasPremiumBrand: Boolean? = null,
		private var isPremiumBrandShopEligible: String? = null,
		private var recentKeywords: String? = null,
		private var isFarfetch: Boolean? = null,
		private var officialBrandShopExposureCase: String? = null,
		private var brandId: Long?,
		private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
		private var ignoredField: Boolean? = null
	) {
		// Positional shortcut for the five required values. A positional call to the primary
		// constructor would put the fourth argument into filters, so this constructor passes
		// filterKeys and brandId by name.
		constructor(
			requestId: String?,
			qPos: String?,
			prefix: String?,
			filterKeys: String?,
			brandId: Long?
		) : this(requestId, qPos, prefix, filterKeys = filterKeys, brandId = brandId, ignoredField = null)


// Each setter overwrites one field and returns this Builder for chaining; filters and hasCavenue
// have no setter and keep whatever the primary constructor gave them.
fun setAutoKeywords(autoKeywords: String?): Builder { this.autoKeywords = autoKeywords; return this }
		// Passes the Builder's extra map itself, not a copy, so later putExtra calls on this
		// Builder also change the extra of every instance already built from it; ignoredField is
		// not passed on.
		fun build(): SrpAutocompleteImp =  SrpAutocompleteImp(requestId, qPos, prefix, filters, filterKeys, hasCavenue, types, subTypes, hasRecent, autoKeywords, officialBrand, isRlux, hasBrandShop, hasOfficialBrand, hasFashionBrand, selectedTheme, hasPremiumBrand, isPremiumBrandShopEligible, recentKeywords, isFarfetch, officialBrandShopExposureCase, brandId, extra)
// value is non-null Any, but a null can still reach extra through a map given to the primary
// constructor; a repeated key replaces the earlier value.
fun putExtra(key: String, value: Any): Builder { extra[key] = value; return this }
fun setHasBrandShop(hasBrandShop: Boolean?): Builder { this.hasBrandShop = hasBrandShop; return this }
fun setHasFashionBrand(hasFashionBrand: Boolean?): Builder { this.hasFashionBrand = hasFashionBrand; return this }
fun setHasOfficialBrand(hasOfficialBrand: Boolean?): Builder { this.hasOfficialBrand = hasOfficialBrand; return this }
fun setHasPremiumBrand(hasPremiumBrand: Boolean?): Builder { this.hasPremiumBrand = hasPremiumBrand; return this }
fun setHasRecent(hasRecent: Boolean?): Builder { this.hasRecent = hasRecent; return this }
fun setIsFarfetch(isFarfetch: Boolean?): Builder { this.isFarfetch = isFarfetch; return this }
fun setIsPremiumBrandShopEligible(isPremiumBrandShopEligible: String?): Builder { this.isPremiumBrandShopEligible = isPremiumBrandShopEligible; return this }
fun setIsRlux(isRlux: Boolean?): Builder { this.isRlux = isRlux; return this }
fun setOfficialBrand(officialBrand: String?): Builder { this.officialBrand = officialBrand; return this }
fun setOfficialBrandShopExposureCase(officialBrandShopExposureCase: String?): Builder { this.officialBrandShopExposureCase = officialBrandShopExposureCase; return this }
fun setRecentKeywords(recentKeywords: String?): Builder { this.recentKeywords = recentKeywords; return this }
fun setSelectedTheme(selectedTheme: String?): Builder { this.selectedTheme = selectedTheme; return this }
fun setSubTypes(subTypes: String?): Builder { this.subTypes = subTypes; return this }
fun setTypes(types: String?): Builder { this.types = types; return this }

	// Equal only to an object of exactly this class whose fields, extra entries and ignoredField
	// all match; because every field is mutable, the result can change after a setter runs.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Comparing javaClass also rejects subclasses and null, since other?.javaClass is null
		// when other is null.
		if (javaClass != other?.javaClass) return false

		other as Builder

		if (requestId != other.requestId) return false
		if (qPos != other.qPos) return false
		if (prefix != other.prefix) return false
		if (filters != other.filters) return false
		if (filterKeys != other.filterKeys) return false
		if (hasCavenue != other.hasCavenue) return false
		if (types != other.types) return false
		if (subTypes != other.subTypes) return false
		if (hasRecent != other.hasRecent) return false
		if (autoKeywords != other.autoKeywords) return false
		if (officialBrand != other.officialBrand) return false
		if (isRlux != other.isRlux) return false
		if (hasBrandShop != other.hasBrandShop) return false
		if (hasOfficialBrand != other.hasOfficialBrand) return false
		if (hasFashionBrand != other.hasFashionBrand) return false
		if (selectedTheme != other.selectedTheme) return false
		if (hasPremiumBrand != other.hasPremiumBrand) return false
		if (isPremiumBrandShopEligible != other.isPremiumBrandShopEligible) return false
		if (recentKeywords != other.recentKeywords) return false
		if (isFarfetch != other.isFarfetch) return false
		if (officialBrandShopExposureCase != other.officialBrandShopExposureCase) return false
		if (brandId != other.brandId) return false
		// Map equality compares entries, not identity, so two Builders with separately made extra
		// maps holding the same pairs are equal.
		if (extra != other.extra) return false
		if (ignoredField != other.ignoredField) return false

		return true
	}

	// Folds each field with the multiplier 31, using 0 for null, in the same order that equals
	// checks them. For a Builder whose fields are all null and whose extra is empty, every step
	// gives 31 * 0 + 0, so the result is 0. The value changes whenever a setter or putExtra runs.
	override fun hashCode(): Int {
		var result = requestId?.hashCode() ?: 0
		result = 31 * result + (qPos?.hashCode() ?: 0)
		result = 31 * result + (prefix?.hashCode() ?: 0)
		result = 31 * result + (filters?.hashCode() ?: 0)
		result = 31 * result + (filterKeys?.hashCode() ?: 0)
		result = 31 * result + (hasCavenue?.hashCode() ?: 0)
		result = 31 * result + (types?.hashCode() ?: 0)
		result = 31 * result + (subTypes?.hashCode() ?: 0)
		result = 31 * result + (hasRecent?.hashCode() ?: 0)
		result = 31 * result + (autoKeywords?.hashCode() ?: 0)
		result = 31 * result + (officialBrand?.hashCode() ?: 0)
		result = 31 * result + (isRlux?.hashCode() ?: 0)
		result = 31 * result + (hasBrandShop?.hashCode() ?: 0)
		result = 31 * result + (hasOfficialBrand?.hashCode() ?: 0)
		result = 31 * result + (hasFashionBrand?.hashCode() ?: 0)
		result = 31 * result + (selectedTheme?.hashCode() ?: 0)
		result = 31 * result + (hasPremiumBrand?.hashCode() ?: 0)
		result = 31 * result + (isPremiumBrandShopEligible?.hashCode() ?: 0)
		result = 31 * result + (recentKeywords?.hashCode() ?: 0)
		result = 31 * result + (isFarfetch?.hashCode() ?: 0)
		result = 31 * result + (officialBrandShopExposureCase?.hashCode() ?: 0)
		result = 31 * result + (brandId?.hashCode() ?: 0)
		result = 31 * result + extra.hashCode()
		result = 31 * result + (ignoredField?.hashCode() ?: 0)
		return result
	}

	// Lists every field, the entries of extra and ignoredField, so the text shows every value the
	// Builder holds.
	override fun toString(): String {
		return "Builder(requestId=$requestId, qPos=$qPos, prefix=$prefix, filters=$filters, filterKeys=$filterKeys, hasCavenue=$hasCavenue, types=$types, subTypes=$subTypes, hasRecent=$hasRecent, autoKeywords=$autoKeywords, officialBrand=$officialBrand, isRlux=$isRlux, hasBrandShop=$hasBrandShop, hasOfficialBrand=$hasOfficialBrand, hasFashionBrand=$hasFashionBrand, selectedTheme=$selectedTheme, hasPremiumBrand=$hasPremiumBrand, isPremiumBrandShopEligible=$isPremiumBrandShopEligible, recentKeywords=$recentKeywords, isFarfetch=$isFarfetch, officialBrandShopExposureCase=$officialBrandShopExposureCase, brandId=$brandId, extra=$extra, ignoredField=$ignoredField)"
	}

}
}
