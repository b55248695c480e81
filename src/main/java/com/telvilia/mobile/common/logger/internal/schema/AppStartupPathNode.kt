/*
 * Describes an app startup performance log record as a SchemaModel with a fixed schema id and
 * version. A Builder collects the page name, event name and extra entries. build turns these into
 * a record whose getMandatory fills the required field map when called.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class AppStartupPathNode private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = with(mutableMapOf<String, Any?>()) {
        withDefault { null }
    },
) : SchemaModel {
    private val schemaId: String = "19536"
    private val schemaVersion: String = "1"

    override fun getId(): String = schemaId

    // Rewrites the same five keys on every call and returns the map itself, so keys a caller adds
    // to it stay across calls.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "system"
        mandatoryFields["logType"] = "performance"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        return mandatoryFields
    }

    override fun getVersion(): String = schemaVersion

    data class Builder(
        private var domain: String? = null,
        /**
         * 필드 필수 값 pageName
         */
        private var pageName: String? = null,
        /**
         * 필드 필수 값 eventName
         * */
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any?> = with(mutableMapOf<String, Any?>()) {
            withDefault { null }
        },
        /**
         * 빌드 결과에는 포함되지 않는 필드
         * */
        private var ignoredField: Boolean? = null,
    ) {
        // toMap copies extra, so putExtra calls made after build do not change records already
        // built.
        fun build(): AppStartupPathNode =
            AppStartupPathNode(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                extra = extra.toMap(),
            )

        // A repeated key overwrites the earlier value.
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        fun setPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }
    }

    companion object
}
