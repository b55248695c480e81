/*
 * Declares the contract for the home screen's automatic easy-login flow. Callers post an
 * AutoEasyLoginState, and observers read it back along with the snack-bar values. The success and
 * cancel callbacks take param objects that convert into ShowSuccess or ShowCancel values with show
 * set to true. Fragment create and pause hooks and the two willTry checks are also part of the
 * contract.
 */
package com.telvilia.mobile.domain.home.common.data.repository

import androidx.lifecycle.LiveData
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account

interface HomeAutoEasyLoginRepository {

    val autoEasyLoginState: LiveData<AutoEasyLoginState>
    val showAutoEasyLoginCancelledSnackBar: LiveData<ShowCancel?>
    val showAutoEasyLoginSucceededSnackBar: LiveData<ShowSuccess?>
    /**
     * Exposed as a LiveEvent rather than LiveData, unlike the three properties above.
     */
    val showEnableAutoEasyLoginFromFailedUserSnackBar: LiveEvent<Boolean>

    fun postAutoEasyLoginState(state: AutoEasyLoginState)
    fun postEnableAutoEasyLoginFromFailedUserNotification(enabled: Boolean)

    fun onAutoEasyLoginCancel(cancelParams: CancelParams)
    fun onAutoEasyLoginSuccess(successParams: SuccessParams)

    fun onFragmentCreate()
    fun onFragmentPause()

    /**
     * Boolean form of the check; willTryAutoEasyLoginV2 returns a reason string instead.
     */
    fun willTryAutoEasyLogin(showEnableAutoEasyLoginSnackBar: Boolean): Boolean

    /**
     * @return Reason to NotTryAutoEasyLogin
     *         null를 반환하는 경우 willTryAutoEasyLogin = true
     */
    fun willTryAutoEasyLoginV2(showEnableAutoEasyLoginSnackBar: Boolean): String?

    /** AutoEasyLoginState */

    sealed interface AutoEasyLoginState {

        enum class EntryPoint {
            Splash, Home, Scheme,
            HomeBottomSheet
        }

        // Every state except NotEligible carries the entry point and the account involved.
        sealed interface Eligible : AutoEasyLoginState {

            val entryPoint: EntryPoint
            val account: Account
        }

        data class InProgress(override val entryPoint: EntryPoint, override val account: Account) : Eligible
        data class Failed(override val entryPoint: EntryPoint, override val account: Account, val errorMessage: String) : Eligible
        data class Succeeded(override val entryPoint: EntryPoint, override val account: Account) : Eligible
        // Cancelled is the only state with a default account, built with Account().
        data class Cancelled(override val entryPoint: EntryPoint, override val account: Account = Account()) : Eligible

        data object NotEligible : AutoEasyLoginState
    }


    /** snackBar */

    data class SuccessParams(val multiAccounts: Boolean, val switch: Boolean) {
        fun toShowSuccess(): ShowSuccess {
            // Always sets show to true; multiAccounts and switch are copied from the params.
            return ShowSuccess(show = true, multiAccounts = multiAccounts, switch = switch)
        }
    }
    data class CancelParams(val multiAccounts: Boolean) {
        fun toShowCancel(): ShowCancel {
            return ShowCancel(show = true, multiAccounts = multiAccounts)
        }
    }

    data class ShowSuccess(val show: Boolean, val multiAccounts: Boolean, val switch: Boolean)
    /**
     * Same shape as ShowSuccess without the switch flag.
     */
    data class ShowCancel(val show: Boolean, val multiAccounts: Boolean)

}
