/*
 * Relays SearchData the same way: invoke(event) emits into a PublishProcessor, and invoke()
 * exposes it as a Flowable.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.foundation.arch.UIStream

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class ReviewSearchStream : UIStream<SearchData> {
    private val searchProcessor = PublishProcessor.create<SearchData>()

    override operator fun invoke(event: SearchData) {
        searchProcessor.onNext(event)
    }

    override operator fun invoke(): Flowable<SearchData> {
        // Subscribers receive only searches emitted after they subscribe.
        return searchProcessor.hide()
    }
}
