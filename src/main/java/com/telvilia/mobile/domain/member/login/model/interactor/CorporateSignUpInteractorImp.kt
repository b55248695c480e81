package com.telvilia.mobile.domain.member.login.model.interactor

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CorporateSignUpInteractorImp : CorporateSignUpInteractor {
    /**
     * Holds only the latest request's subscription; each fetch replaces it.
     */
    private var disposable: Disposable? = null

    override fun fetchSignUpScheme(
        requestUri: String,
        sourceType: String?,
        callback: CorporateSignUpInteractor.CorporateSignUpSchemeCallback?
    ) {
        // i() is applied to the previous subscription before its reference is overwritten below.
        disposable?.i()

        // Each outcome goes to exactly one of handleResponse or handleError.
        disposable = Single.l(Network.request(requestUri, JsonCorporateSignUpDTO::class.java)
            .config(NetworkUtil.defaultConfig())
            .param("sourceType",  sourceType)
            .flag(true)
            .rx())
            .v(Schedulers.b())
            .o(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> handleResponse(callback, result) },
                { error -> handleError(callback, error) })
    }

    private fun handleResponse(callback: CorporateSignUpInteractor.CorporateSignUpSchemeCallback?,
                               dto: JsonCorporateSignUpDTO) {
        // A success flag with no rData is still reported as an error carrying rMessage, so
        // onSuccess never receives null.
        if (dto.isSuccess()) {
            dto.rData?.let {
                callback?.onSuccess(it)
            } ?: callback?.onError(Throwable(dto.rMessage))
        } else {
            callback?.onError(Throwable(dto.rMessage))
        }
    }

    /**
     * Stream errors are forwarded unchanged.
     */
    private fun handleError(callback: CorporateSignUpInteractor.CorporateSignUpSchemeCallback?, e: Throwable) {
        callback?.onError(e)
    }

}
