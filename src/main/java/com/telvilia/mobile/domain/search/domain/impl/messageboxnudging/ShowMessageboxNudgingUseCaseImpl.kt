/*
 * Decides whether to show the message box nudge. With a URL, it fetches the nudge from the
 * repository and wraps it as a success result. Without one, it emits a hide result at once.
 */
package com.telvilia.mobile.domain.search.domain.impl.messageboxnudging

import com.telvilia.mobile.common.data.repository.MessageboxNudgingRepository
import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase
import io.reactivex.rxjava3.core.Single

class ShowMessageboxNudgingUseCaseImpl(private val repository: MessageboxNudgingRepository) :
    ShowMessageboxNudgingUseCase {

    override fun invoke(params: ShowMessageboxNudgingUseCase.Param): Single<ShowMessageboxNudgingUseCase.Result> {
        // A null URL never reaches the repository, so the hide result needs no fetch.
        return params.messageboxNudgingUrl?.let {
            repository.getMessageBoxNudging(it)
                .map { result -> ShowMessageboxNudgingUseCase.Result.ShowMessageboxNudgingSuccess(result) }
        } ?: Single.just(ShowMessageboxNudgingUseCase.Result.HideMessageboxNudging)
    }
}
