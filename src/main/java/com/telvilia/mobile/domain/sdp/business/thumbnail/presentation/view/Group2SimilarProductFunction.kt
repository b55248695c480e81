/*
 * Wraps ThumbnailEvent's onSimilarProductUpdated as a Function1 returning its
 * SimilarProductThumbnailReviewVO bus live data, and it behaves the same as
 * Group1SimilarProductFunction.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ThumbnailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the ThumbnailEvent receiver, and the strings describe the referenced member for
 * reflection.
 */
internal object Group2SimilarProductFunction: FunctionReferenceImpl(1, ThumbnailEvent::class.java, "onSimilarProductUpdated", "onSimilarProductUpdated()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<ThumbnailEvent, LiveDataBus.BusMutableLiveData<SimilarProductThumbnailReviewVO>> {
    override fun invoke(p1: ThumbnailEvent) = p1.onSimilarProductUpdated()
}
