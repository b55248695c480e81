/*
 * Handles the login SDK's token-exchange result. On success it builds a login value from the
 * authorization, fetches member info with headers made from that value, and merges the two on the
 * main thread. Errors go to errorHandler, and cancels are ignored.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ExchangeTokenLoginCallback(
    private val errorHandler: (Throwable) -> Unit,
    private val facade: CoupangLoginFacade,
    private val successHandler: (MemberLoginVO) -> Unit,
) : CoupangLoginCallback<AuthorizationInfo, Exception> {
    override fun onCancel(reason: CancelReason?) {}

    override fun onError(exception: Exception) {
        errorHandler(exception)
    }

    override fun onSuccess(result: AuthorizationInfo) {
        val loginVo = result.toMemberLoginVO()
        // The returned Disposable is not kept, so nothing here disposes the request. observeOn
        // moves only the results to the main thread, and a dispose clears the token.
        facade.createHeaderMapFor(loginVo = loginVo)
            .let(facade.memberInfoRepository::get)
            .doOnDispose { facade.clearToken() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ExchangeTokenMemberInfoConsumer(successHandler, loginVo),
                ExchangeTokenFailureConsumer(facade, errorHandler),
            )
    }
}
