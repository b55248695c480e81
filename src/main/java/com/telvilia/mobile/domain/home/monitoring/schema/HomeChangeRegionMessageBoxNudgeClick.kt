/*
 * Describes a click on the home change-region message box nudge with schema id 18225 and version
 * 1, carrying one caller-supplied action. Its layout matches the bottom sheet click schema apart
 * from the id and event name.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeChangeRegionMessageBoxNudgeClick private constructor(
    private val action: String?,
    override val extra: Map<*, *>,
    private val mut_mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "18225"
    override val version: String = "1"

    // Each read puts six keys into the same map and returns it, so holders of an earlier result
    // see the same instance.
    override val mandatory: Map<*, *>
        get() = mut_mandatory.apply {
            put("domain", "home")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "home")
            put("eventName", "home_change_region_message_box_nudge_click")
            put("action", action)
        }

    data class Builder(
        private var action: String? = null,
        private val extra: Map<*, *> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        fun action(action: String?) = apply { this.action = action }
        // Passes the current action and the builder's own extra map. A builder used without
        // calling action() yields a null action entry.
        fun build(): HomeChangeRegionMessageBoxNudgeClick {
            return HomeChangeRegionMessageBoxNudgeClick(action, extra)
        }
    }

    companion object
}
