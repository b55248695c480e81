/*
 * Builds a log record for traffic funnel events. Builder collects optional fields, build passes
 * them to the private constructor, and the logger reads mandatory, extra, id and version through
 * SchemaModel. mandatory fixes domain, logCategory and logType and copies the five builder fields,
 * with unset ones present as null.
 */
package com.telvilia.mobile.domain.mlp.web.schema

import com.telvilia.mobile.logger.SchemaModel

class MlpTrafficFunnel private constructor(
    private val _pageName: String?,
    private val _eventName: String?,
    private val _appScheme: String?,
    private val _targetUrl: String?,
    private val _info: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
): SchemaModel {
    // Each read writes into the same mandatoryFields map and returns it, so all reads share one
    // map and later reads overwrite the same keys; as a LinkedHashMap it keeps the put order when
    // iterated.
    override val mandatory: Map<String, Any?>
        get() =
            mandatoryFields.apply {
                put("domain", "mlp")
                put("logCategory", "event")
                put("logType", "processing")
                put("pageName", _pageName)
                put("eventName", _eventName)
                put("appScheme", _appScheme)
                put("targetUrl", _targetUrl)
                put("info", _info)
            }

    // extra is passed to build by reference, so entries added to the builder's map after build
    // still appear in the built record.
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var appScheme: String? = null,
        private var targetUrl: String? = null,
        private var info: String? = null,
        val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
    ) {
        // pageName and eventName take non-null values, so once set they cannot be reset to null
        // through a setter.
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setAppScheme(appScheme: String?) = apply { this.appScheme = appScheme }
        fun setTargetUrl(targetUrl: String?) = apply { this.targetUrl = targetUrl }
        fun setInfo(info: String?) = apply { this.info = info }

        fun build() =
            MlpTrafficFunnel(
                _pageName = pageName,
                _eventName = eventName,
                _appScheme = appScheme,
                _targetUrl = targetUrl,
                _info = info,
                extra = extra
            )
    }

    override val id: String
        get() = "10510"
    override val version: String
        get() = "1"
}
