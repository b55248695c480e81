/*
 * Describes a logout impression as a SchemaModel. Its mandatory map joins a fixed domain,
 * category, type and event name with the caller's page, reason and account type. The Builder
 * requires page and reason and has no setters, so account type and extra can be given only through
 * the primary constructor's named arguments. build then calls the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLogoutImpression private constructor(private val pageName: String?,
                                                 private val reason: String?,
                                                 private val accountType: String?,
                                                 override val extra: Map<String, Any?>,
                                                 private val mandatoryFields:MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null })
    :SchemaModel {

    override val version:String= "1"
    override val id:String="13264"
    // Each read writes the seven keys into the one backing map and returns that map, and an
    // accountType that was not set is stored as a null value.
    override val mandatory:Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "member_logout_impression")
            put("reason", reason)
            put("accountType", accountType)
        }

    class Builder(private var pageName: String?,
                  private var reason: String?,
                  private var accountType: String? = null,
                  private val extra:Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                  private var ignoredField: Boolean? = null){

        // A call with just page and reason resolves here, which leaves accountType and
        // ignoredField null and extra empty.
        constructor(pageName: String?, reason: String?) : this(pageName, reason, ignoredField = null)

        // build passes the builder's extra map without copying it and drops ignoredField.
        fun build()=MemberLogoutImpression(pageName=pageName, reason=reason,
            accountType=accountType, extra=extra)

        override fun equals(other:Any?):Boolean{
            if(this===other)return true
            if(other !is MemberLogoutImpression.Builder) return false
            if(pageName != other.pageName) return false
            if(reason != other.reason) return false
            if(accountType != other.accountType) return false
            if(extra != other.extra) return false
            if(ignoredField != other.ignoredField) return false
            return true
        }

        // ignoredField is part of the hash even though it never reaches the event. Each null field
        // adds 0 before the next multiplication by 31.
        override fun hashCode():Int{
            var i=pageName?.hashCode() ?: 0
            i = i*31+ (reason?.hashCode() ?: 0)
            i = i*31+ (accountType?.hashCode() ?: 0)
            i = i*31+ extra.hashCode()
            i = i*31+ (ignoredField?.hashCode() ?: 0)
            return i
        }

        override fun toString() = "Builder(pageName=$pageName, reason=$reason, accountType=$accountType, extra=$extra, ignoredField=$ignoredField)"
    }

    companion object
}
