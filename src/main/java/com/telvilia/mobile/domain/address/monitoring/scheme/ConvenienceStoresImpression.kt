/*
 * Describes one impression log event for the convenience-store page as a SchemaModel with a fixed
 * id and version. The constructor is private, so instances come from Builder, whose setters record
 * the search type and result count before build(). Each read of mandatory writes the fixed event
 * keys plus those two values into one retained map and returns that same instance.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class ConvenienceStoresImpression private constructor(
    private val searchType: String?,
    private val resultNum: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8655"

    override val version: String = "1"

    override val mandatory: MutableMap<String, Any?>
        get() {
            // The same map is refilled on every read, so these keys are overwritten each time,
            // while any other keys a caller added stay in it.
            mandatoryMap.apply {
                this["domain"] = "checkout"
                this["logCategory"] = "impression"
                this["logType"] = "impression"
                this["pageName"] = "convenience_stores"
                this["eventName"] = "impression_convenience_stores"
                // If the matching Builder setter was never called, the value stored here is null.
                this["searchType"] = searchType
                this["resultNum"] = resultNum
            }
            return mandatoryMap
        }

    internal data class Builder(
        private var searchType: String? = null,
        private var resultNum: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun setSearchType(searchType: String) = apply {
            this.searchType = searchType
        }

        fun setResultNum(resultNum: Long) = apply {
            this.resultNum = resultNum
        }

        fun build() = ConvenienceStoresImpression(
            searchType
            ,
            resultNum
            , extra
        )
    }
}
