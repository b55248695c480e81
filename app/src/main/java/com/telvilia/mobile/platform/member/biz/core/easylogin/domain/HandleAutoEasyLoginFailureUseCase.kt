/*
 * Declares the contract for reacting to a failed automatic easy login. It maps an optional failure
 * type to one of three UI outcomes, and it also holds the account tied to that failure.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType

interface HandleAutoEasyLoginFailureUseCase :
    SingleUseCase<HandleAutoEasyLoginFailureUseCase.Params, HandleAutoEasyLoginFailureUseCase.Response> {
    /**
     * Paired with saveFailureAccount, which accepts null.
     */
    val failureAccount: Account?
    fun saveFailureAccount(account: Account?)

    data class Params(val failureType: AutoEasyLoginFailureType?)

    sealed class Response {
        data class ShowEnrollmentDialog(
            val failureType: AutoEasyLoginFailureType?,
            val failureAccount: Account?
        ) : Response()

        data class ShowRegisterAutologinSnackBar(val currentName: String?) : Response()

        // Ignore carries no data and is a single object.
        data object Ignore : Response()
    }
}
