/*
 * Describes a log event for a removed easy-login account token, with a fixed id and version. The
 * Builder collects the domain, page, event, target account and deletion type. Each read of
 * mandatory fills a map with these values plus a fixed impression category and type.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * @version 1
 */
class EasyLoginAccountTokenRemoved private constructor(
    private val domain: String? ,

    // 진행 페이지명
    private val pageName: String? ,
    // 진행 이벤트명
    private val eventName: String? ,
    // 토큰 삭제 대상 계정
    private val targetAccount: String? ,
    // 삭제 유형(cookie: CT_AT 쿠키 삭제, refresh_token: 리프레시토큰 삭제)
    private val deletionType: String? ,
    override val extra: Map<String?, Any?>,
    private val mandatoryFields: MutableMap<String?, Any?> = mutableMapOf<String?, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "20418"

    override val version: String = "1"

    override val mandatory: Map<String?, Any?>
        get() {
            // Every read returns the same mutable map, overwritten key by key, so all callers
            // share one instance.
            val g = mandatoryFields
            g["domain"] = domain
            g["logCategory"] = "impression"
            g["logType"] = "impression"
            g["pageName"] = pageName
            g["eventName"] = eventName
            g["targetAccount"] = targetAccount
            g["deletionType"] = deletionType
            return g
        }

    data class Builder(
        private var domain: String?,
        private var pageName : String? ,
        private var eventName : String? ,
        private var targetAccount: String? = null,
        private var deletionType: String? = null,
        private val extra: MutableMap<String?, Any?> = mutableMapOf<String?, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Lets callers pass only the first three values; targetAccount and deletionType stay null
        // until their setters run.
        constructor(domain: String?, pageName: String?, eventName: String?) :
            this(domain, pageName, eventName, ignoredField = null)

        fun setDeletionType(deletionType: String?) = apply { this.deletionType = deletionType }
        fun setTargetAccount(targetAccount: String?) = apply { this.targetAccount = targetAccount }
        fun build() = EasyLoginAccountTokenRemoved(domain,pageName,eventName,targetAccount,deletionType,extra)
    }

    companion object
}
