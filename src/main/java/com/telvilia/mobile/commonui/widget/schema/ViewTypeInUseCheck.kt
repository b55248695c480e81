/*
 * Describes a system log event recording a view type in use; mandatory fills the stored map with
 * four constants and viewType, which starts as null.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewTypeInUseCheck private constructor(
    override val extra: Map<String, Any?>,
    // Map the mandatory fields are written into on every access
    private val mandatoryMap: MutableMap<String, Any?>,
    override val id: String,
    override val version: String
) : SchemaModel {

    /**
     * No pageName key is written here, unlike the other schema models, so mandatory holds exactly
     * five keys.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "CommonViewType")
            put("logCategory", "system")
            put("logType", "platform")
            put("eventName", "view_type_in_use_check")
            put("viewType", viewType)
        }

    /**
     * mandatory
     */
    private var viewType: String? = null

    data class Builder (
        private var viewType: String? = null,
        private var extra: Map<String, Any?> = mapOf()
    )

    companion object
}
