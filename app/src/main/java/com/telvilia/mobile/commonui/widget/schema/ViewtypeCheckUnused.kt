/*
 * Describes a system log event for a common view type, built like the other schema models:
 * Builder.build passes pageName, commonViewType and extra to the private constructor, and
 * mandatory fills a map with four constants and those two values.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewtypeCheckUnused private constructor(
    private val pageName: String?,
    private val commonViewType: String?,
    extra: Map<String, Any?>,
    // Map the mandatory fields are written into on every access
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val extra: Map<String, Any?> = extra

    override val id: String = "8394"
    override val version: String = "1"

    /**
     * Unlike a map made with withDefault, mandatoryMap here throws on getValue for a missing key;
     * calling put on every read keeps all six keys present.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "common")
            put("logCategory", "system")
            put("logType", "platform")
            put("pageName", pageName)
            put("eventName", "viewtype_check_unused")
            put("commonViewType", commonViewType)
        }

    data class Builder (
        /**
         * mandatory
         */
        private var pageName: String? = null,
        /**
         * mandatory
         */
        private var commonViewType: String? = null,

        /**
         * extra
         */
        private val extra: Map<String, Any?> = mutableMapOf()
    ){
        fun build(): ViewtypeCheckUnused = ViewtypeCheckUnused(
            pageName,
            commonViewType,
            extra)
    }

    companion object
}
