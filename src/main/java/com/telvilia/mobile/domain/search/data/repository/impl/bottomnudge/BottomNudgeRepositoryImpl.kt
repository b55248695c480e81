/*
 * Relays each bottom nudge update passed to updateBottomNudge to whoever is subscribed at that
 * moment. Nothing is cached for later subscribers.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.bottomnudge

import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeRepository
import com.telvilia.mobile.domain.search.dto.bottomnudge.BottomNudgeUpdate
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class BottomNudgeRepositoryImpl : BottomNudgeRepository {

    private val nudgeProcessor: PublishProcessor<BottomNudgeUpdate> = PublishProcessor.create()

    /**
     * hide() stops callers from casting the stream back to the processor and emitting into it.
     */
    override fun subscribeBottomNudge(): Flowable<BottomNudgeUpdate> = nudgeProcessor.hide()

    override fun updateBottomNudge(bottomNudge: BottomNudgeUpdate) {
        nudgeProcessor.onNext(bottomNudge)
    }
}
