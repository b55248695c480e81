/*
 * Builds the visual search permission click event as a SchemaModel: the Builder collects a session
 * ID, an action and a permission type, build passes them to the private constructor, and mandatory
 * merges them with fixed page and event keys.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchPermissionClick private constructor(
    private val clientSessionId: String?,
    private val permissionAction: String?,
    private val permissionType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = SCHEMA_ID
    override val version: String = SCHEMA_VERSION

    // Every read puts all eight keys into mandatoryFields again and returns that same map, so
    // repeated reads overwrite values rather than add entries.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
/* start mandatory */
            put("domain", "visual_search")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_permission_click")
            put("clientSessionId", clientSessionId)
            put("permissionAction", permissionAction)
            put("permissionType", permissionType)
/* end mandatory */
        }

    @SuppressWarnings("unused", "MagicNumber")
    data class Builder (
        private var clientSessionId: String? = null,
        private var permissionAction: String?,
        private var permissionType: PermissionType?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null

    ) {
        // A null permissionType maps to null, and CAMERA becomes "camera". The builder's extra map
        // is passed as is, not copied.
        fun build(): VisualSearchPermissionClick = VisualSearchPermissionClick(
            clientSessionId, permissionAction, permissionType?.value, extra
        )
    }

    enum class PermissionType(val value: String){
        CAMERA("camera"), GALLERY("gallery"), STORAGE("storage")
    }
    companion object {
        private const val SCHEMA_ID = "19266"
        private const val SCHEMA_VERSION = "1"
    }
}
