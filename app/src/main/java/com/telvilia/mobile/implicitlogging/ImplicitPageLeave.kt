/*
 * Builds the log record for a screen-leave event. The Builder takes the domain, page name, event
 * name and page-view id, and build() passes them, with the Builder's extra map, to the private
 * constructor. The SchemaModel members then expose the record. Each read of mandatory refills one
 * stored map with those four values plus fixed category and type strings, and id and version come
 * from the companion constants.
 */
package com.telvilia.mobile.implicitlogging

import com.telvilia.mobile.logger.SchemaModel

/**
 * 해당 화면이 Leave 되었을 때 발생하는 이벤트 Model.
 */
class ImplicitPageLeave private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val pvid: String?,
    override val extra: Map<String, *>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        // default 값 null 처리
        null
    }
) : SchemaModel {

    // 조회할 때마다 필수 필드를 채워서 반환
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            // Every read writes these six keys into the same map and returns it. A caller's change
            // to one of these keys lasts only until the next read, while other keys the caller
            // added stay.
            put("domain", domain)
            put("logCategory", "view")
            put("logType", "modal")
            put("pageName", pageName)
            put("eventName", eventName)
            put("pvid", pvid)
        }

    override val id: String get() {
        return SCHEMA_ID
    }

    override val version: String get() {
        return SCHEMA_VERSION
    }

    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var pvid: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            // default 값 null 처리
            null
        },
        private var ignoredField: Boolean? = null
    ) {
        // Leaves extra as a new empty map whose getValue gives null for missing keys instead of
        // throwing.
        constructor(domain: String?, pageName: String?, eventName: String?, pvid: String?) :
            this(domain, pageName, eventName, pvid, ignoredField = null)

        fun build(): ImplicitPageLeave {
            return ImplicitPageLeave(domain, pageName, eventName, pvid, extra)
        }
    }

    companion object {
        private const val SCHEMA_ID = "15987"
        private const val SCHEMA_VERSION = "1"
    }
}
