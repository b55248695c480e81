/*
 * Declares the contract for checking whether an easy-login banner should be shown. It takes no
 * input and returns two flags or an error.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

import kotlin.Unit

interface EasyLoginCheckBannerUseCase :
    SingleUseCase<Unit, EasyLoginCheckBannerUseCase.Result> {
    sealed interface Result : UseCaseContract.Response {
        data class Success(
            val showBanner: Boolean,
            val singleAccount: Boolean
        ) : Result

        /**
         * Error is also a Throwable, so it can be emitted as a stream error as well as a value.
         */
        data class Error(
            val msg: String?
        ) : Result, Throwable(msg)
    }
}
