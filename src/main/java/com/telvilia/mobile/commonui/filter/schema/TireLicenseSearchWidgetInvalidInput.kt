/*
 * Records invalid input in the tire license search widget as a click event on the tire
 * installation page, carrying the client type and the error type. Builder gathers both through
 * setters, and build passes them with the builder's extra map to the private constructor. Each
 * read of mandatory refills one stored map with fixed keys and those values and returns it.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class TireLicenseSearchWidgetInvalidInput private constructor(
    private val clientType: String?,
    private val typeError: String?,
    override val extra: MutableMap<String, Any?>
) : SchemaModel {

    override val id: String = "6483"
    override val version: String = "1"

    /**
     * There is no withDefault here, so getValue on an absent key throws rather than returning
     * null.
     */
    private val mandatoryFields = mutableMapOf<String, Any?>()

    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "tire_installation"

            mandatoryFields["eventName"] = "tire_widget_click"
            mandatoryFields["clientType"] = clientType
            mandatoryFields["typeError"] = typeError
            return mandatoryFields
        }

    companion object {
    }

    data class Builder(
        private var clientType: String? = null,
        private var typeError: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
    ) {
        fun build() = TireLicenseSearchWidgetInvalidInput(
            clientType = clientType,
            typeError = typeError,
            extra = extra,
        )

        /**
         * This setter takes a non-null String, so clientType and typeError stay null only when
         * their setter is never called or the builder constructor was given null.
         */
        fun setClientType(clientType: String): Builder {
            this.clientType = clientType
            return this
        }

        fun setTypeError(typeError: String): Builder {
            this.typeError = typeError
            return this
        }
    }
}
