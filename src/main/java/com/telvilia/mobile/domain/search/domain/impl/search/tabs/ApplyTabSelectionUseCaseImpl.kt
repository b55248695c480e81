/*
 * Passes a tab id, unchanged and unchecked, to SearchHeaderSectionsRepository.applySelection.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ApplyTabSelectionUseCase

class ApplyTabSelectionUseCaseImpl(
    private val searchHeaderSectionsRepository: SearchHeaderSectionsRepository
) : ApplyTabSelectionUseCase {

    override fun invoke(id: String) {
        searchHeaderSectionsRepository.applySelection(id)
    }
}
