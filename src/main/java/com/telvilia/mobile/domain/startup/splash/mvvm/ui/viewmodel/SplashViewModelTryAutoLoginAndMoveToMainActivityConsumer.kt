/*
 * Handles a login that finished, deciding between success and a late cancellation. If the user
 * cancelled while the login was running, the new session is logged out and the result is reported
 * as a cancelled failure instead of a success.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.functions.Consumer

private class TryAutoLoginAndMoveToMainActivityConsumer(
    private val viewModel: SplashViewModel,
    private val loginEntryPoint: HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint
) : Consumer<SplashViewModel.LoginData> {

    override fun accept(result: SplashViewModel.LoginData) {
        if (viewModel.isAutoLoginCancelled) {
            L.debug("SplashViewModel", "Auto login cancelled, perform logout")
            // The session is logged out before the cancelled outcome is recorded. Because the
            // cancel code comes with a non-null account, createAutoLoginState returns Cancelled,
            // not NotEligible.
            Member.logout()
            viewModel.handleAutoLoginError(
                error = LoginException.AutoEasyLoginException(
                    errorCode = SplashViewModel.AUTO_EASY_LOGIN_CANCELLED_CODE,
                    account = result.account
                ),
                loginEntryPoint = loginEntryPoint
            )
        } else {
            viewModel.onAutoLoginSucceeded(result, loginEntryPoint)
        }
    }
}
