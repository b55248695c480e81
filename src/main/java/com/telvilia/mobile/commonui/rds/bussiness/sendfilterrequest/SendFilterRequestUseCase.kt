/*
 * Defines how a filter request runs for a widget. invoke returns a stream of signals, and each
 * signal gives the widget to show and whether its template must be re-rendered. Loading marks
 * progress and Result carries error details.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import io.reactivex.rxjava3.core.Flowable

interface SendFilterRequestUseCase {
    interface Signal {
        val original: UWidgetVO
        val needRefreshTemplate: Boolean
    }

    /**
     * needRefreshTemplate defaults to false. cacheHit tells callers whether this loading state
     * came from cache.
     */
    data class Loading(
        override val original: UWidgetVO,
        override val needRefreshTemplate: Boolean = false,
        val cacheHit: Boolean,
    ) : Signal

    data class Result(
        override val original: UWidgetVO,
        override val needRefreshTemplate: Boolean,
        val errorMessage: String,
        val errorListIds: Set<*>,
    ) : Signal

    /**
     * Send Filter Request
     */
    operator fun invoke(
        sendFilterRequest: SendFilterRequestDataVO,
        original: UWidgetVO,
    ): Flowable<Signal>

    /**
     * A stream of signals exposed apart from the one that invoke returns.
     */
    val signalChannel: Flowable<Signal>

    /**
     * Both streams complete at once with no signals, so a handler using Fake never refreshes but
     * still reports the action as handled.
     */
    object Fake : SendFilterRequestUseCase {
        override val signalChannel: Flowable<Signal> = Flowable.empty()
        override fun invoke(
            sendFilterRequest: SendFilterRequestDataVO,
            original: UWidgetVO,
        ): Flowable<Signal> = Flowable.empty()
    }
}
