/*
 * Singleton function object for ActivityEvent::processEventDispatcherLogging, returning the given
 * ActivityEvent's LoggingVO bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the ActivityEvent receiver as the single argument, because the referenced method
 * itself takes none.
 */
internal object RegisterWithVisibilityProcessEventDispatcherLogging : FunctionReferenceImpl(1, ActivityEvent::class.java, "processEventDispatcherLogging", "processEventDispatcherLogging()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<LoggingVO>> {
    /**
     * Only fetches the channel; nothing is posted or observed here.
     */
    override fun invoke(event: ActivityEvent): LiveDataBus.BusMutableLiveData<LoggingVO> = event.processEventDispatcherLogging()
}
