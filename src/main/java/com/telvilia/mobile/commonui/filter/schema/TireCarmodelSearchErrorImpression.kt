/*
 * Records a car model search error impression on the tire installation page as a log schema
 * record, carrying the client type and the error code. Builder setters store nullable values and
 * return the builder. build passes these values with the builder's extra map to the private
 * constructor. Each read of mandatory refills one map with fixed keys, with domain written in
 * upper case here, and returns that map.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class TireCarmodelSearchErrorImpression private constructor(
    private val clientType: String?,
    private val errorCode: String?,
    override val extra: MutableMap<String, Any?>
) : SchemaModel {

    override val id: String = "5955"
    override val version: String = "1"

    /**
     * Unlike the srp schema maps, this map has no withDefault, so getValue on a missing key throws
     * NoSuchElementException instead of returning null.
     */
    private val mandatoryFields = mutableMapOf<String, Any?>()
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "SRP"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "tire_installation"
            mandatoryFields["eventName"] = "tire_timeout_click_carmodel"
            mandatoryFields["clientType"] = clientType
            mandatoryFields["errorCode"] = errorCode
            return mandatoryFields
        }

    companion object {
    }

    data class Builder(
        private var clientType: String? = null,
        private var errorCode: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
    ) {
        /**
         * A null clientType or errorCode is kept under its key in mandatory as a null value, not
         * dropped.
         */
        fun build() = TireCarmodelSearchErrorImpression(
            clientType = clientType,
            errorCode = errorCode,
            extra = extra,
        )

        fun setClientType(clientType: String?): Builder {
            this.clientType = clientType
            return this
        }

        fun setErrorCode(errorCode: String?): Builder {
            this.errorCode = errorCode
            return this
        }
    }
}
