/*
 * Starts loading one page of written reviews through the repository and reports only completion or
 * failure, since the Completable carries no list.
 */
package com.telvilia.mobile.domain.review.domain.usecase.writtenreview

import com.telvilia.mobile.domain.review.data.repository.WrittenReviewRepository
import io.reactivex.rxjava3.core.Completable

class LoadWrittenReviewListUseCaseImpl(private val repository: WrittenReviewRepository) : LoadWrittenReviewListUseCase {

    override fun invoke(params: LoadWrittenReviewListUseCase.Params): Completable {
        return repository.loadWrittenReviewList(params.pageIndex, params.interceptors)
    }
}
