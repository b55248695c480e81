/*
 * Describes a click on the go-to-settings option of the visual search permission prompt. A Builder
 * takes a session ID and a permission type, build feeds them to the private constructor, and
 * mandatory joins them with fixed domain, page and event keys.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchPermissionGoToSettingClick private constructor(
    private val clientSessionId: String?,
    private val permissionType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = SCHEMA_ID
    override val version: String = SCHEMA_VERSION

    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
/* start mandatory */
            put("domain", "visual_search")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_permission_go_to_setting_click")
            put("clientSessionId", clientSessionId)
            put("permissionType", permissionType)
/* end mandatory */
        }

    @SuppressWarnings("unused", "MagicNumber")
    data class Builder (
        private var clientSessionId: String? = null,
        private var permissionType: PermissionType?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null

    ) {
        // The builder has no setters, so its values come only from its constructor. permissionType
        // has no default and must be given, even if null.
        fun build(): VisualSearchPermissionGoToSettingClick = VisualSearchPermissionGoToSettingClick(
            clientSessionId, permissionType?.value, extra
        )

    }

    // This enum is nested in this schema, so it is a different type from the like-named enums in
    // the other schema classes.
    enum class PermissionType(val value: String){
        CAMERA("camera"), GALLERY("gallery"), STORAGE("storage")
    }
    companion object {
        private const val SCHEMA_ID = "19268"
        private const val SCHEMA_VERSION = "1"
    }
}
