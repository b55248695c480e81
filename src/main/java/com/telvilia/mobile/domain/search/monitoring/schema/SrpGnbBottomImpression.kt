/*
 * Describes the bottom GNB impression on the srp page as a SchemaModel. Unlike the empty-result
 * schemas, domain, pageName and eventName are fixed in code, and only searchId, parentView and
 * eventGroup come from the Builder, whose setters all accept null.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpGnbBottomImpression private constructor(
        private val searchId: String?,
        private val parentView: String?,
        private val eventGroup: String?,
        private val extraFields: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
) : SchemaModel {
    companion object

    override val id: String = "17020"

    override val version: String = "1"

    override val extra: MutableMap<String, Any?>
        get(): MutableMap<String, Any?> = extraFields

    override val mandatory: MutableMap<String, Any?>
        get(): MutableMap<String, Any?> {
            // Each read writes eight keys into the instance's single map and returns it: five
            // constant strings plus the three Builder values, stored as null when never set; for
            // example, build() after only setSearchId("a") yields parentView and eventGroup mapped
            // to null.
            val mandatoryFields: MutableMap<String, Any?> = mandatoryFields
            mandatoryFields.put("domain", "srp")
            mandatoryFields.put("logCategory", "impression")
            mandatoryFields.put("logType", "impression")
            mandatoryFields.put("pageName", "srp")
            mandatoryFields.put("eventName", "impression_bottom_gnb")
            mandatoryFields.put("searchId", searchId)
            mandatoryFields.put("parentView", parentView)
            mandatoryFields.put("eventGroup", eventGroup)
            return mandatoryFields
        }

    // This Builder has no setter for extra; its extra map is passed by reference as extraFields,
    // so the built event exposes that same map object.
    data class Builder(
            private var searchId: String? = null,
            private var parentView: String? = null,
            private var eventGroup: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
    ) {
        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }
        fun setParentView(parentView: String?): Builder {
            this.parentView = parentView
            return this
        }
        fun setEventGroup(eventGroup: String?): Builder {
            this.eventGroup = eventGroup
            return this
        }
        fun build(): SrpGnbBottomImpression {
            return SrpGnbBottomImpression(
                    searchId = searchId,
                    parentView = parentView,
                    eventGroup = eventGroup,
                    extraFields = extra
            )
        }
    }
}
