/*
 * Streams the title of every page stored in the local data source and skips pages that have no
 * title.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import io.reactivex.rxjava3.core.Flowable

internal class CategoryListPageTitleRepositoryImpl(private val pagesLocalDataSource: CategoryListPageLocalDataSource) : CategoryTitleRepository {
    override fun getTitle(): Flowable<String> {
        return pagesLocalDataSource.getPage()
                .filter { vo -> vo.title != null }
                .map { vo -> vo.title ?: "" }
    }
}
