/*
 * Base for handlers that react to a few known action types themselves. handle switches on the type
 * string and casts the payload to the matching VO, handing null to the hook when the payload is of
 * another class.
 */
package com.telvilia.mobile.commonui.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.network.response.ActionHandler

abstract class CustomActionHandler : ActionHandler {
    override fun handle(actionVO: ActionVO): Boolean {
        // The matching hook's result is returned, so without an override these three types return
        // false.
        return when (actionVO.type) {
            "COUPANG_SCHEME" -> handleCoupangScheme(actionVO.data as? CoupangSchemeVO)
            "SHOW_TOAST" -> handleToast(actionVO.data as? ToastVO)
            "SHOW_RDS_DEFAULT_POPUP" -> handlePopupTemplate(actionVO.data as? PopupTemplateVO)
            else -> {
                // Any other type goes to this hook and is reported as handled, even though the
                // default hook does nothing.
                handleUnknownAction(actionVO)
                true
            }
        }
    }

    open fun handleCoupangScheme(coupangSchemeVO: CoupangSchemeVO?): Boolean = false

    open fun handlePopupTemplate(popupTemplateVO: PopupTemplateVO?): Boolean = false

    open fun handleToast(toastVO: ToastVO?): Boolean = false

    open fun handleUnknownAction(actionVO: ActionVO) {
        // Default no-op
    }
}
