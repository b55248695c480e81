/*
 * Describes a fixed impression event for the home region-change message box nudge as a SchemaModel
 * with id 18224 and version 1, where every mandatory field is constant; the Builder only carries
 * its extra map through to the private constructor.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeChangeRegionMessageBoxNudgeImpression private constructor(
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "18224"
    override val version = "1"

    // Rewrites the five constant entries on every access and returns the same backing map each
    // time, not a copy.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = "home"
            mandatoryMap["logCategory"] = "impression"
            mandatoryMap["logType"] = "impression"
            mandatoryMap["pageName"] = "home"
            mandatoryMap["eventName"] = "home_change_region_message_box_nudge_impression"
            return mandatoryMap
        }

    companion object

    data class Builder(
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun build() = HomeChangeRegionMessageBoxNudgeImpression(extra)
    }
}
