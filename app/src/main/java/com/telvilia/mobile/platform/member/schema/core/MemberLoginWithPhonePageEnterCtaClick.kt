/*
 * Describes one click on the phone-login enter button as a SchemaModel. Its mandatory map holds a
 * fixed domain, category, type and event name, plus the page, source type and login visit key.
 * Callers create a Builder, may set the visit key, and call build, since the constructor is
 * private and build is the only way to make one. The built object refills its own mandatory map
 * from the constructor values every time mandatory is read.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginWithPhonePageEnterCtaClick private constructor(private val pageName: String?,
                                                                private val sourceType: String?,
                                                                private val loginVisitKey: String?,
                                                                override val extra: Map<String, Any?>,
                                                                private val mandatoryFields:MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null })
    :SchemaModel {

    // These are the allowed pages. build stores the value string, so MEMBER_LOGIN is logged as
    // "member_login", and a null page is logged as null.
    enum class PageName(val value:String){
        MEMBER_LOGIN("member_login"),
        MEMBER_LOGIN_INSERT_PASSWORD("member_login_insert_password"),
        MEMBER_LOGIN_WITH_PHONE_OTP("member_login_with_phone_otp")
    }

    override val version:String= "3"
    override val id:String="10621"
    // Each read puts the same seven keys into the one backing map and returns that same map, so
    // repeated reads overwrite entries rather than add new ones.
    override val mandatory:Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain", "member")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "member_login_with_phone_page_enter_cta_click")
            put("sourceType", sourceType)
            put("loginVisitKey", loginVisitKey)
        }

    class Builder(private var pageName: PageName?,
                  private var sourceType: String? = null,
                  private var loginVisitKey: String? = null,
                  private val extra:Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                  private var ignoredField: Boolean? = null){

        // Takes only the page and leaves source type and visit key null. sourceType has no setter,
        // so it can be given only through the primary constructor's named arguments.
        constructor(pageName: PageName?) : this(pageName, ignoredField = null)

        // The builder's extra map is passed straight through, so events built from one builder
        // share that map. ignoredField is never handed to the event.
        fun build()=MemberLoginWithPhonePageEnterCtaClick(pageName=pageName?.value,
            sourceType=sourceType, loginVisitKey=loginVisitKey, extra=extra)

        fun setLoginVisitKey(loginVisitKey: String?)=apply { this.loginVisitKey=loginVisitKey }
        // Compares every builder field, including ignoredField, and compares extra by map
        // contents.
        override fun equals(other:Any?):Boolean{
            if(this===other)return true
            if(other !is MemberLoginWithPhonePageEnterCtaClick.Builder) return false
            if(pageName != other.pageName) return false
            if(sourceType != other.sourceType) return false
            if(loginVisitKey != other.loginVisitKey) return false
            if(extra != other.extra) return false
            if(ignoredField != other.ignoredField) return false
            return true
        }

        override fun hashCode():Int{
            var i=pageName?.hashCode() ?: 0
            i = i*31+ (sourceType?.hashCode() ?: 0)
            i = i*31+ (loginVisitKey?.hashCode() ?: 0)
            i = i*31+ extra.hashCode()
            i = i*31+ (ignoredField?.hashCode() ?: 0)
            return i
        }

        override fun toString() = "Builder(pageName=$pageName, sourceType=$sourceType, loginVisitKey=$loginVisitKey, extra=$extra, ignoredField=$ignoredField)"
    }

    companion object
}
