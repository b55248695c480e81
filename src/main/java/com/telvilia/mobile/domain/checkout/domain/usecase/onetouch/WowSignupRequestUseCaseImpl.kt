/*
 * Drives a signup-with-order flow whose state lives in a shared repository. Each call may apply
 * one transition to the repository, then reads the state back and maps it to a WowSignupResponse.
 * The repository's state and requestCancel flag are the only inputs to the answer, so results
 * depend on earlier calls by anyone sharing that repository. Once the stored state is FAIL, only
 * REQUEST reaches the repository.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState.COMPLETE_ORDER
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState.COMPLETE_RELANDING
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState.COMPLETE_WOW_SIGNUP
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState.FAIL
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState.REQUEST
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupResponse.Canceled
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupResponse.Fail
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupResponse.Success

import io.reactivex.rxjava3.core.Single

class WowSignupRequestUseCaseImpl(
    private val wowSignupRepository: WowSignupWithOrderRepository
) : WowSignupRequestUseCase {
    /**
     * True when the repository state, read at call time, is any of the three COMPLETE states; any
     * other state gives false.
     */
    private fun isComplete() =
        wowSignupRepository.state.let { state ->
            state == COMPLETE_WOW_SIGNUP ||
                state == COMPLETE_RELANDING ||
                state == COMPLETE_ORDER
        }

    override operator fun invoke(state: WowSignupWithOrderState?): Single<WowSignupResponse> =
        Single.fromCallable {
            when {
                // Example: with FAIL stored and COMPLETE_ORDER passed in, the result is Fail and
                // orderSuccess is never called; REQUEST falls through to request().
                wowSignupRepository.state == FAIL && state != REQUEST -> Fail
                else -> {
                    when (state) {
                        REQUEST -> wowSignupRepository.request()
                        COMPLETE_WOW_SIGNUP -> wowSignupRepository.wowSignupSuccess()
                        COMPLETE_RELANDING -> wowSignupRepository.reLandingSuccess()
                        COMPLETE_ORDER -> wowSignupRepository.orderSuccess()
                        FAIL -> wowSignupRepository.fail()
                        // Null applies no transition and only reports the current state.
                        null -> Unit
                    }
                    when {
                        // FAIL is checked before the cancel flag, so a failed flow reports Fail
                        // even when a cancel was requested.
                        wowSignupRepository.state == FAIL -> Fail
                        wowSignupRepository.requestCancel -> Canceled(isComplete())
                        else -> Success(isComplete())
                    }
                }
            }
        }
}
