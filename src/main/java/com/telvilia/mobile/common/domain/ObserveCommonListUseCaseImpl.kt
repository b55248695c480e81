/*
 * Exposes the repository's common list change stream and its updated index stream as use case
 * calls, passing both through unchanged.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.CommonListRepository
import io.reactivex.rxjava3.core.Flowable

class ObserveCommonListUseCaseImpl(
    private val commonListRepository: CommonListRepository
) : ObserveCommonListUseCase {

    override operator fun invoke(): Flowable<ObserveCommonListUseCase.Result.CommonListChange> = commonListRepository.observeCommonListChange()

    override fun invokeUpdatedIndex() = commonListRepository.observeUpdatedIndex()
}
