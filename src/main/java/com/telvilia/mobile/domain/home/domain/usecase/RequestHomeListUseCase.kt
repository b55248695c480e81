/*
 * Declares the contract for loading the home deal list. Params carries force and next-page flags,
 * an optional latency tracker and an optional callback for the received DealListVO, and Result
 * wraps that list.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface RequestHomeListUseCase: SingleUseCase<RequestHomeListUseCase.Params, RequestHomeListUseCase.Result> {
    data class Params(
        val isForce: Boolean = false,
        val isNextLoad: Boolean = false,
        val latencyInteractor: LatencyInteractor? = null,
        val onDataReceivedCallback: ((DealListVO) -> Unit)? = null,
    ):UseCaseContract.Request

    data class Result(
        val data: DealListVO
    ):UseCaseContract.Response
}
