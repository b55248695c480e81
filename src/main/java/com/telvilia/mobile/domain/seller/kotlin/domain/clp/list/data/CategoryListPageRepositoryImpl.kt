/*
 * Refreshes the shared local page by fetching a category page remotely and storing it, so anything
 * observing the local data source receives it.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import io.reactivex.rxjava3.core.Completable

internal class CategoryListPageRepositoryImpl(private val pageRemoteDataSource: CategoryListPageRemoteDataSource,
                                              val pagesLocalDataSource: CategoryListPageLocalDataSource) : CategoryListPageRepository {

    override fun updatePage(categoryId: String): Completable {
        // Nothing is fetched until the Completable is subscribed, and a remote error ends it with
        // that error without touching the stored page.
        return pageRemoteDataSource.getPage(categoryId)
                .flatMapCompletable { page -> Completable.fromAction { pagesLocalDataSource.updatePage(page) } }
    }
}
