/*
 * Wraps showAutoLoginSnackBar as an RxJava Function with a fixed entry point. A flatMap step can
 * then mark the account as in progress, show the snack bar and pass the same account on.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

private class BuildAutoLoginFlowEasyLoginStep1(
    private val viewModel: SplashViewModel,
    private val loginEntryPoint: HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint
) : Function<Account, SingleSource<Account>> {
    override fun apply(account: Account): SingleSource<Account> {
        return viewModel.showAutoLoginSnackBar(account, loginEntryPoint)
    }
}
