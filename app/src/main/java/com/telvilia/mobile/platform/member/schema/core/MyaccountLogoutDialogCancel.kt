/*
 * Describes a cancel on the logout dialog as a SchemaModel. Unlike the member events beside it,
 * the domain, page and event name come from the caller rather than being fixed. The Builder
 * requires those three, takes an optional close area and popup type through chained setters, and
 * build turns the enums into their value strings before calling the private constructor. The
 * mandatory map is refilled from these fields on each read.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MyaccountLogoutDialogCancel private constructor(private val domain: String?,
                                                      private val pageName: String?,
                                                      private val eventName: String?,
                                                      private val closeArea: String?,
                                                      private val popupType: String?,
                                                      override val extra: Map<String, Any?>,
                                                      private val mandatoryFields:MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null })
    :SchemaModel {

    // There are two allowed event names, and the chosen one is logged as its value string, not its
    // constant name.
    enum class EventName(val value:String){
        LOGOUT_DIALOG_CANCEL("logout_dialog_cancel"),
        LOGOUT_DIALOG_CANCEL_CLICK("logout_dialog_cancel_click")
    }

    // Names where the dialog was dismissed. The values are camel case, so SWIPEDOWN is logged as
    // "swipeDown" and XBUTTON as "xButton".
    enum class CloseArea(val value:String){
        XBUTTON("xButton"),
        BACKGROUND("background"),
        SWIPEDOWN("swipeDown"),
        BACKBUTTON("backButton"),
        CANCEL("cancel")
    }

    override val version:String= "3"
    override val id:String="336"
    // Puts seven keys into the one backing map and returns that same map, storing null for any
    // close area or popup type that was not set.
    override val mandatory:Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", eventName)
            put("closeArea", closeArea)
            put("popupType", popupType)
        }

    class Builder(private var domain: String?,
                  private var pageName: String?,
                  private var eventName: EventName?,
                  private var closeArea: CloseArea? = null,
                  private var popupType: String? = null,
                  private val extra:Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                  private var ignoredField: Boolean? = null){

        // Sets the three required values and leaves close area, popup type and ignoredField null,
        // with an empty extra map.
        constructor(domain: String?, pageName: String?, eventName: EventName?) :
            this(domain, pageName, eventName, ignoredField = null)

        fun build()=MyaccountLogoutDialogCancel(domain=domain, pageName=pageName,
            eventName=eventName?.value, closeArea=closeArea?.value, popupType=popupType,
            extra=extra)

        // Both setters return the builder itself so calls can be chained before build.
        fun setCloseArea(closeArea: CloseArea?)=apply { this.closeArea=closeArea }
        fun setPopupType(popupType: String?)=apply { this.popupType=popupType }
        // Compares every builder field, including ignoredField, even though ignoredField never
        // reaches build.
        override fun equals(other:Any?):Boolean{
            if(this===other)return true
            if(other !is MyaccountLogoutDialogCancel.Builder) return false
            if(domain != other.domain) return false
            if(pageName != other.pageName) return false
            if(eventName != other.eventName) return false
            if(closeArea != other.closeArea) return false
            if(popupType != other.popupType) return false
            if(extra != other.extra) return false
            if(ignoredField != other.ignoredField) return false
            return true
        }

        // Folds the fields in declaration order as i = i*31 + hash, where a null field counts as
        // 0. For example, with only popupType set to "a" (hash 97) and an empty extra map (hash
        // 0), i becomes 97, then 3007 after extra, then 93217 after the null ignoredField.
        override fun hashCode():Int{
            var i=domain?.hashCode() ?: 0
            i = i*31+ (pageName?.hashCode() ?: 0)
            i = i*31+ (eventName?.hashCode() ?: 0)
            i = i*31+ (closeArea?.hashCode() ?: 0)
            i = i*31+ (popupType?.hashCode() ?: 0)
            i = i*31+ extra.hashCode()
            i = i*31+ (ignoredField?.hashCode() ?: 0)
            return i
        }

        override fun toString() = "Builder(domain=$domain, pageName=$pageName, eventName=$eventName, closeArea=$closeArea, popupType=$popupType, extra=$extra, ignoredField=$ignoredField)"
    }

    companion object
}
