/*
 * Turns the eligibility check result into either the account to log in or an error. Only an
 * AutoLogin result continues the chain. Every other result becomes an exception with the
 * not-eligible code, which handleAutoLoginError maps to NotEligible.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

private class CheckEligibilityAndGetAccountMapper(
    private val viewModel: SplashViewModel
) : Function<CheckAutoEasyLoginWithReasonUseCase.Result, SingleSource<Account>> {

    override fun apply(result: CheckAutoEasyLoginWithReasonUseCase.Result): SingleSource<Account> {
        L.debug("SplashViewModel", "Check auto easy login result: $result")

        return when (result) {
            is CheckAutoEasyLoginWithReasonUseCase.Result.AutoLogin -> {
                // The account count is stored on the ViewModel before the account is emitted, so
                // every later login log in the chain includes it.
                viewModel.accountQuantity = result.accountQuantity
                Single.just(result.account)
            }
            else -> {
                // No account is attached, so createAutoLoginState sees a null account and returns
                // NotEligible.
                Single.error(
                    LoginException.AutoEasyLoginException(
                        errorCode = SplashViewModel.AUTO_EASY_LOGIN_NOT_ELIGIBLE_CODE
                    )
                )
            }
        }
    }
}
