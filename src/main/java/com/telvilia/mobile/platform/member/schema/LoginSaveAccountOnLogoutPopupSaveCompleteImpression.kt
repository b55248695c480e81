/*
 * Models a single analytics impression record whose mandatory fields are all constants, so only
 * the extra map differs between instances. The nested Builder holds just that map and passes it by
 * reference into the private constructor.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

/*
<로그아웃 팝업에서 계정 저장 완료>
*/
class LoginSaveAccountOnLogoutPopupSaveCompleteImpression private constructor (

    override val extra: Map<String, Any?>?,

    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

    override val id: String? = "16415"

    override val version: String = "1"

    // Refills the shared map on every read
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {

            // Every value is a literal, so repeated reads write identical contents into the same
            // map.
            put("domain", "member")

            put("logCategory", "impression")

            put("logType", "impression")

            put("pageName", "login")

            put("eventName", "login_save_account_on_logout_popup_save_complete_impression")

        }

    // With no arguments, extra is an empty map whose getValue yields null for any key.
    data class Builder (

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

    ) {

        fun build() : LoginSaveAccountOnLogoutPopupSaveCompleteImpression = LoginSaveAccountOnLogoutPopupSaveCompleteImpression(
    
            extra = extra,
    
        )
    
    }

    companion object

}
