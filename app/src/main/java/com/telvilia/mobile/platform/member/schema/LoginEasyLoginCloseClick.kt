/*
 * Models one analytics click record for closing an easy-login or account-switch sheet, created
 * only through its nested Builder. The Builder takes enum choices, and build() converts them to
 * their string values. The instance fills the mandatory map from its stored fields on every read.
 * Its id and version are the same constants for every instance.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

class LoginEasyLoginCloseClick private constructor (

    private val pageName: String?,

    private val eventName: String?,

    private val pageLocation: String?,

    private val closeArea: String?,

    override val extra: Map<String, Any?>?,

    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

    override val id: String? = "16157"

    override val version: String = "1"

    // Refills the shared map with the current values on every read
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {

            put("domain", "member")

            put("logCategory", "event")

            put("logType", "click")

            put("pageName", pageName)

            // The event name comes from the builder's enum, so this one class logs either of two
            // event names.
            put("eventName", eventName)

            put("pageLocation", pageLocation)

            put("closeArea", closeArea)

        }

    // There are no setters. pageName and eventName have no defaults and must be passed, although
    // null is accepted. pageLocation and closeArea can be set only as named constructor arguments.
    data class Builder (

        private var pageName: PageName?,

        private var eventName: EventName?,

        private var pageLocation: String? = null,

        private var closeArea: CloseArea? = null,

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },

        private var ignoredField: Boolean? = null

    ) {

        fun build() : LoginEasyLoginCloseClick = LoginEasyLoginCloseClick(
    
            pageName = pageName?.value,
    
            eventName = eventName?.value,
    
            pageLocation = pageLocation,
    
            closeArea = closeArea?.value,
    
            extra = extra,
    
        )
    
    }

    enum class PageName(val value : String) {

        HOME("home"),

        SDP("sdp"),

        MCLP("mclp")

    }

    // These values are mixed-case strings and are logged exactly as written.
    enum class CloseArea(val value : String) {

        XBUTTON("xButton"),

        BACKGROUND("background"),

        SWIPEDOWN("swipeDown"),

        BACKBUTTON("backButton"),

        DONOTREVIEW("doNotReview")

    }

    enum class EventName(val value : String) {

        LOGIN_EASY_LOGIN_CLOSE_CLICK("login_easy_login_close_click"),

        MEMBER_ACCOUNT_SWITCH_BOTTOMSHEET_CLOSE("member_account_switch_bottomsheet_close")

    }

    companion object

}
