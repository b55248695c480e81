/*
 * Describes the search results page view impression as a SchemaModel with id "15704" and version
 * "1". The Builder gathers four optional strings through chained setters, and build() passes them,
 * with an extras map, to the private constructor. Each read of mandatory writes fixed routing keys
 * plus those values into one shared map and returns that map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 15704	SchemaId
 * @property q                      Search word	                string
 * @property searchId               Search Id           	    string
 * @property rootSearchId	        Root search Id              string
 * @property previousRootSearchId	Previous root search Id     string
 */
class SrpPaginationView private constructor(
    private val q: String?,
    private val searchId: String?,
    private val rootSearchId: String?,
    private val previousRootSearchId: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val version: String = "1"
    override val id: String = "15704"
    override val mandatory: Map<String, Any?>
        get() {
            // Every read rewrites the same keys in the same map, so repeated reads return one
            // object with unchanged contents.
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "view"
            mandatoryFields["logType"] = "page"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "srp_view_impression"
            // Unset values are stored as null entries, so the keys are present even when empty.
            mandatoryFields["q"] = q
            mandatoryFields["searchId"] = searchId
            mandatoryFields["rootSearchId"] = rootSearchId
            mandatoryFields["previousRootSearchId"] = previousRootSearchId
            return mandatoryFields
        }
    override val extra: Map<String, Any?>
        get() {
            return extraFields
        }

    companion object

    /**
     * Builder to build SrpPaginationView
     *
     * @property q      Search word	                string
     */
    data class Builder(
        private var q: String? = null,
        private var searchId: String? = null,
        private var rootSearchId: String? = null,
        private var previousRootSearchId: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        // apply returns this builder, so setters chain, for example
        // Builder().setQ("shoes").build().
        fun setQ(q: String?) = apply { this.q = q }

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }

        fun setRootSearchId(rootSearchId: String?) = apply { this.rootSearchId = rootSearchId }

        fun setPreviousRootSearchId(previousRootSearchId: String?) = apply { this.previousRootSearchId = previousRootSearchId }

        // Each call makes a new instance, but every instance built from one builder gets that
        // builder's same extra map.
        fun build() = SrpPaginationView(
            q,
            searchId,
            rootSearchId,
            previousRootSearchId,
            extra,
        )
    }
}
