/*
 * Relays wrapped router events: calling with an event pushes it into a PublishProcessor, and
 * calling with no argument returns that shared stream.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.UIStream

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class ReviewRouterStream : UIStream<Event<ReviewRouterEvent>> {
    private val eventProcessor = PublishProcessor.create<Event<ReviewRouterEvent>>()

    override operator fun invoke(event: Event<ReviewRouterEvent>) {
        eventProcessor.onNext(event)
    }

    override operator fun invoke(): Flowable<Event<ReviewRouterEvent>> {
        // hide() stops callers from casting back to the processor, and late subscribers miss
        // earlier events.
        return eventProcessor.hide()
    }
}
