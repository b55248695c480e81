/*
 * Holds an impression log event whose id, version and extra are assigned after construction rather
 * than passed in. Its mandatory getter writes the same fixed member impression keys as the other
 * schema classes, with pageName taken from this object's own field.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

class LoginSaveAccountAfterLoginPopupSaveCompleteImpression : SchemaModel {
    /**
     * Reading id, version or extra before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var id: String

    override lateinit var version: String

    override lateinit var extra: Map<String, Any?>

    private lateinit var mandatoryFields: MutableMap<String, Any?>

    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "login_save_account_after_login_popup_save_complete_impression")
        }

    private var pageName: String? = null

    data class Builder(
        private var pageName: String? = null,
        private var extra: Map<String, Any?>
    )

    companion object
}
