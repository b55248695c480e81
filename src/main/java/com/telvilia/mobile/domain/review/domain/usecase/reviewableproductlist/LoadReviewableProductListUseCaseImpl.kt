/*
 * Loads one page of reviewable products by calling loadReviewableProductList with only the page
 * index, passing no filter or interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository

class LoadReviewableProductListUseCaseImpl(
    private val repository: ReviewableProductListRepository
) : LoadReviewableProductListUseCase {

    override fun invoke(params: Params) =
        repository.loadReviewableProductList(params.pageIndex)
}
