/*
 * Sends every error from the auto-login chain to handleAutoLoginError with this consumer's entry
 * point, so every failure still ends with the main screen.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import io.reactivex.rxjava3.functions.Consumer

private class TryAutoLoginAndMoveToMainActivityErrorConsumer(
    private val viewModel: SplashViewModel,
    private val loginEntryPoint: HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.handleAutoLoginError(error, loginEntryPoint)
    }
}
