/*
 * Singleton function object for ActivityEvent::review, returning the given ActivityEvent's String
 * bus channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string names a no-argument method returning LiveDataBus.BusMutableLiveData, which
 * matches the invoke body below.
 */
internal object RegisterWithVisibilityReview : FunctionReferenceImpl(1, ActivityEvent::class.java, "review", "review()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<ActivityEvent, LiveDataBus.BusMutableLiveData<String>> {
    override fun invoke(event: ActivityEvent): LiveDataBus.BusMutableLiveData<String> = event.review()
}
