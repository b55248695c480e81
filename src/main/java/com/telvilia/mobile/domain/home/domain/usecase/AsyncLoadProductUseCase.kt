/*
 * Declares how product sections load asynchronously. Invoking it with request URIs gives a stream
 * of responses, each either a success or an error.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Observable

interface AsyncLoadProductUseCase : UseCase {
    operator fun invoke(requestUris: RequestUrisVO): Observable<out UseCaseContract.Response>

    sealed interface Result : UseCaseContract.Response {
        data class LoadAsyncListSuccess(
            val list: List<CommonListEntity>?,
            val productPositionBeforeLoad: Int,
            val scrollPosition: Int,
            val isHideQuickCategoryTooltip: Boolean
        ) : Result

        // The error still carries a list for the screen, so the caller always has something to
        // render.
        data class LoadAsyncListError(val list: List<CommonListEntity>) : Result
    }
}
