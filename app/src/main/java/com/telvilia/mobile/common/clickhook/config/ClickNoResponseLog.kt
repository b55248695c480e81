/*
 * Builds a click-no-response event record that satisfies SchemaModel. Callers fill a Builder with
 * page, event and view details, then call build, which passes those values to a private
 * constructor. The record exposes them through mandatory, along with fixed id, version, category
 * and type values from the companion object, while extra carries free-form keys gathered by the
 * builder.
 */
package com.telvilia.mobile.common.clickhook.config

import com.telvilia.mobile.logger.SchemaModel

class ClickNoResponseLog private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val listenerClassName: String?,
    private val viewClassName: String?,
    private val viewIdName: String?,
    private val activityClassName: String?,
    private val activeSessions: String?,
    private val fragmentClassName: String?,
    private val inABGroup: Long?,
    private val logtype: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Each read rewrites every key into the same backing map and returns that map, so a caller's
    // edits to it last only until the next read. "logType" takes the companion value "click" and
    // "logtype" takes the constructor value, and both are written as separate keys.
    override val mandatory: MutableMap<String, Any?>
        get() = _mandatory.also {
            _mandatory["domain"] = domain
            _mandatory["logCategory"] = logCategory
            _mandatory["logType"] = logType
            _mandatory["pageName"] = pageName
            _mandatory["eventName"] = eventName
            _mandatory["listenerClassName"] = listenerClassName
            _mandatory["viewClassName"] = viewClassName
            _mandatory["viewIdName"] = viewIdName
            _mandatory["activityClassName"] = activityClassName
            _mandatory["activeSessions"] = activeSessions
            _mandatory["fragmentClassName"] = fragmentClassName
            _mandatory["inABGroup"] = inABGroup
            _mandatory["logtype"] = logtype
        }
    // The qualified names resolve to the companion's private constants, so every instance reports
    // id "20776" and version "1".
    override val version: String = ClickNoResponseLog.version
    override val id: String = ClickNoResponseLog.id

    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var listenerClassName: String? = null,
        private var viewClassName: String? = null,
        private var viewIdName: String? = null,
        private var activityClassName: String? = null,
        private var activeSessions: String? = null,
        private var fragmentClassName: String? = null,
        private var inABGroup: Long? = null,
        private var logtype: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Short form for the four leading values: every optional field stays null and extra starts
        // empty.
        constructor(
            domain: String?,
            pageName: String?,
            eventName: String?,
            logType: String?
        ) : this(domain = domain, pageName = pageName, eventName = eventName, logtype = logType)

        // Stores into the builder's own map, and build hands over this same map object, so entries
        // added after build also appear in the built record's extra. Here value cannot be null,
        // although the map allows null values.
        fun extra(key: String, value: Any) = apply {
            extra[key] = value
        }

        fun listenerClassName(listenerClassName: String?) = apply {
            this.listenerClassName = listenerClassName
        }

        fun viewClassName(viewClassName: String?) = apply {
            this.viewClassName = viewClassName
        }

        fun viewIdName(viewIdName: String?) = apply {
            this.viewIdName = viewIdName
        }

        fun activityClassName(activityClassName: String?) = apply {
            this.activityClassName = activityClassName
        }

        fun activeSessions(activeSessions: String?) = apply {
            this.activeSessions = activeSessions
        }

        fun fragmentClassName(fragmentClassName: String?) = apply {
            this.fragmentClassName = fragmentClassName
        }

        fun inABGroup(inABGroup: Long?) = apply {
            this.inABGroup = inABGroup
        }

        // The arguments are positional and must follow the constructor's order. _mandatory is left
        // at its default, so each built record gets a fresh map.
        fun build() =
            ClickNoResponseLog(
                domain,
                pageName,
                eventName,
                listenerClassName,
                viewClassName,
                viewIdName,
                activityClassName,
                activeSessions,
                fragmentClassName,
                inABGroup,
                logtype,
                extra
            )
    }

    companion object {
        private const val id = "20776"
        private const val version = "1"
        private const val logCategory = "event"
        private const val logType = "click"
    }
}
