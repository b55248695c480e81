/*
 * Sends a corporate sign-up scheme request through LoginApi on the io scheduler and delivers the
 * result on the ui scheduler. A response whose data is a CorporateSignUpVO becomes the success
 * callback, and every other outcome becomes the fail callback. One Disposable field holds the
 * in-flight request: a new request disposes the previous one, and cancelRequest disposes it
 * without clearing the field.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network.interactor

import com.telvilia.mobile.platform.member.biz.core.login.dto.CorporateSignUpVO
import com.telvilia.mobile.platform.member.biz.core.login.network.api.LoginApi
import com.telvilia.mobile.platform.member.network.MemberNetwork
import com.telvilia.mobile.platform.member.network.NetworkResponseAction
import com.telvilia.mobile.platform.member.network.schedulers.AppSchedulerProvider
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider

import io.reactivex.rxjava3.disposables.Disposable

internal class CorporateSignUpInteractorImpl @JvmOverloads constructor(
    private val loginApi: LoginApi = MemberNetwork
        .createService(LoginApi::class.java),
    private val schedulersProvider: SchedulersProvider = AppSchedulerProvider()
) : CorporateSignUpInteractor {

    private var disposable: Disposable? = null

    override fun cancelRequest() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun requestCorporateSignUpScheme(requestUri: String, signUpParam: String?, callback: CorporateSignUpInteractor.CorporateSignUpSchemeCallback) {
        // Disposing first means only the latest request can reach the callback; disposing an
        // already disposed Disposable has no effect.
        disposable?.dispose()

        disposable = loginApi.requestCorporateSignUpScheme(requestUri, signUpParam)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(NetworkResponseAction(
                responseCallback = { response ->
                    val data = response.rData as CorporateSignUpVO?
                    data?.let {
                        callback.onCorporateSignUpSchemeSuccess(it)
                    } ?: run {
                        // A successful response with null data is reported the same way as a
                        // network failure, since the fail callback below ignores both message and
                        // response.
                        callback.onCorporateSignUpSchemeFail()
                    }
                },
                failCallback = { message, response ->
                    callback.onCorporateSignUpSchemeFail()
                }
            ))
    }

}
