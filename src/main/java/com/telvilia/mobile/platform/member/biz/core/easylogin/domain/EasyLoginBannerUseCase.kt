/*
 * Defines the request and response types for a SingleUseCase keyed by an optional memberSrl and
 * account count, whose result is a GetCRMBannerResponse or an error.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.GetCRMBannerResponse

interface EasyLoginBannerUseCase : SingleUseCase<EasyLoginBannerUseCase.Params, EasyLoginBannerUseCase.Result> {
    data class Params(
        val memberSrl: String?,
        val easyLoginAccountSize: Int?
    )

    sealed interface Result : UseCaseContract.Response {
        data class Success(val crmBannerResponse: GetCRMBannerResponse) : Result
        /**
         * Error is both a Result and a Throwable, so it can be emitted as a value or as a stream
         * error.
         */
        data class Error(private val msg: String?) : Throwable(msg), Result

    }
}
