/*
 * Exposes SearchHeaderSectionsRepository's header state stream without changing it.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveHeaderStateUseCase

class ObserveHeaderStateUseCaseImpl(
    private val headerRepository: SearchHeaderSectionsRepository
) : ObserveHeaderStateUseCase {

    override fun invoke() =
        headerRepository.getStateStream()
}
