/*
 * Describes one auto-login checkbox click as a log record with a fixed schema id and version.
 * Callers fill the fields through the Builder constructor and call build(). The logger then reads
 * id, version, mandatory and extra through SchemaModel.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class MemberLoginAutoLoginCheckboxClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val activateAutoLogin: Boolean?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) :
    SchemaModel {
    private val schemaId: String = "13370"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    // Each read writes the same seven keys into the one mandatoryMap and returns that map.
    // Repeated reads overwrite the keys rather than duplicating them, and each read yields
    // identical values because the fields are vals.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "member_auto_login_checkbox_click")
            put("activateAutoLogin", activateAutoLogin)
        }

    override val version: String
        get() = schemaVersion

    // There are no setters, so every value comes from the constructor arguments.
    public data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var activateAutoLogin: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The extra map is passed by reference, not copied.
        public fun build(): MemberLoginAutoLoginCheckboxClick =
            MemberLoginAutoLoginCheckboxClick(
                domain,
                pageName,
                activateAutoLogin,
                extra
            )
    }

    public companion object
}
