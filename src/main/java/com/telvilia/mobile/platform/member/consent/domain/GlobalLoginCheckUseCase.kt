/*
 * Contract for the global login check: a request names a scene, and the response wraps the
 * LoginStatusVO reported for it.
 */
package com.telvilia.mobile.platform.member.consent.domain

import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.consent.data.LoginStatusVO

interface GlobalLoginCheckUseCase : ObservableUseCase<GlobalLoginCheckUseCase.Request, GlobalLoginCheckUseCase.Response> {

    data class Request(
        val scene: String
    ) : UseCaseContract.Request

    data class Response(
        val loginStatus: LoginStatusVO
    ) : UseCaseContract.Response
}
