/*
 * Declares the async list loading contract: the parameter carries the entity list, success returns
 * the loaded list with its target dummy entity, and error returns that dummy entity with its
 * position.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadAsyncDummyEntityUseCase : ObservableUseCase<LoadAsyncDummyEntityUseCase.Param, UseCaseContract.Response> {
    data class Param(val entityList: List<*>)

    interface Result : UseCaseContract.Response {
        data class LoadAsyncListSuccess(val asyncEntityList: List<*>, val targetEntity: DummyEntity) : Result
        data class LoadAsyncListError(val dummyEntity: DummyEntity, val targetPosition: Int) : Result
    }
}
