/*
 * Describes the impression log event for the recently viewed page, carrying a total product count
 * and a source type. Every property starts null. The nested Builder keeps separate copies with no
 * setters or build, so nothing in this class fills the event's fields. getMandatory needs
 * mandatory to hold a map first, because the !! throws a NullPointerException while it is null.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

class RecentlyViewedImpression : SchemaModel {
    private var totalProductCount: Long? = null
    private var sourceType: String? = null
    override var extra: Map<String, Any?>? = null
    private var mandatory: MutableMap<String, Any?>? = null
    override var id: String? = null
    override var version: String? = null

    class Builder() {
        private var totalProductCount: Long? = null
        private var sourceType: String? = null
        private var extra: Map<String, Any?>? = null

        /**
         * Compares field by field with ==, so two fresh builders, with all fields null, are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Builder) return false

            if (this.totalProductCount != other.totalProductCount) return false
            if (this.sourceType != other.sourceType) return false
            if (this.extra != other.extra) return false

            return true
        }

        override fun hashCode(): Int {
            var result: Int = totalProductCount?.hashCode() ?: 0
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + extra!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(totalProductCount=$totalProductCount, sourceType=$sourceType, extra=$extra)"
        }
    }

    companion object {
    }

    /**
     * After !! the receiver is non-null, so each safe-call put runs. The domain and the four names
     * are fixed literals, and only the last two keys come from fields.
     */
    override fun getMandatory(): MutableMap<String, Any?>? = mandatory!!.apply {
        this?.put("domain", "MyCoupang")
        this?.put("logCategory", "impression")
        this?.put("logType", "impression")
        this?.put("pageName", "recently_viewed")
        this?.put("eventName", "recently_viewed_impression")
        this?.put("totalProductCount", totalProductCount)
        this?.put("sourceType", sourceType)
    }
}
