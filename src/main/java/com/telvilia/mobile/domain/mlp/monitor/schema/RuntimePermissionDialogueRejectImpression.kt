/*
 * Builds an impression log record for schema 13430 whose mandatory entries are all constants, so
 * callers can supply only the optional extra map through the Builder.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

// Domain: home
// PageName: home
// EventName: impression_splash_nudge
// SchemaId: 13430
@Suppress("DuplicatedCode")
class RuntimePermissionDialogueRejectImpression private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {

    private val schemaId: String = "13430"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId
    override val version: String
        get() = schemaVersion
    // Each read writes the same five fixed entries into the one retained map and returns it, so
    // reads after the first change nothing visible.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryParams["domain"] = "home"
            mandatoryParams["logCategory"] = "impression"
            mandatoryParams["logType"] = "impression"
            mandatoryParams["pageName"] = "home"
            mandatoryParams["eventName"] = "impression_splash_nudge"
            return mandatoryParams
        }

    // Without an argument, each builder gets its own empty extra map, and getValue on that map
    // yields null for missing keys.
    data class Builder(
        private val extra: Map<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
    ) {

        fun build() = RuntimePermissionDialogueRejectImpression(
            extra
        )
    }

    companion object
}
