/*
 * Wraps ActivityEvent.onRemovePlaceholder as a single shared function value that maps an
 * ActivityEvent to its String bus channel, for code that chooses a channel by function.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The one argument is the receiver, and the name and signature here must match onRemovePlaceholder
 * for reflection to report it correctly.
 */
internal object OnRemovePlaceholderReference : FunctionReferenceImpl(
    1,
    ActivityEvent::class.java,
    "onRemovePlaceholder",
    "onRemovePlaceholder()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
    0
), (ActivityEvent) -> LiveDataBus.BusMutableLiveData<String> {
    override fun invoke(p0: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = p0.onRemovePlaceholder()
}
