/*
 * Thin repository over the OOS restock remote source: invoke passes the URL and state parameter
 * through unchanged, url reads from the data source on every access, and restockNotifyItem is
 * mutable state kept for callers.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.OosRestockRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class OosRestockRepositoryImpl(
    private val oosRestockRemoteDataSource: OosRestockRemoteDataSource
) : OosRestockRepository {

    override var restockNotifyItem: CartProductItem? = null
    override val url: String
        get() = oosRestockRemoteDataSource.getUrl()

    override fun invoke(oosRestockUrl: String, restockStateParam: RequestPaginationParams.RestockStateParam): Single<out Any?> {
        return oosRestockRemoteDataSource.setOosRestock(oosRestockUrl, restockStateParam)
    }
}
