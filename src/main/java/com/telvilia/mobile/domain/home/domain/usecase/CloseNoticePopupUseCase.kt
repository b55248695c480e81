/*
 * Contract for closing a notice popup; its only parameter is the raw JSON describing the close
 * action.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.google.gson.JsonObject

interface CloseNoticePopupUseCase : CompletableUseCase<CloseNoticePopupUseCase.Param> {
    data class Param(val data: JsonObject) : UseCaseContract.Request
}
