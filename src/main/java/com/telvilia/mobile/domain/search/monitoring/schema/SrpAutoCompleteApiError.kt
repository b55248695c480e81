/*
 * Models a failed autocomplete request on the search results page as a system error SchemaModel.
 * Callers chain the Builder setters, then call build to copy those values into a new instance.
 * Reading mandatory writes the fixed labels and the eight values into one map that is reused
 * across reads.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpAutoCompleteApiError private constructor(
    private var errorCodeString: String? = null,
    private var errorMessage: String? = null,
    private var query: String? = null,
    private var url: String? = null,
    private var lastInputs: String? = null,
    private var autocompleteFilter: String? = null,
    private var rCode: String? = null,
    private var ixid: String? = null,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = LinkedHashMap(),
) : SchemaModel {
    override val id: String = schemaId
    override val version: String = schemaVersion

    // The mandatory fields are written into the same map on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "system")
            put("logType", "error")
            put("pageName", "srp")
            put("eventName", "srp_autocomplete_failure_event")
            // The query is sent under the key "q", not "query".
            put("q", query)
            put("errorCodeString", errorCodeString)
            put("errorMessage", errorMessage)
            put("url", url)
            put("lastInputs", lastInputs)
            put("autocompleteFilter", autocompleteFilter)
            put("rCode", rCode)
            put("ixid", ixid)
        }

    /**
     * Because it is a data class, two Builders with equal fields compare equal. extra has no
     * setter and can only be passed through this constructor.
     */
    data class Builder(
        private var errorCodeString: String? = null,
        private var errorMessage: String? = null,
        private var query: String? = null,
        private var url: String? = null,
        private var lastInputs: String? = null,
        private var filter: String? = null,
        private var rCode: String? = null,
        private var ixid: String? = null,
        private val extra: Map<String, Any?> = LinkedHashMap(),
    ) {
        /**
         * Each setter returns this same Builder through apply so calls can be chained. A repeated
         * call replaces the earlier value, and passing null clears it.
         */
        fun setErrorCodeString(errorCodeString: String?): Builder = apply {
            this.errorCodeString = errorCodeString
        }
        fun setErrorMessage(errorMessage: String?): Builder = apply {
            this.errorMessage = errorMessage
        }
        fun setQuery(query: String?): Builder = apply {
            this.query = query
        }
        fun setUrl(url: String?): Builder = apply {
            this.url = url
        }
        fun setLastInputs(lastInputs: String?): Builder = apply {
            this.lastInputs = lastInputs
        }
        /**
         * The value is stored in the field filter, which build passes back as autocompleteFilter.
         */
        fun setAutocompleteFilter(autocompleteFilter: String?): Builder = apply {
            this.filter = autocompleteFilter
        }
        fun setRCode(rCode: String?): Builder = apply {
            this.rCode = rCode
        }
        fun setIxid(ixid: String?): Builder = apply {
            this.ixid = ixid
        }
        /**
         * Fields are read when build is called, so setter calls made afterwards do not change an
         * instance that was already built.
         */
        fun build(): SrpAutoCompleteApiError = SrpAutoCompleteApiError(
            errorCodeString = errorCodeString,
            errorMessage = errorMessage,
            query = query,
            url = url,
            lastInputs = lastInputs,
            autocompleteFilter = filter,
            rCode = rCode,
            ixid = ixid,
            extra = extra,
        )
    }

    companion object {
        private const val schemaId: String = "12890"
        private const val schemaVersion: String = "1"
    }
}
