/*
 * Passes the home list repository's nextPageInfo through unchanged as the next-request
 * information.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.HomeListRepository

class ObserveNextRequestInfoUseCaseImpl(
    private val repository: HomeListRepository,
) : ObserveNextRequestInfoUseCase {
    override fun invoke() = repository.nextPageInfo
}
