/*
 * Reads subscribeState from the repository and reduces it to a Result. A subscribe-type title bar
 * gives Success, and any other title bar gives Nothing. Any error is returned as Error instead of
 * failing the Single.
 */
package com.telvilia.mobile.common.domain.subscribe

import com.telvilia.mobile.common.data.repository.SubscribeRepository
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import io.reactivex.rxjava3.core.Single

class CheckSubscribeStateUseCaseImpl(
    private val repository: SubscribeRepository
) : CheckSubscribeStateUseCase {

    override fun invoke(params: Unit): Single<CheckSubscribeStateUseCase.Result> {
        return repository.subscribeState
            .map {
                val titleBarInfo = it.titleBarInfo
                // The local val allows the smart cast. A subscribe title bar with a null entity
                // still gives Success, with a null wish button.
                if (titleBarInfo is TitleBarInfoVO.SubscribeTitleBar) {
                    CheckSubscribeStateUseCase.Result.Success(titleBarInfo.entity?.wishButton)
                } else {
                    CheckSubscribeStateUseCase.Result.Nothing
                }
            }
            .onErrorReturn {
                toErrorResult(it)
            }
    }

    companion object {
        /**
         * The throwable is unused; all errors become the single Error object.
         */
        private fun toErrorResult(throwable: Throwable): CheckSubscribeStateUseCase.Result {
            return CheckSubscribeStateUseCase.Result.Error
        }
    }

}
