/*
 * POSTs to the given URL with no body and no interceptors, decoding the reply as KeepAddingVO;
 * singleOrError fails if the stream emits no item or more than one.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.datasource.KeepAddingRemoteDataSource
import com.telvilia.mobile.domain.cart.common.dto.KeepAddingVO

import io.reactivex.rxjava3.core.Single

class KeepAddingRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : KeepAddingRemoteDataSource {

    override fun invoke(url: String): Single<*> {
        return network.post(url, KeepAddingVO::class.java)
            .observe()
            .singleOrError()
    }
}
