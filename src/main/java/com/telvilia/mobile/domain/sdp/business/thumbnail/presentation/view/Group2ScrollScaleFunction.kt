/*
 * Wraps BodyEvent's onThumbnailsScrollScale as a Function1 returning its
 * ThumbnailScrollDetailModel bus live data, and it behaves the same as Group1ScrollScaleFunction.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ThumbnailScrollDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the BodyEvent receiver, and the name and signature strings describe the
 * referenced member for reflection.
 */
internal object Group2ScrollScaleFunction: FunctionReferenceImpl(1, BodyEvent::class.java, "onThumbnailsScrollScale", "onThumbnailsScrollScale()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<BodyEvent, LiveDataBus.BusMutableLiveData<ThumbnailScrollDetailModel>> {
    override fun invoke(p1: BodyEvent) = p1.onThumbnailsScrollScale()
}
