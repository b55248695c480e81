/*
 * Builds one impression log record that pairs a query and its id lists with page and item start
 * and end times, and exposes it through SchemaModel as a fixed id, version and map of named
 * values. A Builder takes the twelve values that have no default and optionally a vendorItemCount.
 * build then hands all fields plus the extra map to the private constructor. getMandatory copies
 * fixed event labels and each field into one map that the instance keeps and returns on each call.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpBrowseDuration private constructor(
	private val query: String?,
	private val searchId: String?,
	private val ixid: String?,
	private val productIdList: String?,
	private val itemIdList: String?,
	private val vendorItemIdList: String?,
	private val pageStartTime: Long?,
	private val pageEndTime: Long?,
	private val itemStartTime: String?,
	private val itemEndTime: String?,
	private val endEventType: String?,
	private val endItemEventTypeList: String?,
	private val vendorItemCount: Long?,
	override val extra: MutableMap<String, Any?>) : SchemaModel {
	/**
	 * Fixed for every instance and not settable through the Builder.
	 */
	override val id: String = "13697"
	override val version: String = "2"
	private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
	/**
	 * Rewrites 18 keys on each call into the same map object, so a map a caller kept from an
	 * earlier call changes too. domain is written as "SRP" while pageName is "srp"; the two differ
	 * only in case.
	 */
	override fun getMandatory(): MutableMap<String, Any?> {
		mandatory["domain"] = "SRP"
		mandatory["logCategory"] = "impression"
		mandatory["logType"] = "impression"
		mandatory["pageName"] = "srp"
		mandatory["eventName"] = "srp_product_unit_exposure"
		mandatory["query"] = query
		mandatory["searchId"] = searchId
		mandatory["ixid"] = ixid
		mandatory["productIdList"] = productIdList
		mandatory["itemIdList"] = itemIdList
		mandatory["vendorItemIdList"] = vendorItemIdList
		// The page times are Long while the item times are String; each is stored with its own
		// type, and null stays null.
		mandatory["pageStartTime"] = pageStartTime
		mandatory["pageEndTime"] = pageEndTime
		mandatory["itemStartTime"] = itemStartTime
		mandatory["itemEndTime"] = itemEndTime
		mandatory["endEventType"] = endEventType
		mandatory["endItemEventTypeList"] = endItemEventTypeList
		mandatory["vendorItemCount"] = vendorItemCount
		return mandatory
	}

	/**
	 * Every field except vendorItemCount, extra and ignoredField must be given; vendorItemCount
	 * starts as null and extra as an empty map.
	 */
	class Builder(
		private var query: String?,
		private var searchId: String?,
		private var ixid: String?,
		private var productIdList: String?,
		private var itemIdList: String?,
		private var vendorItemIdList: String?,
		private var pageStartTime: Long?,
		private var pageEndTime: Long?,
		private var itemStartTime: String?,
		private var itemEndTime: String?,
		private var endEventType: String?,
		private var endItemEventTypeList: String?,
		private var vendorItemCount: Long? = null,
		private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
		private var ignoredField: Boolean? = null
	) {
		// Takes the twelve required values positionally and leaves the three defaulted ones at
		// their defaults. A call with exactly these twelve arguments matches both constructors,
		// and Kotlin picks this one because it needs no default values.
		constructor(
			query: String?,
			searchId: String?,
			ixid: String?,
			productIdList: String?,
			itemIdList: String?,
			vendorItemIdList: String?,
			pageStartTime: Long?,
			pageEndTime: Long?,
			itemStartTime: String?,
			itemEndTime: String?,
			endEventType: String?,
			endItemEventTypeList: String?
		) : this(query, searchId, ixid, productIdList, itemIdList, vendorItemIdList, pageStartTime, pageEndTime, itemStartTime, itemEndTime, endEventType, endItemEventTypeList, ignoredField = null)


		// The built instance's extra is this Builder's map itself, so a change made through either
		// one, or through a map a caller passed in, shows in both; ignoredField is not passed on.
		fun build(): SrpBrowseDuration =  SrpBrowseDuration(query, searchId, ixid, productIdList, itemIdList, vendorItemIdList, pageStartTime, pageEndTime, itemStartTime, itemEndTime, endEventType, endItemEventTypeList, vendorItemCount, extra)
// The only setter; every other field is fixed once a constructor has run.
fun setVendorItemCount(vendorItemCount: Long?): Builder { this.vendorItemCount = vendorItemCount; return this }

	// Equal only to a Builder of exactly this class whose fields, extra entries and ignoredField
	// all match; != on Long? compares values, not boxed identity.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Builder

		if (query != other.query) return false
		if (searchId != other.searchId) return false
		if (ixid != other.ixid) return false
		if (productIdList != other.productIdList) return false
		if (itemIdList != other.itemIdList) return false
		if (vendorItemIdList != other.vendorItemIdList) return false
		if (pageStartTime != other.pageStartTime) return false
		if (pageEndTime != other.pageEndTime) return false
		if (itemStartTime != other.itemStartTime) return false
		if (itemEndTime != other.itemEndTime) return false
		if (endEventType != other.endEventType) return false
		if (endItemEventTypeList != other.endItemEventTypeList) return false
		if (vendorItemCount != other.vendorItemCount) return false
		if (extra != other.extra) return false
		if (ignoredField != other.ignoredField) return false

		return true
	}

	// Folds each field with the multiplier 31, using 0 for null, in the order that equals checks
	// them. With only vendorItemCount = 1 set, every other field null and extra empty, the result
	// is 1 after vendorItemCount, 31 after extra and 961 after ignoredField.
	override fun hashCode(): Int {
		var result = query?.hashCode() ?: 0
		result = 31 * result + (searchId?.hashCode() ?: 0)
		result = 31 * result + (ixid?.hashCode() ?: 0)
		result = 31 * result + (productIdList?.hashCode() ?: 0)
		result = 31 * result + (itemIdList?.hashCode() ?: 0)
		result = 31 * result + (vendorItemIdList?.hashCode() ?: 0)
		result = 31 * result + (pageStartTime?.hashCode() ?: 0)
		result = 31 * result + (pageEndTime?.hashCode() ?: 0)
		result = 31 * result + (itemStartTime?.hashCode() ?: 0)
		result = 31 * result + (itemEndTime?.hashCode() ?: 0)
		result = 31 * result + (endEventType?.hashCode() ?: 0)
		result = 31 * result + (endItemEventTypeList?.hashCode() ?: 0)
		result = 31 * result + (vendorItemCount?.hashCode() ?: 0)
		result = 31 * result + extra.hashCode()
		result = 31 * result + (ignoredField?.hashCode() ?: 0)
		return result
	}

	// Prints every field plus the entries of extra and ignoredField.
	override fun toString(): String {
		return "Builder(query=$query, searchId=$searchId, ixid=$ixid, productIdList=$productIdList, itemIdList=$itemIdList, vendorItemIdList=$vendorItemIdList, pageStartTime=$pageStartTime, pageEndTime=$pageEndTime, itemStartTime=$itemStartTime, itemEndTime=$itemEndTime, endEventType=$endEventType, endItemEventTypeList=$endItemEventTypeList, vendorItemCount=$vendorItemCount, extra=$extra, ignoredField=$ignoredField)"
	}

}
}
