/*
 * Describes one logged event as a schema model. A Builder collects the optional fields, and build
 * copies them into a new instance. getMandatory then lays those fields out as a key-value map,
 * next to fixed entries for log category and log type. getId and getVersion return constants of
 * this class, and extra is carried through from the builder unchanged.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so code outside this class gets instances only through
 * Builder.build. build never passes mandatoryEntries, so each instance gets its own default map.
 */
class MlpPageLoadFailedRetry private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val api: String?,
    private val targetUrl: String?,
    private val pageVersion: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryEntries: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = "9896"
    private val schemaVersion: String = "2"

    override fun getId(): String {
        return schemaId
    }

    // Writes every field into the same mandatoryEntries map on each call and returns that map
    // itself, not a copy, so a caller holding an earlier result sees later writes. Because
    // mutableMapOf keeps insertion order, keys stay in the order of the first call. logCategory
    // and logType are fixed here rather than taken from the builder.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryEntries["domain"] = domain
        mandatoryEntries["logCategory"] = "event"
        mandatoryEntries["logType"] = "click"
        mandatoryEntries["pageName"] = pageName
        mandatoryEntries["eventName"] = eventName
        mandatoryEntries["api"] = api
        mandatoryEntries["targetUrl"] = targetUrl
        mandatoryEntries["pageVersion"] = pageVersion
        return mandatoryEntries
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    // No method here adds to extra, and extra is typed as a read-only Map. So a built instance
    // carries an empty extra unless a map is passed to this constructor. Being a data class,
    // Builder also gets copy and value equality over these properties.
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var api: String? = null,
        private var targetUrl: String? = null,
        private var pageVersion: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun build(): MlpPageLoadFailedRetry {
            return MlpPageLoadFailedRetry(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                api = api,
                targetUrl = targetUrl,
                pageVersion = pageVersion,
                extra = extra
            )
        }

        fun setDomain(domain: String): Builder {
            this.domain = domain
            return this
        }

        fun setPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        fun setEventName(eventName: String): Builder {
            this.eventName = eventName
            return this
        }

        fun setApi(api: String): Builder {
            this.api = api
            return this
        }

        // Unlike the four setters above, this one and setPageVersion accept null, so a value set
        // earlier can be cleared.
        fun setTargetUrl(targetUrl: String?): Builder {
            this.targetUrl = targetUrl
            return this
        }

        fun setPageVersion(pageVersion: String?): Builder {
            this.pageVersion = pageVersion
            return this
        }
    }

    companion object
}
