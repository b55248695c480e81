/*
 * Starts login flows through Member.login and builds a post-login snackbar from a short-lived
 * account cache. hasAccountsForScheme fills cachedAccounts from the local multi-account store when
 * the scheme contains its login prefix. buildLoginSuccessSnackbar consumes that cache once, so it
 * yields a snackbar only after a matching hasAccountsForScheme call. login and startPopupLogin
 * differ in the LoginParam they build, and the popup variant also posts a PopupStart event when a
 * repository is present.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import androidx.fragment.app.Fragment
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.entity.local.MlpPhoneLoginEntity
import com.telvilia.mobile.domain.mlp.extension.getActivityName
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class QuickLoginHandler(
    private val multiAccountsLocalDataSource: MultiAccountsLocalDataSource,
    private val deviceUser: DeviceUser,
    private val simpleLoginRepository: SimpleLoginRepository?
){

    /**
     * Set only by hasAccountsForScheme and cleared by every buildLoginSuccessSnackbar call.
     */
    private var cachedAccounts: List<Account>? = null

    fun hasAccountsForScheme(scheme: String): Boolean {
        var hasAccounts = false
        // Other schemes return false and leave any earlier cache untouched.
        if (scheme.contains("coupang://login")) {
            cachedAccounts = multiAccountsLocalDataSource.getAccounts()
            hasAccounts = !cachedAccounts.isNullOrEmpty()
        }
        return hasAccounts
    }

    fun login(fragment: Fragment, useEasyLogin: Boolean = true) {
        Member.login(
            fragment,
            LoginParam.Builder().apply {
                // useEasyLogin defaults to true, so a plain login(fragment) call requests the
                // automatic easy-login path.
                setAutoEasyLoginSingleV2(useEasyLogin)
                setPageName(LoginParam.PageName.MLSDP)
                setPageTag("mlsdp_bottom_sheet")
            }.build(),
            null
        )
    }

    fun startPopupLogin(fragment: Fragment, accountType: String?, phoneLoginEntity: MlpPhoneLoginEntity?) {
        // A null or empty accountType makes the call do nothing, and no event is posted either.
        if (!accountType.isNullOrEmpty()) {
            Member.login(
                fragment,
                LoginParam.Builder().apply {
                    setPageName(LoginParam.PageName.MLSDP)
                    setAccountType(accountType)
                    setShowSignUp(true)
                    setSkipBiometricPage(true)
                    setMethod("mlp_login_popup")
                    // The return URL is null when phoneLoginEntity or its ui is missing.
                    setReturnUrl(phoneLoginEntity?.ui?.rUrl)
                    setCancelUrl("coupang://mlpAction?type=cancelSimpleLogin")
                }.build(),
                null
            )
            simpleLoginRepository?.postEvent(
                SimpleLoginEvent.PopupStart(
                    phoneLoginEntity?.ui?.messageBox,
                    fragment.context?.getActivityName()
                )
            )
        }
    }

    fun buildLoginSuccessSnackbar(fragment: Fragment): SnackbarVO? {
        // Picks the cached account whose memberSrl matches the now signed-in device user. Clearing
        // the cache right after means a second call returns null.
        val accountEmail = cachedAccounts?.find { it.memberSrl == deviceUser.memberSrl }?.email
        cachedAccounts = null

        // No snackbar is built unless a matching email was found and the device user's login flag
        // checked here is true.
        if (accountEmail == null || !deviceUser.isCoupangLogin) return null

        return SnackbarVO(fragment.getString(R.string.mlp_easy_login_success, accountEmail))
    }

}
