/*
 * Fetches pick-up-where-you-left data for a URL by invoking the repository as a function. The
 * result is a star-typed Single, so callers must cast the emitted value.
 */
package com.telvilia.mobile.domain.search.domain.impl.pickupwhereyouleft

import com.telvilia.mobile.domain.search.data.repository.contract.pickupwhereyouleft.PickUpWhereYouLeftRepository
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.GetPickUpWhereYouLeftUseCase
import io.reactivex.rxjava3.core.Single

class GetPickUpWhereYouLeftUseCaseImpl(
    repository: PickUpWhereYouLeftRepository
) : GetPickUpWhereYouLeftUseCase {

    private val pickUpWhereYouLeftRepository = repository

    override operator fun invoke(url: String): Single<*> {
        return pickUpWhereYouLeftRepository(url)
    }
}
