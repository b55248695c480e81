/*
 * Wraps performLoginOperationEasyLoginV2 as an RxJava Function, so a flatMap step can turn an
 * account into a timed login that yields LoginData.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

private class BuildAutoLoginFlowEasyLoginStep2(
    private val viewModel: SplashViewModel
): Function<Account, SingleSource<SplashViewModel.LoginData>> {
    override fun apply(account: Account): SingleSource<SplashViewModel.LoginData>{
        return viewModel.performLoginOperationEasyLoginV2(
            account
        )
    }
}
