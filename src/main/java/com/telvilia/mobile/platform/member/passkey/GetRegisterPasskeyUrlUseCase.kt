/*
 * Defines a use case that turns a Param (registration flag, page name, service type) into either
 * Skip or a RegisterPasskey result holding the URL to open.
 */
package com.telvilia.mobile.platform.member.passkey

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface GetRegisterPasskeyUrlUseCase : SingleUseCase<GetRegisterPasskeyUrlUseCase.Param, GetRegisterPasskeyUrlUseCase.Result> {
    data class Param(
        val registerPasskey: Boolean,
        val pageName: String,
        val serviceType: String,
    ): UseCaseContract.Request

    sealed interface Result: UseCaseContract.Response {
        object Skip: Result
        data class RegisterPasskey(val url: String): Result
    }
}
