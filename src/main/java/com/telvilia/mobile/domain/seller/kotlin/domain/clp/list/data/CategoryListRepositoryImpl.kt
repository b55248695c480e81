package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity

import io.reactivex.rxjava3.core.Flowable

internal class CategoryListRepositoryImpl(private val pagesLocalDataSource: CategoryListPageLocalDataSource) : CategoryListRepository {
    /**
     * Emits an empty list when the first entity is missing or is not a link group.
     */
    override fun getCategoryList(): Flowable<*> {
        return pagesLocalDataSource.getPage()
                .map { page ->
                    // The categories are the links of a leading link group, if there is one
                    val linkGroupEntity = page.entityList.firstOrNull() as? LinkGroupEntity
                    linkGroupEntity?.links ?: emptyList()
                }
    }
}
