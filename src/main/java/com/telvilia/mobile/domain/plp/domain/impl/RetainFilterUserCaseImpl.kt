/*
 * Persists the retainable filter choice. CLEAR_ALL wipes storage, a selected retain-target filter
 * is saved, and an unselected one clears storage. A null or non-target filter changes nothing.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository
import com.telvilia.mobile.domain.plp.domain.contract.RetainFilterUseCase

import io.reactivex.rxjava3.core.Completable

class RetainFilterUserCaseImpl(
    private val repository: RetainFilterRepository
) : RetainFilterUseCase {

    override fun invoke(params: Param): Completable {
        // Nothing touches the repository until the Completable is subscribed; repository
        // exceptions surface as onError.
        return Completable.fromAction { retainFilter(params) }
    }

    private fun retainFilter(param: Param) {
        if (param.type == FilterResetType.CLEAR_ALL) {
            repository.clearFilter()
            return
        }

        val filter = param.filter ?: return
        if (repository.isRetainTargetFilter(filter)) {
            if (filter.isSelected) {
                repository.saveFilter(filter.copy())
            } else {
                repository.clearFilter()
            }
        }
    }
}
