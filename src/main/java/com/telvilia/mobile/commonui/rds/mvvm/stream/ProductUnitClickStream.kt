/*
 * Relays product unit click events: the one-argument invoke pushes an event into a
 * PublishProcessor, and the no-argument invoke exposes that same stream to subscribers.
 */
package com.telvilia.mobile.commonui.rds.mvvm.stream

import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.UIStream

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * ProductUnit 클릭 이벤트 스트림
 */
class ProductUnitClickStream : UIStream<Event<ProductUnitClickEvent>> {

    private var processor: PublishProcessor<Event<ProductUnitClickEvent>> = PublishProcessor.create()

    override operator fun invoke(event: Event<ProductUnitClickEvent>) {
        // Only subscribers present at this moment receive the event; nothing is buffered for later
        // subscribers.
        processor.onNext(event)
    }

    override operator fun invoke(): Flowable<Event<ProductUnitClickEvent>> {
        return processor.hide()
    }
}
