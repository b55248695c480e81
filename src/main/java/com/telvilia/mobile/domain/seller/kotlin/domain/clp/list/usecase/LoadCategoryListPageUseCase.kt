/*
 * Declares the category page load use case: callers pass a category id and get a Completable back,
 * and a Success response type wraps the raw deal list.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadCategoryListPageUseCase : CompletableUseCase<LoadCategoryListPageUseCase.Request> {
    data class Request(val categoryId: String) : UseCaseContract.Request

    interface Response : UseCaseContract.Response {
        data class Success(val dealListVO: DealListVO) : Response
    }
}
