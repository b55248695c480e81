/*
 * Turns each stage of a home list load (prepare, error, success, raw request/response pair) into
 * its matching State, wraps it in an Event and passes it to the state event repository.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.home.data.repository.HomeListStateEventRepository
import com.telvilia.mobile.domain.home.dto.homelist.Request
import com.telvilia.mobile.domain.home.dto.homelist.State
import com.telvilia.mobile.foundation.arch.Event

internal class UpdateHomeListStateUseCaseImpl(
    private val homeListStateEventRepository: HomeListStateEventRepository,
): UpdateHomeListStateUseCase {

    override fun prepare(data: Request) = publishState(State.Prepare(data))

    override fun deliverError(error: Throwable) = publishState(State.Error(error))

    override fun deliverSuccess(data: DealListVO) = publishState(State.Success(data))

    override fun deliverRawResponse(request: Request, response: DealListVO) = publishState(
        State.RawResponse(
        request = request,
        response = response,
    ))

    /**
     * All four public methods go through here, so each call sends exactly one event and returns
     * whatever notifyEvent returns.
     */
    private fun publishState(state: State) = homeListStateEventRepository.notifyEvent(Event(state))
}
