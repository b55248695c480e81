/*
 * Records that the message box nudge was closed by returning the repository's close-count
 * increment; the void request carries nothing.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Completable

class CloseMessageBoxNudgingUseCaseImpl(
    private val messageBoxNudgingRepository: MessageBoxNudgingRepository
) : CloseMessageBoxNudgingUseCase {

    override fun invoke(params: VoidRequest): Completable {
        return messageBoxNudgingRepository.increaseMessageBoxNudgingCloseCount()
    }

}
