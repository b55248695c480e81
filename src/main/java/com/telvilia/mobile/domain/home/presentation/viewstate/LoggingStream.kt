/*
 * Event channel for logging objects: invoking with a LoggingVO pushes it to current subscribers,
 * and invoking with no argument returns the stream to subscribe to.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.arch.UIStream

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class LoggingStream : UIStream<LoggingVO> {
    /**
     * A PublishProcessor keeps no history, so events emitted before a subscriber attaches are
     * never delivered to it; hide() then exposes only the Flowable side.
     */
    private val eventProcessor = PublishProcessor.create<LoggingVO>()

    override fun invoke(event: LoggingVO) {
        eventProcessor.onNext(event)
    }

    override fun invoke(): Flowable<LoggingVO> {
        return eventProcessor.hide()
    }
}
