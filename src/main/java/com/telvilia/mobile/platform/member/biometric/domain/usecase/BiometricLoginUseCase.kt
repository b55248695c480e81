/*
 * Defines the contract for a biometric login step. A request carries a java.security Signature,
 * and the outcome is a sealed Result. Every failure outcome also extends Throwable, so it holds a
 * message but is returned as a value rather than thrown.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import java.security.Signature

interface BiometricLoginUseCase : SingleUseCase<BiometricLoginUseCase.Request, BiometricLoginUseCase.Result> {

    /**
     * The caller supplies this Signature object. The implementation signs the server challenge
     * with it.
     */
    data class Request(
        val signature: Signature
    ) : UseCaseContract.Request

    /**
     * Because the interface is sealed, a when over Result can be exhaustive across its subtypes
     * without an else branch.
     */
    sealed interface Result : UseCaseContract.Response {

        data class Success(
            val biometricAccount: BiometricAccount
        ) : Result

        /**
         * The message is handed to Throwable, so callers read it through message; msg itself is
         * private.
         */
        data class Error(
            private val msg: String?
        ) : Throwable(msg), Result

        data class AccountIsWithdrawn(
            private val msg: String?
        ) : Throwable(msg), Result

        data class InvalidAccountState(
            private val msg: String?
        ) : Throwable(msg), Result

        /**
         * 다른 기기에서 동일한 계정으로 생체 로그인을 성공하여, 생체 계정 정보가 재설정된 경우의 Result
         *
         * @param maskedEmail BiometricAccountRepository.getAccount()의 결과로 얻은 계정의 email 값
         */
        data class AccountPreemptedByOtherDevice(
            val maskedEmail: String?,
            private val msg: String?
        ) : Throwable(msg), Result
    }
}
