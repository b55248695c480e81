/*
 * Checks whether the logged-in member, identified by AuthBridgeActivity.memberSerial, is among the
 * saved easy-login accounts. It completes if so and fails with AccountNotFoundException otherwise.
 */
package com.telvilia.mobile.platform.member.authbridge.view

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AccountException

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class SaveAccountStatusChecker(private val activity: AuthBridgeActivity) : Function<List<Account>, CompletableSource> {
    override fun apply(accountList: List<Account>): CompletableSource {
        // An empty list always takes the error path.
        val isExistingUser = accountList.any { it.memberSrl == activity.memberSerial }
        if (isExistingUser) return Completable.complete()

        return Completable.error(AccountException.AccountNotFoundException())
    }
}
