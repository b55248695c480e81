/*
 * Describes an abnormal API call log record as a SchemaModel at schema version 2, with category
 * system and type error. Callers fill a Builder with the page, event, level, sub-level and request
 * details, then call build. getMandatory then writes those values and the fixed fields into one
 * map.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CommonCheckingAbnormalApi private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val abnormalLevel: String?,
    private val abnormalSubLevel: String?,
    private val requestParam: String?,
    private val requestURL: String?,
    private val fullRequestURL: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = with(mutableMapOf<String, Any?>()) {
        /**
         * build does not set this, so each record owns a fresh map. withDefault makes getValue
         * return null for keys never written.
         */
        withDefault { null }
    },
) : SchemaModel {
    private val schemaId: String = "9854"
    private val schemaVersion: String = "2"

    override fun getId(): String = schemaId

    // Overwrites all ten keys on every call, so their values always come from the constructor
    // fields. The map is returned itself, not a copy, so other keys a caller puts in it stay.
    // Example: a builder given only setAbnormalLevel("high") yields abnormalLevel "high", logType
    // "error" and null for pageName, requestURL and the other unset fields.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "system"
        mandatoryFields["logType"] = "error"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        mandatoryFields["abnormalLevel"] = abnormalLevel
        mandatoryFields["abnormalSubLevel"] = abnormalSubLevel
        mandatoryFields["requestParam"] = requestParam
        mandatoryFields["requestURL"] = requestURL
        mandatoryFields["fullRequestURL"] = fullRequestURL
        return mandatoryFields
    }

    override fun getVersion(): String = schemaVersion

    // As a data class, the Builder also takes every field as a constructor argument and offers
    // copy. copy is shallow, so the copy shares the extra map with the original.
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
        /**
         * 필드 필수 값 abnormalLevel
         * */
        private var abnormalLevel: String? = null,
        /**
         * 필드 필수 값 abnormalSubLevel
         * */
        private var abnormalSubLevel: String? = null,
        /**
         * 필드 필수 값 requestParam
         * */
        private var requestParam: String? = null,
        /**
         * 필드 필수 값 requestURL
         * */
        private var requestURL: String? = null,
        /**
         * 필드 필수 값 fullRequestURL
         * */
        private var fullRequestURL: String? = null,
        private val extra: MutableMap<String, Any?> = with(mutableMapOf<String, Any?>()) {
            withDefault { null }
        },
    ) {
        // The setters for domain, eventName, abnormalLevel, requestURL and fullRequestURL take
        // non-null strings, while those for pageName, abnormalSubLevel and requestParam accept
        // null. Every setter returns this for chaining.
        fun setAbnormalLevel(abnormalLevel: String): Builder {
            this.abnormalLevel = abnormalLevel
            return this
        }

        fun setAbnormalSubLevel(abnormalSubLevel: String?): Builder {
            this.abnormalSubLevel = abnormalSubLevel
            return this
        }

        // extra is passed without a copy, so a putExtra call on the same builder after build also
        // shows up in the built record's extra.
        fun build(): CommonCheckingAbnormalApi =
            CommonCheckingAbnormalApi(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                abnormalLevel = abnormalLevel,
                abnormalSubLevel = abnormalSubLevel,
                requestParam = requestParam,
                requestURL = requestURL,
                fullRequestURL = fullRequestURL,
                extra = extra,
            )

        fun setDomain(domain: String): Builder {
            this.domain = domain
            return this
        }

        fun setEventName(eventName: String): Builder {
            this.eventName = eventName
            return this
        }

        // Values must be non-null here, though the map itself allows null. A repeated key replaces
        // the earlier value.
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        fun setFullRequestURL(fullRequestURL: String): Builder {
            this.fullRequestURL = fullRequestURL
            return this
        }

        fun setPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }

        fun setRequestParam(requestParam: String?): Builder {
            this.requestParam = requestParam
            return this
        }

        fun setRequestURL(requestURL: String): Builder {
            this.requestURL = requestURL
            return this
        }
    }

    companion object
}
