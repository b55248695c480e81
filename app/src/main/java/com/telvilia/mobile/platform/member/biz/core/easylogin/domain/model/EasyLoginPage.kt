/*
 * Closed set of stateless easy-login page variants, so a when over them can be exhaustive without
 * an else branch.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model

sealed class EasyLoginPage {
    data object FullScreenDefault : EasyLoginPage()

    data object BottomSheetStyleDefault : EasyLoginPage()

    data object BottomSheetStyleV2 : EasyLoginPage()

    data object SwitchWithEasyLogin : EasyLoginPage()

    data object FullScreenCrmSingle : EasyLoginPage()
}
