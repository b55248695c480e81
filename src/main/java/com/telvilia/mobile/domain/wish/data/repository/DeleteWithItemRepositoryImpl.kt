/*
 * Forwards wish-item deletion to the remote data source, passing the params through even when null
 * and returning its Single unchanged, with no transformation here.
 */
package com.telvilia.mobile.domain.wish.data.repository

import com.telvilia.mobile.domain.wish.common.dto.WishDeleteParams
import com.telvilia.mobile.domain.wish.data.datasource.DeleteWishItemRemoteDataSource

import io.reactivex.rxjava3.core.Single

class DeleteWithItemRepositoryImpl(
    private val dataSource: DeleteWishItemRemoteDataSource
) : DeleteWithItemRepository {

    override fun deleteWishItem(params: WishDeleteParams?): Single<*> {
        return dataSource.deleteWishItem(params)
    }
}
