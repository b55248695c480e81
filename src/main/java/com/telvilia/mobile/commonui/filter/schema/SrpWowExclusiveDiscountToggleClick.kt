/*
 * Records a click on the exclusive discount toggle of the search results page as a log schema
 * record with a fixed event name. Builder collects q, searchId and action through chained setters,
 * each returning the same builder. build passes these values and the builder's extra map to the
 * private constructor. Reading mandatory rewrites one map with fixed page keys and the current
 * values, then returns that map itself rather than a copy.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpWowExclusiveDiscountToggleClick private constructor(
    private val q: String?,
    private val searchId: String?,
    private val action: String?,
    override val extra: MutableMap<String, Any?>
) : SchemaModel {

    override val id: String = "18599"
    override val version: String = "1"

    /**
     * There is one map per instance, and each read overwrites its entries, so repeated reads give
     * equal contents and no stale keys build up.
     */
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "srp_wow_exclusive_discount_toggle_click"
            mandatoryFields["q"] = q
            mandatoryFields["searchId"] = searchId
            mandatoryFields["action"] = action
            return mandatoryFields
        }

    companion object {
    }

    data class Builder(
        private var q: String? = null,
        private var searchId: String? = null,
        private var action: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        fun setAction(action: String?): Builder {
            this.action = action
            return this
        }

        // A setter that is never called leaves its field null, which then appears as a null value
        // in mandatory; the model keeps the builder's own extra map, so two builds from one
        // builder share it.
        fun build() = SrpWowExclusiveDiscountToggleClick(
            q = q,
            searchId = searchId,
            action = action,
            extra = extra,
        )

        fun setQ(q: String?): Builder {
            this.q = q
            return this
        }

        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }
    }
}
