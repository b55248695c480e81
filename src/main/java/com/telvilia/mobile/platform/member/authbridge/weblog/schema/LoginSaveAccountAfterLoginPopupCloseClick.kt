/*
 * Builds a click log event with schema id 16293 and version 1 whose page name comes from the
 * caller. The builder passes pageName and extra to the private constructor. On each read, the
 * mandatory getter writes pageName alongside fixed domain, category, type and event-name values
 * into the backing map.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

class LoginSaveAccountAfterLoginPopupCloseClick private constructor(
    private val pageName: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "16293"

    override val version = "1"

    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            put("domain", "member")
            put("logCategory", "event")
            put("logType", "click")
            // If setPageName was never called, the key is stored with a null value.
            put("pageName", pageName)
            put("eventName", "login_save_account_after_login_popup_close_click")
        }

    data class Builder(
        private var pageName: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Returns the same builder, so the call can be chained before build.
        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun build() = LoginSaveAccountAfterLoginPopupCloseClick(
            pageName = pageName,
            extra = extra
        )
    }

    companion object
}
