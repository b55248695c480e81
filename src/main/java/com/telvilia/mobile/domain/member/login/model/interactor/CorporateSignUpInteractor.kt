package com.telvilia.mobile.domain.member.login.model.interactor

import com.telvilia.mobile.domain.member.login.dto.CorporateSignUpVO

interface CorporateSignUpInteractor {

    /**
     * callback may be null, in which case the outcome is discarded; onError may also receive a
     * null throwable.
     */
    fun fetchSignUpScheme(requestUri: String,
                          sourceType: String?,
                          callback: CorporateSignUpSchemeCallback?)

    interface CorporateSignUpSchemeCallback {
        fun onSuccess(response: CorporateSignUpVO)
        fun onError(throwable: Throwable?)
    }
}
