/*
 * Runs a purchase cancel action by sending the action's click logs, then returning the
 * repository's Completable that posts the action.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.sdp.data.repository.CancelActionRepository
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ExecutePurchaseCancelActionUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * 구매 취소 액션을 실행하는 UseCase 구현체
 */
class ExecutePurchaseCancelActionUseCaseImpl(
    private val cancelActionRepository: CancelActionRepository,
) : ExecutePurchaseCancelActionUseCase {

    /**
     * 취소 액션을 실행
     *
     * @param cancelAction 구매 취소 액션
     */
    override fun invoke(cancelAction: CancelActionVO): Completable {
        // The logs go out as soon as invoke is called, whether or not the returned Completable is
        // ever subscribed.
        ComponentLogFacade.sendClickLogs(cancelAction.logging)

        return cancelActionRepository.postCancelAction(cancelAction)
    }
}
