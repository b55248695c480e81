/*
 * Models the home inner item list page click event as a SchemaModel with id 71 and version 6. The
 * Builder starts from a Domain and an EventName enum. Other fields come in through the primary
 * constructor, a few chained setters or putExtra. build turns both enums into their string values
 * before calling the private constructor. Reading mandatory then copies every field into one map
 * alongside the fixed event, click and home tags.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Holds each field as a nullable value; nothing here checks that any field is set, so a missing
 * one shows up only as a null entry in mandatory.
 */
class HomeInnerItemListPageClick private constructor(
        private val domain: String?,
        private val eventName: String?,
        private val eventGroup: String?,
        private val contentType: String?,
        private val rank: Long?,
        private val categoryId: String?,
        private val productId: String?,
        private val trAid: String?,
        private val trCid: String?,
        private val feedsId: String?,
        private val vendorItemId: String?,
        private val feedId: String?,
        private val sourceType: String?,
        private val targetItem: String?,
        private val searchId: String?,
        private val isFarfetch: Boolean?,
        private val isRlux: Boolean?,
        private val searchViewType: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "71"
    override val version = "6"

    // Writes all twenty-one keys into the same backing map on each access, so every key is present
    // even when its value is null; pageName is pinned to home here whichever Domain was chosen.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = domain
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "home"
            mandatoryMap["eventName"] = eventName
            mandatoryMap["eventGroup"] = eventGroup
            mandatoryMap["contentType"] = contentType
            mandatoryMap["rank"] = rank
            mandatoryMap["categoryId"] = categoryId
            mandatoryMap["productId"] = productId
            mandatoryMap["trAid"] = trAid
            mandatoryMap["trCid"] = trCid
            mandatoryMap["feedsId"] = feedsId
            mandatoryMap["vendorItemId"] = vendorItemId
            mandatoryMap["feedId"] = feedId
            mandatoryMap["sourceType"] = sourceType
            mandatoryMap["targetItem"] = targetItem
            mandatoryMap["searchId"] = searchId
            mandatoryMap["isFarfetch"] = isFarfetch
            mandatoryMap["isRlux"] = isRlux
            mandatoryMap["searchViewType"] = searchViewType
            return mandatoryMap
        }

    companion object {}

    // Wire values for the domain key; for example Domain.RECOMMENDATION becomes "recommendation"
    // in mandatory.
    enum class Domain(val value: String) {
        HOME("home"),
        RECOMMENDATION("recommendation")
    }

    // Wire values for eventName; CLICK_HOME_C3 keeps its upper-case C in the logged string.
    enum class EventName(val value: String) {
        CLICK_INNER_ITEM_LIST_PAGE("click_inner_item_list_page"),
        CLICK_HOME_C3("click_home_C3")
    }

    // Because this is a data class, copy() gives a new Builder that shares the same extra map, so
    // putExtra on either one changes both.
    data class Builder(
            private var domain: Domain?,
            private var eventName: EventName?,
            private var eventGroup: String? = null,
            private var contentType: String? = null,
            private var rank: Long? = null,
            private var categoryId: String? = null,
            private var productId: String? = null,
            private var trAid: String? = null,
            private var trCid: String? = null,
            private var feedsId: String? = null,
            private var vendorItemId: String? = null,
            private var feedId: String? = null,
            private var sourceType: String? = null,
            private var targetItem: String? = null,
            private var searchId: String? = null,
            private var isFarfetch: Boolean? = null,
            private var isRlux: Boolean? = null,
            private var searchViewType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {
        // ignoredField is passed explicitly so that this call resolves to the primary constructor
        constructor(domain: Domain?, eventName: EventName?) : this(domain, eventName, ignoredField = null)

        // Each setter returns this Builder through apply to allow chained calls. eventGroup,
        // contentType, rank, categoryId, trAid, trCid, feedsId, feedId, sourceType and targetItem
        // have no setter and can only be given through the primary constructor.
        fun setFarfetch(isFarfetch: Boolean?) = apply { this.isFarfetch = isFarfetch }

        fun setRlux(isRlux: Boolean?) = apply { this.isRlux = isRlux }

        fun setProductId(productId: String?) = apply { this.productId = productId }

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }

        fun setSearchViewType(searchViewType: String?) = apply { this.searchViewType = searchViewType }

        fun setVendorItemId(vendorItemId: String?) = apply { this.vendorItemId = vendorItemId }


        fun putExtra(key: String, value: Any) = apply {
            extra[key] = value
        }

        // A null Domain or EventName yields a null domain or eventName entry; otherwise the enum's
        // string is passed, so EventName.CLICK_INNER_ITEM_LIST_PAGE arrives as
        // "click_inner_item_list_page".
        fun build() = HomeInnerItemListPageClick(
                domain?.value,
                eventName?.value,
                eventGroup,
                contentType,
                rank,
                categoryId,
                productId,
                trAid,
                trCid,
                feedsId,
                vendorItemId,
                feedId,
                sourceType,
                targetItem,
                searchId,
                isFarfetch,
                isRlux,
                searchViewType,
                extra
        )
    }
}
