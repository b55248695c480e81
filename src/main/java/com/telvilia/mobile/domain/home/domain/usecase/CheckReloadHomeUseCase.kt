/*
 * Defines the reload-check contract: a request with an optional web event id and a reload flag
 * that defaults to false, answered by one of two singleton responses.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface CheckReloadHomeUseCase : SingleUseCase<CheckReloadHomeUseCase.Request, CheckReloadHomeUseCase.Response> {

    data class Request(val webEventId: IWebEventId?,
                       val needReload: Boolean = false): UseCaseContract.Request

    interface Response : UseCaseContract.Response {
        object Reload : Response

        object NotReload : Response
    }
}
