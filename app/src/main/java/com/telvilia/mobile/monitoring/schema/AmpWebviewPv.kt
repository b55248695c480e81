/*
 * Describes a webview page-view log event using the same builder pattern. Setters on
 * AmpWebviewPv.Builder fill the fields and build() calls the private constructor. The mandatory
 * getter writes those fields, along with the fixed impression category and type, into one reused
 * map that it returns.
 */
package com.telvilia.mobile.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Here mandatoryFields is a plain map without a default, so getValue on an absent key throws
 * NoSuchElementException rather than returning null.
 */
class AmpWebviewPv private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val applicationId: String?,
    private val url: String?,
    private val page: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "6972"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["applicationId"] = applicationId
            mandatoryFields["url"] = url
            mandatoryFields["page"] = page
            return mandatoryFields
        }

    /**
     * Every setter except page takes a non-null value, but any field left unset reaches mandatory
     * as null. extra has no setter and is passed by reference to each built event.
     */
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var applicationId: String? = null,
        private var url: String? = null,
        private var page: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        fun applicationId(applicationId: String) = apply {
            this.applicationId = applicationId
        }

        fun build(): AmpWebviewPv {
            return AmpWebviewPv(
                domain,
                pageName,
                eventName,
                applicationId,
                url,
                page,
                extra
            )
        }

        fun domain(domain: String) = apply {
            this.domain = domain
        }

        fun eventName(eventName: String) = apply {
            this.eventName = eventName
        }

        fun page(page: String?) = apply {
            this.page = page
        }

        fun pageName(pageName: String) = apply {
            this.pageName = pageName
        }

        fun url(url: String) = apply {
            this.url = url
        }

    }

    companion object {
    }
}
