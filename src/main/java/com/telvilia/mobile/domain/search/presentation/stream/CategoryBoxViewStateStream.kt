/*
 * Keeps the latest category box view state in a BehaviorProcessor, so each new subscriber to the
 * read-only Flowable first gets the most recent state pushed through invoke(event).
 */
package com.telvilia.mobile.domain.search.presentation.stream

import com.telvilia.mobile.domain.search.presentation.viewstate.CategoryBoxViewState
import com.telvilia.mobile.foundation.arch.UIStream
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class CategoryBoxViewStateStream : UIStream<CategoryBoxViewState> {
    private val stateProcessor: BehaviorProcessor<CategoryBoxViewState> = BehaviorProcessor.create()

    override fun invoke(event: CategoryBoxViewState) {
        stateProcessor.onNext(event)
    }

    override fun invoke(): Flowable<CategoryBoxViewState> = stateProcessor.hide()
}
