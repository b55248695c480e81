/*
 * Emits each home-list State from the repository's event stream once: the filter uses
 * getContentIfNotHandled, which drops events already handled or empty, and map then reads the
 * content.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.HomeListStateEventRepository
import com.telvilia.mobile.domain.home.dto.homelist.State
import io.reactivex.rxjava3.core.Flowable

class ObserveHomeListStateUseCaseImpl(
    private val homeListStateEventRepository: HomeListStateEventRepository,
) : ObserveHomeListStateUseCase {
    override fun invoke(): Flowable<State> {
        return homeListStateEventRepository.homeListEvents
            .filter{ it.getContentIfNotHandled() != null }
            .map { it.getContent() }
    }
}
