/*
 * Declares the contract for fetching scheme information: its Param mirrors the page-info one, with
 * a nullable URL and optional interceptors defaulting to null, while Result wraps a nullable
 * SchemeInfoVO.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.domain.mlp.dto.SchemeInfoVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestSchemeInfoUseCase : SingleUseCase<RequestSchemeInfoUseCase.Param, RequestSchemeInfoUseCase.Result> {
    data class Param(
        val url: String?,
        val interceptors : List<Interceptor<*>>? = null,
    ) : UseCaseContract.Request

    data class Result(
        val data: SchemeInfoVO?,
    ) : UseCaseContract.Response
}
