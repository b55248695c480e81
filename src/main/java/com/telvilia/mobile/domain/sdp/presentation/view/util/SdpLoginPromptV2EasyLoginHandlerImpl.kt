/*
 * Decides whether a login prompt can offer easy login from accounts saved on the device, and
 * schedules the login attempt. checkEasyLogin has to run first: it filters the action and caches
 * the stored accounts, which updateEasyLoginSuccessSnackBarVO later searches for the signed-in
 * account's email and then clears. handleAction schedules the login five seconds ahead. When the
 * AB flag is on, it posts on a main-thread Handler that cancelAction can clear; otherwise it posts
 * on the root view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.LoginBottomSheetActionVO
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class SdpLoginPromptV2EasyLoginHandlerImpl(
    private val multiAccountsLocalDataSource: MultiAccountsLocalDataSource,
    private val deviceUser: DeviceUser,
    private val memberManager: MemberManager
) : SdpLoginPromptV2EasyLoginHandler {

    /**
     * Set by checkEasyLogin and reset after one snackbar lookup, so a second lookup without a new
     * check finds no email.
     */
    private var cachedAccounts: List<Account>? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only in the AB-enabled branch of handleAction, so the view-posted runnable in the other
     * branch is not reached by cancelAction.
     */
    private var pendingAction: Runnable? = null

    override fun checkEasyLogin(actionVO: ActionVO): Boolean {
        when (actionVO) {
            is CoupangSchemeActionVO -> {
                if (actionVO.data == null || actionVO.data?.scheme == null) {
                    return false
                }
                // The scheme must start with the login prefix and end with
                // sourceType=sdp_redirect; a scheme with another parameter after that suffix is
                // rejected.
                if (!actionVO.data!!.scheme!!.startsWith("coupang://login")) {
                    return false
                }
                if (actionVO.data?.scheme?.endsWith("sourceType=sdp_redirect") != true) {
                    return false
                }
            }

            is LoginBottomSheetActionVO -> {
                // A bottom-sheet action qualifies only when its data carries flexboxContent.
                actionVO.data?.flexboxContent ?: return false
            }

            else -> return false
        }
        // Accounts are read only after the action passes the filters; a null or empty list gives
        // false.
        cachedAccounts = multiAccountsLocalDataSource.getAccounts()
        return cachedAccounts?.isNotEmpty() == true
    }

    override fun handleAction(fragment: Fragment, rootView: View, actionVO: ActionVO) {
        val loginParam = LoginParam.Builder()
            .setAutoEasyLoginSingleV2(true)
            .setLandingPage(LoginParam.PageName.SDP)
            .setSourceType("sdp_bottom_sheet")
            .build()

        if (CommonABTestMap.isSdpLoginPromptV2Enabled()) {
            // cancellable through cancelAction()
            Runnable {
                // The login state is checked when the runnable fires, so a login that happens
                // during the five-second delay skips the call.
                if (!memberManager.memberInfoCache.isCoupangLogin) {
                    memberManager.login(fragment, loginParam, null)
                }
            }.also {
                pendingAction = it
                handler.postDelayed(it, 5000)
            }
        } else {
            // This branch uses Member.login instead of memberManager and skips the login-state
            // check.
            rootView.postDelayed({
                Member.login(fragment, loginParam, null)
            }, 5000)
        }
    }

    override fun updateEasyLoginSuccessSnackBarVO(fragment: Fragment): SnackbarVO? {
        // Matches the cached accounts by memberSrl; the result is null if nothing was cached or no
        // account matches.
        val email = cachedAccounts?.find { it.memberSrl == deviceUser.memberSrl }?.email
        cachedAccounts = null
        return if (email != null && deviceUser.isCoupangLogin) {
            SnackbarVO(fragment.getString(R.string.easy_login_success, email))
        } else {
            null
        }
    }

    override fun cancelAction() {
        // Does nothing when nothing is pending; clearing the field after removeCallbacks stops a
        // second cancel from acting on the same runnable.
        pendingAction?.let {
            handler.removeCallbacks(it)
            pendingAction = null
        }
    }

    companion object
}
