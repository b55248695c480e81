/*
 * Shows the cached pages as one flat entity list, refreshed on each emission of the pages source.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import io.reactivex.rxjava3.core.Flowable

class EntitiesRepositoryImpl(
    private val pagesLocalDataSource: PagesLocalDataSource
) : EntitiesRepository {
    override fun getEntityList(): Flowable<List<CommonListEntity>> {
        return pagesLocalDataSource.subscribe()
            .map {
                // For example, pages [A, S] and [B], where S is a SellerCollectionEntity, give [A,
                // B] in page order.
                it.map { page ->
                    page.entityList.filterNot { it is SellerCollectionEntity }
                }.flatten()
            }
    }
}
