/*
 * Builds a log record for entering a page, carrying the device's fold state. Builder collects the
 * values, build passes them to the private constructor, and mandatory writes a fixed set of keys
 * on every read.
 */
package com.telvilia.mobile.implicitlogging

import com.telvilia.mobile.logger.SchemaModel
import java.util.LinkedHashMap

class PageEnterIsFold private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val foldableType: String?,
    private val foldableUnfolded: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String
        get() = "20568"

    override val version: String
        get() = "1"

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", domain)
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", pageName)
            put("eventName", eventName)
            put("foldableType", foldableType)
            put("foldableUnfolded", foldableUnfolded)
        }

    // There is no setter for eventName or extra, so they keep whatever the primary constructor
    // received; with the two-argument constructor that means null and an empty map.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String? = null,
        private var foldableType: String? = null,
        private var foldableUnfolded: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Delegates to the primary constructor with every optional value left at its default.
        constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        // extra is passed by reference with no copy, so the built object shares the builder's map.
        fun build() = PageEnterIsFold(domain, pageName, eventName, foldableType, foldableUnfolded, extra)

        // Each setter returns this builder through apply, so calls can be chained before build.
        fun setFoldableType(foldableType: String?): Builder = apply {
            this.foldableType = foldableType
        }

        fun setFoldableUnfolded(foldableUnfolded: String?): Builder = apply {
            this.foldableUnfolded = foldableUnfolded
        }

    }

    companion object
}
