/*
 * Keeps the most recent category list page in memory: updatePage pushes a page in and getPage
 * streams it to observers.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.common.dto.product.DealListVO

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

internal class CategoryListPageLocalDataSourceImpl : CategoryListPageLocalDataSource {
    /**
     * A BehaviorProcessor replays its latest page to each new subscriber, and subscribers get
     * nothing until the first updatePage.
     */
    private val pageProcessor = BehaviorProcessor.create<DealListVO>()

    override fun getPage(): Flowable<DealListVO> {
        // hide() stops callers from casting back to the processor and emitting pages themselves.
        return pageProcessor.hide()
    }

    override fun updatePage(page: DealListVO) {
        pageProcessor.onNext(page)
    }
}
