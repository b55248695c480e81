/*
 * Holds the loaded pages of a collection as an immutable list in a BehaviorProcessor. Writers emit
 * a new list for each change, and subscribers get the latest list first. @Synchronized keeps each
 * read-modify-write of processor.value whole across these methods.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.DealListVO

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class PagesLocalDataSourceImpl : PagesLocalDataSource {
    private val processor: BehaviorProcessor<List<DealListVO>> = BehaviorProcessor.create()

    @Synchronized
    override fun add(page: DealListVO) {
        // Before the first emission value is null, so the first add starts from an empty list.
        val newList = (processor.value ?: emptyList()).plus(page)
        processor.onNext(newList)
    }

    @Synchronized
    override fun refresh(page: DealListVO) {
        processor.onNext(listOf(page))
    }

    override fun subscribe(): Flowable<List<DealListVO>> {
        // hide() lets subscribers only observe, so they cannot push into the processor.
        return processor.hide()
    }

    @Synchronized
    override fun update(page: DealListVO, pageId: String) {
        val list = processor.value ?: emptyList()
        val index = list.indexOfFirst { it.pageUUID == pageId }
        // Keeps the order of the pages. For example, [A, B, C] with B's id and B2 becomes [A, B2,
        // C].
        val newList = list.subList(0, index).plus(page).plus(list.subList(index + 1, list.lastIndex + 1))
        processor.onNext(newList)
    }

    @Synchronized
    override fun updateAsyncEntities(pageId: String, entityId: String, asyncEntities: List<CommonListEntity>) {
        val list = processor.value ?: emptyList()
        val pageIndex = list.indexOfFirst { i -> i.pageUUID == pageId }
        val page = list[pageIndex]
        val entityList = page.entityList!!
        // The placeholder is found by its asyncUrlKey equal to entityId.
        val entityIndex = entityList.indexOfFirst { e -> e is DummyEntity && e.asyncUrlKey == entityId }

        // replaces the async placeholder entity with the loaded entities
        val newEntityList = entityList.subList(0, entityIndex)
            .plus(asyncEntities)
            .plus(entityList.subList(entityIndex + 1, entityList.lastIndex + 1))
        // The page object is changed in place, and the same list is emitted again. For example,
        // [X, D, Y] with D replaced by [P, Q] becomes [X, P, Q, Y].
        page.entityList = newEntityList

        processor.onNext(list)
    }
}
