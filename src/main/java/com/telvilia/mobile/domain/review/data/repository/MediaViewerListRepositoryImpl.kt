/*
 * Loads the media viewer list by passing all sixteen arguments unchanged to the data source and
 * returning its result. The arguments run from item count and product filters to theme, paging
 * flag, search terms and interceptors.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.MediaViewerListDatasource
import com.telvilia.mobile.platform.rds.theme.Theme

class MediaViewerListRepositoryImpl(
        private val dataSource: MediaViewerListDatasource
) : MediaViewerListRepository {

    /**
     * Arguments are forwarded by position in declaration order, so a change here or in the data
     * source must keep both lists aligned, or same-typed String? parameters would swap silently.
     */
    override fun loadMediaViewerList(
            itemCount: Int,
            productId: String?,
            imageType: String?,
            displayName: String?,
            collection: String?,
            sort: String?,
            width: Long?,
            height: Long?,
            sellerId: String?,
            searchCode: String?,
            itemId: String?,
            theme: Theme?,
            isFirstPage: Boolean,
            query: String?,
            searchKeyword: String?,
            interceptors: List<*>
    ) =
            dataSource.loadMediaViewerList(
                    itemCount, productId, imageType, displayName, collection,
                    sort, width, height, sellerId, searchCode, itemId,
                    theme, isFirstPage, query, searchKeyword, interceptors
            )
}
