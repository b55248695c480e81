/*
 * Computes the target filter key from the navigators and filter groups and emits it, with the
 * request type, as an already-computed Single.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil

import io.reactivex.rxjava3.core.Single

class RequestSearchUseCaseImpl : RequestSearchUseCase {

    override fun invoke(params: Param): Single<Result> {
        val filter = ProductFilterUtil.getTargetFilter(params.navigators, params.filterData?.filterGroupList)
        return Single.just(Result(filterKey = filter, type = params.type))
    }
}
