/*
 * Describes an impression of the phone-login enter button as a SchemaModel. Its mandatory map
 * holds a fixed domain, category, type and event name, plus a free-text page name. A Builder whose
 * fields are all optional feeds the private constructor through build.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginWithPhonePageEnterCtaImpression private constructor(private val pageName: String?,
                                                                     override val extra: Map<String, Any?>,
                                                                     private val mandatoryFields:MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null })
    :SchemaModel {

    override val version:String= "2"
    override val id:String="10635"
    // Every read writes the five keys into the same backing map and returns that map. A page that
    // was never set therefore appears as a null value, not as a missing key.
    override val mandatory:Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "member_login_with_phone_page_enter_cta_impression")
        }

    class Builder(private var pageName: String? = null,
                  private val extra:Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }){

        fun build()=MemberLoginWithPhonePageEnterCtaImpression(pageName=pageName, extra=extra)

        // Takes a non-null page, but pageName stays null if this setter is never called.
        fun setPageName(pageName: String)=apply { this.pageName=pageName }
        override fun equals(other:Any?):Boolean{
            if(this===other)return true
            if(other !is MemberLoginWithPhonePageEnterCtaImpression.Builder) return false
            if(pageName != other.pageName) return false
            if(extra != other.extra) return false
            return true
        }

        // A null page adds 0, and the result is then multiplied by 31 before the hash of the extra
        // map is added.
        override fun hashCode():Int{
            var i=pageName?.hashCode() ?: 0
            i = i*31+ extra.hashCode()
            return i
        }

        override fun toString() = "Builder(pageName=$pageName, extra=$extra)"
    }

    companion object
}
