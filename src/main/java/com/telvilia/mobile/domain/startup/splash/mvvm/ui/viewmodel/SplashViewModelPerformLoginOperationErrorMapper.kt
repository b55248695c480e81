/*
 * An error-resume Function that rewraps any failure as AutoEasyLoginException. It keeps the
 * LoginException code, or null for other errors, along with the message and the account it was
 * built with.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

private class PerformLoginOperationErrorMapper(
    private val account: Account?
) : Function<Throwable, SingleSource<Account>> {
    override fun apply(error: Throwable): SingleSource<Account> {
        val code = (error as? LoginException)?.code
        return Single.error(
            LoginException.AutoEasyLoginException(
                errorCode = code,
                errorMessage = error.message,
                account = account
            )
        )
    }
}
