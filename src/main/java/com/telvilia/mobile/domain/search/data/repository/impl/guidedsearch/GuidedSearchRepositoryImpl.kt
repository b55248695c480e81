/*
 * Passes guided search updates between callers: update pushes into a PublishProcessor, and
 * subscribe hands out a hidden view of it. Subscribers receive only updates sent after they
 * subscribe, and guidedSearchVO is a separate field that the stream never touches.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.guidedsearch

import com.telvilia.mobile.common.dto.search.GuidedSearchVO
import com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch.GuidedSearchRepository
import com.telvilia.mobile.domain.search.dto.GuidedSearchUpdate
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class GuidedSearchRepositoryImpl : GuidedSearchRepository {

    override var guidedSearchVO: GuidedSearchVO? = null
    
    private val updateProcessor: PublishProcessor<GuidedSearchUpdate> = PublishProcessor.create()

    override fun subscribe(): Flowable<GuidedSearchUpdate> {
        return updateProcessor.hide()
    }

    override fun update(update: GuidedSearchUpdate) {
        updateProcessor.onNext(update)
    }

}
