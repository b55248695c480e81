/*
 * Relays events pushed through invoke(event) to current subscribers of the read-only Flowable; a
 * PublishProcessor keeps no history, so a late subscriber misses earlier events.
 */
package com.telvilia.mobile.domain.search.presentation.stream

import com.telvilia.mobile.foundation.arch.UIStream
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

open class SimpleUIStream<T : Any> : UIStream<T> {
    private val processor: PublishProcessor<T> = PublishProcessor.create()

    override fun invoke(event: T) {
        processor.onNext(event)
    }

    override fun invoke(): Flowable<T> = processor.hide()
}
