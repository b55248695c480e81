/*
 * Describes the common_api_error log record sent by CommonApiErrorLoggerImpl, a SchemaModel with a
 * fixed id and version, category system and type error. Its Builder takes the page, api and
 * message, and getMandatory merges these with the fixed fields into one map.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CommonApiError private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val api: String?,
    private val errorMessage: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = with(mutableMapOf<String, Any?>()) {
        withDefault { null }
    },
) : SchemaModel {
    private val schemaId: String = "9591"
    private val schemaVersion: String = "1"

    override fun getId(): String = schemaId

    // Each call writes the seven keys into the one map owned by this instance and returns that
    // map.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "system"
        mandatoryFields["logType"] = "error"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = "common_api_error"
        mandatoryFields["api"] = api
        mandatoryFields["errorMessage"] = errorMessage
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
         * 필드 필수 값 api
         */
        private var api: String? = null,
        /**
         * 필드 필수 값 errorMessage
         */
        private var errorMessage: String? = null,
        private val extra: MutableMap<String, Any?> = with(mutableMapOf<String, Any?>()) {
            withDefault { null }
        },
    ) {
        // Unlike the other setters, this one takes a non-null api. CommonApiErrorLoggerImpl
        // supplies "Unknown Url" when it has none.
        fun setApi(api: String): Builder {
            this.api = api
            return this
        }

        // extra is handed over without a copy, so the record and the builder share one map. The
        // Builder has no method that adds to it.
        fun build(): CommonApiError =
            CommonApiError(
                domain = domain,
                pageName = pageName,
                api = api,
                errorMessage = errorMessage,
                extra = extra,
            )

        fun setErrorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun setPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }
    }

    companion object
}
