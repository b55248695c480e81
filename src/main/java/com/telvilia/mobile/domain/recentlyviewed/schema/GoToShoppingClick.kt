/*
 * Models the click log event for the go-to-shopping action on the recently viewed page, schema id
 * 15049 version 1. Instances come only from Builder, since the constructor is private. The builder
 * holds a domain, an optional sourceType and extra, and build copies them into an immutable event.
 * getMandatory then writes the fixed event keys and the two fields into the instance's own
 * mandatory map.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

/** [ id="15049", version="1" ]*/
class GoToShoppingClick private constructor (
    private val domain: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {null},
) : SchemaModel {

    override val id: String = "15049"
    override val version: String = "1"

    // Holds the accepted domain strings, but Builder takes a plain String, so callers pass for
    // example Domain.SRP.value, which is "srp"; nothing here rejects other text.
    enum class Domain(val value: String) {
        HOME("home"),
        MYCOUPANG("MyCoupang"),
        SRP("srp"),
    }

    // ignoredField is never passed to build, so two builders that differ only in it are unequal
    // yet build events with the same content.
    class Builder(
        private var domain: String?,
        private var sourceType: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault {null},
        private var ignoredField: Boolean? = null
    ) {
        constructor(domain: String?) : this(domain, ignoredField = null)

        fun build(): GoToShoppingClick {
            return GoToShoppingClick(domain, sourceType, extra)
        }

        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Builder) return false

            if (this.domain != other.domain) return false
            if (this.sourceType != other.sourceType) return false
            if (this.extra != other.extra) return false
            if (this.ignoredField != other.ignoredField) return false

            return true
        }

        // Combines fields with the usual 31 multiplier, and a null field adds 0; with every field
        // null and an empty extra the result is 0.
        override fun hashCode(): Int {
            var result: Int = domain?.hashCode() ?: 0
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, sourceType=$sourceType, extra=$extra, ignoredField=$ignoredField)"
        }
    }

    companion object {
    }

    // Returns the same mandatory map on each call, so repeated calls overwrite the six keys
    // instead of adding entries. A null domain or sourceType is stored as a key with a null value.
    override fun getMandatory(): Map<String, Any?> = mandatory.apply {
        put("domain", domain)
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "recently_viewed")
        put("eventName", "go_to_shopping_click")
        put("sourceType", sourceType)
    }
}
