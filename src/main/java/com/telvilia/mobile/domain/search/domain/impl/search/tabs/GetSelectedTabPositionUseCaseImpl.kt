/*
 * Returns the selected tab position exactly as SearchHeaderSectionsRepository reports it, with no
 * range check.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetSelectedTabPositionUseCase

class GetSelectedTabPositionUseCaseImpl(
    private val searchHeaderSectionsRepository: SearchHeaderSectionsRepository
) : GetSelectedTabPositionUseCase {

    override fun invoke(): Int =
        searchHeaderSectionsRepository.getSelectedTabPosition()
}
