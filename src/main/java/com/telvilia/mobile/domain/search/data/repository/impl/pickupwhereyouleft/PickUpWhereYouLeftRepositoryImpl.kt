/*
 * Calls the injected data source as a function with the given URL and returns its Single as is, so
 * callers can invoke the repository itself like a function.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.pickupwhereyouleft

import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.pickupwhereyouleft.PickUpWhereYouLeftRepository

import io.reactivex.rxjava3.core.Single

class PickUpWhereYouLeftRepositoryImpl(
    private val dataSource: PickUpWhereYouLeftDataSource,
) : PickUpWhereYouLeftRepository {

    override fun invoke(url: String): Single<*> {
        return dataSource(url)
    }
}
