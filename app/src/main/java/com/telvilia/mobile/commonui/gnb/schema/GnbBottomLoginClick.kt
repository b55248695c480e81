package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

class GnbBottomLoginClick private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val parentView: String?,
    private val eventGroup: String?,
    private val extraFields: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
): SchemaModel {
    private val schemaId: String = "16802"
    private val schemaVersion: String = "1"

    // parentView and eventGroup default to null and stay null in the mandatory map unless their
    // setters run before build(), because build() copies the values as they are at that moment.
    data class Builder(
        private var pageName: String?,
        private var eventName: String?,
        private var parentView: String? = null,
        private var eventGroup: String? = null,
        private val extra:  MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Two-argument form; passes ignoredField explicitly and defaults the rest.
        constructor(pageName: String?, eventName: String?) : this(pageName, eventName, ignoredField = null)

        fun build() = GnbBottomLoginClick(
            pageName,
            eventName,
            parentView,
            eventGroup,
            extra
        )

        fun setParentView(parentView: String?): Builder = apply { this.parentView = parentView }
        fun setEventGroup(eventGroup: String?): Builder = apply { this.eventGroup = eventGroup }
        // putExtra accepts only non-null values, although the map itself allows nulls. Putting the
        // same key twice overwrites the earlier value.
        fun putExtra(key: String, value: Any): Builder = apply { extra[key] = value }
    }

    override val id: String get() = schemaId

    override val version: String get() = schemaVersion

    // Fills the shared mandatory map in place and returns that same instance.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "gnb")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", pageName)
        put("eventName", eventName)
        put("parentView", parentView)
        put("eventGroup", eventGroup)
    }

    override val extra: MutableMap<String, Any?> get() = extraFields

    companion object
}
