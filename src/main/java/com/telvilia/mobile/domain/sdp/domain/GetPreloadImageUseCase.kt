/*
 * Defines the contract for loading preload image details for a product detail landing, delivered
 * as an Observable of responses.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PreloadUrlDetail
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

import io.reactivex.rxjava3.core.Observable

interface GetPreloadImageUseCase : UseCase {
    operator fun invoke(params: ProductDetailLandingParam): Observable<GetPreloadImageResponse>

    /**
     * Success is the only variant and carries the PreloadUrlDetail.
     */
    sealed class GetPreloadImageResponse : UseCaseContract.Response {
        data class Success(val data: PreloadUrlDetail) : GetPreloadImageResponse()
    }
}
