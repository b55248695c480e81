/*
 * Turns a subscribe-state change request into a Result. When deviceUser reports no login, invoke
 * returns MoveLoginPage at once and never calls the repository. Otherwise it asks the repository
 * to change the state and maps the response through createResult. Errors from the repository call
 * or from the mapping come out as Result.Error, not as an onError signal.
 */
package com.telvilia.mobile.common.domain.subscribe

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.repository.SubscribeRepository
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ChangeSubscribeStateUseCaseImpl @Inject constructor(
     private val deviceUser : DeviceUser,
     private val subscribeRepository: SubscribeRepository,
) : ChangeSubscribeStateUseCase{

    override fun invoke(params:ChangeSubscribeStateUseCase.Param): Single<ChangeSubscribeStateUseCase.Result> {
        return if(!deviceUser.isCoupangLogin) {
            //로그인 페이지 이동.
            Single.just(ChangeSubscribeStateUseCase.Result.MoveLoginPage())
        } else{
            subscribeRepository.changeSubscribeState(params.isWished)
                .map { vo ->
                   return@map toResult(vo, params)
                }
                .onErrorReturn {
                    toErrorResult(it)
                }
        }

    }

    companion object {
        private fun toResult(vo: SubscribeResponse.SubscribeVO, param: ChangeSubscribeStateUseCase.Param): ChangeSubscribeStateUseCase.Result {
            return createResult(vo, param)
        }

        /**
         * The throwable is ignored, so every failure maps to the same Error object.
         */
        private fun toErrorResult(throwable: Throwable): ChangeSubscribeStateUseCase.Result {
            return ChangeSubscribeStateUseCase.Result.Error
        }

        private fun createResult(vo: SubscribeResponse.SubscribeVO, param: ChangeSubscribeStateUseCase.Param): ChangeSubscribeStateUseCase.Result {
            // An app opt-in popup takes precedence: when present, the toast and wish button in the
            // response are dropped.
            return vo.appOptInPopup?.let {
                ChangeSubscribeStateUseCase.Result.ShowOptInPopup(appOptInPopup = it, systemOptInPopup = vo.systemOptInPopup)
            } ?: run {
                // Turning the toast off only nulls the toast; the wish button is still passed
                // through.
                val toastPopup = if (param.shouldToastPopup) {
                    vo.toast
                } else {
                    null
                }
                ChangeSubscribeStateUseCase.Result.Success(toastPopup, vo.wishButton)
            }
        }
    }
}
