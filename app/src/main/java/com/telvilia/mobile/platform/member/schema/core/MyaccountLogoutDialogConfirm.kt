/*
 * Builds a click-event log record for a logout dialog confirmation and exposes it through
 * SchemaModel as an id, a version, a mandatory map and an extra map. Callers create a Builder with
 * the domain, page name and event, may set the popup type and close area, and then call build().
 * build() turns the enums into their string values. Each read of mandatory writes the fixed
 * category and type, plus every field, into one shared map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/** 로그아웃 다이얼로그 컨펌 */
class MyaccountLogoutDialogConfirm private constructor(private val domain: String?,
                                                       private val pageName: String?,
                                                       private val eventName: String?,
                                                       private val selectedAccount: String?,
                                                       private val personalAccounts: String?,
                                                       private val businessAccounts: String?,
                                                       private val popupType: String?,
                                                       private val closeArea: String?,
                                                       override val extra: Map<String, Any?>,
                                                       mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {
    // Both id and version come from the private constants below; they are read only when the
    // getter runs.
    override val id: String
    get() = schemaId
    override val version: String
    get() = schemaVersion

    // Filled again on every read so the current values are always present.
    override val mandatory: MutableMap<String, Any?> = mandatory
    get() {
        field["domain"] = domain
        field["logCategory"] = "event"
        field["logType"] = "click"
        field["pageName"] = pageName
        field["eventName"] = eventName
        field["selectedAccount"] = selectedAccount
        field["personalAccounts"] = personalAccounts
        field["businessAccounts"] = businessAccounts
        field["popupType"] = popupType
        // closeArea is added only when it is set. With no close area, the map has no closeArea key
        // at all rather than a null entry, unlike the other fields.
        if(closeArea != null) field["closeArea"] = closeArea
        return field
    }

    private val schemaId = "335"
    private val schemaVersion = "3"


    companion object

    // selectedAccount, personalAccounts and businessAccounts have no setters here. They stay null
    // unless passed to this primary constructor.
    data class Builder(private var domain: String?,
                       private var pageName: String?,
                       private var eventName: EventName?,
                       private var selectedAccount: String? = null,
                       private var personalAccounts: String? = null,
                       private var businessAccounts: String? = null,
                       private var popupType: String? = null,
                       private var closeArea: CloseArea? = null,
                       private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                       private var ignoredField: Boolean? = null) {

        // Leaves every optional field at its default, so only domain, page name and event are set.
        constructor(domain: String?, pageName: String?, eventName: EventName?) : this(domain, pageName, eventName, ignoredField = null)

        // apply returns this builder, so setters can be chained before build().
        fun setCloseArea(closeArea: CloseArea?) = apply { this.closeArea = closeArea }
        fun setPopupType(popupType: String?) = apply { this.popupType = popupType }

        // Enums become their string values, e.g. CloseArea.SWIPEDOWN gives "swipeDown". A null
        // enum stays null.
        fun build() = MyaccountLogoutDialogConfirm(domain = domain,
                                                   pageName = pageName,
                                                   eventName = eventName?.value,
                                                   selectedAccount = selectedAccount,
                                                   personalAccounts = personalAccounts,
                                                   businessAccounts = businessAccounts,
                                                   popupType = popupType,
                                                   closeArea = closeArea?.value,
                                                   extra = extra)
    }

    // Each value string is what gets logged as eventName.
    enum class EventName(val value: String) {
        LOGOUT_DIALOG_CONFIRM("logout_dialog_confirm"),
        KEEP_SETTING_LOGOUT_CLICK("keep_setting_logout_click"),
        TURN_OFF_SETTING_LOGOUT_CLICK("turn_off_setting_logout_click"),
        AUTO_LOGIN_CANCEL_CLICK("auto_login_cancel_click"),
        AUTO_ATTEMPT_LOGIN_CANCEL_CLICK("auto_attempt_login_cancel_click")
    }

    // The value strings use camel case, as in "backButton", unlike the snake-case event names.
    enum class CloseArea(val value: String) { CANCEL("cancel"), BACKGROUND("background"), SWIPEDOWN("swipeDown"), BACKBUTTON("backButton") }
}
