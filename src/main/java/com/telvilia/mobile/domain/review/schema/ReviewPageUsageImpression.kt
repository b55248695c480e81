/*
 * Builds the impression log event for a review page usage. It records only a page name, which the
 * caller supplies through the Builder. Each read of mandatory writes the fixed review domain,
 * impression category and type, and event name, together with that page name, into the instance's
 * own map.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewPageUsageImpression private constructor(
    private val pageName: String?,
    override val extra: MutableMap<String, Any>,
    _mandatory: MutableMap<String, Any?> = mutableMapOf())
: SchemaModel {
    override val id = "7319"
    override val version = "1"
    // The fixed schema fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = _mandatory
        get() {
            field["domain"] = "review"
            field["logCategory"] = "impression"
            field["logType"] = "impression"
            field["pageName"] = pageName
            field["eventName"] = "impression_review_page"
            return field
        }
    data class Builder(
        private var pageName: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()) {
        /**
         * The setter takes a non-null String. If it is never called, pageName stays null and is
         * logged as a null entry.
         */
        fun setPageName(value: String) = apply { pageName = value }
        fun build() = ReviewPageUsageImpression(pageName, extra)
    }

    companion object
}
