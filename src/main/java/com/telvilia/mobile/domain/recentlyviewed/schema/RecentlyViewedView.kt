/*
 * Describes the recently viewed page-view log entry with fixed id, version, category, type, page
 * and event name. Callers create a Builder with a Domain, set the source type and extras, and call
 * build. Build turns the enum into its string and parses the string ids into Long values before
 * the private constructor runs. Reading mandatory then fills and returns the instance's own map.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

class RecentlyViewedView private constructor(
    private val domain: String?,
    private val sourceType: String?,
    private var productId: Long? = null,
    private var itemId: Long? = null,
    private var vendorItemId: Long? = null,
    private var sdpVisitKey: String? = null,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Fixed for the class here, whereas the other schema classes take id and version as
    // constructor arguments.
    override val id = "7703"
    override val version = "4"

    // Ten keys are written on every read into the same map, so the returned map is updated in
    // place. Ids that failed to parse appear as null values rather than being omitted.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = domain
            mandatoryMap["logCategory"] = "view"
            mandatoryMap["logType"] = "page"
            mandatoryMap["pageName"] = "recently_viewed"
            mandatoryMap["eventName"] = "recently_viewed_view"
            mandatoryMap["sourceType"] = sourceType
            mandatoryMap["productId"] = productId
            mandatoryMap["itemId"] = itemId
            mandatoryMap["vendorItemId"] = vendorItemId
            mandatoryMap["sdpVisitKey"] = sdpVisitKey
            return mandatoryMap
        }

    data class Builder(
        private var domain: Domain?,
        private var sourceType: String? = null,
        private var productId: String? = null,
        private var itemId: String? = null,
        private var vendorItemId: String? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Lets callers pass only the domain, with every other property taking its default from the
        // primary constructor.
        constructor(domain: Domain?) : this(domain, ignoredField = null)

        // Null or blank input gives null without parsing. Otherwise toLong runs, and any thrown
        // error, as for "12a" or " 12", becomes null, while "12" becomes 12L.
        private fun String?.parseLongOrNull(): Long? {
            return if (this.isNullOrBlank()) null else try { toLong() } catch (e: Throwable) { null }
        }

        // A null domain yields a null domain string. extra is passed by position and is the
        // builder's own map, so extras added to this builder after build also show up in the built
        // view.
        fun build(): RecentlyViewedView = RecentlyViewedView(
            domain = domain?.value,
            sourceType = sourceType,
            productId = productId.parseLongOrNull(),
            itemId = itemId.parseLongOrNull(),
            vendorItemId = vendorItemId.parseLongOrNull(),
            sdpVisitKey = sdpVisitKey,
            extra
        )

        // Overwrites any earlier value under the same key and returns this builder for chaining.
        fun addExtra(key: String, value: Any) = apply {
            extra[key] = value
        }

        fun setSourceType(sourceType: String?) = apply {
            this.sourceType = sourceType
        }
    }

    // Each constant's value is the exact string written under the domain key, so renaming a value
    // changes the logged data.
    enum class Domain(val value: String) {
        MYCOUPANG("MyCoupang"),
        HOME("home"),
        SRP("SRP"),
        SDP("sdp")
    }

    companion object
}
